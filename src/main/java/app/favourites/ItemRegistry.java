/*
 * Keeps one process-wide, lazily created list of NamedItem objects that callers append to and
 * read.
 */
package app.favourites;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {
    private static ItemRegistry INSTANCE;
    private List<NamedItem> items = new ArrayList();

    public static ItemRegistry getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ItemRegistry();
        }
        return INSTANCE;
    }

    public void add(NamedItem namedItem) {
        this.items.add(namedItem);
    }

    public List<NamedItem> getItems() {
        // Returns the backing list itself, so changes made through it change the registry.
        return this.items;
    }
}
