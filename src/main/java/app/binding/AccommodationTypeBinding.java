/*
 * Wraps the views of the booking_accomodation_type layout so callers get typed, non-null
 * references instead of repeated lookups. inflate builds the view tree from the layout, optionally
 * adds it to the parent, then hands it to bind. bind finds each required child by ID in a fixed
 * order and stops at the first one that is absent. It then either returns a binding holding the
 * root and twelve child views, or throws with the missing ID's name. Every field is final and set
 * once in the private constructor, so a binding never changes after it is built.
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

import androidx.annotation.NonNull;

import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.booking.ui.view.AvailabilitySlot;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class AccommodationTypeBinding implements LayoutBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AvailabilitySlot bookingOtherSlot;

  @NonNull
  public final AvailabilitySlot bookingTodaySlot;

  @NonNull
  public final AvailabilitySlot bookingTomorrowSlot;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final LinearLayout dayWrapper;

  @NonNull
  public final MaterialExpansionPanelView moreInfoPanel;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selectDayText;

  @NonNull
  public final TextView sleepsText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout sleepsWrapper;

  /**
   * Private, so every instance has passed bind's checks first. It only copies references, and the
   * parameter sleeps is stored as sleepsText.
   */
  private AccommodationTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AvailabilitySlot bookingOtherSlot, @NonNull AvailabilitySlot bookingTodaySlot,
      @NonNull AvailabilitySlot bookingTomorrowSlot, @NonNull ImageButton galleryButton,
      @NonNull LinearLayout dayWrapper, @NonNull MaterialExpansionPanelView moreInfoPanel,
      @NonNull ImageView photo, @NonNull TextView name, @NonNull TextView selectDayText,
      @NonNull TextView sleeps, @NonNull TextView summaryText, @NonNull LinearLayout sleepsWrapper) {
    this.root = rootView;
    this.bookingOtherSlot = bookingOtherSlot;
    this.bookingTodaySlot = bookingTodaySlot;
    this.bookingTomorrowSlot = bookingTomorrowSlot;
    this.galleryButton = galleryButton;
    this.dayWrapper = dayWrapper;
    this.moreInfoPanel = moreInfoPanel;
    this.photo = photo;
    this.name = name;
    this.selectDayText = selectDayText;
    this.sleepsText = sleeps;
    this.summaryText = summaryText;
    this.sleepsWrapper = sleepsWrapper;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccommodationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent while leaving attachment to the explicit addView below, which appends the root
    // as the parent's last child.
    View root = inflater.inflate(R.layout.booking_accomodation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking any required ID fails here with the same
    // exception a direct bind call would raise.
    return bind(root);
  }

  @NonNull
  public static AccommodationTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still naming the view that was not found. Only the first absent view in this order
    // is reported: if both btGallery and tvName were gone, the message would name btGallery.
    missingId: {
      id = R.id.bookingOther;
      // A child with this ID but of another type fails the cast with ClassCastException rather
      // than the missing-view exception.
      AvailabilitySlot bookingOtherSlot = (AvailabilitySlot) Views.findChild(rootView, id);
      if (bookingOtherSlot == null) {
        break missingId;
      }

      id = R.id.bookingToday;
      AvailabilitySlot bookingTodaySlot = (AvailabilitySlot) Views.findChild(rootView, id);
      if (bookingTodaySlot == null) {
        break missingId;
      }

      id = R.id.bookingTomorrow;
      AvailabilitySlot bookingTomorrowSlot = (AvailabilitySlot) Views.findChild(rootView, id);
      if (bookingTomorrowSlot == null) {
        break missingId;
      }

      id = R.id.btGallery;
      ImageButton galleryButton = (ImageButton) Views.findChild(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.dayWrapper;
      LinearLayout dayWrapper = (LinearLayout) Views.findChild(rootView, id);
      if (dayWrapper == null) {
        break missingId;
      }

      id = R.id.expand_moreInfo;
      MaterialExpansionPanelView moreInfoPanel =
          (MaterialExpansionPanelView) Views.findChild(rootView, id);
      if (moreInfoPanel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView photo = (ImageView) Views.findChild(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = (TextView) Views.findChild(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_select_day;
      TextView selectDayText = (TextView) Views.findChild(rootView, id);
      if (selectDayText == null) {
        break missingId;
      }

      id = R.id.tvSleeps;
      TextView sleeps = (TextView) Views.findChild(rootView, id);
      if (sleeps == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView summaryText = (TextView) Views.findChild(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.wrapperSleeps;
      LinearLayout sleepsWrapper = (LinearLayout) Views.findChild(rootView, id);
      if (sleepsWrapper == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails with
      // ClassCastException only after every child lookup has succeeded.
      return new AccommodationTypeBinding((FrameLayout) rootView, bookingOtherSlot,
          bookingTodaySlot, bookingTomorrowSlot, galleryButton, dayWrapper, moreInfoPanel, photo,
          name, selectDayText, sleeps, summaryText, sleepsWrapper);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in id/
    // followed by the missing entry, for example id/bookingOther.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
