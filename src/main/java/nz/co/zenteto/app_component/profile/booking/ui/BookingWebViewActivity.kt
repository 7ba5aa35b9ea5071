/*
 * Loads the booking URL in a WebView built in code, keeping every navigation inside it and keeping
 * its history across recreation. After each page finishes, its body text goes through
 * evaluateJavascript to onPageText, which decodes the JSON string literal. If that text is an
 * object with order_id, onPageText inserts a Booking through BookingDao and sets RESULT_OK without
 * finishing.
 */
package nz.co.zenteto.app_component.profile.booking.ui

import activity.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.booking.model.Booking
import app.context.DateExtensionsKt.toJavaDate
import app.dao.BookingDao
import nz.co.zenteto.app_component.profile.booking.model.BookingType
import nz.co.zenteto.app_component.profile.booking.model.toLocalDate
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The booking site's page for the slot or dates the user chose; the whole booking happens there,
 * with its links followed in place. Back goes back in the page history before leaving. When the
 * page answers with the booking made ({order_id, poi_id, ...}), it is kept among the user's bookings.
 */
class BookingWebViewActivity : BaseActivity() {

    /**
     * lateinit because onSaveInstanceState and onBackPressed use the view created in onCreate.
     */
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // false lets the WebView load every link itself rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript("document.body ? document.body.innerText : ''") { onPageText(it) }
            }
        }

        if (savedInstanceState != null) {
            // A restored state replaces the initial load, so the page and its history survive
            // rotation.
            webView.restoreState(savedInstanceState)
        } else {
            intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) } ?: finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    /** The page's text, as evaluateJavascript hands it over (a JSON string literal). */
    private fun onPageText(value: String?) {
        // A null value, or anything but a string literal, ends here.
        val text = runCatching { JSONTokener(value).nextValue() as? String }.getOrNull() ?: return
        // Text that is not a JSON object, or has no order_id, is ignored.
        val made = runCatching { JSONObject(text) }.getOrNull()?.takeIf { it.has("order_id") } ?: return
        // optString gives "" for missing keys, which toLocalDate turns into a null date; type must
        // be a BookingType name for valueOf.
        BookingDao(this).insert(Booking(
            made.getLong("order_id"), made.getLong("poi_id"), made.optString("product"), made.optString("total_price"),
            made.optString("receipt_url"), made.optString("name"), made.optString("arrival_date").toLocalDate()?.let { toJavaDate(it) },
            made.optString("departure_date").toLocalDate()?.let { toJavaDate(it) }, BookingType.valueOf(made.getString("type")), null
        ))
        setResult(RESULT_OK)
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun createArguments(url: String): Bundle = Bundle().apply { putString(EXTRA_URL, url) }
    }
}
