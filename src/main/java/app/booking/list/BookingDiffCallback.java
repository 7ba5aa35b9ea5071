/*
 * Tells DiffUtil how two booking lists relate: rows are paired by booking id, and a paired row
 * counts as unchanged when its customer name is equal.
 */
package app.booking.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.booking.data.BookingWithPoi;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDiffCallback extends DiffUtil.Callback {

  private final List<BookingWithPoi> oldItems;
  private final List<BookingWithPoi> newItems;

  public BookingDiffCallback(List<BookingWithPoi> oldList, List<BookingWithPoi> newList) {
    super();
    this.oldItems = oldList;
    this.newItems = newList;
  }

  @Override
  public int getNewListSize() {
    return this.newItems.size();
  }

  @Override
  public int getOldListSize() {
    return this.oldItems.size();
  }

  /**
   * Only the customer name is compared, using null-tolerant equality, so two null names count as
   * equal.
   */
  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    BookingWithPoi oldItem = this.oldItems.get(oldItemPosition);
    BookingWithPoi newItem = this.newItems.get(newItemPosition);
    return Intrinsics.areEqual(oldItem.getBooking().getCustomerName(), newItem.getBooking().getCustomerName());
  }

  /**
   * Rows are paired by booking id alone, so DiffUtil can report the same booking moving to a new
   * position.
   */
  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return this.oldItems.get(oldItemPosition).getBooking().getBookingId() == this.newItems.get(newItemPosition).getBooking().getBookingId();
  }
}
