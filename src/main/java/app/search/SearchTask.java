/*
 * Runs a PoiSearchRequest off the main thread: doInBackground queries the point-of-interest DAO by
 * name, and onPostExecute passes the list to the request's listener.
 */
package app.search;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.zenteto.GeoZoneApplication;

import app.dao.PointOfInterestDao;
import deals.model.PoiWithCategories;

class SearchTask extends AsyncTask<PoiSearchRequest, Integer, List<PoiWithCategories>> {
    private PoiSearchRequest.Listener listener;

    @Override
    protected List<PoiWithCategories> doInBackground(PoiSearchRequest... args) {
        PoiSearchRequest request = args[0];
        List<PoiWithCategories> result = new ArrayList<>();
        if (isCancelled()) {
            return result;
        }
        this.listener = request.getListener();
        if (isCancelled()) {
            return result;
        }
        // Any mode other than SIMPLE, including null, returns the empty list.
        if (request.getSearchMode() == PoiSearchRequest.SearchMode.SIMPLE) {
            if (isCancelled()) {
                return result;
            }
            // The limit passed is getResultLimit(), one more than the stored limit.
            result = new PointOfInterestDao(GeoZoneApplication.getContext()).searchByName(request.getSearchTerm(), request.getResultLimit());
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<PoiWithCategories> results) {
        // A request without a listener, such as one read from a Parcel, gets its results dropped.
        PoiSearchRequest.Listener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onSearchResults(results);
        }
    }
}
