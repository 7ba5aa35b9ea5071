package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/** The static drawer menu: its entries and those listed under "Connect with Us". */
@Serializable
data class Menu(
    val items: List<MenuItem> = emptyList(),
    val connectItems: List<MenuItem> = emptyList(),
)
