/*
 * DiffUtil callback for lists of ItemMap groups. Groups match when their ids are equal, and
 * Objects.equals makes two null ids a match. A group's contents count as unchanged only if the
 * location coordinates are unchanged and both groups hold the same number of deals. The deals
 * inside a group are not compared, so a group whose deals change but keep their count is not
 * rebound.
 */
package app.diffing;

import android.location.Location;

import androidx.recyclerview.widget.DiffUtil;

import deals.model.ItemMap;

import java.util.List;
import java.util.Objects;

import app.context.LocationExtensionsKt;

public final class DealGroupDiffCallback extends DiffUtil.Callback {

    private final List<ItemMap> oldList;
    private final List<ItemMap> newList;
    private final Location oldLocation;
    private final Location newLocation;

    public DealGroupDiffCallback(List<ItemMap> oldList, List<ItemMap> newList, Location oldLocation, Location newLocation) {
        super();
        this.oldList = oldList;
        this.newList = newList;
        this.oldLocation = oldLocation;
        this.newLocation = newLocation;
    }

    @Override
    public boolean areContentsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {
        ItemMap oldItem = oldList.get(oldItemPosition);
        ItemMap newItem = newList.get(newItemPosition);
        // Once the locations differ, every group pair is reported as changed, whatever its deal
        // count.
        return LocationExtensionsKt.isSameCoordinates(oldLocation, newLocation)
                && oldItem.getDeals().size() == newItem.getDeals().size();
    }

    @Override
    public boolean areItemsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {
        ItemMap oldItem = oldList.get(oldItemPosition);
        ItemMap newItem = newList.get(newItemPosition);
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
