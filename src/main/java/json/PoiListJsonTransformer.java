/*
 * Serializer for a list of LocalDate values, built from the list serializer with
 * LocalDateSerializer. Its input transform lets a lone date in the JSON be read as a list of one
 * date. A single shared instance is exposed, since the class keeps no per-use state.
 */
package json;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;

import app.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.serialization.LocalDateSerializer;

public final class PoiListJsonTransformer extends JsonTransformingSerializer<List<? extends LocalDate>> {
    public static final PoiListJsonTransformer instance = new PoiListJsonTransformer();

    private PoiListJsonTransformer() {
        // The raw cast fits the built-in list serializer to the superclass's declared element
        // type.
        super((KSerializer) BuiltinSerializersKt.ListSerializer(LocalDateSerializer.instance));
    }

    // Wraps a single element in an array so that both forms decode as a list
    @Override
    protected JsonElement transformInput(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return !(element instanceof JsonArray) ? new JsonArray(CollectionsKt.listOf(element)) : element;
    }
}
