package nz.co.zenteto.menu.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One choice of a profile filter group (a country, a brand or a model). */
@Serializable
data class Filter(
    val id: String = "",
    val name: String = "",
    val value: String? = null,
    val imageUrl: String? = null,
    @SerialName("selected") var isSelected: Boolean = false,
) {
    /** The dropdown shows a filter as its name. */
    override fun toString() = name
}
