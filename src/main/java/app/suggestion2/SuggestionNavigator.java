/*
 * Routes a tapped suggestion to the right screen. When an external URL is present, it opens either
 * an in-app web view (parameter type "webview") or Chrome, falling back to the in-app web view if
 * Chrome cannot be started. Without a URL, it opens the profile screen for the suggestion's point
 * of interest. `openWebView` builds the URL with the user id and, when known, the original
 * location's coordinates, and starts `GenericWebViewActivity` with a `WebViewContent`.
 */
package app.suggestion2;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.config.AppPrefs;

import app.util.UriUtils;

import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.data_and_sync.entity.Parameter;
import nz.co.zenteto.data_and_sync.entity.Suggestion;
import nz.co.zenteto.location.model.LocationModel;
import nz.co.zenteto.ui.webview.GenericWebViewActivity;
import nz.co.zenteto.ui.webview.WebViewContent;



public final class SuggestionNavigator {
    public static final SuggestionNavigator INSTANCE = new SuggestionNavigator();

    private SuggestionNavigator() {
    }

    private final void openWebView(Context context, Suggestion suggestion, Location originalLocation) {
        // Coordinates are added only when a location is given; the Chrome fallback passes null, so
        // its URL carries only the user id.
        String mDealUrl = originalLocation == null ? suggestion.buildUrl(String.valueOf(AppPrefs.getUserId(context)), null, null) : suggestion.buildUrl(String.valueOf(AppPrefs.getUserId(context)), String.valueOf(originalLocation.getLatitude()), String.valueOf(originalLocation.getLongitude()));
        Parameter parameter = suggestion.getParameter();
        // The page title is null when the suggestion has no parameter.
        WebViewContent content = new WebViewContent(mDealUrl, parameter != null ? parameter.getTitle() : null);
        Intent pageIntent = new Intent(context, GenericWebViewActivity.class);
        pageIntent.putExtra(GenericWebViewActivity.EXTRA_CONTENT, content);
        context.startActivity(pageIntent);
    }

    @SuppressLint("MissingPermission")
    public static final void openSuggestion(Context context, Suggestion suggestion, LocationModel model) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        // A null or empty external URL goes to the profile branch instead.
        if (suggestion.getExternalUrl() != null && suggestion.getExternalUrl().length() != 0) {
            Parameter parameter = suggestion.getParameter();
            Location location = null;
            // The type match ignores case, so "WebView" also qualifies; a missing parameter or
            // type takes the Chrome branch.
            if ((parameter == null ? null : parameter.getType()) != null && StringsKt.equals(suggestion.getParameter().getType(), "webview", true)) {
                INSTANCE.openWebView(context, suggestion, model != null ? model.getOriginalLocation() : location);
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(UriUtils.buildHttpUri(suggestion.buildUrl(String.valueOf(AppPrefs.getUserId(context)), null, null)));
                // Restricting the intent to the Chrome package makes `startActivity` throw
                // `ActivityNotFoundException` when it is absent, which the catch below handles.
                intent.setPackage("com.android.chrome");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed: show the page in-app instead
                    INSTANCE.openWebView(context, suggestion, null);
                }
            }
        } else {
            Long poiId = suggestion.getPoiId();
            // Only an id of exactly 0 skips navigation, leaving the call with no effect; a null id
            // still opens `ProfileActivity`, with a null `poiId` extra.
            if (poiId == null || poiId.longValue() != 0L) {
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("poiId", suggestion.getPoiId());
                intent.putExtra("origin", "suggestion");
                context.startActivity(intent);
            }
        }
    }
}
