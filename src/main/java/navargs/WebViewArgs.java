/*
 * Navigation arguments holding one WebViewContent, built only through fromBundle since the
 * constructor is private.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import nz.co.zenteto.ui.webview.WebViewContent;

/**
 * Arguments of the generic web view destination, read from a Bundle under the key
 * "webviewContent" (the key GenericWebViewActivity.EXTRA_CONTENT and the push messages use).
 */
public class WebViewArgs implements NavArgs {
    private final WebViewContent content;

    private WebViewArgs(WebViewContent content) {
        this.content = content;
    }

    /**
     * bundle must be non-null; it is changed in place by the class-loader call below.
     */
    public static WebViewArgs fromBundle(Bundle bundle) {
        // Set before reading so the Parcelable is unmarshalled with this app's class loader.
        bundle.setClassLoader(WebViewArgs.class.getClassLoader());
        // Checks the key only: a key present with a null value passes, and getContent then returns
        // null.
        if (!bundle.containsKey("webviewContent")) {
            throw new IllegalArgumentException("Required argument \"webviewContent\" is missing and does not have an android:defaultValue");
        }
        return new WebViewArgs(bundle.getParcelable("webviewContent"));
    }

    public WebViewContent getContent() {
        return content;
    }
}
