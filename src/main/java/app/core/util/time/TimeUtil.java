/*
 * Formats the current time with a caller's pattern, counts whole days between two timestamps in
 * the fixed full pattern, and turns milliseconds into minutes and seconds. Every method builds its
 * own SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package app.core.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The current time as text, whole days between two "yyyy-MM-dd HH:mm:ss" times, and a duration as
 * "mm:ss".
 */
public class TimeUtil {
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime(String pattern) {
        // The pattern follows SimpleDateFormat rules and the default locale; the clock is read at
        // the moment of the call.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Whole days from the earlier to the later time; 0 when either cannot be read. */
    public static long getTimeSpan(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat(FULL_PATTERN, Locale.getDefault());
        try {
            // abs makes the argument order irrelevant, and toDays truncates: 47 hours apart gives
            // 1 day. Only ParseException is caught, so a null argument is not turned into 0.
            long millis = Math.abs(format.parse(time1).getTime() - format.parse(time2).getTime());
            return TimeUnit.MILLISECONDS.toDays(millis);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds as "mm:ss" (minutes may pass 59). */
    public static String formatDuration(long millis) {
        // Milliseconds below a full second are dropped: 125999 ms is 125 s, shown as 02:05;
        // 3700000 ms is 3700 s, shown as 61:40.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
