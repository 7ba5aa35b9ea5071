/*
 * Maps a Kotlin Boolean to an integer for kotlinx.serialization: writing gives 1 or 0, and reading
 * treats any integer of 1 or more as true.
 */
package app.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class BoolIntSerializer implements KSerializer<Boolean> {
    public static final BoolIntSerializer inst = new BoolIntSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BoolInt", PrimitiveKind.INT.INSTANCE);

    private BoolIntSerializer() {
    }

    public Boolean deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Zero and negative numbers read as false, so -1 gives false while 2 gives true.
        return Boolean.valueOf(decoder.decodeInt() >= 1);
    }

    public void serialize(Encoder encoder, boolean value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInt(value ? 1 : 0);
    }

    public void serialize(Encoder encoder, Boolean value) {
        // Unboxes the value, so a null Boolean throws NullPointerException before anything is
        // encoded.
        serialize(encoder, value.booleanValue());
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
