/*
 * Singleton JSON serializer for lists of DynamicMenuItem. It accepts either an array or a single
 * object in the input. A single element is wrapped into a one-element array before the standard
 * list serializer decodes it. Encoding is left unchanged.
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

import nz.co.zenteto.menu.model.DynamicMenuItem;


public final class DynamicMenuItemListSerializer extends JsonTransformingSerializer<List<? extends DynamicMenuItem>> {
  public static final DynamicMenuItemListSerializer INSTANCE = new DynamicMenuItemListSerializer();

  private DynamicMenuItemListSerializer() {
    // The base is kotlinx's list serializer for the element type; the raw KSerializer cast makes
    // it fit the wildcard list type.
    super((KSerializer) BuiltinSerializersKt.ListSerializer(DynamicMenuItem.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Any non-array element, including JsonNull, becomes a one-element array, so {"a":1} decodes
    // as if it were [{"a":1}].
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(CollectionsKt.listOf(element));
    }
    return element;
  }
}
