/*
 * Binds the views of the booking_activity_type layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers get an instance in one of two ways: from inflate, which
 * builds the layout and then delegates to bind, or from bind on a root that is already inflated.
 * bind resolves eleven children by ID in a fixed order. It builds the instance only when every one
 * of them exists, and otherwise throws a NullPointerException naming the first missing ID. The
 * fields are final and set once, so they keep pointing at the views that were present when bind
 * ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.booking.ui.view.AvailabilitySlot;

/**
 * Holds one reference for each bound child plus the root, and instances come only from bind
 * because the constructor is private.
 */
public final class BookingActivityTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvailabilitySlot bookingNow;

  @NonNull
  public final AvailabilitySlot bookingOther;

  @NonNull
  public final AvailabilitySlot bookingToday;

  @NonNull
  public final AvailabilitySlot bookingTomorrow;

  @NonNull
  public final ImageButton btGallery;

  @NonNull
  public final LinearLayout dayWrapper;

  @NonNull
  public final MaterialExpansionPanelView expandMoreInfo;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectDay;

  @NonNull
  public final TextView tvSummary;

  /**
   * Stores each view exactly as given with no checks of its own, so every argument must already be
   * non-null, which bind ensures before it calls this.
   */
  private BookingActivityTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AvailabilitySlot bookingNow, @NonNull AvailabilitySlot bookingOther,
      @NonNull AvailabilitySlot bookingToday, @NonNull AvailabilitySlot bookingTomorrow,
      @NonNull ImageButton btGallery, @NonNull LinearLayout dayWrapper,
      @NonNull MaterialExpansionPanelView expandMoreInfo, @NonNull ImageView ivPhoto,
      @NonNull TextView tvName, @NonNull TextView tvSelectDay, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.bookingNow = bookingNow;
    this.bookingOther = bookingOther;
    this.bookingToday = bookingToday;
    this.bookingTomorrow = bookingTomorrow;
    this.btGallery = btGallery;
    this.dayWrapper = dayWrapper;
    this.expandMoreInfo = expandMoreInfo;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvSelectDay = tvSelectDay;
    this.tvSummary = tvSummary;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument, typed more narrowly than the
   * View the ViewBinding interface asks for.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent without adding the root to it, so the optional attach below happens at most
    // once.
    View root = inflater.inflate(R.layout.booking_activity_type, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException, before any
      // child lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that already holds the booking_activity_type hierarchy, and that root must be a
   * FrameLayout, which is checked only by the cast at the end.
   */
  @NonNull
  public static BookingActivityTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed; for
      // example, if bookingToday is absent, id is R.id.bookingToday when control reaches the
      // throw.
      id = R.id.bookingNow;
      AvailabilitySlot bookingNow = ViewBindings.findChildViewById(rootView, id);
      if (bookingNow == null) {
        break missingId;
      }

      id = R.id.bookingOther;
      AvailabilitySlot bookingOther = ViewBindings.findChildViewById(rootView, id);
      if (bookingOther == null) {
        break missingId;
      }

      id = R.id.bookingToday;
      AvailabilitySlot bookingToday = ViewBindings.findChildViewById(rootView, id);
      if (bookingToday == null) {
        break missingId;
      }

      id = R.id.bookingTomorrow;
      AvailabilitySlot bookingTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (bookingTomorrow == null) {
        break missingId;
      }

      id = R.id.btGallery;
      ImageButton btGallery = ViewBindings.findChildViewById(rootView, id);
      if (btGallery == null) {
        break missingId;
      }

      id = R.id.dayWrapper;
      LinearLayout dayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayWrapper == null) {
        break missingId;
      }

      // The layout ID expand_moreInfo supplies the field expandMoreInfo, and tv_select_day below
      // supplies tvSelectDay, so a rename on either side has to be matched here.
      id = R.id.expand_moreInfo;
      MaterialExpansionPanelView expandMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_day;
      TextView tvSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new BookingActivityTypeBinding((FrameLayout) rootView, bookingNow, bookingOther,
          bookingToday, bookingTomorrow, btGallery, dayWrapper, expandMoreInfo, ivPhoto, tvName,
          tvSelectDay, tvSummary);
    }
    // Runs only after a break, and getResourceName turns the integer ID into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
