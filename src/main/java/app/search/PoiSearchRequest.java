/*
 * Holds the parameters of a point-of-interest name search and starts it on a background
 * SearchTask, which hands results to the request's Listener. Only one task per request is kept,
 * because startSearch cancels the previous one first. The term, string list, limit and mode
 * survive parceling; the listener and running task do not, so a request rebuilt from a Parcel
 * delivers no results.
 */
package app.search;

import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import deals.model.PoiWithCategories;

public class PoiSearchRequest implements Parcelable {
    public static final Parcelable.Creator<PoiSearchRequest> CREATOR = new Parcelable.Creator<PoiSearchRequest>() {
        @Override
        public PoiSearchRequest createFromParcel(Parcel parcel) {
            return new PoiSearchRequest(parcel);
        }

        @Override
        public PoiSearchRequest[] newArray(int size) {
            return new PoiSearchRequest[size];
        }
    };
    private Listener listener;
    private int resultLimit;
    private List<String> resultList;
    private SearchMode searchMode;
    private String searchTerm;
    private SearchTask searchTask;

    public interface Listener {
        void onSearchResults(List<PoiWithCategories> list);
    }

    public enum SearchMode {
        SIMPLE,
        COMPLEX
    }

    public PoiSearchRequest() {
        this.searchTerm = "";
        // Stored limit; getResultLimit hands callers one more than this, so the default gives 101.
        this.resultLimit = 100;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void cancelSearch() {
        SearchTask task = this.searchTask;
        if (task != null) {
            // cancel(true) may interrupt the worker; SearchTask checks isCancelled between steps,
            // and AsyncTask skips onPostExecute for a cancelled task.
            task.cancel(true);
        }
    }

    public void startSearch() {
        cancelSearch();
        SearchTask task = new SearchTask();
        this.searchTask = task;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
    }

    public Listener getListener() {
        return this.listener;
    }

    public int getResultLimit() {
        return this.resultLimit + 1;
    }

    public String getSearchTerm() {
        return this.searchTerm;
    }

    public SearchMode getSearchMode() {
        return this.searchMode;
    }

    public void setSearchTerm(String value) {
        // Trims surrounding whitespace, so "  cafe " is stored as "cafe"; a null value throws
        // NullPointerException.
        this.searchTerm = value.trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchTerm);
        dest.writeStringList(this.resultList);
        dest.writeInt(this.resultLimit);
        SearchMode mode = this.searchMode;
        // A null mode is written as -1, which the Parcel constructor turns back into null;
        // otherwise the ordinal indexes SearchMode.values().
        dest.writeInt(mode == null ? -1 : mode.ordinal());
    }

    public PoiSearchRequest(Listener listener, SearchMode searchMode) {
        this();
        this.listener = listener;
        this.searchTerm = "";
        this.resultLimit = 100;
        this.searchMode = searchMode;
    }

    protected PoiSearchRequest(Parcel in) {
        this.searchTerm = in.readString();
        this.resultList = in.createStringArrayList();
        this.resultLimit = in.readInt();
        int tmpSearchMode = in.readInt();
        this.searchMode = tmpSearchMode == -1 ? null : SearchMode.values()[tmpSearchMode];
    }
}
