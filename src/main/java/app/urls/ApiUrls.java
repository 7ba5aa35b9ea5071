/*
 * Builds server URLs as strings, each starting from baseUrl, which passes a fixed host through
 * ServerSetting.url. Query values are appended as given, with no URL encoding.
 */
package app.urls;

import android.content.Context;

import app.config.AppPrefs;

/**
 * Central source for API URLs.
 *
 */
public class ApiUrls {

    public static String buildExploreFeedUrl(long currentUserId, long profilePoiId, double poiLat, double poiLon, String app) {
        return baseUrl() + "/api-v1/explore-feed/index"
                + "?latitude=" + poiLat
                + "&longitude=" + poiLon
                + "&user_id=" + currentUserId
                + "&app=" + app
                + "&poi_id=" + profilePoiId
                + "&experience=poi";
    }

    public static String buildFeedUrl(Context context, Double latitude, Double longitude) {
        String url = baseUrl() + "/api-v1/explore-feed/index?user_id=" + AppPrefs.getUserId(context) + "&session_key=" + AppPrefs.getUserSessionKey(context) + "&app=" + AppPrefs.getUserAgent(context);
        // A poll flag of 0 adds exclude=nearbydeals. Coordinates are added only when both are
        // non-null, so one missing value drops both.
        if (AppPrefs.getPollDealsFlag(context) == 0) {
            url = url + "&exclude=nearbydeals";
        }
        if (latitude != null && longitude != null) {
            url += "&latitude=" + latitude + "&longitude=" + longitude;
        }
        return url;
    }

    public static String dealsReleaseUrl(){
        return baseUrl() + "/api-v1/deals/release";
    }
    
    public static String offlineMapsUrl(){
        return ServerSetting.url("https://files.example/offline-maps");
    }

    public static String baseUrl(){
        return ServerSetting.url("https://business.example");
    }

    public static String poiBookingRedirectUrl(){
        // Returns a format template, not a finished URL. It needs a string, then two integers:
        // String.format(template, s, 42L, 7L) yields poi_id=42 and user_id=7.
        return baseUrl() + "/api-v1/poi/link/redirect?ua=%1$s&poi_id=%2$d&type=booking&user_id=%3$d";
    }
}
