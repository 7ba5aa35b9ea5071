package serialization;

import app.collections.Intrinsics;
import app.collections.Reflection;
import app.serialization.decoding.CompositeDecoder;
import app.serialization.internal.PolymorphicErrors;
import app.serialization.internal.PolymorphicSerializerBase;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.encoding.Encoder;

public final class PolymorphicSerializersKt {
    /**
     * Returns the deserializer registered for the given serial name; fails when there is none.
     */
    public static final <T> Deserializer<? extends T> decodePolymorphic(PolymorphicSerializerBase<T> polymorphicSerializer, CompositeDecoder decoder, String serializableClassName) {
        Intrinsics.checkNotNullParameter(polymorphicSerializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Deserializer<? extends T> deserializer = polymorphicSerializer.findDeserializer(decoder, serializableClassName);
        if (deserializer == null) {
            // The throw after this call means the method never returns null.
            PolymorphicErrors.unregisteredSubtype(serializableClassName, polymorphicSerializer.getBaseClass());
            throw new KotlinNothingValueException();
        } else {
            return deserializer;
        }
    }

    /**
     * Returns the serializer registered for the class of the given value; fails when there is none.
     */
    public static final <T> Serializer<T> encodePolymorphic(PolymorphicSerializerBase<T> polymorphicSerializer, Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(polymorphicSerializer, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        Serializer<T> result = polymorphicSerializer.findSerializer(encoder, value);
        if (result == null) {
            PolymorphicErrors.unregisteredClass(Reflection.classTypeOf(value.getClass()), polymorphicSerializer.getBaseClass());
            // The throw after this call means the method never returns null.
            throw new KotlinNothingValueException();
        } else {
            return result;
        }
    }
}
