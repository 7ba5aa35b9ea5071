/*
 * A DiffUtil callback that compares two DealListItem lists position by position for RecyclerView
 * updates. Items match when their ids are equal. Contents match only when the names are equal and
 * the category given for the old list equals the one given for the new list. As a result, any
 * category change marks every matched item as changed and rebinds all of them.
 */
package list.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import nz.co.zenteto.data_and_sync.entity.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDiffCallback extends DiffUtil.Callback {

  // Списки элементов
  private final List<DealListItem> oldList;

  private final List<DealListItem> newList;

  private final Category oldCategory;

  private final Category newCategory;

  public CategoryDiffCallback(List<? extends DealListItem> oldList, List<? extends DealListItem> newList, Category oldCategory, Category newCategory) {
    super();
    // The lists are stored by the reference given; the raw cast only widens the element type for
    // reading.
    this.oldList = (List)oldList;
    this.newList = (List)newList;
    this.oldCategory = oldCategory;
    this.newCategory = newCategory;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Содержимое совпадает, если категория не менялась и имена равны
    DealListItem oldItem = this.oldList.get(oldItemPosition);
    DealListItem newItem = this.newList.get(newItemPosition);
    // Example: items named "Pizza" in both lists, with oldCategory A and newCategory B, give
    // false. With two equal categories, or both null, the result depends only on the names.
    return Intrinsics.areEqual(this.oldCategory, this.newCategory) && Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Сравниваем элементы по уникальным идентификаторам
    DealListItem oldItem = this.oldList.get(oldItemPosition);
    DealListItem newItem = this.newList.get(newItemPosition);
    // The ids are primitive longs, so == compares values; items with the same id are treated as
    // the same row, and DiffUtil may then report a move.
    return oldItem.getId() == newItem.getId();
  }


  @Override
  public int getNewListSize() {
    // DiffUtil uses these sizes to bound the positions it passes to the comparison methods above.
    return this.newList.size();
  }

  @Override
  public int getOldListSize() {
    return this.oldList.size();
  }
}
