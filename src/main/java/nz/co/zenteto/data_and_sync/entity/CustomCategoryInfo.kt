package nz.co.zenteto.data_and_sync.entity

import kotlinx.serialization.Serializable

/**
 * The JSON object a category carries in its custom field.
 */
@Serializable
class CustomCategoryInfo
