/*
 * Singleton JSON serializer for lists of MenuItem that tolerates a single value where an array is
 * expected. It wraps that value into a one-element array so the standard list serializer can read
 * it.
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

import nz.co.zenteto.menu.model.MenuItem;


public final class MenuItemListSerializer extends JsonTransformingSerializer<List<? extends MenuItem>> {
  public static final MenuItemListSerializer INSTANCE = new MenuItemListSerializer();

  private MenuItemListSerializer() {
    // The list serializer is built from MenuItem's companion serializer and cast to a raw
    // KSerializer for the superclass constructor.
    super((KSerializer) BuiltinSerializersKt.ListSerializer(MenuItem.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Only JsonArray input is left as it is; every other element becomes the sole entry of a new
    // array.
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(CollectionsKt.listOf(element));
    }
    return element;
  }
}
