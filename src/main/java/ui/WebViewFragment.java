/*
 * Shows a menu item's web page for a given language inside a WebView. Factory.newInstance creates
 * the fragment with the item and language as arguments, and onCreate reads them back. The WebView
 * timers pause and resume with the fragment's pause, resume and hidden state. The WebViewClient
 * keeps only the item's own URL inside the WebView and hands other links to external activities.
 * When a load fails, showError sets the error texts and hasError, and onPageFinished then hides
 * the WebView. The retry button reloads the page, and onDestroy clears the WebView.
 */
package ui;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import databinding.FragmentWebviewBinding;

import java.util.Objects;

import language.Language;

import nz.co.zenteto.core.util.ViewBindingDelegatesKt;
import nz.co.zenteto.menu.R;
import nz.co.zenteto.menu.model.DynamicMenuItem;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;


public final class WebViewFragment extends Fragment {

    // Property reference used to resolve the view binding delegate.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(WebViewFragment.class, "binding",
            "getBinding()Lnz/co/zenteto/menu/databinding/FragmentWebviewBinding;", 0))};
    /**
     * Holder for newInstance, reached as WebViewFragment.Companion.newInstance.
     */
    public static final Factory Companion = new Factory(null);
    private final ReadOnlyProperty binding$delegate;
    /**
     * Set in onCreate from the arguments, before onViewCreated and the WebViewClient use it.
     */
    private DynamicMenuItem menuItem;
    private Language languageCode;
    /**
     * Set by showError during a load, then read and reset in onPageFinished.
     */
    private boolean hasError;

    public WebViewFragment() {
        super(R.layout.fragment_webview);
        this.binding$delegate = ViewBindingDelegatesKt.viewBinding((Fragment) this, WebViewBinder.INSTANCE);
    }

    private final FragmentWebviewBinding getBinding() {
        return (FragmentWebviewBinding) this.binding$delegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelableCompat = requireArguments().getParcelable("menu_item");
        // The menu item argument is required; without it requireNonNull throws.
        Objects.requireNonNull(parcelableCompat);
        this.menuItem = (DynamicMenuItem) parcelableCompat;
        // Defaults to EN when the argument is missing; valueOf throws IllegalArgumentException for
        // a name that is not a Language constant.
        String languageCode = requireArguments().getString("supported_language", Language.EN.name());
        this.languageCode = Language.valueOf(languageCode);
    }

    @Override
    public void onDestroy() {
        // clearWebView swallows any exception, so super.onDestroy still runs.
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, timers resume and the page reloads.
        if (!hidden) {
            getBinding().webView.resumeTimers();
            getBinding().webView.reload();
        } else {
            // WebView.pauseTimers pauses timers for every WebView in the process, not only this
            // one.
            getBinding().webView.pauseTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.resumeTimers();
    }

    private void clearWebView() {
        try {
            getBinding().webView.clearHistory();
            getBinding().webView.clearCache(true);
            // Loading a blank page replaces the current document after the history and cache are
            // cleared.
            getBinding().webView.loadUrl("about:blank");
            getBinding().webView.pauseTimers();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar is hidden from the start and no other code in this class shows it.
        getBinding().progressBar.setVisibility(View.GONE);
        setupWebView();
        DynamicMenuItem dynamicMenuItem = this.menuItem;
        Language language = this.languageCode;
        // The URL depends on the language; when it is null, nothing is loaded.
        String url = dynamicMenuItem.getUrl(language);
        if (url != null) {
            getBinding().webView.loadUrl(url);
        }
        getBinding().retryButton.setOnClickListener(view1 -> onRetryClicked(this, view1));
    }

    private static final void onRetryClicked(WebViewFragment fragment, View view) {
        fragment.getBinding().webView.reload();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        WebSettings webSettings = getBinding().webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Below API 23 only this older callback reports errors; on newer versions the
                // request-based overload handles them, so an error is not shown twice.
                if (Build.VERSION.SDK_INT < 23) {
                    WebViewFragment.this.showError(errorCode);
                }
            }

            // Links other than the menu item's own page open outside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only a URL that equals the item's URL for this language after StringsKt.trimEnd stays in
                // the WebView. Anything else is handed to an ACTION_VIEW activity.
                String path = StringsKt.trimEnd(request.getUrl().toString(), '/');
                DynamicMenuItem dynamicMenuItem = WebViewFragment.this.menuItem;
                Language language = WebViewFragment.this.languageCode;
                if (Objects.equals(path, dynamicMenuItem.getUrl(language))) {
                    // Returning false lets the WebView load the item's own page itself.
                    return false;
                }
                // trimEnd removes every trailing slash from the request URL, but the item's URL is
                // compared untrimmed, so an item URL that ends in a slash never matches.
                Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                try {
                    WebViewFragment.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
                // Returning true stops the WebView from loading the link.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is hidden when showError ran during this load, and shown otherwise.
                if (WebViewFragment.this.hasError) {
                    view.setVisibility(android.view.View.GONE);
                } else {
                    view.setVisibility(android.view.View.VISIBLE);
                }
                // Reset so the next load, such as a retry, starts without the error.
                WebViewFragment.this.hasError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts and other subresources are ignored; only the main
                // page counts.
                if (request.isForMainFrame()) {
                    WebViewFragment.this.showError(error.getErrorCode());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only errors for the page currently loaded, with status 400 or above, count; for
                // example a 404 passes 0, which shows the generic server error texts.
                if (Objects.equals(view.getUrl(), request.getUrl().toString()) && errorResponse.getStatusCode() >= 400) {
                    WebViewFragment.this.showError(0);
                }
            }
        });
    }

    // -2 is WebViewClient.ERROR_HOST_LOOKUP, shown as being offline.
    private final void showError(int errorCode) {
        // Nothing happens unless the fragment is attached, its activity is alive and its view
        // exists, so hasError stays unchanged in those cases.
        if (isAdded() && !requireActivity().isDestroyed() && getView() != null) {
            this.hasError = true;
            if (errorCode == -2) {
                getBinding().errorTitle.setText(R.string.currently_offline);
                getBinding().errorDescription.setText(R.string.no_connectivity_details);
                return;
            }
            getBinding().errorTitle.setText(R.string.something_went_wrong);
            getBinding().errorDescription.setText(R.string.server_error);
        }
    }

    /**
     * Creates configured WebViewFragment instances; it is built only through the public
     * constructor, with a null marker, for Companion.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle keys match those read in onCreate, and the language is stored by name so that
         * valueOf can restore it.
         */
        public final Fragment newInstance(DynamicMenuItem menuItem, Language languageCode) {
            Fragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("menu_item", menuItem);
            bundle.putString("supported_language", languageCode.name());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
