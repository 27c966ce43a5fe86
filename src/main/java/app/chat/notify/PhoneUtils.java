/*
 * Validates a number against its country prefix once the prefix is normalized: trimmed and
 * stripped of "+". So "+86", "86", null and blank all mean the mainland rule. getMaxLength gives
 * the same length cap that the other countries' check uses.
 */
package app.chat.notify;

/**
 * Checks phone numbers by their country prefix ("+86" or "86"): a mainland number has 11 digits
 * starting with 1; other countries take 5 to 15 digits (the longest that E.164 allows).
 */
public class PhoneUtils {
    public static final String DEFAULT_PREFIX = "+86";
    private static final String CHINA = "86";

    public static int getMaxLength(String prefix) {
        return CHINA.equals(normalize(prefix)) ? 11 : 15;
    }

    public static boolean isValidPhone(String prefix, String phone) {
        if (phone == null) {
            return false;
        }
        String number = phone.trim();
        if (CHINA.equals(normalize(prefix))) {
            // matches needs the whole trimmed string to fit, so "12345678901" passes, while a
            // 10-digit number or one with a dash fails.
            return number.matches("1\\d{10}");
        }
        // For "+1" the pattern becomes \d{5,15}, so spaces or dashes inside the number fail.
        return number.matches("\\d{5," + getMaxLength(prefix) + "}");
    }

    private static String normalize(String prefix) {
        if (prefix == null || prefix.trim().isEmpty()) {
            return CHINA;
        }
        return prefix.trim().replace("+", "");
    }
}
