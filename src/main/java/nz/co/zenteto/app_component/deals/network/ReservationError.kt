/*
 * Parcelable, serializable error body; type is derived from code on each read.
 */
package nz.co.zenteto.app_component.deals.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A refused reservation's error body {type, quantity, message}; quantity is how many vouchers
 * can still be claimed.
 */
@Parcelize
@Serializable
data class ReservationError(
    @SerialName("type") val code: String? = null,
    val message: String? = null,
    val quantity: Int = 0,
) : Parcelable {
    /**
     * A getter without a backing field, so neither serialization nor Parcelize stores it; only
     * code travels.
     */
    val type: ErrorTypes
        get() = ErrorTypes.from(code)
}
