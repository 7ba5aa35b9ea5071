/*
 * Converts java.util.Date to and from text in the pattern yyyy-MM-dd'T'HH:mm:ss followed by an RFC
 * 822 offset such as +1200, using one shared SimpleDateFormat. When reading, the offset in the
 * text decides the instant; when writing, the device's default zone supplies both the clock fields
 * and the offset.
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


public final class DateTimeZoneSerializer implements KSerializer<Date> {
    public static final DateTimeZoneSerializer instance = new DateTimeZoneSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING.INSTANCE);
    /**
     * Unlike DateTimeMillisSerializer this pattern has no fractional seconds, so text carrying
     * .SSS before the offset fails to parse here.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

    private DateTimeZoneSerializer() {
    }

    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            return dateFormat.parse(decoder.decodeString());
        } catch (ParseException unused) {
            // A parse failure gives null.
            return null;
        }
    }

    public void serialize(Encoder encoder, Date date) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null Date writes nothing.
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
