/*
 * Fills one booking row. Each bind first resets the image, subtitle and category icon, then writes
 * the customer name and dates, showing a departure date only for accommodation bookings. The row
 * image comes from the booking note or, failing that, from the point of interest. When a point of
 * interest is attached, its name and a tinted category icon are added, and tapping the row reports
 * the booking id to the listener.
 */
package app.booking.list;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Date;

import app.binding.BookingRowBinding;

import app.booking.data.BookingWithPoi;
import app.booking.model.Booking;

import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.booking.model.BookingType;
import nz.co.zenteto.data_and_sync.entity.Category;

import text.StringUtils;

public final class BookingViewHolder extends RecyclerView.ViewHolder {

  private final BookingRowBinding itemBinding;

  public BookingViewHolder(BookingRowBinding itemBinding) {
    super(itemBinding.getRoot());
    this.itemBinding = itemBinding;
  }

  /**
   * Click handler body: it forwards only the id of the booking captured when the row was bound.
   */
  private static final void onItemViewClick(OnBookingClickListener $listener, Booking $booking, View it) {
    $listener.onBookingClick($booking.getBookingId());
  }

  public final void bind(BookingWithPoi bookingWithPoi, OnBookingClickListener listener) {
    // The resets run first because RecyclerView reuses holders. Without them, a row with no point
    // of interest would keep the previous booking's image, subtitle or icon.
    this.itemBinding.image.setImageDrawable(null);
    this.itemBinding.subtitleText.setText(this.itemView.getContext().getString(R.string.na_empty));
    this.itemBinding.categoryIcon.setVisibility(View.INVISIBLE);
    Booking booking = bookingWithPoi.getBooking();
    this.itemBinding.textView6Text.setText(booking.getCustomerName());
    // Style 3 is DateFormat.SHORT in the default locale, and a missing date falls back to the na
    // string.
    DateFormat format = DateFormat.getDateInstance(3);
    TextView arrivalDateText = this.itemBinding.arrivalDateText;
    Date startDate = booking.getStartDate();
    String startText = startDate != null ? format.format(startDate) : null;
    arrivalDateText.setText(startText == null ? this.itemView.getContext().getString(R.string.na) : startText);

    // Accommodation bookings show both dates and relabel the first one as the arrival date. Other
    // types hide the departure row and use a plain date label.
    if (booking.getStatus() == BookingType.ACCOMMODATION) {
      this.itemBinding.departureWrapper.setVisibility(View.VISIBLE);
      TextView departureDateText = this.itemBinding.departureDateText;
      Date endDate = booking.getEndDate();
      String endText = endDate != null ? format.format(endDate) : null;
      departureDateText.setText(endText == null ? this.itemView.getContext().getString(R.string.na) : endText);
      this.itemBinding.textView12Text.setText(R.string.arrival_date);
    } else {
      this.itemBinding.departureWrapper.setVisibility(View.GONE);
      this.itemBinding.textView12Text.setText(R.string.date);
    }

    // The booking's own image takes precedence over the point of interest image.
    String note = booking.getNote();
    if (note != null && !StringUtils.isBlank(note)) {
      com.bumptech.glide.Glide.with(this.itemView.getContext()).load(booking.getNote()).into(this.itemBinding.image);
    }

    this.itemView.setOnClickListener(view -> onItemViewClick(listener, booking, view));
    PoiWithCategories poiWithCategories = bookingWithPoi.getPoiWithCategories();
    if (poiWithCategories != null) {
      String bookingNote = bookingWithPoi.getBooking().getNote();
      // The note test is repeated so the point of interest image loads only when no note image was
      // requested above.
      if (bookingNote == null || StringUtils.isBlank(bookingNote)) {
        com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide.with(this.itemView.getContext()).load(poiWithCategories.getPointOfInterest().getImageUrl());
        PoiCategoryGroup categories = poiWithCategories.getCategories();
        int placeholderId;
        Category category;
        if (categories != null && (category = categories.getMainCategory()) != null) {
          placeholderId = category.getPlaceholderImageId();
        } else {
          // Placeholder id 0 is used when the point of interest has no category group or no main
          // category.
          placeholderId = 0;
        }
        ((com.bumptech.glide.RequestBuilder) request.placeholder(placeholderId)).into(this.itemBinding.image);
      }

      this.itemBinding.subtitleText.setText(poiWithCategories.getName());
      PoiCategoryGroup categoryGroup = poiWithCategories.getCategories();
      if (categoryGroup != null) {
        Category mainCategory = categoryGroup.getMainCategory();
        if (mainCategory != null) {
          this.itemBinding.categoryIcon.setVisibility(View.VISIBLE);
          // Sets the category icon, then tints its background with the category's major colour.
          // mutate() gives this view its own drawable state, so the colour does not spread to
          // other views that share the background.
          this.itemBinding.categoryIcon.setImageResource(mainCategory.getMenuIconResId());
          ((GradientDrawable) this.itemBinding.categoryIcon.getBackground().mutate().getCurrent()).setColor(Color.parseColor(mainCategory.getMajorColor()));
        }
      }
    }
  }
}
