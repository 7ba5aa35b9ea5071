/*
 * Binds one child category row in an expandable list. It sets the name, the icon with an optional
 * dark tint, and a background colour that marks selection. The row binding is captured once at
 * construction and written again on every bindCategory call. This lets a recycled holder take on
 * another category's data without keeping the text, icon or highlight of the row it showed before.
 */
package categories;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.binding.CategoryRowBinding;

import expandable.ExpandableAdapter;

import nz.co.zenteto.R;

import app.context.DrawableExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import category.model.ParentCategory;

public final class CategoryItemViewHolder extends ExpandableAdapter.ChildViewHolder {
    private final CategoryRowBinding binding;

    public CategoryItemViewHolder( CategoryRowBinding itemBinding) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(itemBinding.getRoot(), "itemBinding.root");
        this.binding = itemBinding;
    }

    public final void bindCategory(ParentCategory child) {
        Intrinsics.checkNotNullParameter(child, "child");
        CategoryRowBinding binding = this.binding;


        binding.categoryName.setText(child.getName());
        binding.categoryIcon.setImageResource(child.getIconResId());
        // Tinting must follow setImageResource, because it changes the drawable that call has just
        // placed in the view.
        if (child.isTintIcon()) {
            Drawable drawable = binding.categoryIcon.getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "ivCategroyIcon.drawable");
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            DrawableExtensionsKt.tint(drawable, context, R.color.icon_dark);
        }

        // Both branches set a colour, so a recycled row that was selected before loses its
        // highlight when it is rebound to an unselected category.
        int backgroundRes = child.isSelected() ? R.color.list_item_selected : R.color.background;
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), backgroundRes));

    }
}
