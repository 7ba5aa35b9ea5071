package serialization;

import app.reflect.ClassType;
import app.reflect.TypeReference;
import app.serialization.modules.SerializerModule;

import java.lang.reflect.Type;
import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * Static entry points. Each forwards its arguments unchanged to KotlinTypeSerializers or
 * JavaTypeSerializers.
 */
public final class SerializerFactoryKt {

    public static final <T> KSerializer<T> createSerializer(SerializerModule module, ClassType<T> kClass, List<? extends KSerializer<Object>> typeArgumentsSerializers) {
        return KotlinTypeSerializers.create(module, kClass, typeArgumentsSerializers);
    }

   public static final KSerializer<Object> serializerForJavaType(SerializerModule module, Type type) {
        return JavaTypeSerializers.forJavaType(module, type);
    }

     public static final KSerializer<Object> serializerForKType(SerializerModule module, TypeReference type) {
        return KotlinTypeSerializers.forKType(module, type);
    }

    public static final KSerializer<Object> serializerForReflectType(SerializerModule module, Type type) {
        return JavaTypeSerializers.forReflectType(module, type);
    }

   /**
    * Same as serializerForKType but routed to forKTypeNullable.
    */
   public static final KSerializer<Object> serializerForKTypeNullable(SerializerModule module, TypeReference type) {
        return KotlinTypeSerializers.forKTypeNullable(module, type);
    }

    public static final <T> KSerializer<T> serializer(ClassType<T> kClass) {
        return KotlinTypeSerializers.forClass(kClass);
    }

  }
