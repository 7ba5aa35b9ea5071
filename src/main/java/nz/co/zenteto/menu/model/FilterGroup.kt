package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/** A titled list of profile filter choices. */
@Serializable
data class FilterGroup(
    val title: String? = null,
    val filters: List<Filter>? = null,
)
