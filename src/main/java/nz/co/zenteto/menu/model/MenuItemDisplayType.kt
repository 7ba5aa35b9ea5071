/*
 * Serialized by constant name, so JSON values must match PAGE or POPUP.
 */
package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/** How a dynamic drawer entry opens: its page, or a popup listing its children. */
@Serializable
enum class MenuItemDisplayType {
    PAGE,
    POPUP,
}
