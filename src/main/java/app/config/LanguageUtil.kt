/*
 * Wraps DeviceLocaleKt to pick the content language, the device locale tag and the device language
 * code. getLanguage builds a new AppConfig on every call to read the supported list.
 */
package app.config

import android.content.Context
import app.context.DeviceLocaleKt
import language.Language
import java.util.Locale

/**
 * The app's language: the device language when the app supports it, English otherwise.
 */
class LanguageUtil(private val context: Context) {

    /** The language content is shown in, from the device language and the supported list. */
    fun getLanguage(): Language =
        DeviceLocaleKt.deviceLanguageOrDefault(AppConfig(context).supportedLanguages)

    fun getCurrentLanguage(): Language = getLanguage()

    /** The device locale as a language tag, e.g. "en-NZ", sent with the registration. */
    fun getLocale(): String = DeviceLocaleKt.deviceLocaleTag()

    /**
     * getLanguageName lowercases the enum name into a Locale, so DE becomes de, and names it in
     * the device's default locale.
     */
    companion object {
        /** The language's name in the device language, e.g. "German" for DE; "" for null. */
        fun getLanguageName(language: Language?): String =
            language?.let { Locale(it.name.lowercase(Locale.ROOT)).displayLanguage } ?: ""

        /** The device's language code, e.g. "en", whatever the app supports. */
        @JvmStatic
        fun getDeviceLanguage(context: Context): String = DeviceLocaleKt.deviceLanguageCode()
    }
}
