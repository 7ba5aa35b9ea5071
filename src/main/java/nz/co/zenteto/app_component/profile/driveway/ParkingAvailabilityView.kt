/*
 * Vertical list of TextViews built in code. Both data setters map their items to date, available
 * and total and share one renderer, and each call replaces what was shown before.
 */
package nz.co.zenteto.app_component.profile.driveway

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import nz.co.zenteto.app_component.profile.driveway.model.DrivewayAvailability
import nz.co.zenteto.app_component.profile.smartpark.model.SmartParkingAvailability
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Free spaces at a driveway-camping or smart-parking POI, one line a day ("Tue 15 Dec: 2 of 3
 * free"), or a message in their place.
 */
class ParkingAvailabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun showMessage(message: String) {
        removeAllViews()
        addLine(message)
    }

    fun setDrivewayData(days: List<DrivewayAvailability>?) {
        // A null or empty list clears the view and leaves it blank, with no message.
        showDays(days.orEmpty().map { Triple(it.date, it.available, it.total) })
    }

    fun setSmartParkingData(days: List<SmartParkingAvailability>?) {
        showDays(days.orEmpty().map { Triple(it.date, it.available, it.total) })
    }

    private fun showDays(days: List<Triple<String, Int, Int>>) {
        removeAllViews()
        // The medium style follows the device locale.
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        days.forEach { (date, available, total) ->
            val day = runCatching { LocalDate.parse(date.take(10)).format(formatter) }.getOrDefault(date)
            // 2 available of 3 gives "2 of 3 free"; 0 or fewer gives "full".
            addLine(if (available > 0) "$day: $available of $total free" else "$day: full")
        }
    }

    private fun addLine(text: String) {
        addView(TextView(context).apply { this.text = text }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
