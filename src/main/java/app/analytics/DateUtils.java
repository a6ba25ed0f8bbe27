/*
 * Truncates a date to local midnight and tests closed intervals, both with the device's default
 * Calendar and time zone.
 */
package app.analytics;

import java.util.Calendar;
import java.util.Date;

/**
 * Day-level date helpers for the booking rules, in the device time zone.
 */
public class DateUtils {

    /**
     * The same day at 00:00:00.000.
     */
    public static Date truncateToDay(Date date) {
        Calendar cal = Calendar.getInstance();
        // Works on a fresh Calendar, so the Date passed in is not changed.
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Whether {@code date} lies within [start, end], both ends included.
     */
    public static boolean isInInterval(Date date, Date start, Date end) {
        // Compares to the millisecond, so 10:00 on the end day falls outside an end truncated to
        // that day's midnight.
        return !date.before(start) && !date.after(end);
    }
}
