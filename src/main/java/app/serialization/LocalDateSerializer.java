package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import app.collections.r_2;

/**
 * Plain calendar date in year-month-day form, with no time or zone.
 */
public final class LocalDateSerializer implements KSerializer<org.threeten.bp.LocalDate> {
    public static final LocalDateSerializer instance = new LocalDateSerializer();
    private static final SerialDescriptor descriptor = ga.h_2.a("LocalDate", ga.e_2.i_2.a);
    private static final DateTimeFormatter formatter;

    private LocalDateSerializer() {
    }

    static {
        DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        r_2.e(pattern, "ofPattern(\"yyyy-MM-dd\")");
        formatter = pattern;
    }

    public org.threeten.bp.LocalDate deserialize(Decoder decoder) {
        r_2.f(decoder, "decoder");
        try {
            // Text that doesn't fit the pattern yields null. Other exception types still reach the
            // caller.
            return org.threeten.bp.LocalDate.parse(decoder.decodeString(), formatter);
        } catch (DateTimeParseException unused) {
            return null;
        }
    }

    public void serialize(Encoder encoder, org.threeten.bp.LocalDate localDate) {
        r_2.f(encoder, "encoder");
        // A null date writes nothing.
        if (localDate != null) {
            String format = formatter.format(localDate);
            r_2.e(format, "df.format(it)");
            encoder.encodeString(format);
        }
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
