/*
 * A vertical, centred stack of three TextViews built in code. The title always shows; the date and
 * price show only once they have non-blank text.
 */
package nz.co.zenteto.app_component.profile.booking.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One choice of a booking row (tonight, tomorrow, other nights, a session): title, date and
 * from-price with its currency. Disabled slots are dimmed and take no clicks.
 */
class AvailabilitySlot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val dateView = TextView(context)
    private val priceView = TextView(context)

    /**
     * Both are kept so that either setter can rebuild the combined price line.
     */
    private var price: String? = null
    private var currency: String? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Lets the slot as a whole take clicks.
        isClickable = true
        listOf(titleView, dateView, priceView).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        dateView.visibility = GONE
        priceView.visibility = GONE
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setDate(date: String?) {
        dateView.text = date
        // Blank or null text hides the line instead of leaving an empty gap.
        dateView.visibility = if (date.isNullOrBlank()) GONE else VISIBLE
    }

    fun setPrice(price: String?) {
        this.price = price
        showPrice()
    }

    fun setCurrency(currency: String?) {
        this.currency = currency
        showPrice()
    }

    private fun showPrice() {
        // Trimmed price first, then currency, joined by a space. " 120 " and "NZD" give "120 NZD",
        // a blank price with "NZD" gives "NZD", and both blank give "", which hides the line.
        val text = listOfNotNull(price?.trim()?.takeIf { it.isNotEmpty() }, currency?.takeIf { it.isNotBlank() }).joinToString(" ")
        priceView.text = text
        priceView.visibility = if (text.isEmpty()) GONE else VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims to 40 percent opacity when disabled.
        alpha = if (enabled) 1f else 0.4f
    }
}
