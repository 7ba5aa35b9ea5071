/*
 * Declares the form-encoded Retrofit POST that reserves deal vouchers and returns the raw Response
 * to a suspending caller.
 */
package app.reservation.network

import nz.co.zenteto.app_component.deals.model.Reservation
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reserves vouchers of a deal for the user; the answer names the order and its payment page. A
 * refusal (sold out, over the user's limit) comes back as an error body {type, quantity, message}.
 */
interface ReservationService {
    /**
     * An HTTP error status does not throw here because Retrofit's Response carries it, so callers
     * check isSuccessful before reading the body or the error body.
     */
    @FormUrlEncoded
    @POST("/api-v1/deals/reserve")
    suspend fun reserve(
        @Field("deal_id") dealId: Long,
        @Field("user_id") userId: Long,
        @Field("session_key") sessionKey: String,
        @Field("quantity") quantity: Int
    ): Response<Reservation>
}
