/*
 * Carries the booking rules a date picker needs for one bookable item, and can be written to and
 * rebuilt from an Android Parcel. It checks a start date plus stay length against a general
 * minimum and maximum, per-date minimum stays and a date window, lists unavailable dates inside
 * that window as java.util.Date values, and fills date placeholders in a booking URL template.
 * writeToParcel and the nested creator must handle the fields in the same order.
 */
package app.booking.model;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import app.context.DateExtensionsKt;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nz.co.zenteto.app_component.profile.booking.model.BookingType;


public final class BookingDatePickerData implements Parcelable {

    /**
     * Longest allowed stay in days; 0 means no upper limit.
     */
    private int maximumBooking;

    /**
     * Minimum stay for any start date without its own entry in daysMinimumStay; the
     * default-argument constructor sets it to 1.
     */
    private int minimumBooking;

    /**
     * Exclusive upper bound of the date window; null means unbounded.
     */
    private LocalDate maximumBookingDate;

    /**
     * Inclusive lower bound of the date window; null means unbounded.
     */
    private LocalDate minimumBookingDate;

    /**
     * URL template holding URL-encoded placeholders such as %7Barrival_date%7D,
     * %7Bdeparture_date%7D or %7Bdate%7D.
     */
    private String bookingUrl;

    /**
     * Dates that are filtered by the window in getSelectableDates.
     */
    private List<LocalDate> unavailableDates;

    /**
     * Minimum stay keyed by start date, overriding minimumBooking for that date only.
     */
    private Map<LocalDate, Integer> daysMinimumStay;

    private BookingType type;

    public BookingDatePickerData(int maximumBooking, int minimumBooking, LocalDate maximumBookingDate, LocalDate minimumBookingDate, String bookingUrl, List<LocalDate> unavailableDates, Map<LocalDate, Integer> daysMinimumStay, BookingType type) {
        this.maximumBooking = maximumBooking;
        this.minimumBooking = minimumBooking;
        this.maximumBookingDate = maximumBookingDate;
        this.minimumBookingDate = minimumBookingDate;
        this.bookingUrl = bookingUrl;
        this.unavailableDates = unavailableDates;
        this.daysMinimumStay = daysMinimumStay;
        this.type = type;
    }

    // Whether the date lies within the bookable range.
    private final boolean isDateSelectable(LocalDate date) {
        LocalDate maxDate = this.maximumBookingDate;
        // A date equal to the maximum is rejected, so the upper bound is exclusive.
        if (maxDate != null && !date.isBefore(maxDate)) {
            return false;
        }
        LocalDate minDate = this.minimumBookingDate;
        // The lower bound is inclusive: with minimum day D, D and later days pass and the day
        // before fails.
        return minDate == null || Intrinsics.areEqual(date, minDate) || date.isAfter(this.minimumBookingDate);
    }

    private final String formatDate(LocalDate date) {
        // A new formatter is built on every call; output is four-digit year, month and day joined
        // by hyphens.
        org.threeten.bp.format.DateTimeFormatter dateFormat = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault());
        String format = dateFormat.format(date);
        return format;
    }

    private final boolean isWithinMaximum(int days) {
        int maximum = this.maximumBooking;
        // With maximum 7, a 7-day stay passes and 8 fails; with maximum 0 any length passes.
        return maximum == 0 || days <= maximum;
    }

    // A per-date minimum stay overrides the general minimum booking.
    private final boolean meetsMinimumStay(LocalDate date, int days) {
        // A zero-day stay always fails, even if the applicable minimum is 0.
        if (days == 0) {
            return false;
        }
        Integer minimumStay = this.daysMinimumStay.get(date);
        // E.g. minimumBooking 2 and an entry of 5 for the date: 3 days fail; for a date with no
        // entry, 3 days pass.
        return days >= (minimumStay == null ? getMinimumBooking() : minimumStay.intValue());
    }

    public final String buildBookingUrl(LocalDate checkInDate, LocalDate checkOutDate) {
        String url = this.bookingUrl;
        // Each placeholder occurrence is replaced case-sensitively; a template lacking a
        // placeholder comes back unchanged for that part.
        return StringsKt.replace(StringsKt.replace(url, "%7Barrival_date%7D", formatDate(checkInDate), false), "%7Bdeparture_date%7D", formatDate(checkOutDate), false);
    }

    public final String buildSingleDateUrl(LocalDate checkInDate) {
        // Same replacement for templates with one date placeholder.
        return StringsKt.replace(this.bookingUrl, "%7Bdate%7D", formatDate(checkInDate), false);
    }

    public final Map<LocalDate, Integer> getDaysMinimumStay() {
        return this.daysMinimumStay;
    }

    public final int getMaximumBooking() {
        return this.maximumBooking;
    }

    public final LocalDate getMaximumBookingDate() {
        return this.maximumBookingDate;
    }

    public final int getMinimumBooking() {
        return this.minimumBooking;
    }

    public final LocalDate getMinimumBookingDate() {
        return this.minimumBookingDate;
    }

    public final BookingType getType() {
        return this.type;
    }

    // Unavailable dates that fall within the bookable range.
    public final List<Date> getSelectableDates() {
        ArrayList<Date> dates = new ArrayList<>();
        // Output keeps the order of unavailableDates and drops any date outside the window.
        for (LocalDate date : this.unavailableDates) {
            if (isDateSelectable(date)) {
                dates.add(DateExtensionsKt.toJavaDate(date));
            }
        }
        return dates;
    }

    public final boolean isBookingValid(LocalDate date, int days) {
        // Null start date fails first; the date window is not consulted here. E.g. minimumBooking
        // 1, maximumBooking 0, no per-date entry: any positive day count passes.
        return date != null && meetsMinimumStay(date, days) && isWithinMaximum(days);
    }

    /**
     * Default-argument constructor: mask bit 1 gives maximum 0, bit 2 minimum 1, bits 4 and 8 null
     * dates, bit 64 an empty per-date map; url, dates and type are always used as passed, and the
     * marker is not read.
     */
    public BookingDatePickerData(int maximum, int minimum, LocalDate maximumDate, LocalDate minimumDate, String url, List dates, Map minimumStays, BookingType type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : maximum, (mask & 2) != 0 ? 1 : minimum, (mask & 4) != 0 ? null : maximumDate, (mask & 8) != 0 ? null : minimumDate, url, dates, (mask & 64) != 0 ? MapsKt.emptyMap() : minimumStays, type);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingDatePickerData)) {
            return false;
        }
        BookingDatePickerData bookingDatePickerData = (BookingDatePickerData) other;
        // All eight fields take part; lists and maps compare by content, and the enum by identity.
        return this.maximumBooking == bookingDatePickerData.maximumBooking && this.minimumBooking == bookingDatePickerData.minimumBooking && Intrinsics.areEqual(this.maximumBookingDate, bookingDatePickerData.maximumBookingDate) && Intrinsics.areEqual(this.minimumBookingDate, bookingDatePickerData.minimumBookingDate) && Intrinsics.areEqual(this.bookingUrl, bookingDatePickerData.bookingUrl) && Intrinsics.areEqual(this.unavailableDates, bookingDatePickerData.unavailableDates) && Intrinsics.areEqual(this.daysMinimumStay, bookingDatePickerData.daysMinimumStay) && this.type == bookingDatePickerData.type;
    }

    public int hashCode() {
        // Folds the same fields as equals with multiplier 31; null dates add 0, while url, lists,
        // map and type are dereferenced and must be non-null.
        int i = ((this.maximumBooking * 31) + this.minimumBooking) * 31;
        LocalDate maxDate = this.maximumBookingDate;
        int hashCode = (i + (maxDate == null ? 0 : maxDate.hashCode())) * 31;
        LocalDate minDate = this.minimumBookingDate;
        return ((((((((hashCode + (minDate != null ? minDate.hashCode() : 0)) * 31) + this.bookingUrl.hashCode()) * 31) + this.unavailableDates.hashCode()) * 31) + this.daysMinimumStay.hashCode()) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "BookingDatePickerData(maximumBooking=" + this.maximumBooking + ", minimumBooking=" + this.minimumBooking + ", maximumBookingDate=" + this.maximumBookingDate + ", minimumBookingDate=" + this.minimumBookingDate + ", bookingUrl=" + this.bookingUrl + ", unavailableDates=" + this.unavailableDates + ", daysMinimumStay=" + this.daysMinimumStay + ", type=" + this.type + ')';
    }

    /**
     * This write order is the parcel format; collections go out as a count followed by entries,
     * each map entry as key then int value.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.maximumBooking);
        out.writeInt(this.minimumBooking);
        out.writeSerializable(this.maximumBookingDate);
        out.writeSerializable(this.minimumBookingDate);
        out.writeString(this.bookingUrl);
        List<LocalDate> list = this.unavailableDates;
        out.writeInt(list.size());
        for (LocalDate date : list) {
            out.writeSerializable(date);
        }
        Map<LocalDate, Integer> map = this.daysMinimumStay;
        out.writeInt(map.size());
        for (Map.Entry<LocalDate, Integer> entry : map.entrySet()) {
            out.writeSerializable(entry.getKey());
            out.writeInt(entry.getValue().intValue());
        }
        // Stored by enum name, so renaming a BookingType constant makes parcels written with
        // the old name fail in valueOf.
        out.writeString(this.type.name());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BookingDatePickerData> CREATOR = new BookingDatePickerDataCreator();

    public static class BookingDatePickerDataCreator implements Parcelable.Creator<BookingDatePickerData> {
        /**
         * Reads fields back in exactly the order writeToParcel wrote them; dates return through
         * readSerializable and are cast to LocalDate.
         */
        public BookingDatePickerData createFromParcel(Parcel parcel) {
            int maximumBooking = parcel.readInt();
            int minimumBooking = parcel.readInt();
            Object maximumBookingDate = parcel.readSerializable();
            Object minimumBookingDate = parcel.readSerializable();
            String bookingUrl = parcel.readString();
            int unavailableCount = parcel.readInt();
            ArrayList unavailableDates = new ArrayList(unavailableCount);
            for (int j = 0; j != unavailableCount; j++) {
                unavailableDates.add(parcel.readSerializable());
            }
            int minimumStayCount = parcel.readInt();
            // A LinkedHashMap presized to the written count keeps entries in the order they were
            // read.
            LinkedHashMap daysMinimumStay = new LinkedHashMap(minimumStayCount);
            for (int i = 0; i != minimumStayCount; i++) {
                daysMinimumStay.put(parcel.readSerializable(), Integer.valueOf(parcel.readInt()));
            }
            // The enum name is read last, matching the writer, and mapped back with valueOf.
            return new BookingDatePickerData(maximumBooking, minimumBooking, (LocalDate) maximumBookingDate, (LocalDate) minimumBookingDate, bookingUrl, unavailableDates, daysMinimumStay, BookingType.valueOf(parcel.readString()));
        }

        /**
         * Used by Parcel to allocate typed arrays of this class.
         */
        public BookingDatePickerData[] newArray(int size) {
            return new BookingDatePickerData[size];
        }
    }

}
