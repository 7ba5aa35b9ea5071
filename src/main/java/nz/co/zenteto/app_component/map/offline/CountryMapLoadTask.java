/*
 * Downloads the offline map catalogue on a background thread, turns it into OfflineMap entries and
 * passes the Result to the listener on the main thread. The JSON holds a "countries" array. Each
 * entry has a "country_code" and an optional "maps" array, and only countries in AppConfig's
 * supported list contribute maps. Each OfflineMap is built from its map object together with the
 * enclosing country object.
 */
package nz.co.zenteto.app_component.map.offline;

import android.content.Context;
import android.os.AsyncTask;

import app.config.AppConfig;
import app.config.AppPrefs;
import app.offlinemap.OfflineMap;
import app.state.Result;
import app.urls.ApiUrls;

import http.HttpRequest;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.JsonUtils;

import nz.co.zenteto.data_and_sync.net.HTTPException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryMapLoadTask extends AsyncTask<Void, Integer, Result<List<OfflineMap>>> {

    public interface MapsLoadedListener {
        public void onMapsLoaded(Result<List<OfflineMap>> pResult);
    }

    private MapsLoadedListener listener;
    private Context context;

    public CountryMapLoadTask(Context pContext, MapsLoadedListener pListener) {
        listener = pListener;
        context = pContext;
    }

    @Override
    protected Result<List<OfflineMap>> doInBackground(Void... voids) {

        HttpRequest request = new HttpRequest(AppPrefs.getUserAgent(context));
        request.setUrl(ApiUrls.offlineMapsUrl() + "/android_vector.json");
        // The list is set on the result even when a failure occurs, so the listener receives
        // whatever maps were parsed before the error.
        Result<List<OfflineMap>> result = new Result<>();
        List<OfflineMap> maps = new ArrayList<>();

        try {
            String json = HttpRequest.readResponse(request.get());
            JSONObject jsonObject = new JSONObject(json);

            JSONArray countriesArray = jsonObject.getJSONArray("countries");

            for (int i = 0; i< countriesArray.length();i++) {

                // A country without "maps" yields null here, and the inner loop condition then
                // stops before its first pass.
                JSONArray mapsArray = JsonUtils.getJsonArrayOrNull(countriesArray.getJSONObject(i), "maps");

                String country = JsonUtils.getString(countriesArray.getJSONObject(i), "country_code");

                // keep only maps for supported countries
                if (Arrays.asList(new AppConfig(context).getSupportedCountries()).contains(country)) {

                    for (int j = 0; mapsArray != null && j<mapsArray.length(); j++) {
                        OfflineMap map = new OfflineMap(mapsArray.getJSONObject(j), countriesArray.getJSONObject(i));
                        maps.add(map);
                    }
                }
            }

            // Reached only when the download and every entry parsed without an exception.
            result.setComplete(true);

        } catch (IOException  | JSONException | HTTPException e1) {
            // Network, HTTP and JSON errors are printed and mark the result incomplete instead of
            // propagating.
            e1.printStackTrace();
            result.setComplete(false);
        }

        result.setValue(maps);
        return result;
    }

    @Override
    protected void onPostExecute(Result<List<OfflineMap>> pResult) {
        // onPostExecute runs on the main thread, so the listener may update views directly.
        listener.onMapsLoaded(pResult);
        super.onPostExecute(pResult);
    }
}
