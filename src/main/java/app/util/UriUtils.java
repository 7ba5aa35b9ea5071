/*
 * Builds a geo Uri that queries given coordinates with a label, and a web Uri that defaults to
 * http when no scheme is present.
 */
package app.util;

import android.net.Uri;

public class UriUtils {
    public static Uri buildGeoUri(double lat, double lng, String name) {
        return Uri.parse("geo:0,0?z=10&q=" + lat + "," + lng + "(" + name + ")");
    }

    public static Uri buildHttpUri(String url) {
        if (url == null) {
            return Uri.parse("http://");
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return Uri.parse(url);
    }
}
