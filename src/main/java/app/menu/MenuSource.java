/*
 * Names three menu sources, each tied to a JSON file name that getFileName returns.
 */
package app.menu;

public enum MenuSource {
    STATIC("custom_menu_categories.json"),
    DYNAMIC_FALLBACK("dynamic_menu_categories.json"),
    CACHED("menu.json");

    private final String fileName;

    MenuSource(String fileName) {
        this.fileName = fileName;
    }

    public final String getFileName() {
        return this.fileName;
    }
}
