/*
 * Builds https deep-link URIs for deals, points of interest and suggestions by appending a typed
 * path and a numeric id query to a fixed root. A single shared instance also exposes a fixed
 * download URL.
 */
package app.deeplink;

import android.net.Uri;

/**
 * Builds the app's deep links and the app download URL.
 */
public final class AppLinks {

    public static final AppLinks INSTANCE = new AppLinks();

    private AppLinks() {
    }

    private static final Uri deepAppLinkRoot = Uri.parse("https://www.roadtrip.example/app");
    private static final String appDownloadUrl = "https://applink.roadtrip.example/GetTheApp";

    /**
     * The id is appended as decimal text, so dealId 42 makes the URI end in /deal?id=42, and a
     * negative id keeps its minus sign.
     */
    public final Uri dealLink(long dealId) {
        return Uri.parse("https://www.roadtrip.example/app" + "/deal?id=" + dealId);
    }

    public final Uri poiLink(long poiId) {
        return Uri.parse("https://www.roadtrip.example/app" + "/poi?id=" + poiId);
    }

    public final Uri suggestionLink(long suggestionId) {
        return Uri.parse("https://www.roadtrip.example/app" + "/suggestion?id=" + suggestionId);
    }

    public final String getAppDownloadUrl() {
        return appDownloadUrl;
    }


}
