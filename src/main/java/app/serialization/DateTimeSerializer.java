/*
 * Converts java.util.Date to and from text in the pattern yyyy-MM-dd'T'HH:mm:ss with no offset,
 * treating that text as GMT on both reading and writing, so results do not depend on the device's
 * time zone. One SimpleDateFormat, configured in the static block, serves every call.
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
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class DateTimeSerializer implements KSerializer<Date> {
    public static final DateTimeSerializer instance = new DateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING.INSTANCE);
    private static final DateFormat dateFormat;

    private DateTimeSerializer() {
    }

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // With GMT fixed, the Date 3600000 ms after the epoch formats with the time part T01:00:00
        // wherever the code runs; without this line the device zone would shift it.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        dateFormat = simpleDateFormat;
    }

    public Date deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            return dateFormat.parse(decoder.decodeString());
        } catch (ParseException unused) {
            // Unparsable text gives null rather than an exception.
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
