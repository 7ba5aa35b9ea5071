/*
 * Prepares everything a range-date-picker calendar needs for one booking: the title, selection
 * mode, allowed date window, a max and min stay label, and the dates to show as sold. The
 * constructor derives all settings once from BookingDatePickerData, with accommodation bookings
 * getting RANGE selection and every other type getting SINGLE. After the user picks dates, the
 * same list of Dates is passed to isValidSelection to check it, to getDateRangeText to build the
 * booking URL, and to getDateRangeSubtitle for the two summary lines. Equality and hashing use
 * only context and booking.
 */
package app.ui.calendar;

import android.content.Context;

import com.savvi.rangedatepicker.CalendarPickerView;
import com.savvi.rangedatepicker.SubTitle;

import app.booking.model.BookingDatePickerData;

import nz.co.zenteto.app_component.profile.booking.model.BookingType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import app.context.DateExtensionsKt;

import app.util.ConsecutiveDates;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import nz.co.zenteto.R;

public final class BookingDatePickerModel {
    @NotNull
    private final Context context;
    @NotNull
    private final BookingDatePickerData booking;
    /**
     * Fixed at construction: filled with the maximum booking when that is positive, otherwise the
     * no-maximum text.
     */
    private final String maxStayLabel;
    private final boolean notAccommodation;
    private final boolean rangeSelection;
    private final LocalDate maxDate;
    private final LocalDate minDate;

    @NotNull
    private final CalendarPickerView.SelectionMode selectionMode;

    @NotNull
    private final SimpleDateFormat monthFormat;

    @NotNull
    private final String title;

    /**
     * Taken from booking.getSelectableDates(); the code treats these as unavailable, since
     * isValidRange rejects ranges that touch them and getDisabledDates labels each one sold.
     */
    private final List<Date> soldDates;
    private boolean initialized;

    public BookingDatePickerModel(@NotNull Context context, @NotNull BookingDatePickerData booking) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(booking, "booking");
        this.context = context;
        this.booking = booking;
        this.title = (booking.getType() == BookingType.ACCOMMODATION) ? context.getString(R.string.select_range) : context.getString(R.string.select_date);
        // Example: a maximum of 14 fills the booking_max_stay format with 14; a maximum of 0 or
        // below gives no_maximum_stay instead.
        if (booking.getMaximumBooking() > 0) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = context.getString(R.string.booking_max_stay);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.booking_max_stay)");
            this.maxStayLabel = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(booking.getMaximumBooking())}, 1));
            Intrinsics.checkNotNullExpressionValue(maxStayLabel, "format(format, *args)");
        } else {
            this.maxStayLabel = context.getString(R.string.no_maximum_stay);
            Intrinsics.checkNotNullExpressionValue(maxStayLabel, "context.getString(R.string.no_maximum_stay)");
        }
        this.notAccommodation = booking.getType() != BookingType.ACCOMMODATION;
        this.rangeSelection = booking.getType() == BookingType.ACCOMMODATION;
        this.selectionMode = booking.getType() == BookingType.ACCOMMODATION ?
                CalendarPickerView.SelectionMode.RANGE : CalendarPickerView.SelectionMode.SINGLE;
        // Uses the device's default locale, so month names follow the user's language, as in a
        // full month name, a comma and a four-digit year.
        this.monthFormat = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
        LocalDate minimumBookingDate = booking.getMinimumBookingDate();
        // LocalDate.now() is read once here, so a model kept past midnight keeps the earlier day
        // as its lower bound.
        this.minDate = minimumBookingDate != null ? minimumBookingDate : LocalDate.now();
        LocalDate maximumBookingDate = booking.getMaximumBookingDate();
        // With no maximum set, a model built on 10 January allows dates up to 10 May.
        this.maxDate = maximumBookingDate != null ? maximumBookingDate : LocalDate.now().plusMonths(4);
        this.soldDates = booking.getSelectableDates();

    }

    /**
     * Returns "?" for a null date; otherwise the "d MMM" pattern gives text such as "5 Mar" in an
     * English locale. A new formatter is built on each call.
     */
    private final String formatDate(LocalDate date) {
        if (date == null) return "?";
        DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault());
        String format = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
        return format;
    }

    // Dates must be consecutive and must not overlap the booking's listed dates;
    // accommodation additionally checks the stay against the booking rules.
    private final boolean isValidRange(List<? extends Date> dateRange) {
        // The consecutive check runs first; Collections.disjoint then compares with Date.equals,
        // so a picked Date only clashes with a listed date when both hold the exact same instant.
        if (!ConsecutiveDates.areConsecutiveDays(dateRange)) return false;
        if (!Collections.disjoint(dateRange, booking.getSelectableDates())) return false;
        switch (booking.getType()) {
            case ACCOMMODATION: {
                // The stay length is dates minus one, so picking 3, 4 and 5 March checks a start
                // of 3 March with 2 nights.
                LocalDate dateFrom = CollectionsKt.firstOrNull(dateRange) == null ? null :
                        DateExtensionsKt.toLocalDate(CollectionsKt.firstOrNull(dateRange));
                return booking.isBookingValid(dateFrom, dateRange.size() - 1);
            }
            default:
                return true;
        }
    }

    /**
     * Returns null for an empty list even though the parameter is non-null. Accommodation uses the
     * first and last elements as the stay bounds; other types use only the first element and
     * ignore the rest.
     */
    public final String getDateRangeText(@NotNull List<? extends Date> dateRange) {
        Intrinsics.checkNotNullParameter(dateRange, "dateRange");
        if (dateRange.isEmpty()) return null;
        switch (booking.getType()) {
            case ACCOMMODATION:
                return booking.buildBookingUrl(
                        DateExtensionsKt.toLocalDate(CollectionsKt.first(dateRange)),
                        DateExtensionsKt.toLocalDate(CollectionsKt.last(dateRange)));
            default:
                return booking.buildSingleDateUrl(DateExtensionsKt.toLocalDate(CollectionsKt.first(dateRange)));
        }
    }

    /**
     * The pair holds the first and second subtitle lines; an empty selection yields two empty
     * strings.
     */
    @NotNull
    public final Pair<String, String> getDateRangeSubtitle(@NotNull List<? extends Date> dateRange) {
        Intrinsics.checkNotNullParameter(dateRange, "dateRange");
        if (dateRange.isEmpty()) return new Pair<>("", "");

        String val1 = "";
        String val2 = "";
        switch (booking.getType()) {
            case ACCOMMODATION: {
                // A non-consecutive accommodation pick leaves the first line empty and puts only
                // the error in the second.
                if (!ConsecutiveDates.areConsecutiveDays(dateRange)) {
                    val2 = context.getString(R.string.datest_subsequent_error);
                    Intrinsics.checkNotNullExpressionValue(val2, "context.getString(R.stri….datest_subsequent_error)");
                } else {
                    // Example: 3, 4 and 5 March give 2 nights, used both to choose the plural form
                    // and as its argument. A single date gives 0 nights and start equals end, so
                    // the literal "End" fills the second slot instead of repeating the date.
                    int nights = dateRange.size() - 1;
                    LocalDate start = DateExtensionsKt.toLocalDate(CollectionsKt.first(dateRange));
                    LocalDate end = DateExtensionsKt.toLocalDate(CollectionsKt.last(dateRange));
                    val2 = context.getResources().getQuantityString(R.plurals.plural_nights,
                            nights, nights);
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String string = context.getString(R.string.check_in_date_range);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.check_in_date_range)");
                    val1 = String.format(string, Arrays.copyOf(new Object[]{formatDate(start),
                            !Intrinsics.areEqual(end, start) ? formatDate(end) : "End"}, 2));
                    Intrinsics.checkNotNullExpressionValue(val1, "format(format, *args)");
                }
                break;
            }
            default: {
                // Non-accommodation bookings show only the first date, formatted, with an empty
                // second line.
                val1 = formatDate(DateExtensionsKt.toLocalDate(CollectionsKt.first(dateRange)));
                val2 = "";
                break;
            }
        }
        return new Pair<>(val1, val2);
    }

    public final LocalDate getMaxDate() {
        return maxDate;
    }

    @NotNull
    public final SimpleDateFormat getMonthFormat() {
        return monthFormat;
    }

    /**
     * Builds a new list on every call, one SubTitle per sold date, each carrying the localized
     * "sold" string.
     */
    public final ArrayList<SubTitle> getDisabledDates() {
        ArrayList<SubTitle> disabledDates = new ArrayList<>();
        for (Date date : soldDates) {
            disabledDates.add(new SubTitle(date, context.getString(R.string.sold)));
        }
        return disabledDates;
    }

    @NotNull
    public final CalendarPickerView.SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public final LocalDate getMinDate() {
        return minDate;
    }

    public final boolean isNotAccommodation() {
        return notAccommodation;
    }

    public final String getMaxStayLabel() {
        return maxStayLabel;
    }

    public final boolean hasRangeSelection() {
        return rangeSelection;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final List<Date> getSoldDates() {
        return soldDates;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Public entry point for isValidRange, after the non-null check on the list.
     */
    public final boolean isValidSelection(@NotNull List<? extends Date> dateRange) {
        Intrinsics.checkNotNullParameter(dateRange, "dateRange");
        return isValidRange(dateRange);
    }

    /**
     * Accommodation order: a null date gives the "varies" text; a per-day entry in
     * getDaysMinimumStay for that date wins next; then a booking-wide minimum above 1; a minimum
     * of 0 or 1 gives no_minimum_stay. Example: no per-day entry and a minimum of 2 fills
     * booking_min_stay with 2. Other booking types return an empty string.
     */
    @NotNull
    public final String getMinStayText(@Nullable Date it) {
        String minStay;
        switch (booking.getType()) {
            case ACCOMMODATION:
                if (it == null) minStay = context.getString(R.string.min_stay_varies);
                else {
                    if (booking.getDaysMinimumStay().containsKey(DateExtensionsKt.toLocalDate(it))) {
                        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                        String string = context.getString(R.string.booking_min_stay);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.booking_min_stay)");
                        minStay = String.format(string, Arrays.copyOf(new Object[]{booking.getDaysMinimumStay().get(DateExtensionsKt.toLocalDate(it))}, 1));
                        Intrinsics.checkNotNullExpressionValue(minStay, "format(format, *args)");
                    } else if (booking.getMinimumBooking() > 1) {
                        StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
                        String string2 = context.getString(R.string.booking_min_stay);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.booking_min_stay)");
                        minStay = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(booking.getMinimumBooking())}, 1));
                        Intrinsics.checkNotNullExpressionValue(minStay, "format(format, *args)");
                    } else {
                        minStay = context.getString(R.string.no_minimum_stay);
                        Intrinsics.checkNotNullExpressionValue(minStay, "context.getString(R.string.no_minimum_stay)");
                    }
                }
                break;
            default:
                minStay = "";
                break;
        }
        return minStay;
    }

    /**
     * Only context and booking are compared. minDate and maxDate can come from LocalDate.now(), so
     * two equal models built on different days may still differ in their date window.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookingDatePickerModel)) return false;
        BookingDatePickerModel that = (BookingDatePickerModel) other;
        if (!Intrinsics.areEqual(this.context, that.context)) return false;
        if (!Intrinsics.areEqual(this.booking, that.booking)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result =context.hashCode();
        result = result * 31 + booking.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BookingDatePickerUIModel(context=" + context + ", booking=" + booking + ")";
    }


}
