/*
 * A two-value mode enum, NONE or SEARCH, holding no further data.
 */
package app.map.viewmodel;

public enum SearchMode {
    NONE,
    SEARCH
}
