/*
 * Builds a tree of display categories from a Category entity. The companion's fromCategory
 * localizes the name and description, copies the id, icon id and flags, and then recurses into
 * each child, adding the results to the parent's mutable child list. The icon resource is resolved
 * once in the constructor. getChildItems gives the expandable-item base a snapshot of the
 * children, while getChildCategories exposes the live list that fromCategory fills. Equality and
 * hashing use the constructor fields but not the selection state or the children.
 */
package category.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.CategoryIcons;
import app.config.LanguageUtil;

import expandable.NetworkHelper;

import app.localization.LocalizedCategory;

import nz.co.zenteto.data_and_sync.entity.Category;


/**
 * Category item that holds its child categories.
 */
public final class ParentCategory extends NetworkHelper.ExpandableItem<ParentCategory> {
    /**
     * Single instance used to call fromCategory, including for its own recursive calls.
     */
    public static final Companion Companion = new Companion();
    private int categoryId;
    private String name;
    private String subtitle;
    private int iconId;
    private boolean accommodationType;
    private final Category originalCategory;
    private final boolean tintIcon;
    /**
     * Resolved from iconId during construction and never recomputed; no setter can change iconId
     * afterwards.
     */
    private int iconResId;
    /**
     * Mutable UI state; equals, hashCode and toString all leave it out, so selecting an item does
     * not change its identity.
     */
    private boolean selected;
    /**
     * Starts empty and is filled by fromCategory after the parent has been constructed.
     */
    private List<ParentCategory> childCategories;

    public ParentCategory(int categoryId, String name,
                          String subtitle, int iconId, boolean accommodationType,
                          Category originalCategory, boolean tintIcon) {
        super();
        this.categoryId = categoryId;
        this.name = name;
        this.subtitle = subtitle;
        this.iconId = iconId;
        this.accommodationType = accommodationType;
        this.originalCategory = originalCategory;
        this.tintIcon = tintIcon;
        this.iconResId = CategoryIcons.getIconRes(this.iconId);
        this.childCategories = new ArrayList<>();
    }

    @Override
    public List<ParentCategory> getChildItems() {
        // Returns a copy made at call time, so children added later through getChildCategories do
        // not show up in a list that was already returned.
        return CollectionsKt.toList(this.childCategories);
    }

    public final List<ParentCategory> getChildCategories() {
        // Returns the live list: changes made here change the tree that getChildItems copies from.
        return this.childCategories;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getName() {
        return this.name;
    }

    public final Category getOriginalCategory() {
        return this.originalCategory;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean isTintIcon() {
        return this.tintIcon;
    }

    public final boolean isAccommodationType() {
        return this.accommodationType;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

/**
 * Compares id, name, subtitle, icon id, accommodation flag, original category and tint flag in
 * that order. Two parents whose child lists differ still compare equal.
 */
@Override
public boolean equals(Object object) {
  if (this == object) {
    return true;
  } else if (!(object instanceof ParentCategory)) {
    return false;
  } else {
    ParentCategory other = (ParentCategory) object;
    if (this.categoryId != other.categoryId) {
      return false;
    } else if (!Intrinsics.areEqual(this.name, other.name)) {
      return false;
    } else if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
      return false;
    } else if (this.iconId != other.iconId) {
      return false;
    } else if (this.accommodationType != other.accommodationType) {
      return false;
    } else if (!Intrinsics.areEqual(this.originalCategory, other.originalCategory)) {
      return false;
    } else {
      return this.tintIcon != other.tintIcon ? false : true;
    }
  }
}

@Override
public int hashCode() {
  // Folds the fields in the same order as equals with multiplier 31. A null subtitle contributes
  // 0, and the booleans contribute 1 or 0.
  int result = ((this.categoryId * 31 + this.name.hashCode()) * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31 + this.iconId;
  int accommodationHash = this.accommodationType ? 1 : 0;

  return ((result * 31 + accommodationHash) * 31 + this.originalCategory.hashCode()) * 31 + (this.tintIcon ? 1 : 0);
}

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ParentCategory(id=");
    builder.append(this.categoryId);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", subtitle=");
    builder.append(this.subtitle);
    builder.append(", iconId=");
    builder.append(this.iconId);
    builder.append(", isAccomodationType=");
    builder.append(this.accommodationType);
    builder.append(", originalCategory=");
    builder.append(this.originalCategory);
    builder.append(", tintIcon=");
    builder.append(this.tintIcon);
    builder.append(')');
    return builder.toString();
  }

  /**
   * Holds the factory that turns Category entities into ParentCategory trees.
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * Recursion depth follows the depth of the category tree. A null children iterable leaves the
     * list empty. For example, a category with two leaf children yields three objects, and the
     * root's getChildCategories has size 2.
     */
    public static ParentCategory fromCategory(Category category,
                                             LanguageUtil languageUtil) {
      LocalizedCategory localized = category.localize(languageUtil);
      ParentCategory parent = new ParentCategory(category.getCategoryId(), localized.getName(),
          localized.getDescription(), category.getMenuIconId(), category.isAccomodationCagetory(),
          category, category.isDoTintIcon());
      Iterable children = category.getChildren();
      if (children != null) {
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
          Object next = iterator.next();
          List childList = parent.getChildCategories();
          ParentCategory.Companion companion = Companion;
          Category child = (Category) next;
          // Children keep the iteration order of category.getChildren().
          childList.add(companion.fromCategory(child, languageUtil));
        }
      }

      return parent;
    }
  }
}
