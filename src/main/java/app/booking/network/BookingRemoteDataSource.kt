/*
 * Fetches booking summaries and availability over the network. One API client is built from the
 * user agent and connectivity manager when the object is created. Each suspend method passes its
 * arguments unchanged to a single endpoint inside the inherited getResult, which returns the
 * outcome as a Resource.
 */
package app.booking.network

import android.net.ConnectivityManager
import resource.Resource
import nz.co.zenteto.app_component.profile.booking.model.BookingsOverview
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationAvailability
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityAvailability

class BookingRemoteDataSource(userAgent: String, connectivityManager: ConnectivityManager) : network2.BaseDataSource() {
    /**
     * Built once per instance, so every method here shares this client and its user agent and
     * connectivity settings.
     */
    private val api =
            network2.ApiClientFactory(userAgent, connectivityManager).create(BookingApi::class.java)

    suspend fun getBookings(
        customerId: Long,
        geozoneId: Long,
        showExpired: String
    ): Resource<BookingsOverview> {
        return getResult { api.getSummary(customerId, geozoneId, showExpired) }
    }

    suspend fun getAvailability(
        bookingId: Long,
        useBooks: String,
        customerId: Long,
        useUnit: String
    ): Resource<AccommodationAvailability> {
        return getResult {
            api.getAccommodationAvailability(
                bookingId, useBooks, customerId, useUnit)
        }
    }

    /**
     * Unlike getAvailability, customerId comes first, the unit and booking ids are Long rather
     * than String, and the date is passed as a string.
     */
    suspend fun getActivityAvailability(
        customerId: Long,
        useUnit: Long,
        useBooks: Long,
        useDate: String
    ): Resource<ActivityAvailability> {
        return getResult {
            api.getActivityAvailability(
                customerId, useUnit, useBooks, useDate)
        }
    }
}
