/*
 * Holds a deal as deserialized from the poll, with mutable device-side flags, and derives display
 * values from its fields. Identity is the id alone, so lists and sets treat a newer copy as the
 * same deal. updateFrom carries the stored copy's device-side flags onto the newer copy, so the
 * user's claim and seen state survive a refresh.
 */
package nz.co.zenteto.data_and_sync.entity

import app.serialization.UnixTimestampSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * A deal of a POI as the poll delivers it (dates in epoch seconds), plus the state the device
 * keeps for it (claimed, seen, notified, in range). Two deals are equal when their ids are: the
 * same deal in a newer form replaces the stored one.
 */
@Serializable
class Deal(
    val id: Long = 0,
    @SerialName("poi_id") val poiId: Long = 0,
    val title: String = "",
    val description: String? = null,
    @SerialName("terms_and_conditions") val termsAndConditions: String? = null,
    val price: Long = 0,
    val discount: Float = 0f,
    @SerialName("starts_at") @Serializable(with = UnixTimestampSerializer::class) val startsAt: Date? = null,
    @SerialName("ends_at") @Serializable(with = UnixTimestampSerializer::class) val endsAt: Date? = null,
    @SerialName("claimed_count") val claimedCount: Int = 0,
    val redemptions: Int = 0,
    @SerialName("maximum_redemptions") val maximumRedemptions: Int = 0,
    @SerialName("maximum_redemptions_per_user") val maximumRedemptionsPerUser: Int = 0,
    @SerialName("is_voucher_deal") val voucherDeal: Boolean = false,
    @SerialName("original_price") val originalPrice: String? = null,
    @SerialName("discount_price") val discountPrice: String? = null,
    val presentation: String? = null,
    val distance: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @get:JvmName("hasNotifiedUser") @set:JvmName("setNotified")
    @SerialName("has_notified_user") var hasNotifiedUser: Boolean = false,
    @SerialName("promo_lines") val promoLines: List<String>? = null,
    @SerialName("claimed_date") @Serializable(with = UnixTimestampSerializer::class) var claimedDate: Date? = null,
    @SerialName("is_claimed") var isClaimed: Boolean = false,
    @SerialName("is_seen") var isSeen: Boolean = false,
    @SerialName("is_inrange") var isInRange: Boolean = true,
) {

    // name, display and title all read the same field.
    val name: String
        get() = title

    val dealId: Long
        get() = id

    /** A line shown under the deal's title on its info page. */
    val subtitle: String? = null

    /** Currency code the deal's prices are in. */
    val currency: String = "NZD"

    /** A claimed deal holds the user's vouchers. */
    val isVoucherDeal: Boolean
        get() = voucherDeal || isClaimed

    val display: String
        get() = title

    val displayFullDe: String?
        get() = description

    /** A deal without an end date runs on and has no expiry countdown. */
    val isOngoing: Boolean
        get() = endsAt == null

    // The same value as endsAt, null for an ongoing deal.
    val expiryDate: Date?
        get() = endsAt

    // Joins the promo lines one per line; null when the poll sent no promo_lines, and an empty
    // list gives an empty string.
    val promotion: String?
        get() = promoLines?.joinToString("\n")

    val terms: String?
        get() = termsAndConditions

    /** Vouchers not yet redeemed: the most a claim can ask for. */
    val available: Int
        get() = maximumRedemptions - redemptions

    /** Sent along with the deal's analytics events. */
    val analyticsExtra: String?
        get() = presentation

    /** What a deal row shows; rows whose content is equal need no redraw. */
    val content: List<Any?>
        get() = listOf(title, discountPrice, originalPrice, isClaimed, poiId)

    /**
     * Takes over what the device keeps for the stored copy of this deal.
     */
    fun updateFrom(stored: Deal) {
        // isInRange is not copied and keeps the value the newer deal came with; the server's
        // values win for every other field, so changed terms or prices come from the newer deal.
        hasNotifiedUser = stored.hasNotifiedUser
        claimedDate = stored.claimedDate
        isClaimed = stored.isClaimed
        isSeen = stored.isSeen
    }

    // Only ids are compared, so two deals with different titles or prices but one id are equal;
    // hashCode follows the id to keep hashed collections consistent.
    override fun equals(other: Any?): Boolean = other is Deal && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
