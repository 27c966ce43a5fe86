package app.util2.log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the log files, screens and ad periods use them.
 */
public class LogFileHelper {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long CLOSE_ENOUGH_MS = 30_000;

    public static String formatCurrentDate(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    /** Formats a time in milliseconds with the pattern. */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentTime() {
        return formatCurrentDate(DATE_TIME);
    }

    public static String getCurrentDateTime() {
        return getCurrentTime();
    }

    public static String getCurrentDate(String pattern) {
        return formatCurrentDate(pattern);
    }

    /** The current time in the pattern; an empty pattern gives date and time. */
    public static String format(String pattern) {
        return formatCurrentDate(pattern == null || pattern.isEmpty() ? DATE_TIME : pattern);
    }

    /** The current date in the pattern; an empty pattern gives yyyy-MM-dd. */
    public static String getDateText(String pattern) {
        return formatCurrentDate(pattern == null || pattern.isEmpty() ? "yyyy-MM-dd" : pattern);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getYear() {
        return getCurrentYear();
    }

    /** Seconds as mm:ss (hh:mm:ss from an hour on). */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String getTaskId() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Two message times (ms) close enough to share one time label. */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MS;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A time as ms: a number is seconds (or ms when it is that large), a text is a number or a
     * date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "yyyy/MM/dd"). -1 when it can't be read.
     */
    private static long toMillis(Object time) {
        if (time == null) {
            return -1;
        }
        String text = String.valueOf(time).trim();
        if (text.isEmpty()) {
            return -1;
        }
        try {
            long value = (long) Double.parseDouble(text);
            return value > 100_000_000_000L ? value : value * 1000;
        } catch (NumberFormatException ignored) {
        }
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd", "yyyy/MM/dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /** Now lies between start and expire; a missing bound is open. */
    public static boolean isInPeriod(Object start, Object expire) {
        long now = System.currentTimeMillis();
        long from = toMillis(start);
        long to = toMillis(expire);
        return (from <= 0 || now >= from) && (to <= 0 || now <= to);
    }

    public static boolean isInTimeRange(Object start, Object expire) {
        return isInPeriod(start, expire);
    }

    public static boolean isWithinPeriod(Object start, Object expire) {
        return isInPeriod(start, expire);
    }

    /** A date text as a timestamp in seconds; "" when it can't be read. */
    public static String dateToStamp(String date) {
        long millis = toMillis(date);
        return millis < 0 ? "" : String.valueOf(millis / 1000);
    }

    /** The sign of the zodiac of a birthday (a date text or a timestamp). */
    public static String getConstellation(Object birthday) {
        long millis = toMillis(birthday);
        if (millis < 0) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        return day < firstDays[month] ? signs[month] : signs[month + 1];
    }
}
