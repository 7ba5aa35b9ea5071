/*
 * Serialized by constant name, so JSON values must match these six names exactly.
 */
package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/** What a static drawer entry opens (see app.navigation5.MenuItemActionKt). */
@Serializable
enum class MenuItemType {
    CONTENT,
    HTML,
    URL,
    EMAIL,
    PHONE,
    CUSTOM_ACTIVITY,
}
