/*
 * Holds an optional name and defines equality and hashing by that name alone.
 */
package app.favourites;

public class NamedItem {
    private String name;

    public NamedItem() {
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the NamedItem class, so a subclass instance never equals a NamedItem,
        // even when the names match.
        if (obj == null || NamedItem.class != obj.getClass()) {
            return false;
        }
        NamedItem namedItem = (NamedItem) obj;
        if (this.name != null) {
            return this.name.equals(namedItem.name);
        }
        // Two null names count as equal, and hashCode gives 0 for a null name to match.
        return namedItem.name == null;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public NamedItem(String str) {
        this.name = str;
    }
}
