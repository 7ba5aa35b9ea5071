/*
 * Static helpers that read the current time and convert float durations in a chosen unit to whole
 * milliseconds.
 */
package nz.co.zenteto.core.util;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static final long nowMillis() {
        return System.currentTimeMillis();
    }

    public static final long nowSeconds() {
        // Integer division truncates: 5,999 ms gives 5 s. nowEpochSeconds below computes the same
        // value.
        return System.currentTimeMillis() / 1000;
    }

    public static final long nowEpochSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public enum DurationUnit {
        DAYS, HOURS, MINUTES, SECONDS
    }


    public static final long toMillis(float duration, DurationUnit unit) {
        // The arithmetic runs in float, whose 24-bit mantissa makes very large results approximate
        // before the cast to long truncates them.
        float millis = 1 * duration;

        if (unit == null) {
            // A null unit treats duration as already in milliseconds and drops any fraction: 2.7F
            // gives 2.
            return (long) millis;
        } else {
            // Cases fall through on purpose: each unit is scaled down to milliseconds.
            switch (unit) {
                // Example: 1.5F DAYS gives 36, then 2,160, then 129,600, then 129,600,000 ms.
                case DAYS:
                    millis *= 24;
                case HOURS:
                    millis *= 60;
                case MINUTES:
                    millis *= 60;
                case SECONDS:
                    millis *= 1000;
                    return (long) millis;
            }

            return (long) millis;
        }
    }
}
