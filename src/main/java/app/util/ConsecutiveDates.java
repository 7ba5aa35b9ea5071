package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Checks if the EventDates represent consecutive days.
 *
 *  E.g [M, W, F] would return false
 *  while [M, T, W] would return true
 *
 */
public final class ConsecutiveDates {

    /**
     * Each date must equal the previous one plus exactly one calendar day, including time of day,
     * and the list must be ascending. Empty and single-element lists return true.
     */
    public static final boolean areConsecutiveDays(List<? extends Date> eventDates){
        Calendar calendar = Calendar.getInstance();
        Date previousDate = null;
        for (Date date : eventDates) {
            calendar.setTime(date);
            // Calendar.add keeps the wall-clock time across daylight-saving changes, unlike
            // subtracting 24 hours.
            calendar.add(Calendar.DATE, -1);
            Date previousDay = calendar.getTime();

            if (!Objects.equals(previousDay, previousDate) && previousDate != null) {
                return false;
            }

            previousDate = date;
        }
        return true;
    }

}
