/*
 * DiffUtil callback that compares an old and a new list of deals so the change set between two
 * snapshots can be computed. Deals match by id. Contents also depend on the user location, and
 * both locations are shared by every comparison: when they differ, every matching pair is reported
 * as changed and is rebound.
 */
package app.diffing;

import android.location.Location;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import nz.co.zenteto.data_and_sync.entity.Deal;

import app.context.LocationExtensionsKt;

public final class DealDiffCallback extends DiffUtil.Callback {

    /**
     * Positions that DiffUtil passes to the callbacks index into these lists, so the lists must
     * not change while a diff runs.
     */
    private final List<Deal> oldList;
    private final List<Deal> newList;
    private final Location oldLocation;
    private final Location newLocation;

    public DealDiffCallback(List<Deal> oldList,
                            List<Deal> newList,
                            Location oldLocation,
                            Location newLocation
    ) {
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
        Deal oldItem = oldList.get(oldItemPosition);
        Deal newItem = newList.get(newItemPosition);
        // The location check runs first and short-circuits, so deal content is compared only when
        // both locations have the same coordinates.
        return LocationExtensionsKt.isSameCoordinates(oldLocation, newLocation)
                && Objects.equals(
                oldItem.getContent(),
                newItem.getContent()
        );
    }

    @Override
    public boolean areItemsTheSame(
            int oldItemPosition,
            int newItemPosition
    ) {
        Deal oldItem = oldList.get(oldItemPosition);
        Deal newItem = newList.get(newItemPosition);
        // Return true if the items are the same.
        return oldItem.getId() == newItem.getId();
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
