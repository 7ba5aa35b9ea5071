/*
 * Shows a single web page in a full-screen activity with a toolbar, a pair of error texts and
 * browser-style back navigation. onCreate reads a WebViewContent from the launching intent, sets
 * the toolbar title and configures the WebView. It then installs a client that routes non-web
 * links through handleUrl and reports load failures through showError. showError only sets a flag
 * and the error texts; onPageFinished reads that flag to hide or show the page, then clears it.
 * Lifecycle callbacks pause and resume the WebView and its timers, and onDestroy blanks and
 * releases it.
 */
package nz.co.zenteto.ui.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import activity.BaseActivity;

import nz.co.zenteto.R;

public class GenericWebViewActivity extends BaseActivity {
    /**
     * Key under which createArguments stores the content and under which onCreate reads it back
     * from the intent extras.
     */
    public static String EXTRA_CONTENT = "webviewContent";
    /**
     * Set by showError, then read and reset by onPageFinished, so it covers a single page load.
     */
    private Boolean hasError = false;
    private TextView errorInfoView;
    private TextView errorTitleView;
    private ContentLoadingProgressBar loadingBar;
    private WebView webView;

    /**
     * Returns true when the link was dealt with here, so the WebView does not load it, and false
     * to let the WebView load it itself. Null and any http or https URL go to the WebView
     * unchanged.
     */
    private boolean handleUrl(String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            // finish() only schedules closing; the URL still goes on to be parsed and launched
            // below.
            if (url.startsWith("app:openpoi?")) {
                finish();
            }

            if (url.startsWith("app:openlink?")) {
                // Strips the prefix so that the remainder is parsed as the real target.
                url = url.replace("app:openlink?", "");
            }

            Intent intent = null;

            try {
                // URI_INTENT_SCHEME parses "intent:" URIs into their extras and target.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // The browsable category, the cleared component and selector, and the removed URI
                // grant flags limit the launch to activities that accept links from a browser,
                // with no access granted to this app's URIs.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null
                            && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                        webView.loadUrl(fallbackUrl);
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    private void showError(int errorCode) {
        hasError = true;
        // -2 is WebViewClient.ERROR_HOST_LOOKUP and shows the offline text; every other code,
        // including the 0 passed for HTTP errors, shows the server error text.
        if (errorCode == -2) {
            errorTitleView.setText(R.string.currently_offline);
            errorInfoView.setText(R.string.explore_no_connection);
        } else {
            errorTitleView.setText(R.string.something_went_wrong);
            errorInfoView.setText(R.string.server_error);
        }
    }

    /**
     * The bundle must reach the launching intent as its extras, since onCreate reads the content
     * with getParcelableExtra.
     */
    public static Bundle createArguments(String url) {
        Bundle args = new Bundle();
        WebViewContent content = new WebViewContent(url);
        args.putParcelable(EXTRA_CONTENT, content);
        return args;
    }

    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
    }

    public void releaseWebView() {
        // Posted to the UI thread because WebView methods must be called there; pauseTimers stops
        // JavaScript timers for every WebView in the process.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.loadUrl("about:blank");
                    webView.pauseTimers();
                    webView = null;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_webview_layout);
        Toolbar toolbar = findViewById(R.id.tbToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View toolbarIcon = toolbar.findViewById(R.id.toolbarIcon);
        toolbarIcon.setVisibility(View.GONE);
        errorInfoView = findViewById(R.id.tvErrorInfo);
        errorTitleView = findViewById(R.id.tvErrorTitle);
        loadingBar = findViewById(R.id.loadingBar);
        loadingBar.hide();
        // The intent must carry a WebViewContent under EXTRA_CONTENT; without one, the title check
        // below dereferences null.
        WebViewContent content = getIntent().getParcelableExtra(EXTRA_CONTENT);

        // The supplied title shows until a loaded page reports a non-empty title of its own.
        if (content.getTitle() != null) {
            TextView textView = toolbar.findViewById(R.id.toolbarTitle);
            textView.setText(content.getTitle());
            toolbar.findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
        } else {
            toolbar.findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
        }

        webView = findViewById(R.id.wvContent);
        configureWebView(webView);
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Errors during this load hide the WebView; the flag is then cleared so the next
                // load starts clean.
                if (hasError) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                hasError = false;
                String title = view.getTitle();
                if (title != null && !title.isEmpty()) {
                    TextView textView = toolbar.findViewById(R.id.toolbarTitle);
                    textView.setText(view.getTitle());
                    toolbar.findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // From API 23 the request-based overload below receives errors, so this one acts
                // only on older versions and errors are not reported twice.
                if (Build.VERSION.SDK_INT < 23) {
                    showError(errorCode);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only a status of 400 or above for the page URL itself counts; a failing image or
                // script with another URL is ignored. Code 0 selects the generic server error.
                if (view.getUrl().equals(request.getUrl().toString()) && errorResponse.getStatusCode() >= 400) {
                    showError(0);
                }
            }

            // String overload, used on older API levels; both overloads give the same answer for
            // the same URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleUrl(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Comparing with the current page URL filters out failures of sub-resources.
                if (view.getUrl().equals(request.getUrl().toString())) {
                    showError(error.getErrorCode());
                }
            }
        });
        webView.loadUrl(content.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the activity only when there is none left;
        // returning true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resumeTimers in onResume; both act on every WebView in the process.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }
}
