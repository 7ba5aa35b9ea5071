/*
 * Converts between Kotlin KClass and Java Class objects. a unwraps a KClass to its Java class, b
 * does the same but swaps primitives for their wrapper classes, and c goes the other way through
 * Kotlin's Reflection. a and b both read the Java class through the ClassBasedDeclarationContainer
 * cast, so they work only with KClass objects of that kind.
 */
package o9;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class a_2 {
    /**
     * Unlike b, this returns a primitive class unchanged. The cast to ClassBasedDeclarationContainer throws
     * ClassCastException for any other KClass implementation.
     */
    public static final <T> Class<T> a(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        return (Class<T>) ((ClassBasedDeclarationContainer) kClass).getJClass();
    }

    /**
     * The reverse of a: it turns a Java Class into its Kotlin KClass through
     * Reflection.getOrCreateKotlinClass.
     */
    public static final <T> KClass<T> c(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        return Reflection.getOrCreateKotlinClass(cls);
    }

    // Primitive classes are mapped to their boxed wrapper classes; any other class is returned as is.
    public static final <T> Class<T> b(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class<T> jClass = (Class<T>) ((ClassBasedDeclarationContainer) kClass).getJClass();
        // Non-primitive classes such as String.class return here, before any name lookup.
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        // The switch jumps on the name's hashCode, then equals confirms the exact name, because
        // two strings can share a hash. A hash match with a different name returns the class
        // unchanged.
        switch (name.hashCode()) {
            case -1325958191:
                // Example: double.class has the name "double" and comes back as Double.class.
                if (name.equals("double")) {
                    return (Class<T>) Double.class;
                }
                return jClass;
            case 104431:
                // Example: int.class has the name "int" and comes back as Integer.class.
                if (name.equals("int")) {
                    return (Class<T>) Integer.class;
                }
                return jClass;
            case 3039496:
                if (name.equals("byte")) {
                    return (Class<T>) Byte.class;
                }
                return jClass;
            case 3052374:
                if (name.equals("char")) {
                    return (Class<T>) Character.class;
                }
                return jClass;
            case 3327612:
                if (name.equals("long")) {
                    return (Class<T>) Long.class;
                }
                return jClass;
            case 3625364:
                // void is handled too, so void.class comes back as Void.class.
                if (name.equals("void")) {
                    return (Class<T>) Void.class;
                }
                return jClass;
            case 64711720:
                if (name.equals("boolean")) {
                    return (Class<T>) Boolean.class;
                }
                return jClass;
            case 97526364:
                if (name.equals("float")) {
                    return (Class<T>) Float.class;
                }
                return jClass;
            case 109413500:
                if (name.equals("short")) {
                    return (Class<T>) Short.class;
                }
                return jClass;
            // Any name with no case here keeps its class unchanged.
            default:
                return jClass;
        }
    }
}
