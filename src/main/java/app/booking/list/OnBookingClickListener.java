/*
 * Receives the id of the booking row that the user tapped.
 */
package app.booking.list;

public interface OnBookingClickListener {
   void onBookingClick(long bookingId);
}
