/*
 * Works out which triggers hold for a suggestion. The result lists "active" and "language" when
 * the suggestion is active and has a non-blank title in the user's language. Otherwise the list is
 * empty; it is never null and never holds just one name.
 */
package trigger

import app.config.LanguageUtil
import language.Language
import nz.co.zenteto.data_and_sync.entity.Suggestion

/**
 * The triggers of a suggestion that hold when a geofence is entered. A suggestion is notified only
 * when some match.
 *
 * @param matches Names of the triggers that hold.
 */
class TriggerResult(val matches: List<String>?) {

    companion object {
        /**
         * "active": the suggestion is enabled and not expired; "language": it has a title in the
         * user's language. Both must hold, else nothing matches.
         */
        @JvmStatic
        fun evaluate(suggestion: Suggestion, languageUtil: LanguageUtil): TriggerResult {
            // Any language other than DE, FR and ZH falls back to the English title. In those
            // languages a blank English title therefore matches nothing.
            val title = when (languageUtil.getLanguage()) {
                Language.DE -> suggestion.titleDe
                Language.FR -> suggestion.titleFr
                Language.ZH -> suggestion.titleZh
                else -> suggestion.titleEn
            }
            if (!suggestion.isActiveFor(null) || title.isNullOrBlank()) {
                return TriggerResult(emptyList())
            }
            return TriggerResult(listOf("active", "language"))
        }
    }
}
