package fa;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stands for kotlinx.serialization.builtins.BuiltinSerializersKt under its minified name. */
public class a_2 {
    /** ListSerializer(element) */
    public static <T> KSerializer<List<T>> h(KSerializer<T> element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }

    /** element.nullable */
    public static <T> KSerializer<T> p(KSerializer<T> element) {
        return BuiltinSerializersKt.getNullable(element);
    }
}
