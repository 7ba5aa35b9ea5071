/*
 * Shows a payment page in a WebView built in code and watches the text of every page it finishes
 * loading. onPageFinished reads the body text with evaluateJavascript and passes it to onPageText.
 * onPageText decodes the JSON string literal, checks it for an "order" key and, at most once per
 * activity instance, hands the raw text to the view model's dealClaimedIntent. The view model
 * later posts a result status, which the observer turns into the activity result before finishing.
 */
package nz.co.zenteto.app_component.deals.payment

import activity.BaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.ComponentProvider
import app.payment.ProductOrderRepository
import app.receipts.OrderDao
import deals.payment.DealPaymentViewModel
import event.EventObserver
import nz.co.zenteto.ApplicationComponent
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The billing service's payment page for a reserved order. When the page answers with the paid
 * order ({order, vouchers, receipt}), the deal is marked claimed and the order kept, and the
 * activity finishes with RESULT_OK; leaving before that finishes with RESULT_CANCELED.
 */
class PaymentActivity : BaseActivity() {

    /**
     * Built on first access, which is the observe call in onCreate, when intent and application
     * are ready; the factory lets the view model take constructor arguments.
     */
    private val viewModel: DealPaymentViewModel by lazy {
        val component: ComponentProvider = (application as ApplicationComponent).dealDetailsComponent
        // A missing extra gives deal id 0.
        val dealId = intent.getLongExtra(EXTRA_DEAL_ID, 0)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DealPaymentViewModel(
                component.bookingComponent(), ProductOrderRepository(OrderDao(application)), component.searchComponent(), dealId
            ) as T
        })[DealPaymentViewModel::class.java]
    }

    private var claimed = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that any exit before a success status, including a missing URL, reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        val webView = WebView(this)
        setContentView(webView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript("document.body ? document.body.innerText : ''") { onPageText(it) }
            }
        }

        viewModel.result.observe(this, EventObserver { status ->
            setResult(if (status == DealPaymentViewModel.ResultStatus.SUCCESS) RESULT_OK else RESULT_CANCELED)
            finish()
        })

        intent.getStringExtra(EXTRA_PAYMENT_URL)?.let { webView.loadUrl(it) } ?: finish()
    }

    /** The page's text, as evaluateJavascript hands it over (a JSON string literal). */
    private fun onPageText(value: String?) {
        // claimed stops any later finished page from sending the order a second time.
        if (claimed || value == null) return
        val text = runCatching { JSONTokener(value).nextValue() as? String }.getOrNull() ?: return
        // Empty or non-JSON text makes JSONObject throw, which counts as not paid.
        val paid = runCatching { JSONObject(text).has("order") }.getOrDefault(false)
        if (paid) {
            claimed = true
            viewModel.dealClaimedIntent(text)
        }
    }

    companion object {
        private const val EXTRA_DEAL_ID = "dealId"
        private const val EXTRA_PAYMENT_URL = "paymentUrl"

        fun createArguments(dealId: Long, paymentUrl: String): Bundle = Bundle().apply {
            putLong(EXTRA_DEAL_ID, dealId)
            putString(EXTRA_PAYMENT_URL, paymentUrl)
        }
    }
}
