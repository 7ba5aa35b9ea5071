/*
 * Converts between threetenbp date types and java.util.Date, and formats dates as text.
 * Conversions in both directions go through the system default time zone, while formatUtcDate
 * formats in UTC and formatMediumDate uses the default locale's medium style.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;


public final class DateExtensionsKt {
    public static final String formatMediumDate(org.threeten.bp.OffsetDateTime $this$formatMediumDate) {
        Intrinsics.checkNotNullParameter($this$formatMediumDate, "<this>");

        // The medium pattern depends on the locale, so the same date prints differently per
        // device; the time and offset are not shown.
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        Intrinsics.checkNotNullExpressionValue(formatter, "ofLocalizedDate(FormatStyle.MEDIUM)");
        DateTimeFormatter localizedFormatter = formatter.withLocale(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(localizedFormatter, "formatter.withLocale(Locale.getDefault())");
        String formatted = $this$formatMediumDate.format(localizedFormatter);
        Intrinsics.checkNotNullExpressionValue(formatted, "this.format(formatter)");

        return formatted;
    }

    public static final Date toJavaDate(org.threeten.bp.LocalDate $this$toJavaDate) {
        Intrinsics.checkNotNullParameter($this$toJavaDate, "<this>");
        // atStartOfDay().toLocalTime() is always midnight, so this is the date at 00:00 in the
        // system zone; if a zone transition skips midnight, atZone moves the time forward.
        Date date = org.threeten.bp.DateTimeUtils.toDate($this$toJavaDate.atTime(
                $this$toJavaDate.atStartOfDay().toLocalTime()).atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant());
        Intrinsics.checkNotNullExpressionValue(date, "toDate");
        return date;
    }

    public static final org.threeten.bp.LocalDate toLocalDate(Date $this$toZonedDateTime) {
        Intrinsics.checkNotNullParameter($this$toZonedDateTime, "<this>");
        // The Date's epoch millis are read in the system zone, so the resulting day depends on the
        // device zone.
        org.threeten.bp.Instant instant = org.threeten.bp.Instant.ofEpochMilli($this$toZonedDateTime.getTime());
        org.threeten.bp.LocalDate zdt = instant.atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate();
        return zdt;
    }

    public static final String formatUtcDate(Date $this$formatUtcDate) {
        Intrinsics.checkNotNullParameter($this$formatUtcDate, "<this>");
        DateFormat dateFormat = DateFormat.getDateInstance();
        // Formatting in UTC can print a different day than the device shows: an instant at 01:00
        // in UTC+2 is 23:00 of the previous day in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = dateFormat.format($this$formatUtcDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat.format(this)");
        return formatted;
    }
}
