package fa;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stands for kotlinx.serialization.builtins.BuiltinSerializersKt under its minified name. */
public class a_2 {
    /** ListSerializer(element), typed as Kotlin's read-only List<out T> reads from Java */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> KSerializer<List<? extends T>> h(KSerializer<T> element) {
        return (KSerializer) BuiltinSerializersKt.ListSerializer(element);
    }

    /** element.nullable */
    public static <T> KSerializer<T> p(KSerializer<T> element) {
        return BuiltinSerializersKt.getNullable(element);
    }
}
