/*
 * Shows ParentCategory items in a vertical expandable list, with parent rows that expand and child
 * rows that are plain. The adapter keeps a single selected category in expandedType. Binding
 * records any item already marked selected. Expanding a parent or a child unselects the previous
 * one, marks the new one, refreshes both rows and tells the ExpandListener. setData copies the
 * list and turns expandability back on, which expanding a parent turns off.
 */
package ui.expand;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CategoryRowBinding;
import app.binding.ExpandableCategoryRowBinding;

import categories.CategoryClickListener;
import categories.CategoryItemViewHolder;
import categories.CategoryWithChildrenViewHolder;

import category.model.ParentCategory;

import expandable.ExpandableBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.zenteto.R;

public final class ExpandableAdapter extends ExpandableBaseAdapter<ParentCategory, ParentCategory, CategoryWithChildrenViewHolder, CategoryItemViewHolder> {
   private CategoryClickListener childClickListener;
   /**
    * The one selected category shared by both bind callbacks and both expand callbacks. It is null
    * until a selected item is bound or something expands.
    */
   private ParentCategory expandedType;
   private ExpandListener expandListener;

   public ExpandableAdapter() {
      super(Orientation.VERTICAL);
   }

   @Override
   public void onBindChildViewHolder(CategoryItemViewHolder childViewHolder, ParentCategory expandedType, ParentCategory expandableType, int position) {
      // The parameter hides the field. After setData, a preselected child is picked up here once
      // its row is bound.
      if (expandedType.isSelected()) {
         this.expandedType = expandedType;
      }

      childViewHolder.bindCategory(expandedType);
   }

   @Override
   public void onBindParentViewHolder(CategoryWithChildrenViewHolder parentViewHolder, ParentCategory expandableType, int position) {
      if (expandableType.isSelected()) {
         this.expandedType = expandableType;
      }

      // Every parent row gets the same childClickListener, which may still be null if
      // setChildClickListener was not called.
      parentViewHolder.bindCategoryWithListener(expandableType, this.childClickListener);
   }

   @Override
   public CategoryItemViewHolder onCreateChildViewHolder(ViewGroup child, int viewType) {
      CategoryRowBinding binding = CategoryRowBinding.inflate(LayoutInflater.from(child.getContext()), child, false);
      return new CategoryItemViewHolder(binding);
   }

   @Override
   public CategoryWithChildrenViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
      ExpandableCategoryRowBinding view = ExpandableCategoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // The flag and the expand_indicator id are passed straight to
      // CategoryWithChildrenViewHolder.
      return new CategoryWithChildrenViewHolder(view, true, R.id.expand_indicator);
   }

   @Override
   public void onParentCollapsed(CategoryWithChildrenViewHolder parentViewHolder, ParentCategory expandableType) {
   }

   @Override
   public void onParentExpanded(CategoryWithChildrenViewHolder expandableViewHolder, ParentCategory expandableType) {
      // Expandability is switched off on each parent expansion and turned on again only by
      // setData.
      this.setExpandable(false);
      ParentCategory previous = this.expandedType;
      // The old row is unselected and redrawn before the new one is marked, so at most one
      // category keeps isSelected from these callbacks.
      if (previous != null) {
         previous.setSelected(false);
         this.notifyItemChanged(previous.getPosition());
      }

      // The new selection is set before the listener runs, so the listener sees the updated state.
      expandableType.setSelected(true);
      this.expandedType = expandableType;
      this.notifyItemChanged(expandableViewHolder.getPosition());
      ExpandListener listener = this.expandListener;
      if (listener != null) {
         listener.onItemExpanded(expandableType);
      }

   }

   @Override
   public void onChildExpanded(CategoryWithChildrenViewHolder expandableViewHolder, CategoryItemViewHolder expandedViewHolder, ParentCategory expandedType, ParentCategory expandableType) {
      // Same swap as in onParentExpanded, but expandability is left unchanged.
      ParentCategory previous = this.expandedType;
      if (previous != null) {
         previous.setSelected(false);
         this.notifyItemChanged(previous.getPosition());
      }

      expandedType.setSelected(true);
      this.expandedType = expandedType;
      // The row refreshed here is the parent holder's position, not the child holder's.
      this.notifyItemChanged(expandableViewHolder.getPosition());
      ExpandListener listener = this.expandListener;
      if (listener != null) {
         listener.onItemExpanded(expandedType);
      }

   }

   public final void setChildClickListener(CategoryClickListener childClickListener) {
      this.childClickListener = childClickListener;
   }

   public final void setData(List<ParentCategory> data) {
      // Expandability is turned on before the items are set. A defensive copy keeps later changes
      // to the caller's list out of the adapter.
      this.setExpandable(true);
      this.setItems(new ArrayList<>(data));
   }

   public final void setExpandListener(ExpandListener expandListener) {
      this.expandListener = expandListener;
   }
}
