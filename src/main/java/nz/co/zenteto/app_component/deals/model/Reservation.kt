package nz.co.zenteto.app_component.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nz.co.zenteto.app_component.deals.network.ReservationError

/**
 * Vouchers of a deal held for the user: the order waiting for payment and its payment page. A
 * refused reservation has no order, only the error.
 */
@Parcelize
@Serializable
data class Reservation(
    @SerialName("order_id") val orderId: Long? = null,
    @SerialName("payment_url") val paymentUrl: String? = null,
    @SerialName("receipt_url") val receiptUrl: String? = null,
    val error: ReservationError? = null,
) : Parcelable
