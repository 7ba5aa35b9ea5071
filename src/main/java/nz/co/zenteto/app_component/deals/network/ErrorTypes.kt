/*
 * Four reasons, with UNKNOWN doubling as the fallback.
 */
package nz.co.zenteto.app_component.deals.network

/** Why a reservation was refused. */
enum class ErrorTypes {
    DEAL_EXPIRED,
    NOT_ENOUGH_AVAILABLE,
    TOO_MANY_REQUESTED,
    UNKNOWN;

    companion object {
        /** The type the server names ("deal_expired", ...); anything else is UNKNOWN. */
        fun from(code: String?): ErrorTypes = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}
