/*
 * Binds a parent row of an expandable category list: name, optional subtitle, icon with optional
 * tint, selection colour, a filter button with a count badge, and an expand arrow. The binding,
 * the expandable flag and the view type for the base holder are fixed at construction. On each
 * bind, the filter button shows only when the holder is expandable and the category is an
 * accommodation type. Tapping the button passes the category to the listener. The badge count
 * comes from a fresh database lookup on each such bind.
 */
package categories;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Collection;

import app.binding.ExpandableCategoryRowBinding;

import expandable.ExpandableAdapter;

import nz.co.zenteto.R;

import app.context.DrawableExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import app.dao.CategoryFilterDao;

import category.model.ParentCategory;

public final class CategoryWithChildrenViewHolder extends ExpandableAdapter.ParentViewHolder {
    private final ExpandableCategoryRowBinding binding;
    /**
     * When false, the filter button stays hidden and no filter count is queried, whatever the
     * category type.
     */
    private final boolean expandable;

    public CategoryWithChildrenViewHolder( ExpandableCategoryRowBinding itemBinding, boolean expandable, int viewType) {
        super(itemBinding.getRoot(), viewType);
        Intrinsics.checkNotNullExpressionValue(itemBinding.getRoot(), "itemBinding.root");
        this.binding = itemBinding;
        this.expandable = expandable;
    }

    /**
     * Click target for the filter button; with a null listener a tap does nothing.
     */
    private static final void onChildClick(CategoryClickListener listener, ParentCategory parent, View it) {
        Intrinsics.checkNotNullParameter(parent, "$parent");
        if (listener != null) {
            listener.onCategoryClick(parent);
        }

    }

    /**
     * Creates a new CategoryFilterDao on each call and counts the filters stored for this category
     * id. A count of 0 hides the badge; 3 shows it with the text "3".
     */
    private final void bindChildCount(ParentCategory category) {
      TextView filterText= binding.badgeFilterText;
        CategoryFilterDao categoryFilterDao = new CategoryFilterDao(itemView.getContext());
        int  count= categoryFilterDao.countByCategoryId(category.getCategoryId());
        Intrinsics.checkNotNullExpressionValue(filterText, "");
        filterText.setVisibility((count > 0) ? View.VISIBLE : View.GONE);
        filterText.setText(String.valueOf(count));
    }

    public final void bindCategoryWithListener( ParentCategory parent,  CategoryClickListener listener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ExpandableCategoryRowBinding binding = this.binding;
        binding.categoryNameText.setText(parent.getName());
        TextView subtitle = binding.categorySubtitleText;
        Intrinsics.checkNotNullExpressionValue(subtitle, "tvCategorySubtitle");
        String subtitleText = parent.getSubtitle();
        // A null, empty or blank subtitle hides the view. Its text is still assigned below, so the
        // view never keeps a subtitle from an earlier bind.
        subtitle.setVisibility((subtitleText != null && !StringUtils.isBlank(subtitleText)) ? View.VISIBLE : View.GONE);
        binding.categorySubtitleText.setText(parent.getSubtitle());
        binding.categoryIcon.setImageResource(parent.getIconResId());
        if (parent.isTintIcon()) {
            Drawable drawable = binding.categoryIcon.getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "ivCategroyIcon.drawable");
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            DrawableExtensionsKt.tint(drawable, context, R.color.icon_dark);
        }

        int backgroundRes = parent.isSelected() ? R.color.list_item_selected : R.color.background;
        // Selection colours only the filter layout, not the whole row root.
        binding.filterLayout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), backgroundRes));
        if (this.expandable && parent.isAccommodationType()) {
            this.bindChildCount(parent);
            binding.filterButton.setVisibility(View.VISIBLE);
            binding.filterButton.setOnClickListener( view -> onChildClick(listener, parent, view));


        } else {
            binding.filterButton.setVisibility(View.GONE);
        }

        ImageView indicator = binding.expandIndicator;
        Collection children = parent.getChildren();
        // The arrow shows only when the category has at least one child. It points up while the
        // category is expanded and down while it is collapsed.
        indicator.setVisibility((children != null && !children.isEmpty() ?  View.VISIBLE: View.GONE));

        int arrowRes =  parent.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down;
        indicator.setImageDrawable(ContextCompat.getDrawable(indicator.getContext(), arrowRes));
    }
}
