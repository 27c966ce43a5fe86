package app.util2;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * String checks and the phone-number forms the screens show.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isEmptyString(CharSequence s) {
        return isEmpty(s) || TextUtils.isEmpty(s.toString().trim());
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        return isEmptyString(s);
    }

    /** 6 to 20 characters. */
    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    /** 6 to 20 characters, letters and digits both present, no spaces. */
    public static boolean isValidPassword(String password) {
        return isPasswordLengthValid(password) && password.matches("^(?=.*[A-Za-z])(?=.*\\d)\\S+$");
    }

    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** 13812345678 -> 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String hidePhone(String phone) {
        return maskPhone(phone);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }
}
