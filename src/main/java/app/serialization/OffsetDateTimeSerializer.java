package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.format.DateTimeFormatter;

import app.collections.r_2;

public final class OffsetDateTimeSerializer implements KSerializer<org.threeten.bp.OffsetDateTime> {
    public static final OffsetDateTimeSerializer instance = new OffsetDateTimeSerializer();
    private static final SerialDescriptor descriptor = ga.h_2.a("OffsetDateTime", ga.e_2.i_2.a);

    private OffsetDateTimeSerializer() {
    }

    public org.threeten.bp.OffsetDateTime deserialize(Decoder decoder) {
        r_2.f(decoder, "decoder");
        // Unlike the other date serializers, nothing is caught here, so unparseable text throws to
        // the caller.
        org.threeten.bp.OffsetDateTime dateTime = org.threeten.bp.OffsetDateTime.parse(decoder.decodeString());
        r_2.e(dateTime, "parse(string)");
        return dateTime;
    }

    public void serialize(Encoder encoder, org.threeten.bp.OffsetDateTime value) {
        r_2.f(encoder, "encoder");
        // A null value is not accepted here; this differs from the date serializers that skip
        // null.
        r_2.f(value, "value");
        String string = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value);
        r_2.e(string, "string");
        encoder.encodeString(string);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
