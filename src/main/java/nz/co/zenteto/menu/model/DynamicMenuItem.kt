/*
 * Drawer entries are decoded from JSON by kotlinx.serialization and passed between screens as
 * Parcelables. The JSON keys icon and iconUrl land in iconName and icon. Each lookup by language
 * falls back to the plain field.
 */
package nz.co.zenteto.menu.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import language.Language

/**
 * A server-driven drawer entry: a web page (or mailto link) with its title, or a popup of child
 * entries. Titles and URLs may be given per language code ("en", "de", ...); the plain title and
 * url serve every other language. icon is an image URL, iconName a drawable of the app.
 */
@Parcelize
@Serializable
data class DynamicMenuItem(
    val id: String? = null,
    val title: String = "",
    val titles: Map<String, String> = emptyMap(),
    val url: String? = null,
    val urls: Map<String, String> = emptyMap(),
    @SerialName("icon") val iconName: String? = null,
    @SerialName("iconUrl") val icon: String? = null,
    val displayType: MenuItemDisplayType = MenuItemDisplayType.PAGE,
    val children: List<DynamicMenuItem>? = null,
) : Parcelable {

    /** The name analytics report the entry under. */
    val name: String
        get() = id ?: title

    /**
     * Looks up the language's name in lowercase, so a name "EN" looks up "en". A missing key falls
     * back to title.
     */
    fun getTitle(language: Language): String = titles[language.name.lowercase()] ?: title

    /**
     * Same lookup for the URL, returning null when neither urls nor url has one.
     */
    fun getUrl(language: Language): String? = urls[language.name.lowercase()] ?: url
}
