/*
 * Ignores modelClass and always returns a BookingDetailsViewModel for the booking id it was given,
 * built from the component's payment component.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking3.BookingDetailsViewModel
import app.di.AppComponent

/** Creates the booking details view model for one booking (its order id). */
class BookingDetailsViewModelFactory(
    private val component: AppComponent,
    private val bookingId: Long,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BookingDetailsViewModel(component.paymentComponent, bookingId) as T
}
