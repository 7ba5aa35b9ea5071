/*
 * Converts ThreeTen Backport OffsetDateTime values to and from ISO-8601 text that carries an
 * offset, keeping the offset as written instead of moving it to UTC. Reading uses
 * OffsetDateTime.parse, whose default format matches the ISO_OFFSET_DATE_TIME formatter used for
 * writing, so written values read back unchanged.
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


public final class OffsetDateTimeSerializer implements KSerializer<org.threeten.bp.OffsetDateTime> {
    public static final OffsetDateTimeSerializer instance = new OffsetDateTimeSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING.INSTANCE);

    private OffsetDateTimeSerializer() {
    }

    public org.threeten.bp.OffsetDateTime deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // No catch here: text that doesn't parse throws DateTimeParseException out of deserialize
        // instead of giving null.
        org.threeten.bp.OffsetDateTime dateTime = org.threeten.bp.OffsetDateTime.parse(decoder.decodeString());
        Intrinsics.checkNotNullExpressionValue(dateTime, "parse(string)");
        return dateTime;
    }

    public void serialize(Encoder encoder, org.threeten.bp.OffsetDateTime value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // A zero offset is written as Z and a twelve-hour one as +12:00.
        String string = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value);
        Intrinsics.checkNotNullExpressionValue(string, "string");
        encoder.encodeString(string);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
