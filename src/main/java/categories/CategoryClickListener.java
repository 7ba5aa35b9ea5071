/*
 * Callback that a parent category row calls with its category when the row's filter button is
 * tapped.
 */
package categories;

import category.model.ParentCategory;

public interface CategoryClickListener {
    void onCategoryClick(ParentCategory category);
}
