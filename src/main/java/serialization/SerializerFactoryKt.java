/*
 * Static wrappers over kotlinx SerializersKt that get serializers from a module in three ways. A
 * KClass can be passed with its type-argument serializers, or the target can be a Java reflection
 * Type or a KType. The two OrNull-backed methods return null when no serializer is found, while
 * the others throw. The last method takes no module argument.
 */
package serialization;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.modules.SerializersModule;

import java.lang.reflect.Type;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class SerializerFactoryKt {

    /**
     * The cast only changes the static type and is not checked at runtime. The false argument asks
     * for the non-nullable form.
     */
    public static final <T> KSerializer<T> createSerializer(SerializersModule module, KClass<T> kClass, List<? extends KSerializer<Object>> typeArgumentsSerializers) {
        return (KSerializer<T>) (KSerializer) SerializersKt.serializer(module, kClass, typeArgumentsSerializers, false);
    }

   public static final KSerializer<Object> serializerForJavaType(SerializersModule module, Type type) {
        return SerializersKt.serializer(module, type);
    }

     public static final KSerializer<Object> serializerForKType(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    /**
     * Unlike serializerForJavaType, which is given the same arguments, this returns null instead
     * of throwing when the module has no serializer for the type.
     */
    public static final KSerializer<Object> serializerForReflectType(SerializersModule module, Type type) {
        return SerializersKt.serializerOrNull(module, type);
    }

   public static final KSerializer<Object> serializerForKTypeNullable(SerializersModule module, KType type) {
        return SerializersKt.serializerOrNull(module, type);
    }

    public static final <T> KSerializer<T> serializer(KClass<T> kClass) {
        return SerializersKt.serializer(kClass);
    }

  }
