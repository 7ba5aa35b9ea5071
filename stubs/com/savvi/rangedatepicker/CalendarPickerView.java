// Stand-in for com.savvi.rangedatepicker.CalendarPickerView of the range date picker library (not
// served): a scrolling list of months between a minimum (inclusive) and a maximum (exclusive) date
// in which the user picks one date (SINGLE) or a range of consecutive dates (RANGE).
// Minified names in the app code: l_2 = SelectionMode, k2 = init, t2 = scrollToDate;
// FluentInitializer a = inMode, b = withHighlightedDates, e = withSubTitles;
// OnDateSelectedListener a = onDateSelected, b = onDateUnselected.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarPickerView extends ScrollView {

    /**
     * Has no MULTIPLE mode, unlike the library's SelectionMode.
     */
    public enum SelectionMode { SINGLE, RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private static final int SELECTED = 0xFF3F51B5;
    private static final int IN_RANGE = 0xFFC5CAE9;
    private static final int HIGHLIGHTED = 0xFFFFE0B2;

    private final LinearLayout months;
    private final List<Date> selected = new ArrayList<>();
    private final Set<Long> highlighted = new HashSet<>();
    private final Map<Long, String> subTitles = new HashMap<>();
    private final Map<Long, View> monthViews = new HashMap<>();
    private SelectionMode mode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    private DateFormat monthFormat;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months);
    }

    /** Shows the months from minDate (selectable) up to maxDate (not selectable). */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthFormat) {
        // A null date throws NullPointerException here from Calendar.setTime, and a minDate after
        // maxDate leaves no day selectable, while the library throws IllegalArgumentException for
        // both.
        this.minDate = dayStart(minDate);
        this.maxDate = dayStart(maxDate);
        this.monthFormat = monthFormat;
        selected.clear();
        highlighted.clear();
        subTitles.clear();
        render();
        return new FluentInitializer();
    }

    /**
     * Unlike the library's initializer, this one has no withSelectedDate, withSelectedDates or
     * deactivated-date setters.
     */
    public final class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            selected.clear();
            render();
            return this;
        }

        public FluentInitializer withSubTitles(ArrayList<SubTitle> titles) {
            for (SubTitle subTitle : titles) {
                subTitles.put(dayStart(subTitle.getDate()).getTime(), subTitle.getTitle());
            }
            render();
            return this;
        }

        public FluentInitializer withHighlightedDates(Collection<Date> dates) {
            for (Date date : dates) {
                highlighted.add(dayStart(date).getTime());
            }
            render();
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** The chosen dates in order: one date, or every day of the chosen range. */
    public List<Date> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    /** Scrolls to the month holding the date, when that month is shown. */
    public boolean scrollToDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        final View month = monthViews.get(dayStart(c.getTime()).getTime());
        if (month == null) return false;
        post(() -> smoothScrollTo(0, month.getTop()));
        return true;
    }

    private void onCellClicked(Date date) {
        if (mode == SelectionMode.SINGLE || selected.size() != 1
                || !date.after(selected.get(0))) {
            boolean wasOnlySelection = selected.size() == 1 && selected.get(0).equals(date);
            List<Date> previous = new ArrayList<>(selected);
            selected.clear();
            if (!wasOnlySelection) selected.add(date);
            render();
            if (listener != null) {
                for (Date d : previous) listener.onDateUnselected(d);
                if (!wasOnlySelection) listener.onDateSelected(date);
            }
            return;
        }
        // RANGE with a start date: every day from the start to this one becomes the range
        Calendar c = Calendar.getInstance();
        c.setTime(selected.get(0));
        while (true) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            Date day = dayStart(c.getTime());
            if (day.after(date)) break;
            selected.add(day);
        }
        render();
        if (listener != null) listener.onDateSelected(date);
    }

    private void render() {
        months.removeAllViews();
        monthViews.clear();
        if (minDate == null || maxDate == null) return;
        Context context = getContext();
        Calendar month = Calendar.getInstance();
        month.setTime(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            LinearLayout block = new LinearLayout(context);
            block.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(monthFormat != null ? monthFormat.format(month.getTime()) : month.getTime().toString());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 8);
            block.addView(title);
            // No row of weekday names is drawn above the grid here, unlike the library's month
            // view.
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(7);
            int firstWeekday = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
            for (int i = 0; i < firstWeekday; i++) grid.addView(cell(context, "", null));
            Calendar day = (Calendar) month.clone();
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                Date date = dayStart(day.getTime());
                String label = String.valueOf(d);
                String subTitle = subTitles.get(date.getTime());
                if (subTitle != null) label += "\n" + subTitle;
                boolean selectable = !date.before(minDate) && date.before(maxDate);
                grid.addView(cell(context, label, selectable ? date : null));
            }
            block.addView(grid);
            monthViews.put(dayStart(month.getTime()).getTime(), block);
            months.addView(block);
            month.add(Calendar.MONTH, 1);
        }
    }

    private TextView cell(Context context, String label, final Date date) {
        TextView cell = new TextView(context);
        cell.setText(label);
        cell.setGravity(Gravity.CENTER);
        cell.setMinWidth(96);
        cell.setMinHeight(96);
        // Out-of-range days get no click handler here, while the library reports such taps to an
        // invalid-date listener that shows a toast by default.
        if (date == null) {
            cell.setTextColor(Color.LTGRAY);
            return cell;
        }
        int index = selected.indexOf(date);
        if (index == 0 || index == selected.size() - 1 && index >= 0) {
            cell.setBackgroundColor(SELECTED);
            cell.setTextColor(Color.WHITE);
        } else if (index > 0) {
            cell.setBackgroundColor(IN_RANGE);
        } else if (highlighted.contains(date.getTime())) {
            cell.setBackgroundColor(HIGHLIGHTED);
        }
        cell.setOnClickListener(v -> onCellClicked(date));
        return cell;
    }

    private static Date dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
