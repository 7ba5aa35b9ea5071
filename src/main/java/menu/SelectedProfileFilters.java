/*
 * Value object for country, brand and model filter choices and their ids. It has a compact string
 * key that can be rebuilt back into an object. The six-argument constructor stores the fields and
 * encodes them into filterKey as name[value] pairs. The String constructor parses such a key back
 * into fields. equals and hashCode use the six fields.
 */
package menu;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class SelectedProfileFilters {

  private final String brand;

  private final String brandId;

  private final String country;

  private final String countryId;

  /**
   * Derived from the six fields at construction and never changed; a null field is written as an
   * empty pair of brackets.
   */
  private final String filterKey;

  private final String model;

  private final String modelId;

  public SelectedProfileFilters() {
    // The mask 63 is 1+2+4+8+16+32, so all six bits are set and every field is null.
    this(null, null, null, null, null, null, 63, null);
  }



  public String getBrand() {
    return this.brand;
  }

  public String getBrandId() {
    return this.brandId;
  }

  public String getCountry() {
    return this.country;
  }

  public String getCountryId() {
    return this.countryId;
  }

  /**
   * Returns the encoded key, which can be passed to the String constructor to rebuild the field
   * values.
   */
  public final String getFilterKey() {
    return this.filterKey;

  }

  public String getModel() {
    return this.model;
  }

  public String getModelId() {
    return this.modelId;
  }

  /**
   * True only when country, brand and model are each either null or pass StringsKt.isBlank. The three id
   * fields are never checked.
   */
  public final boolean isEmpty() {
    boolean countryFlag;
    boolean brandFlag;
    boolean modelFlag;
    String country = this.country;
    if (country != null) {
      // A whitespace-only value such as "  " counts as empty, just like null.
      if (StringsKt.isBlank(country)) {
        countryFlag = true;
      } else {
        countryFlag = false;
      }
    } else {
      countryFlag = true;
    }
    // The checks short-circuit, so brand is only examined when country is empty, and model only
    // when brand is empty too.
    if (countryFlag) {
      String brand = this.brand;
      if (brand != null) {
        if (StringsKt.isBlank(brand)) {
          brandFlag = true;
        } else {
          brandFlag = false;
        }
      } else {
        brandFlag = true;
      }
      if (brandFlag) {
        String model = this.model;
        if (model != null) {
          if (StringsKt.isBlank(model)) {
            modelFlag = true;
          } else {
            modelFlag = false;
          }
        } else {
          modelFlag = true;
        }
        if (modelFlag) {
          return true;
        }
      }
    }
    return false;
  }


  // Bits of mask select which arguments fall back to null.
  public SelectedProfileFilters(String country, String countryId, String brand, String brandId, String model, String modelId, int mask, DefaultConstructorMarker marker) {
    // Each set bit nulls one argument in parameter order; for example mask 5 (1|4) forces country
    // and brand to null and keeps the rest.
    this((mask & 1) != 0 ? null : country, (mask & 2) != 0 ? null : countryId, (mask & 4) != 0 ? null : brand, (mask & 8) != 0 ? null : brandId, (mask & 16) != 0 ? null : model, (mask & 32) != 0 ? null : modelId);
  }

  public SelectedProfileFilters(String country, String countryId, String brand, String brandId, String model, String modelId) {
    this.country = country;
    this.countryId = countryId;
    this.brand = brand;
    this.brandId = brandId;
    this.model = model;
    this.modelId = modelId;
    // For example, country "NZ" with every other field null gives
    // "country[NZ]country_id[]brand[]brand_id[]model[]model_id[]". Null and "" encode the same
    // way.
    StringBuilder sb = new StringBuilder();
    sb.append("country[");
    sb.append(country == null ? "" : country);
    sb.append("]");
    sb.append("country_id[");
    sb.append(countryId == null ? "" : countryId);
    sb.append("]");
    sb.append("brand[");
    sb.append(brand == null ? "" : brand);
    sb.append("]");
    sb.append("brand_id[");
    sb.append(brandId == null ? "" : brandId);
    sb.append("]");
    sb.append("model[");
    sb.append(model == null ? "" : model);
    sb.append("]");
    sb.append("model_id[");
    sb.append(modelId == null ? "" : modelId);
    sb.append("]");
    this.filterKey = sb.toString();
  }

  // Reads the value between the given prefix and the next "]" of a filter key.
  private static final String parseField(String key, String prefix) {
    String value;
    if (key == null) {
      return null;
    }
    // When the prefix is absent, the whole key is used, so the result is the text before its first
    // "]", or the whole key if it has none.
    String afterPrefix = StringsKt.substringAfter(key, prefix, key);
    if (afterPrefix == null || (value = StringsKt.substringBefore(afterPrefix, "]", afterPrefix)) == null) {
      return null;
    }
    return value;
  }

  public SelectedProfileFilters(String filterKey) {
    // A null key gives all-null fields. Parsing a key back yields "" where the original field was
    // null, which isEmpty treats alike but equals does not.
    this(parseField(filterKey, "country["), parseField(filterKey, "country_id["), parseField(filterKey, "brand["), parseField(filterKey, "brand_id["), parseField(filterKey, "model["), parseField(filterKey, "model_id["));
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SelectedProfileFilters)) {
      return false;
    }
    SelectedProfileFilters selectedProfileFilters = (SelectedProfileFilters) obj;
    if (!Intrinsics.areEqual(this.country, selectedProfileFilters.country)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.countryId, selectedProfileFilters.countryId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.brand, selectedProfileFilters.brand)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.brandId, selectedProfileFilters.brandId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.model, selectedProfileFilters.model)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.modelId, selectedProfileFilters.modelId)) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination in the same field order as equals, with 0 for null,
    // so equal objects hash equally.
    String country = this.country;
    int modelIdHash = 0;
    int afterCountry = (country == null ? 0 : country.hashCode()) * 31;
    String countryId = this.countryId;
    int afterCountryId = (afterCountry + (countryId == null ? 0 : countryId.hashCode())) * 31;
    String brand = this.brand;
    int afterBrand = (afterCountryId + (brand == null ? 0 : brand.hashCode())) * 31;
    String brandId = this.brandId;
    int afterBrandId = (afterBrand + (brandId == null ? 0 : brandId.hashCode())) * 31;
    String model = this.model;
    int afterModel = (afterBrandId + (model == null ? 0 : model.hashCode())) * 31;
    String modelId = this.modelId;
    if (modelId != null) {
      modelIdHash = modelId.hashCode();
    }
    return afterModel + modelIdHash;
  }


  @Override
  public String toString() {
    // Lists the six fields only; filterKey is left out.
    return "SelectedProfileFilters(country=" + this.country + ", countryId=" + this.countryId + ", brand=" + this.brand + ", brandId=" + this.brandId + ", model=" + this.model + ", modelId=" + this.modelId + ')';
  }
}
