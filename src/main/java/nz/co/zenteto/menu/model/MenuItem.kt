package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/**
 * A static drawer entry. titleKey and iconKey name a string and a drawable of the app
 * (titleDefault stands in for an unknown string); the other fields are the target of its type:
 * a content layout, an HTML page (raw resource), a URL, an e-mail, a phone number or an activity
 * class.
 */
@Serializable
data class MenuItem(
    val titleKey: String = "",
    val titleDefault: String = "",
    val iconKey: String = "",
    val type: MenuItemType? = null,
    val contentName: String? = null,
    val htmlName: String? = null,
    val url: String? = null,
    val email: String? = null,
    val subject: String? = null,
    val body: String? = null,
    val phone: String? = null,
    val activityClassName: String? = null,
) {
    /** The name analytics report the entry under. */
    val label: String
        get() = titleDefault
}
