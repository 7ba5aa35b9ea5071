/*
 * Write-only kotlinx serializer for Identifiable values. serialize checks the runtime type and
 * hands the value to the generated serializer of UserInputPoi or UserInputPhoto. Any other type
 * throws IllegalArgumentException, and so does every deserialize call.
 */
package app.userinput.serial;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import app.userinput.model.Identifiable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi;


public final class UserInputableSerializer implements KSerializer<Identifiable> {
    @Override
    public Identifiable deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        throw new IllegalArgumentException("Deserializing " + ' ' + "for UserInputable is not supported");
    }

    /**
     * Encodes the value with the serializer of its concrete type.
     */
    @Override
    public void serialize(Encoder encoder, Identifiable identifiable) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(identifiable, "value");
        // Any Identifiable other than these two, including new implementations, reaches the final
        // throw.
        if (identifiable instanceof UserInputPoi) {
            UserInputPoi.Companion serializers = UserInputPoi.Companion;
            encoder.encodeSerializableValue(serializers.serializer(), (UserInputPoi) identifiable);
        } else if (identifiable instanceof UserInputPhoto) {
            UserInputPhoto.Companion serializeorSerializer = UserInputPhoto.Companion;
            encoder.encodeSerializableValue(serializeorSerializer.serializer(), (UserInputPhoto) identifiable);
        } else {
            throw new IllegalArgumentException("Serializer type for Userinputable is not supported");
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("LanguageCodeToEnum", PrimitiveKind.STRING.INSTANCE);
    }
}
