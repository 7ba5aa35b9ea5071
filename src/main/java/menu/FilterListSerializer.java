/*
 * Singleton JSON serializer for lists of Filter that also accepts a lone object where an array is
 * expected. It wraps that object into a one-element array, then decodes it with the standard list
 * serializer.
 */
package menu;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.menu.model.Filter;


public final class FilterListSerializer extends JsonTransformingSerializer<List<? extends Filter>> {
  public static final FilterListSerializer INSTANCE = new FilterListSerializer();

  private FilterListSerializer() {
    // Delegates element decoding to Filter's generated serializer through a list serializer, cast
    // to the raw type to match the generic signature.
    super((KSerializer) BuiltinSerializersKt.ListSerializer(Filter.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // An array passes through untouched, while an object, primitive or JsonNull is wrapped, for
    // example 5 becomes [5].
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(CollectionsKt.listOf(element));
    }
    return element;
  }
}
