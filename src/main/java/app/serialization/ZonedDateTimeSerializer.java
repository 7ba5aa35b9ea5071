/*
 * Converts ThreeTen Backport Instant values to and from offset date-time text. Reading parses ISO
 * offset text with OffsetDateTime.parse and converts it to the same instant, so the offset in the
 * text only shifts the result. Writing renders the instant in UTC with the pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSSZ, whose Z prints the offset as +0000.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import java.text.ParseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.format.DateTimeFormatter;


public final class ZonedDateTimeSerializer implements KSerializer<org.threeten.bp.Instant> {
    public static final ZonedDateTimeSerializer instance = new ZonedDateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING.INSTANCE);
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private ZonedDateTimeSerializer() {
    }

    public org.threeten.bp.Instant deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            // never runs; only makes the checked ParseException catchable here
            if (false) {
                throw (ParseException) null;
            }
            // For example, text with the time 12:00 and offset +12:00 gives the instant at 00:00
            // UTC on the same day.
            return org.threeten.bp.OffsetDateTime.parse(decoder.decodeString()).atZoneSameInstant(org.threeten.bp.ZoneId.of("Z")).toInstant();
        } catch (ParseException unused) {
            return null;
        }
    }

    public void serialize(Encoder encoder, org.threeten.bp.Instant zonedDateTime) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (zonedDateTime != null) {
            // The instant is placed in zone Z before formatting because the pattern needs calendar
            // fields that an Instant alone does not provide.
            String format = formatter.format(zonedDateTime.atZone(org.threeten.bp.ZoneId.of("Z")));
            Intrinsics.checkNotNullExpressionValue(format, "df.format(it)");
            encoder.encodeString(format);
        }
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
