/*
 * Kind of search, required non-null by SearchCriteria.
 */
package app.search;

public enum SearchType {
    SIMPLE,
    COMPLEX
}
