package app.reservation.network

/** A request to hold vouchers of a deal for the user. */
data class ReservationRequest(
    val dealId: Long,
    val accountId: Long,
    val sessionKey: String,
    val reservation: Int,
)
