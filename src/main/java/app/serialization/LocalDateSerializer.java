/*
 * Converts ThreeTen Backport LocalDate values to and from yyyy-MM-dd text with one shared
 * DateTimeFormatter built in the static block. Reading returns null when the text doesn't parse,
 * and writing a null date emits nothing.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;


public final class LocalDateSerializer implements KSerializer<org.threeten.bp.LocalDate> {
    public static final LocalDateSerializer instance = new LocalDateSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING.INSTANCE);
    private static final DateTimeFormatter formatter;

    private LocalDateSerializer() {
    }

    static {
        // DateTimeFormatter is immutable, so this single instance can serve concurrent callers.
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(pattern, "ofPattern(\"yyyy-MM-dd\")");
        formatter = pattern;
    }

    public org.threeten.bp.LocalDate deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            // Text with a single-digit month, such as 5 instead of 05, fails because MM takes
            // exactly two digits, and gives null.
            return org.threeten.bp.LocalDate.parse(decoder.decodeString(), formatter);
        } catch (DateTimeParseException unused) {
            return null;
        }
    }

    public void serialize(Encoder encoder, org.threeten.bp.LocalDate localDate) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (localDate != null) {
            String format = formatter.format(localDate);
            Intrinsics.checkNotNullExpressionValue(format, "df.format(it)");
            encoder.encodeString(format);
        }
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
