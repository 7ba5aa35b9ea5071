/*
 * Value object describing one search: term, category, type, location and result limit. Equality
 * and hash code use all five fields, so two criteria built from the same inputs compare equal.
 * Category and type are checked non-null at construction, while term and location may be null,
 * which equals and hashCode handle explicitly.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.location.model.LocationModel;


public final class SearchCriteria {
    private Category category;
    private LocationModel location;
    /**
     * Only resultLimit is final; category can be replaced through setCategory.
     */
    private final int resultLimit;
    private String searchTerm;
    private SearchType searchType;

    public SearchCriteria(String searchTerm, Category categoryToSearch, SearchType searchType, LocationModel location, int resultLimit) {
        Intrinsics.checkNotNullParameter(categoryToSearch, "categoryToSearch");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchTerm = searchTerm;
        this.category = categoryToSearch;
        this.searchType = searchType;
        this.location = location;
        this.resultLimit = resultLimit;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final LocationModel getLocation() {
        return this.location;
    }

    public final int getResultLimit() {
        return this.resultLimit;
    }

    public final String getSearchTerm() {
        return this.searchTerm;
    }

    public final SearchType getSearchType() {
        return this.searchType;
    }

    public final void setCategory(Category category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        // Changing the category changes equals and hashCode, so a criteria object should not be
        // altered while it is a key in a hash-based collection.
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchCriteria)) {
            return false;
        }
        SearchCriteria searchCriteria = (SearchCriteria) other;
        // areEqual treats two null terms as equal and a null against a non-null term as different.
        if (!Intrinsics.areEqual(this.searchTerm, searchCriteria.searchTerm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, searchCriteria.category)) {
            return false;
        }
        if (this.searchType != searchCriteria.searchType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, searchCriteria.location)) {
            return false;
        }
        if (this.resultLimit != searchCriteria.resultLimit) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        String str = this.searchTerm;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        // A null term or location contributes 0. Example with a null term, category hash 1, type
        // hash 2, null location and limit 100: 1, then 1*31+2=33, then 33*31+0=1023, then
        // 1023*31=31713, plus 100 gives 31813.
        int result2 = ((((((result * 31) + this.category.hashCode()) * 31) + this.searchType.hashCode()) * 31) + (this.location == null ? 0 : this.location.hashCode())) * 31;
        return result2 + this.resultLimit;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels the class Search and the category field categoryToSearch, matching the
        // constructor parameter rather than the field name.
        sb.append("Search(searchTerm=");
        sb.append(this.searchTerm);
        sb.append(", categoryToSearch=");
        sb.append(this.category);
        sb.append(", searchType=");
        sb.append(this.searchType);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", resultLimit=");
        sb.append(this.resultLimit);
        sb.append(')');
        return sb.toString();
    }
}
