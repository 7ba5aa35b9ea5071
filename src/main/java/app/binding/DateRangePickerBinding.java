/*
 * Gives typed access to a date-range picker layout: its calendar, positive and negative buttons,
 * and four text views for dates, date info, and minimum and maximum stay. Unlike the other
 * bindings here it offers no inflate. Callers must already hold the root view and pass it to bind,
 * which looks up eight IDs in order and throws naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.savvi.rangedatepicker.CalendarPickerView;

import nz.co.zenteto.R;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class DateRangePickerBinding implements LayoutBinding {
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
  public final TextView maxStayText;

  @NonNull
  public final TextView minStayText;

  /**
   * Neither the root nor calendarViewLayout is stored; both only have to exist, and be of these
   * types, for bind to succeed.
   */
  private DateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull CalendarPickerView calendarView, @NonNull ConstraintLayout calendarViewLayout,
      @NonNull TextView datesText, @NonNull TextView datesInfoText, @NonNull TextView maxStayText,
      @NonNull TextView minStayText) {
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.calendarView = calendarView;
    this.datesText = datesText;
    this.datesInfoText = datesInfoText;
    this.maxStayText = maxStayText;
    this.minStayText = minStayText;
  }

  /**
   * rootView must be a LinearLayout; any other type fails the cast at the end with
   * ClassCastException, but only after all eight lookups succeed.
   */
  @NonNull
  public static DateRangePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Buttons are checked first, then the calendar views, then the texts. A layout missing both
    // calendar_view and tvMinStay therefore reports calendar_view.
    missingId: {
      id = R.id.bt_negative;
      MaterialButton negativeButton = (MaterialButton) Views.findChild(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      MaterialButton positiveButton = (MaterialButton) Views.findChild(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = (CalendarPickerView) Views.findChild(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Required even though only calendarView is kept as a field.
      id = R.id.calendar_view_layout;
      ConstraintLayout calendarViewLayout = (ConstraintLayout) Views.findChild(rootView, id);
      if (calendarViewLayout == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView datesText = (TextView) Views.findChild(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.tvDatesInfo;
      TextView datesInfoText = (TextView) Views.findChild(rootView, id);
      if (datesInfoText == null) {
        break missingId;
      }

      id = R.id.tvMaxStay;
      TextView maxStayText = (TextView) Views.findChild(rootView, id);
      if (maxStayText == null) {
        break missingId;
      }

      id = R.id.tvMinStay;
      TextView minStayText = (TextView) Views.findChild(rootView, id);
      if (minStayText == null) {
        break missingId;
      }

      return new DateRangePickerBinding((LinearLayout) rootView, negativeButton, positiveButton,
          calendarView, calendarViewLayout, datesText, datesInfoText, maxStayText, minStayText);
    }
    // id names the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
