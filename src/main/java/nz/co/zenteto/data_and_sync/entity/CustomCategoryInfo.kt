/*
 * Picks a category's extra info line for a language, and a colour resource from the warning flag.
 */
package nz.co.zenteto.data_and_sync.entity

import androidx.annotation.ColorRes
import kotlinx.serialization.Serializable
import language.Language
import nz.co.zenteto.R

/**
 * The JSON object a category carries in its custom field: an extra info line per language, and
 * whether it is a warning.
 */
@Serializable
class CustomCategoryInfo(
    val en: String? = null,
    val de: String? = null,
    val fr: String? = null,
    val zh: String? = null,
    val warning: Boolean = false
) {
    /** The line in the given language, else the English one. */
    fun getText(language: Language): String? = when (language) {
        // A language without its own field, or whose text is null, falls back to English, and with
        // English null too the result is null. Example: ZH with zh null returns en.
        Language.DE -> de
        Language.FR -> fr
        Language.ZH -> zh
        else -> en
    } ?: en

    /** Warnings stand out in the accent colour; other lines use the category's text colour. */
    @ColorRes
    fun getColorRes(categoryId: Int): Int = if (warning) R.color.secondaryDarkColor else R.color.text_dark
}
