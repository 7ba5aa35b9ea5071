/*
 * Groups a POI's categories into three slots (a main category, a secondary list and a facilities
 * list), any of which may be null, and answers membership queries across them. It is Parcelable:
 * writeToParcel writes a presence int of 0 or 1 before each slot and a size before each list's
 * items, and CREATOR reads exactly that sequence back, so the two must change together.
 * getPrimaryCategory derives a category from the main and secondary slots and caches it in a field
 * that is neither parcelled nor compared.
 */
package deals.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.zenteto.data_and_sync.entity.Category;


public final class PoiCategoryGroup implements Parcelable {
    public static final Parcelable.Creator<PoiCategoryGroup> CREATOR = new Parcelable.Creator<PoiCategoryGroup>() {
        @Override
        public PoiCategoryGroup createFromParcel(Parcel parcel) {
            // The read order mirrors writeToParcel: a presence int, then the Category payload only
            // when that int is non-zero.
            Category mainCategory = parcel.readInt() == 0 ? null : (Category) Category.CREATOR.createFromParcel(parcel);
            ArrayList secondaryCategories = null;
            // List layout is presence, size, then that many Category payloads. For example, a list
            // [A, B] is read as 1, 2, A, B, and a null list as a single 0.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                secondaryCategories = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    secondaryCategories.add(Category.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList facilities = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                facilities = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    facilities.add(Category.CREATOR.createFromParcel(parcel));
                }
            }
            return new PoiCategoryGroup(mainCategory, secondaryCategories, facilities);
        }

        @Override
        public PoiCategoryGroup[] newArray(int size) {
            return new PoiCategoryGroup[size];
        }
    };
    /**
     * Cache for getPrimaryCategory. The setters do not touch it, and it takes no part in
     * parcelling, equals or hashCode.
     */
    private Category primaryCategory;
    private Category mainCategory;
    private List<Category> secondaryCategories;
    private List<Category> facilities;

    public PoiCategoryGroup() {
        this(null, null, null);
    }

    public PoiCategoryGroup(Category category,
                            List<Category> secondaryCategories,
                            List<Category> facilities) {
        this.mainCategory = category;
        this.secondaryCategories = secondaryCategories;
        this.facilities = facilities;
    }

    /**
     * Returns the main category, unless a secondary category carries flag 0x10, in which case
     * the last such secondary category is returned. The result is cached.
     */
    public final Category getPrimaryCategory() {
        // If there is no main category and no secondary category matches, the cache stays null and
        // the scan runs again on the next call.
        if (this.primaryCategory == null) {
            this.primaryCategory = this.mainCategory;
            List secondaries = this.secondaryCategories;
            if (secondaries != null) {
                Iterator iterator = secondaries.iterator();
                while (iterator.hasNext()) {
                    Category category = (Category) iterator.next();
                    // Tests bit 0x10 (decimal 16): for example, flags 0x13 masks to 0x10 and
                    // matches, while flags 0x0F masks to 0 and does not.
                    if ((category.getFlags() & 0x10) == 16) {
                        this.primaryCategory = category;
                    }
                }
            }
        }

        return this.primaryCategory;
    }

    public final List<Category> getFacilities() {
        return this.facilities;
    }

    public final boolean hasSpecialCategory() {
        // Searches all three slots for id 173, the same id that PoiWithCategories.isOpenNow
        // checks.
        return this.hasCategoryOrFacility(173);
    }

    public final Category getMainCategory() {
        return this.mainCategory;
    }

    /** The main category, under the name NotificationService and PoiSearchAdapter call. */
    public final Category getCategory() {
        return this.mainCategory;
    }

    public final List<Category> getSecondaryCategories() {
        return this.secondaryCategories;
    }

    /**
     * Returns whether or not this POI has the given category or facility id.
     */
    public final boolean hasCategoryOrFacility(int categoryId) {
        // Checks the main category, then the secondaries, then the facilities; once a match is
        // found, the facilities scan is skipped. For example, an id present only in the facilities
        // is missed by the first two checks and found by the third. Unlike
        // hasMainOrSecondaryCategory, id 0 is not rejected up front.
        Category main = this.mainCategory;
        if (main != null && main.getCategoryId() == categoryId) {
            return true;
        }

        boolean found = false;
        List<Category> secondaries = this.secondaryCategories;
        if (secondaries != null) {
            for (Category category : secondaries) {
                if (category.getCategoryId() == categoryId) {
                    found = true;
                    break;
                }
            }
        }

        List<Category> facilities = this.facilities;
        if (!found && facilities != null) {
            for (Category category : facilities) {
                if (category.getCategoryId() == categoryId) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Returns whether or not this POI has the given category as a main or secondary category.
     */
    public final boolean hasMainOrSecondaryCategory(int categoryId) {
        // Id 0 short-circuits to false, even if a stored category has id 0.
        if (categoryId == 0) {
            return false;
        }

        Category main = this.mainCategory;
        if (main != null && main.getCategoryId() == categoryId) {
            return true;
        }

        List<Category> secondaries = this.secondaryCategories;
        if (secondaries != null) {
            for (Category category : secondaries) {
                if (category.getCategoryId() == categoryId) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void setFacilities(List<Category> facilities) {
        this.facilities = facilities;
    }

    public final void setMainCategory(Category mainCategory) {
        this.mainCategory = mainCategory;
    }

    public final void setSecondaryCategories(List<Category> secondaryCategories) {
        this.secondaryCategories = secondaryCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

  /**
   * Compares the three stored slots; the cached primary category is ignored.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof PoiCategoryGroup)) {
      return false;
    } else {
      PoiCategoryGroup other = (PoiCategoryGroup) object;
      if (!Intrinsics.areEqual(this.mainCategory, other.mainCategory)) {
        return false;
      } else if (!Intrinsics.areEqual(this.secondaryCategories, other.secondaryCategories)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.facilities, other.facilities);
      }
    }
  }

  @Override
  public int hashCode() {
    Category mainCategory = this.mainCategory;
    int facilitiesHash = 0;
    int mainHash;
    if (mainCategory != null) {
      mainHash = mainCategory.hashCode();
    } else {
      mainHash = 0;
    }

    int secondaryHash;
    if (this.secondaryCategories != null) {
      secondaryHash = this.secondaryCategories.hashCode();
    } else {
      secondaryHash = 0;
    }

    if (this.facilities != null) {
      facilitiesHash = this.facilities.hashCode();
    }

    // For example, a main hash of 2, a secondary hash of 3 and a facilities hash of 4 give
    // (2*31+3)*31+4 = 2019. Null slots count as 0.
    return ((mainHash * 31 + secondaryHash) * 31) + facilitiesHash;
  }

  @Override
  public String toString() {
    return "PoiCategoryGroup(mainCategory=" + this.mainCategory + ", secondaryCategories=" + this.secondaryCategories + ", facilities=" + this.facilities + ')';
  }

  /**
   * For example, main null, secondaries [A] and facilities null are written as 0, then 1, 1, A,
   * then 0.
   */
  @Override
  public void writeToParcel(Parcel out, int i) {
    Category mainCategory = this.mainCategory;
    if (mainCategory == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      mainCategory.writeToParcel(out, i);
    }

    List<Category> categories = this.secondaryCategories;
    if (categories == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(categories.size());
      Iterator<Category> secondaryIterator = categories.iterator();

      while (secondaryIterator.hasNext()) {
        Category category = secondaryIterator.next();
        category.writeToParcel(out, i);
      }
    }

    categories = this.facilities;
    if (categories == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(categories.size());
      Iterator<Category> facilityIterator = categories.iterator();

      while (facilityIterator.hasNext()) {
        Category facility = facilityIterator.next();
        facility.writeToParcel(out, i);
      }
    }
  }
}
