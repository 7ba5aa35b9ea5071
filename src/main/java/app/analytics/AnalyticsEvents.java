/*
 * Builds analytics events as JSON objects, saves each one locally as a UserInput row and logs its
 * name to Flurry. Each public log method takes the same path: buildEvent creates the base object
 * with name, source, timestamp and active flag, then the method adds its own fields.
 * sendWithLocation then attaches a position, either the one passed in or the device's last known
 * location, and sendEvent stores and logs the result. JSON errors are caught inside each public
 * method, so a bad event is dropped without notice.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.concurrent.TimeUnit;

import app.config.LanguageUtil;
import app.dao.UserInputDao;
import app.userinput.model.UserInput;
import app.util.JsonUtils;
import app.util.Rounding;
import com.google.android.gms.location.LocationServices;
import network2.NetworkInfo;
import app.search.SearchCriteria;

import nz.co.zenteto.core.util.TimeUtils;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.Deal;
import nz.co.zenteto.data_and_sync.entity.Suggestion;
import nz.co.zenteto.menu.model.MenuItem;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class AnalyticsEvents {
    /**
     * Adds the Wi-Fi SSID under "network" with every double quote removed, so "\"Cafe\"" becomes
     * Cafe. When there is no Wi-Fi info or the SSID is null, json is left unchanged; the same
     * object is returned either way.
     */
    private static JSONObject addNetwork(Context context, JSONObject json) {
        WifiInfo wifiInfo = NetworkInfo.getWifiInfo(context);
        if (wifiInfo != null) {
            try {
                if (wifiInfo.getSSID() != null) {
                    json.put("network", wifiInfo.getSSID().replace("\"", ""));
                }
            } catch (JSONException unused) {
            }
        }
        return json;
    }

    /**
     * Throwing on a null or empty name makes the calling log method's catch drop the whole event.
     * The name is stored lowercased under "what", so "Open_Map" becomes "open_map", and from_where
     * is added only when it is non-empty.
     */
    private static JSONObject buildEvent(Context context, String eventName, String fromWhere) throws JSONException {
        if (eventName == null || eventName.isEmpty()) {
            throw new JSONException("eventName can't be empty");
        }
        JSONObject json = new JSONObject();
        json.put("what", eventName.toLowerCase());
        if (fromWhere != null && !fromWhere.isEmpty()) {
            json.put("from_where", fromWhere);
        }
        json.put("timestamp", TimeUtils.nowSeconds());
        json.put("active", 1);
        return json;
    }

    /**
     * Final step for every event: with no location, latitude and longitude are put as null and
     * accuracy and location_age are left out. The JSON text is saved as the fallback text of an
     * event_tracking UserInput via replaceInput, and only the "what" value is sent to Flurry.
     */
    private static void sendEvent(Context context, JSONObject json, Location location) throws JSONException {
        if (location == null) {
            json.put("latitude", (Object) null);
            json.put("longitude", (Object) null);
        } else {
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            try {
                // If rounding throws NumberFormatException, the unrounded accuracy is stored
                // instead.
                json.put("accuracy", Rounding.roundToTwoDecimals(location.getAccuracy()));
            } catch (NumberFormatException unused) {
                json.put("accuracy", location.getAccuracy());
            }
            // Gives the fix's age in whole seconds, truncated, on the elapsed-realtime clock; a
            // fix taken 2,700,000,000 ns earlier gives 2.
            json.put("location_age", TimeUnit.SECONDS.convert(SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos(), TimeUnit.NANOSECONDS));
        }
        UserInput userInput = new UserInput(null, null, false, "event_tracking", null);
        userInput.setFallbackText(json.toString());
        new UserInputDao(context).replaceInput(userInput);
        com.flurry.android.FlurryAgent.logEvent(JsonUtils.getString(json, "what"));
    }

    // uses the last known location when none is given
    @SuppressLint("MissingPermission")
    private static void sendWithLocation(Context context, JSONObject json, Location location) throws JSONException {
        // A supplied location is sent synchronously. Otherwise the event is sent later in a task
        // callback, so it may be recorded after this method has returned.
        if (location != null) {
            sendEvent(context, json, location);
        } else {
            // The success callback may receive a null location, which sendEvent records without
            // coordinates; a failed lookup also sends the event, with no location.
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location lastLocation) {
                    try {
                        AnalyticsEvents.sendEvent(context, json, lastLocation);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    try {
                        AnalyticsEvents.sendEvent(context, json, null);
                    } catch (JSONException e) {
                        exc.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Adds the category's label and id, plus the lowercased language name taken from the category
     * once it is localized through LanguageUtil.
     */
    public static void logCategory(Context context, String eventName, Category category) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            buildEvent.put("menu_option", category.getDisplayLabel());
            buildEvent.put("category_id", category.getCategoryId());
            buildEvent.put("language", category.localize(new LanguageUtil(context)).getLanguage().name().toLowerCase());
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    public static void logDeal(Context context, String eventName, String fromWhere, Deal deal, String language) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, fromWhere);
            // A positive poi id is required for poi_id, deal_id and language to be added;
            // otherwise the event goes out with just the base fields.
            if (deal.getPoiId() > 0) {
                buildEvent.put("poi_id", deal.getPoiId());
                buildEvent.put("deal_id", deal.getDealId());
                if (language != null) {
                    // Underscores are removed, so "pt_BR" is stored as "ptBR".
                    buildEvent.put("language", language.replace("_", ""));
                }
            }
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    /**
     * Each optional id is added only when it is positive. All of them, language included, also
     * require poiId to be positive.
     */
    public static void logPoiWithCategory(Context context, String eventName, String fromWhere, long poiId, String language, int selectedCategoryId, int displayIconId) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, fromWhere);
            if (poiId > 0) {
                buildEvent.put("poi_id", poiId);
                if (language != null) {
                    buildEvent.put("language", language.replace("_", ""));
                }
                if (selectedCategoryId > 0) {
                    buildEvent.put("selected_category_id", selectedCategoryId);
                }
                if (displayIconId > 0) {
                    buildEvent.put("display_icon_id", displayIconId);
                }
            }
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    /**
     * Catches any Exception, not only JSONException, and passes on the caller's location, falling
     * back to the last known one when it is null.
     */
    public static void logSuggestionLocation(Context context, String eventName, long suggestionId, Location location) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            buildEvent.put("suggestion_id", suggestionId);
            sendWithLocation(context, buildEvent, location);
        } catch (Exception unused) {
        }
    }

    /**
     * Records the connection type unless it is null or NONE. On Wi-Fi the SSID is added as
     * network; on other types the carrier name is added, but only when the telephony service
     * exists and reports a non-empty name.
     */
    public static void logInternet(Context context, String eventName, Location location) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            String networkType = NetworkInfo.getNetworkType(context, true);
            if (networkType != null && !networkType.equals(NetworkInfo.NONE)) {
                buildEvent.put("internet", networkType);
                if (networkType.equals(NetworkInfo.WIFI)) {
                    addNetwork(context, buildEvent);
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null && !telephonyManager.getNetworkOperatorName().isEmpty()) {
                        buildEvent.put("network", telephonyManager.getNetworkOperatorName());
                    }
                }
            }
            sendWithLocation(context, buildEvent, location);
        } catch (Exception unused) {
        }
    }

    public static void logMapName(Context context, String eventName, String mapName) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            buildEvent.put("map_name", mapName);
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    public static void logMapType(Context context, String eventName, String mapType) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            buildEvent.put("map_type", mapType);
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    public static void logMenuItem(Context context, String eventName, MenuItem menuItem) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, (String) null);
            // The label gets a trailing colon, category_id is explicitly null and language is
            // always "en", whereas logCategory derives both from the category.
            buildEvent.put("menu_option", menuItem.getLabel() + ":");
            buildEvent.put("category_id", (Object) null);
            buildEvent.put("language", "en");
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    public static void logPoi(Context context, String eventName, String fromWhere, long poiId, String language) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, fromWhere);
            if (poiId > 0) {
                buildEvent.put("poi_id", poiId);
                if (language != null) {
                    buildEvent.put("language", language.replace("_", ""));
                }
            }
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }

    public static void logSearch(Context context, SearchCriteria searchCriteria) {
        // A null criteria sends nothing, and the event name is always "search".
        if (searchCriteria != null) {
            try {
                JSONObject buildEvent = buildEvent(context, "search", (String) null);
                buildEvent.put("search_text", searchCriteria.getSearchTerm());
                buildEvent.put("category_id", searchCriteria.getCategory().getCategoryId());
                sendWithLocation(context, buildEvent, (Location) null);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * Sends only the base fields plus a location.
     */
    public static void logSimple(Context context, String eventName) {
        try {
            sendWithLocation(context, buildEvent(context, eventName, (String) null), (Location) null);
        } catch (JSONException unused) {
        }
    }

    /**
     * The event name is "profile_" plus action, so "share" gives "profile_share". Unlike logPoi, a
     * poiId of zero or less sends no event at all.
     */
    public static void logProfile(Context context, long poiId, String action) {
        try {
            JSONObject buildEvent = buildEvent(context, "profile_" + action, (String) null);
            if (poiId > 0) {
                buildEvent.put("poi_id", poiId);
                sendWithLocation(context, buildEvent, (Location) null);
            }
        } catch (JSONException unused) {
        }
    }

    public static void logSuggestion(Context context, String eventName, String fromWhere, Suggestion suggestion, String language) {
        try {
            JSONObject buildEvent = buildEvent(context, eventName, fromWhere);
            buildEvent.put("suggestion_id", suggestion.getSuggestionId());
            if (language != null) {
                buildEvent.put("language", language.replace("_", ""));
            }
            sendWithLocation(context, buildEvent, (Location) null);
        } catch (JSONException unused) {
        }
    }
}
