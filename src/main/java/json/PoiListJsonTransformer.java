package json;

import app.lists.CollectionUtils;

import app.time.LocalDate;

import app.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import app.collections.Intrinsics;

import app.serialization.builtins.BuiltinSerializers;

import app.serialization.LocalDateSerializer;

/**
 * Decodes a list of LocalDate from either a JSON array or a single element. The private
 * constructor makes instance the only one.
 */
public final class PoiListJsonTransformer extends JsonTransformingSerializer<List<? extends LocalDate>> {
    public static final PoiListJsonTransformer instance = new PoiListJsonTransformer();

    private PoiListJsonTransformer() {
        super(BuiltinSerializers.listSerializer(LocalDateSerializer.instance));
    }

    // Wraps a single element in an array so that both forms decode as a list
    @Override
    protected JsonElement transformInput(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Arrays pass through, so [a, b] is never nested as [[a, b]]. Any other element, including
        // JSON null, becomes a one-element array.
        return !(element instanceof JsonArray) ? new JsonArray(CollectionUtils.listOf(element)) : element;
    }
}
