/*
 * Lists accommodation and activity bookings together in one RecyclerView. setData replaces the
 * items, and getItemViewType maps each item to view type 0 or 1. onCreateViewHolder inflates the
 * matching row binding with its click listener, and onBindViewHolder casts the item to the booking
 * type its holder expects. For data [AccommodationBooking, ActivityBooking], position 0 gets an
 * AccommodationViewHolder and position 1 gets an ActivityViewHolder. Any other item type throws
 * when its view type is requested.
 */
package app.booking;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bookingadapter.AccommodationClickListener;
import bookingadapter.AccommodationViewHolder;
import bookingadapter.ActivityClickListener;
import bookingadapter.ActivityViewHolder;
import bookingadapter.BaseViewHolder;

import app.binding.AccommodationTypeBinding;
import app.binding.BookingActivityTypeBinding;

import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking;
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookingAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

  public static final Companion Companion = new Companion(null);

  /**
   * Handed to every accommodation holder.
   */
  private final AccommodationClickListener clickListener;
  /**
   * Handed to every activity holder.
   */
  private final ActivityClickListener activityClickListener;
  /**
   * Holds both booking types as Object; setData accepts any list, and types are checked per
   * position in getItemViewType.
   */
  private ArrayList<Object> bookings;

  public BookingAdapter(final AccommodationClickListener clickListener, final ActivityClickListener activityClickListener) {

    super();
    bookings = new ArrayList<>();
    // Both listeners are required; a null one throws here, before the adapter can be used.
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    Intrinsics.checkNotNullParameter(activityClickListener, "activityClickListener");
    this.clickListener = clickListener;
    this.activityClickListener = activityClickListener;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<?> holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // checkNotNullExpressionValue throws if the list holds a null at this position.
    Object item = this.bookings.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "adapterDataList[position]");
    // The holder type decides the cast, so holder and item types must agree, as getItemViewType() and
    // onCreateViewHolder() arrange.
    if (holder instanceof AccommodationViewHolder) {

      AccommodationViewHolder accommodationViewHolder;
      ((AccommodationViewHolder) (accommodationViewHolder = (AccommodationViewHolder) holder)).bind((AccommodationBooking) item);
    } else {
      if (!(holder instanceof ActivityViewHolder)) {
        // onCreateViewHolder only produces the two holder types, so a holder of any other type is
        // rejected here.
        throw new IllegalArgumentException();
      }
      ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
      activityViewHolder.bind((ActivityBooking) item);
    }
  }

  @Override
  public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder holder;
    // These cases must match getItemViewType(). 0 builds an accommodation row and 1 builds an activity row, and
    // any other value throws.
    switch (viewType) {
      case 0: {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        AccommodationTypeBinding binding = AccommodationTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026t.context),parent, false)");
        AccommodationClickListener clickListener = this.clickListener;
        holder = new AccommodationViewHolder(binding, clickListener);
        break;
      }
      case 1: {
        Object companion = ActivityViewHolder.Companion;
        BookingActivityTypeBinding binding = BookingActivityTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        ActivityClickListener activityClickListener = this.activityClickListener;
        holder = new ActivityViewHolder(binding, activityClickListener);
        break;
      }
      default: {
        throw new IllegalArgumentException("Invalid view type");
      }
    }
    return holder;
  }

  public final void setData(List<? extends Object> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    // The contents are replaced in place rather than the list object, and notifyDataSetChanged()
    // is called afterwards.
    this.bookings.clear();
    this.bookings.addAll(data);
    // Every row is rebound, with no per-item change information.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.bookings.size();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = this.bookings.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "adapterDataList[position]");
    if (!(item instanceof AccommodationBooking) && !(item instanceof ActivityBooking)) {
      // For an unsupported item at position 3, the message reads "Invalid type of data 3".
      throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid type of data ", Integer.valueOf(position)));
    }
    // 0 for accommodation and 1 for activity. The cases in onCreateViewHolder() depend on these values.
    int n = item instanceof AccommodationBooking ? 0 : 1;
    return n;
  }

  /**
   * An empty holder object with no members; the constructor taking a DefaultConstructorMarker only
   * delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
