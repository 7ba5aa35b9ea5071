/*
 * One computed property that reads Build on every access.
 */
package location

import android.os.Build

/**
 * Describes the device for support mails.
 */
object DeviceInfo {
    /** Manufacturer and model, e.g. "Google Pixel 7"; the model alone when it already names the maker. */
    @JvmStatic
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""
            // Case is ignored, and an empty manufacturer always matches, leaving the model alone.
            return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
        }
}
