// Stand-in for an expandable RecyclerView adapter library (not served): the base of the items that
// hold child items.
package expandable;

import java.util.List;

public class NetworkHelper {

    public NetworkHelper() {
    }

    /**
     * A parent item: its children, whether it is expanded and its row position in the adapter.
     *
     * @param <C> child item type
     */
    public abstract static class ExpandableItem<C> {
        boolean expanded;
        int position = -1;

        public ExpandableItem() {
        }

        public abstract List<C> getChildItems();

        public List<C> getChildren() {
            return getChildItems();
        }

        public boolean isExpanded() {
            return expanded;
        }

        /** The adapter position of this item's row, -1 while it is not shown. */
        public int getPosition() {
            return position;
        }

        /** The key that ExpandableBaseAdapter.setExpanded finds this item by (equal items share it). */
        public Object getExpandKey() {
            return this;
        }
    }
}
