/*
 * Each group defaults to an empty FilterGroup, so a missing key decodes to a group with null title
 * and filters. The three getters only rename the groups for their widgets.
 */
package nz.co.zenteto.menu.model

import kotlinx.serialization.Serializable

/**
 * The vehicle/country profile choices: countries are shown as chips, brands as radio buttons and
 * models in a dropdown.
 */
@Serializable
data class ProfileFilter(
    val countries: FilterGroup = FilterGroup(),
    val brands: FilterGroup = FilterGroup(),
    val models: FilterGroup = FilterGroup(),
) {
    val chipGroup: FilterGroup
        get() = countries

    val radioGroup: FilterGroup
        get() = brands

    val dropdownGroup: FilterGroup
        get() = models
}
