/*
 * Formats a Date, or a millisecond count given as text, as "yyyy-MM-dd HH:mm" in the device's
 * default locale. The text overload trims and parses its input, then passes the result to the Date
 * overload.
 */
package app.framework.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtil {

    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is made on each call because SimpleDateFormat keeps state and cannot be
        // shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /** A time in milliseconds since 1970, as text; "" when it isn't a number. */
    public static String formatDate(String millis) {
        try {
            // Both a null argument and text that is not a whole number end up in the catch below.
            return formatDate(new Date(Long.parseLong(millis.trim())));
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }
}
