/*
 * Wraps the date range dialog's layout so callers reach its buttons, calendar and text views as
 * typed fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind resolves each required child by id in a fixed order. It either returns an
 * instance whose fields are all set or throws with the first id it could not find.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.savvi.rangedatepicker.CalendarPickerView;

import nz.co.zenteto.R;

/**
 * Views of R.layout.alert_date_picker_calendar, the date range dialog of DatePickerDialogFragment.
 */
public final class AlertDatePickerCalendarBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose top element is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView datesInfoText;

  @NonNull
  public final TextView tvMaxStay;

  @NonNull
  public final TextView tvMinStay;

  private AlertDatePickerCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull CalendarPickerView calendarView, @NonNull TextView datesText,
      @NonNull TextView datesInfoText, @NonNull TextView tvMaxStay, @NonNull TextView tvMinStay) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.calendarView = calendarView;
    this.datesText = datesText;
    this.datesInfoText = datesInfoText;
    this.tvMaxStay = tvMaxStay;
    this.tvMinStay = tvMinStay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDatePickerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDatePickerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the attach
    // is done explicitly below.
    View root = inflater.inflate(R.layout.alert_date_picker_calendar, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDatePickerCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in this order, so with both bt_negative and bt_positive absent the exception
      // names only bt_negative; the field names differ from these ids.
      id = R.id.bt_negative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView datesText = ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.tvDatesInfo;
      TextView datesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (datesInfoText == null) {
        break missingId;
      }

      id = R.id.tvMaxStay;
      TextView tvMaxStay = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStay == null) {
        break missingId;
      }

      id = R.id.tvMinStay;
      TextView tvMinStay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinStay == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the root cast comes after them, so a
      // missing child is reported before a wrong root type.
      return new AlertDatePickerCalendarBinding((LinearLayout) rootView, negativeButton,
          positiveButton, calendarView, datesText, datesInfoText, tvMaxStay, tvMinStay);
    }
    // getResourceName yields the package:type/entry form, so a missing calendar_view gives a
    // message ending in "id/calendar_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
