/*
 * Connects ExploreFragment's web view to the fragment's private state through its static access$
 * methods. Each page start records whether the page is a feed page, and load errors on the main
 * document call showConnectionError. The finished load then shows or hides the view based on
 * hideOnLoad. URL loads are first offered to tryOpenIntentUrl.
 */
package nz.co.zenteto.app_component.navigation.tabs;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebClient extends WebViewClient {
    final ExploreFragment fragment;
    final WebView $this_apply;

    WebClient(WebView webView, ExploreFragment exploreFragment) {
        this.$this_apply = webView;
        this.fragment = exploreFragment;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Updated for every page start, including redirects and pages reached from the feed, so
        // JsBridge checks follow the page now loading.
        ExploreFragment.access$setPageUrl$p(this.fragment, url);
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        View webView = this.$this_apply;
        Intrinsics.checkNotNullExpressionValue(webView, "");
        // Returns early, leaving hideOnLoad unchanged, unless the web view is currently VISIBLE.
        if (!(webView.getVisibility() == View.VISIBLE)) {
            return;
        }
        // A pending error hides the view once, and the flag is then cleared so the next load
        // decides afresh.
        if (ExploreFragment.access$isHideOnLoad$p(this.fragment)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ExploreFragment.access$setHideOnLoad$p(this.fragment, false);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        // Below API 23 only this older callback fires; from 23 the WebResourceRequest overload
        // handles errors, so skipping it here avoids reporting twice.
        if (Build.VERSION.SDK_INT < 23) {
            ExploreFragment.access$showConnectionError(this.fragment);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        // Only a status of 400 or higher on the URL the web view is showing counts, so a 404 for
        // an image or script leaves the page alone.
        if (Intrinsics.areEqual(view.getUrl(), request.getUrl().toString()) && errorResponse.getStatusCode() >= 400) {
            ExploreFragment.access$showConnectionError(this.fragment);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return ExploreFragment.access$tryOpenIntentUrl(this.fragment, url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        if (request.isForMainFrame()) {
            ExploreFragment.access$showConnectionError(this.fragment);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request becomes the string "null", which is not an http link and goes on to
        // intent parsing.
        return ExploreFragment.access$tryOpenIntentUrl(this.fragment, String.valueOf(request != null ? request.getUrl() : null));
    }
}
