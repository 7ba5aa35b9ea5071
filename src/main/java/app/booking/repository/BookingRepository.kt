package app.booking.repository

import app.booking.data.BookingWithPoi
import app.booking.network.BookingRemoteDataSource
import app.dao.BookingDao
import app.dao.PointOfInterestDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network2.performSimpleGetOperation

/**
 * Bookings of a POI from the booking service (overview and availability, each a loading then a
 * final Resource), and the user's own bookings kept on the device with their POI.
 */
class BookingRepository(
    private val remoteDataSource: BookingRemoteDataSource,
    private val bookingDao: BookingDao,
    private val poiDao: PointOfInterestDao,
) {
    fun getBookingsOverview(poiId: Long, userId: Long, sessionKey: String) =
        performSimpleGetOperation { remoteDataSource.getBookings(poiId, userId, sessionKey) }

    fun getActivityAvailability(poiId: Long, productId: Long, userId: Long, sessionKey: String) =
        performSimpleGetOperation { remoteDataSource.getActivityAvailability(poiId, productId, userId, sessionKey) }

    fun getAccommodationAvailability(poiId: Long, accommodationTypeId: String, userId: Long, sessionKey: String) =
        performSimpleGetOperation { remoteDataSource.getAvailability(poiId, accommodationTypeId, userId, sessionKey) }

    /** The user's bookings, each with its POI (null when the POI is no longer in the database). */
    suspend fun getBookingItems(): List<BookingWithPoi> = withContext(Dispatchers.IO) {
        bookingDao.findAll().map { BookingWithPoi(it, poiDao.findById(it.poiId)) }
    }

    /** One booking by its order id, or null when there is none. */
    suspend fun getBooking(bookingId: Long): BookingWithPoi? = withContext(Dispatchers.IO) {
        bookingDao.findByOrderId(bookingId)?.let { BookingWithPoi(it, poiDao.findById(it.poiId)) }
    }
}
