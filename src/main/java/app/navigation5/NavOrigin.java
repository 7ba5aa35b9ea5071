/*
 * Lists where a navigation started, each constant carrying a fixed lowercase string, returned by
 * getValue, separate from the constant's name.
 */
package app.navigation5;

public enum NavOrigin {
    RECOMMENDATION("recommendation"),
    FAVOURITE_LIST("favourite_list"),
    LIST("list"),
    DEEP_LINK("deep_link"),
    COMPETITOR("competitor"),
    PROFILE("profile"),
    DEAL("deal"),
    BOOKING("booking"),
    MAP("map");

    private final String value;

    NavOrigin(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
