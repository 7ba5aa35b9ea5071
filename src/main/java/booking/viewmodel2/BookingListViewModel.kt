/*
 * Loads booking items once bookingItems is first observed, and on request posts a route to a
 * booking's details screen for the view to follow.
 */
package booking.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.booking.repository.BookingRepository
import app.booking.data.BookingWithPoi as BookingItem
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import event.Event2

class BookingListViewModel(private val bookingRepository: BookingRepository) : ViewModel() {

    private val mutableBookings = MutableLiveData<Event2<IntentDestination>>()
    val bookings: LiveData<Event2<IntentDestination>> = mutableBookings

    val bookingItems: LiveData<List<BookingItem>> = liveData {
        val data = bookingRepository.getBookingItems()
        emit(data)
    }

    fun loadBookings(id: Long) {
        // setValue must be called on the main thread; NavOrigin.LIST tags the route as opened from
        // the list.
        mutableBookings.value = Event2(ActivityRoutes.INSTANCE.bookingDetails(id, NavOrigin.LIST))
    }
}
