/*
 * Formats times and amounts without shared state. Each call makes its own SimpleDateFormat in the
 * default locale and time zone. formatTime chooses a pattern by comparing year and day-of-year
 * through sameDay. timestampToStringFormat accepts seconds or milliseconds. convertMillis and
 * convertDays both return seconds, so spans in either unit can be compared.
 */
package app.chat.notify;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the chat lists show them, a timestamp in a given pattern, and reward amounts without
 * trailing zeros.
 */
public class TimeUtils {

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        // Both calendars use the device's time zone, so "today" means the device's own day.
        then.setTime(date);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            // Stepping back one day also crosses year ends: on 1 January it gives 31 December of
            // the previous year, and sameDay still matches.
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(now, then)) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            }
            pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The timestamp (seconds, or milliseconds when it is that large) in the pattern; "" for null. */
    public static String timestampToStringFormat(Long timestamp, String pattern) {
        if (timestamp == null) {
            return "";
        }
        // Values under 100000000000 are treated as seconds, so 1700000000 becomes 1700000000000
        // ms; values at or above it are used as milliseconds.
        long millis = timestamp < 100000000000L ? timestamp * 1000 : timestamp;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 5.0 -> "5", 0.50 -> "0.5". */
    public static String formatAmount(float amount) {
        // Going through Float.toString gives 0.1f as "0.1" rather than float's binary expansion.
        // toPlainString keeps 100.0 as "100" instead of "1E+2".
        return new BigDecimal(Float.toString(amount)).stripTrailingZeros().toPlainString();
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A span of milliseconds in seconds (compared with {@link #convertDays}). */
    public static long convertMillis(long millis) {
        // Integer division drops the remainder, so 1999 ms gives 1.
        return millis / 1000;
    }

    /** A number of days in seconds. */
    public static long convertDays(int days) {
        // The long literal makes the product long: 30000 days is 2592000000 seconds, which would
        // overflow int.
        return days * 86400L;
    }
}
