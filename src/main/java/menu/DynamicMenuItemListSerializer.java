package menu;

import f9.n_2;

import fa.a_2;

import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.menu.model.DynamicMenuItem;

import app.collections.r_2;

/**
 * Decodes a list of dynamic menu items whether the JSON holds an array or a single element.
 */
public final class DynamicMenuItemListSerializer extends JsonTransformingSerializer<List<? extends DynamicMenuItem>> {
  public static final DynamicMenuItemListSerializer INSTANCE = new DynamicMenuItemListSerializer();

  private DynamicMenuItemListSerializer() {
    super(a_2.h(DynamicMenuItem.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    r_2.f(element, "element");
    // Arrays pass through unchanged. Any other element, including JSON null or a primitive,
    // becomes a one-element array.
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(n_2.b(element));
    }
    return element;
  }
}
