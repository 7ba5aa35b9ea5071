package nz.co.zenteto.data_and_sync.entity

import kotlinx.serialization.Serializable

/**
 * How a suggestion's link opens: its type ("webview" opens inside the app) and title.
 */
@Serializable
data class Parameter(
    val title: String? = null,
    val type: String? = null,
) : java.io.Serializable
