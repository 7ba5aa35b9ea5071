/*
 * Converts java.util.Date to and from text in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS followed by a
 * numeric offset, through one shared SimpleDateFormat. On reading, the offset in the text fixes
 * the instant; on writing, the device's default time zone supplies the clock fields and the
 * offset.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class DateTimeMillisSerializer implements KSerializer<Date> {
    public static final DateTimeMillisSerializer instance = new DateTimeMillisSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING.INSTANCE);
    /**
     * Z is the RFC 822 form with no colon, so a zone twelve hours ahead of UTC is written as
     * +1200.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

    private DateTimeMillisSerializer() {
    }

    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            return dateFormat.parse(decoder.decodeString());
        } catch (ParseException unused) {
            // A string the pattern can't parse, for example one without the milliseconds part,
            // gives null.
            return null;
        }
    }

    public void serialize(Encoder encoder, Date date) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (date != null) {
            String format = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "df.format(it)");
            encoder.encodeString(format);
        }
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
