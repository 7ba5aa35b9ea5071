/*
 * A DiffUtil callback that compares two DealListItem lists for RecyclerView updates. Items match
 * by equal ids. Contents match only when the names are equal and
 * LocationExtensionsKt.isSameCoordinates reports the old and new locations as the same. Any
 * location change that helper detects therefore marks every matched item as changed. This forces
 * all rows to rebind so their distance text can be recomputed.
 */
package list.diff;

import android.location.Location;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.context.LocationExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDiffCallback extends DiffUtil.Callback {

  // Списки элементов
  private final List<DealListItem> oldList;

  private final List<DealListItem> newList;

  private final Location oldLocation;

  private final Location newLocation;

  public LocationDiffCallback(List<? extends DealListItem> oldList, List<? extends DealListItem> newList, Location oldLocation, Location newLocation) {
    super();
    // Both lists are kept by the reference passed in; the raw cast only adapts the element type.
    this.oldList = (List)oldList;
    this.newList = (List)newList;
    this.oldLocation = oldLocation;
    this.newLocation = newLocation;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Содержимое совпадает, если координаты не менялись и имена равны
    DealListItem oldItem = this.oldList.get(oldItemPosition);
    DealListItem newItem = this.newList.get(newItemPosition);
    // Example: the same names with the user moved to new coordinates give false for every pair.
    // Unchanged coordinates leave the result to the name comparison alone.
    return LocationExtensionsKt.isSameCoordinates(this.oldLocation, this.newLocation) && Intrinsics.areEqual(oldItem.getName(), newItem.getName());
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Сравниваем элементы по уникальным идентификаторам
    DealListItem oldItem = this.oldList.get(oldItemPosition);
    DealListItem newItem = this.newList.get(newItemPosition);
    // Matching is by primitive id value only; a name change with the same id is reported as a
    // change of contents, not as a new item.
    return oldItem.getId() == newItem.getId();
  }


  @Override
  public int getNewListSize() {
    // The list sizes returned here bound the positions DiffUtil passes to both comparison methods.
    return this.newList.size();
  }

  @Override
  public int getOldListSize() {
    return this.oldList.size();
  }
}
