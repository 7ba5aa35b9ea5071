/*
 * Exposes one booking, fetched once from the repository when the booking stream is first observed,
 * and turns receipt requests into one-shot navigation events. The booking stream emits a single
 * value, which may be null. loadReceipt and loadFullReceipt post to the same receipt stream, so
 * the latest call wins.
 */
package app.booking3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.booking.data.BookingWithPoi
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.booking.repository.BookingRepository
import event.Event2

class BookingDetailsViewModel(
    private val bookingRepository: BookingRepository,
    private val bookingId: Long
) : ViewModel() {

    val booking: LiveData<BookingWithPoi?> = liveData {
        val booking = bookingRepository.getBooking(bookingId = bookingId)
        emit(booking)
    }
    private val _receipt = MutableLiveData<Event2<IntentDestination>>()
    val receipt: LiveData<Event2<IntentDestination>> = _receipt

    /**
     * Uses its own bookingId argument rather than the constructor's, and passes null as the
     * route's last argument.
     */
    fun loadReceipt(bookingId: Long) {
        _receipt.value = Event2(ActivityRoutes.INSTANCE.profile(bookingId, NavOrigin.BOOKING, null))
    }

    fun loadFullReceipt(fullReceiptURL: String) {
        _receipt.value = Event2(ActivityRoutes.INSTANCE.genericWebView(fullReceiptURL))
    }

}
