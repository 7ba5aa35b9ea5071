package menu;

import f9.n_2;

import fa.a_2;

import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.menu.model.MenuItem;

import app.collections.r_2;

/**
 * Decodes a list of menu items, accepting a bare element where an array is expected.
 */
public final class MenuItemListSerializer extends JsonTransformingSerializer<List<? extends MenuItem>> {
  public static final MenuItemListSerializer INSTANCE = new MenuItemListSerializer();

  private MenuItemListSerializer() {
    super(a_2.h(MenuItem.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    r_2.f(element, "element");
    // A lone object, primitive or JSON null ends up as the single entry of a new array.
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(n_2.b(element));
    }
    return element;
  }
}
