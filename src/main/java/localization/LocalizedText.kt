/*
 * Resolves a suggestion's heading and message once, at construction, from the language
 * LanguageUtil reports at that moment. get then builds the displayed line from that heading and,
 * when asked, a formatted distance.
 */
package localization

import android.content.Context
import android.location.Location
import app.config.DistanceFormatter
import app.config.LanguageUtil
import app.favourites.SuggestionLocationKt
import language.Language
import nz.co.zenteto.data_and_sync.entity.Suggestion

/**
 * A suggestion's heading and message in the app's language, the English ones where that language
 * has none.
 */
class LocalizedText(private val suggestion: Suggestion, languageUtil: LanguageUtil) {

    val heading: String?
    val message: String?

    init {
        val language = languageUtil.getLanguage()
        // EN and any language without its own branch yield null and so the English field. A chosen
        // language whose field is null falls back too: FR with titleFr null gives titleEn.
        heading = when (language) {
            Language.DE -> suggestion.titleDe
            Language.FR -> suggestion.titleFr
            Language.ZH -> suggestion.titleZh
            else -> null
        } ?: suggestion.titleEn
        message = when (language) {
            Language.DE -> suggestion.descriptionDe
            Language.FR -> suggestion.descriptionFr
            Language.ZH -> suggestion.descriptionZh
            else -> null
        } ?: suggestion.descriptionEn
    }

    /** The message: a suggestion that has one opens its detail screen. */
    val text: String?
        get() = message

    /**
     * The banner line: the heading, followed by the distance from the given location when the
     * suggestion shows distances and a location is known.
     */
    fun get(context: Context, location: Location?): String {
        // A heading that is null in every language shows as an empty string.
        val title = heading.orEmpty()
        if (location == null || !suggestion.showDistance) return title
        // Straight-line metres between the suggestion's point and the given location, formatted by
        // DistanceFormatter and put in parentheses.
        val meters = SuggestionLocationKt.toLocation(suggestion).distanceTo(location)
        return "$title (${DistanceFormatter.format(context, meters)})"
    }
}
