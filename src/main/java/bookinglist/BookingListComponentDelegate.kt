/*
 * Creates a new BookingListViewModel on every call from the component's paymentComponent; nothing
 * is cached.
 */
package bookinglist

import app.di.AppComponent
import booking.viewmodel2.BookingListViewModel

/** Builds the booking list screen's view model from the booking component. */
class BookingListComponentDelegate(private val component: AppComponent) {

    fun provideViewModel(): BookingListViewModel = BookingListViewModel(component.paymentComponent)
}
