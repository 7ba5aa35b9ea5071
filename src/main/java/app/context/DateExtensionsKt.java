package app.context;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import app.collections.r_2;

public final class DateExtensionsKt {
    public static final String formatMediumDate(org.threeten.bp.OffsetDateTime $this$formatMediumDate) {
        r_2.f($this$formatMediumDate, "<this>");

        // MEDIUM style in the default locale at call time, so the output varies with the device
        // locale.
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        r_2.e(formatter, "ofLocalizedDate(FormatStyle.MEDIUM)");
        DateTimeFormatter localizedFormatter = formatter.withLocale(Locale.getDefault());
        r_2.e(localizedFormatter, "formatter.withLocale(Locale.getDefault())");
        String formatted = $this$formatMediumDate.format(localizedFormatter);
        r_2.e(formatted, "this.format(formatter)");

        return formatted;
    }

    public static final Date toJavaDate(org.threeten.bp.LocalDate $this$toJavaDate) {
        r_2.f($this$toJavaDate, "<this>");
        Date date = org.threeten.bp.DateTimeUtils.toDate($this$toJavaDate.atTime(
                $this$toJavaDate.atStartOfDay().toLocalTime()).atZone(org.threeten.bp.ZoneId.systemDefault()).toInstant());
        r_2.e(date, "toDate");
        return date;
    }

    public static final org.threeten.bp.LocalDate toLocalDate(Date $this$toZonedDateTime) {
        r_2.f($this$toZonedDateTime, "<this>");
        // Starts from getTime(), the Date's epoch milliseconds.
        org.threeten.bp.Instant instant = org.threeten.bp.Instant.ofEpochMilli($this$toZonedDateTime.getTime());
        org.threeten.bp.LocalDate zdt = instant.atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate();
        return zdt;
    }

    public static final String formatUtcDate(Date $this$formatUtcDate) {
        r_2.f($this$formatUtcDate, "<this>");
        // Default locale and style, but the zone is forced to UTC, so the UTC day is shown. For
        // example, 23:30 on the 1st at UTC-2 prints as the 2nd.
        DateFormat dateFormat = DateFormat.getDateInstance();
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = dateFormat.format($this$formatUtcDate);
        r_2.e(formatted, "dateFormat.format(this)");
        return formatted;
    }
}
