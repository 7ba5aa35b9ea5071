/*
 * Shows a list of bookings in a RecyclerView: rows are inflated from BookingRowBinding and filled
 * by BookingViewHolder.bind with the shared click listener. setBookings replaces the list and uses
 * a diff so that only the rows that changed are notified.
 */
package app.booking.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.BookingRowBinding;
import app.booking.data.BookingWithPoi;

public final class BookingAdapter extends RecyclerView.Adapter<BookingViewHolder> {

  private final OnBookingClickListener clickListener;
  /**
   * The adapter owns this list and passes it by reference to the diff callback as the old list.
   */
  private final ArrayList<BookingWithPoi> items;

  public BookingAdapter(OnBookingClickListener mClicklistener) {
    super();
    this.clickListener = mClicklistener;
    this.items = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(BookingViewHolder holder, int position) {
    BookingWithPoi item = this.items.get(position);
    holder.bind(item, this.clickListener);
  }

  @Override
  public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BookingRowBinding binding = BookingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BookingViewHolder(binding);
  }

  public final void setBookings(List<BookingWithPoi> bookings) {
    // The diff must be calculated before the clear, because the callback reads this same list as
    // the old list. Clearing it first would compare the new bookings against an emptied list, and
    // the dispatched updates would no longer match getItemCount.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BookingDiffCallback(this.items, bookings));
    this.items.clear();
    this.items.addAll(bookings);
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }
}
