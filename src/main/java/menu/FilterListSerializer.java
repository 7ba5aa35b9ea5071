package menu;

import f9.n_2;

import fa.a_2;

import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.menu.model.Filter;

import app.collections.r_2;

/**
 * Decodes a list of filters from either a JSON array or a single element.
 */
public final class FilterListSerializer extends JsonTransformingSerializer<List<? extends Filter>> {
  public static final FilterListSerializer INSTANCE = new FilterListSerializer();

  private FilterListSerializer() {
    super(a_2.h(Filter.Companion.serializer()));
  }



  // Wraps a single element into an array so it decodes as a list.
  @Override
  protected JsonElement transformDeserialize(JsonElement element) {
    r_2.f(element, "element");
    // Only non-array input is wrapped. An existing array is returned as it is, never nested.
    if (!(element instanceof JsonArray)) {
      element = new JsonArray(n_2.b(element));
    }
    return element;
  }
}
