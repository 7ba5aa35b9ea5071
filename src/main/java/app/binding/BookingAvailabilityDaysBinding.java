/*
 * Binds the booking_availability_days layout, exposing its day, date and from-price text views on
 * a ConstraintLayout root. inflate builds the layout and hands its root to bind, which requires
 * six children by ID and throws a NullPointerException naming the first one missing. loadingBar
 * and wrapperPrice must be present for bind to succeed, yet the constructor keeps only the four
 * text views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class BookingAvailabilityDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView txtFromCurrency;

  @NonNull
  public final TextView txtFromPrice;

  /**
   * Receives all six views that bind looked up, so their presence is part of the contract, but
   * stores only tvDate, tvDay, txtFromCurrency and txtFromPrice.
   */
  private BookingAvailabilityDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView txtFromCurrency, @NonNull TextView txtFromPrice,
      @NonNull LinearLayout wrapperPrice) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.txtFromCurrency = txtFromCurrency;
    this.txtFromPrice = txtFromPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingAvailabilityDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand gives it layout params
    // derived from the parent while attaching it at most once; a true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.booking_availability_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingAvailabilityDaysBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the
      // earliest one, which is loadingBar if it is among them.
      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.txtFromCurrency;
      TextView txtFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtFromCurrency == null) {
        break missingId;
      }

      id = R.id.txtFromPrice;
      TextView txtFromPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFromPrice == null) {
        break missingId;
      }

      id = R.id.wrapperPrice;
      LinearLayout wrapperPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so any other root
      // type throws ClassCastException here.
      return new BookingAvailabilityDaysBinding((ConstraintLayout) rootView, loadingBar, tvDate,
          tvDay, txtFromCurrency, txtFromPrice, wrapperPrice);
    }
    // Converts the failed ID to its resource name, so the exception text reads like "Missing
    // required view with ID: package:id/tvDay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
