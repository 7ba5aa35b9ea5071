/*
 * Helpers that pick the concrete subtype serializer for a polymorphic value. Decoding looks it up
 * by serial name and encoding by the value's runtime class. Both delegate to
 * findPolymorphicSerializerOrNull. On a null result they pass the missing name or class, together
 * with the base class, to throwSubtypeNotRegistered, which reports the unregistered subtype. The
 * KotlinNothingValueException after that call is thrown only if the report call returns.
 */
package serialization;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.encoding.Encoder;

public final class PolymorphicSerializersKt {
    /**
     * Returns the deserializer registered for the given serial name; fails when there is none.
     */
    public static final <T> DeserializationStrategy<? extends T> decodePolymorphic(AbstractPolymorphicSerializer<T> polymorphicSerializer, CompositeDecoder decoder, String serializableClassName) {
        Intrinsics.checkNotNullParameter(polymorphicSerializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        DeserializationStrategy<? extends T> deserializer = polymorphicSerializer.findPolymorphicSerializerOrNull(decoder, serializableClassName);
        if (deserializer == null) {
            // The error names the requested serial name and the base class it was looked up under.
            AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(serializableClassName, polymorphicSerializer.getBaseClass());
            throw new KotlinNothingValueException();
        } else {
            return deserializer;
        }
    }

    /**
     * Returns the serializer registered for the class of the given value; fails when there is none.
     */
    public static final <T> SerializationStrategy<T> encodePolymorphic(AbstractPolymorphicSerializer<T> polymorphicSerializer, Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(polymorphicSerializer, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The lookup uses the value's own runtime class, taken from the value itself rather than
        // from the declared type T.
        SerializationStrategy<T> result = polymorphicSerializer.findPolymorphicSerializerOrNull(encoder, value);
        if (result == null) {
            // The runtime class is turned into a KClass so the error can name it.
            AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(Reflection.getOrCreateKotlinClass(value.getClass()), polymorphicSerializer.getBaseClass());
            throw new KotlinNothingValueException();
        } else {
            return result;
        }
    }
}
