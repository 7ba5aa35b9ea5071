/*
 * Builds a fixed list of tab kinds once at construction, from the booking and review flags. Page
 * count, tab kind lookup and fragment creation all read that list, so positions shift with the
 * flags.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comment.data.CommentListFragment
import app.tripadvisor.review.TripAdvisorReviewFragment
import app.ui.calendar.PoiBookingFragment
import poidetails.PoiDetailsFragment

/**
 * The tabs of a POI profile: details always; booking when the POI takes bookings; comments and
 * TripAdvisor reviews when the POI shows reviews. getTabType gives each page's kind: 0 details,
 * 1 booking, 2 comments, 3 TripAdvisor.
 */
class ProfilePageAdapter(
    activity: FragmentActivity,
    private val poiId: Long,
    hasBooking: Boolean,
    showReviews: Boolean,
) : FragmentStateAdapter(activity) {

    /**
     * The order is fixed: with hasBooking false and showReviews true the list is [0, 2, 3], so
     * position 1 is comments.
     */
    private val tabs: List<Int> = buildList {
        add(DETAILS)
        if (hasBooking) add(BOOKING)
        if (showReviews) {
            add(COMMENTS)
            add(TRIP_ADVISOR)
        }
    }

    /**
     * Gives null for a position outside the list rather than throwing.
     */
    fun getTabType(position: Int): Int? = tabs.getOrNull(position)

    override fun getItemCount(): Int = tabs.size

    /**
     * Details is the else branch, and every fragment gets its position.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        BOOKING -> PoiBookingFragment.newInstance(position, poiId)
        COMMENTS -> CommentListFragment.newInstance(position, poiId)
        TRIP_ADVISOR -> TripAdvisorReviewFragment.newInstance(position, poiId)
        else -> PoiDetailsFragment.newInstance(position)
    }

    private companion object {
        const val DETAILS = 0
        const val BOOKING = 1
        const val COMMENTS = 2
        const val TRIP_ADVISOR = 3
    }
}
