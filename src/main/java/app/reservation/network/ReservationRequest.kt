package app.reservation.network

/**
 * A reservation of vouchers of a deal for the user.
 */
class ReservationRequest(
    val dealId: Long,
    val accountId: Long,
    val sessionKey: String,
    val reservation: Int,
)
