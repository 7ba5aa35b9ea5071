/*
 * Creates reservations and sends email receipts through two API clients built from the same user
 * agent and connectivity manager. Both calls go through getResult. When reserve fails, it turns
 * the failure message into a ReservationError and wraps it in a Reservation. Callers can then read
 * structured error details from the error Resource's data instead of only its text.
 */
package app.reservation.network

import android.net.ConnectivityManager
import app.receipt.ReceiptService
import resource.Resource
import kotlinx.serialization.decodeFromString
import network2.ApiClientFactory
import json.JsonProvider
import nz.co.zenteto.app_component.deals.model.Reservation
import nz.co.zenteto.app_component.deals.network.ReservationError
import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse

class ReservationRemoteDataSource(userAgent: String, connectivityManager: ConnectivityManager) : ReservationBaseDataSource() {
    private val api = ApiClientFactory(userAgent, connectivityManager).create(ReservationService::class.java)

    private val receiptApi = ApiClientFactory(userAgent, connectivityManager).create(ReceiptService::class.java)

    suspend fun reserve(cartId: Long, paymentMethodId: Long, locale: String, postSalePurchase: Int): Resource<Reservation> {
        // On failure, the message may be exception text, an HTTP status line or the raw error
        // body, so it is not always JSON.
        var reservationResource = getResult { api.reserve(cartId, paymentMethodId, locale, postSalePurchase) }

        // On failure, attach the parsed error details to an empty reservation
        if (reservationResource.status == Resource.ResourceStatus.ERROR && reservationResource.message != null) {
            reservationResource = Resource.error(
                    reservationResource.message ?: "",
                    Reservation(null, null, null, toReservationError(reservationResource.message!!))
            )
        }
        return reservationResource
    }

    /**
     * Never throws: if decoding fails, the whole message text becomes the ReservationError's
     * message.
     */
    private fun toReservationError(message: String) : ReservationError {
        try {
            return JsonProvider.getJson().decodeFromString<ReservationError>(message)
        } catch (exception: Exception) {
            // Not a JSON error body: keep the raw text as the message
            return ReservationError(null, message)
        }
    }

    suspend fun sendEmailReceipt(customerPurchaseId: String, email: String): Resource<SendReceiptResponse> {
        return getResult { receiptApi.sendReceipt(customerPurchaseId, email) }
    }
}
