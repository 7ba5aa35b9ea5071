/*
 * Thin access to the shared ItemRegistry instance. removeItem edits the list returned by getItems
 * directly, while addItem goes through the registry's own add.
 */
package app.dao;

import java.util.List;

import app.favourites.ItemRegistry;
import app.favourites.NamedItem;

public class ItemStore {

    public static List<NamedItem> getItems() {
        return ItemRegistry.getInstance().getItems();
    }

    public static void removeItem(NamedItem item) {
        ItemRegistry.getInstance().getItems().remove(item);
    }

    public void addItem(NamedItem item) {
        ItemRegistry.getInstance().add(item);
    }
}
