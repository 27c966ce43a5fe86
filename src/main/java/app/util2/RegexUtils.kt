/*
 * Regular-expression checks for integers, decimals, Chinese characters, email addresses and URLs.
 * The email and URL patterns are compiled once; the other patterns compile on each call.
 */
package app.util2

import android.text.TextUtils
import java.util.regex.Pattern

class RegexUtils {

    companion object {

        private val EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        private val URL_PATTERN = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+")

        /**
         * The digits part uses *, so a lone + or - passes. The string is not trimmed before
         * matching, so " 12" fails.
         */
        fun isInteger(str: String?): Boolean {
            return if (str == null || TextUtils.isEmpty(str.trim())) {
                false
            } else (
                    Pattern.compile("^[-+]?[\\d]*$").matcher(str).matches())
        }

        /**
         * Allows an optional leading minus sign and a decimal part: -3.5 passes, while +3, 3. and
         * .5 do not.
         */
        fun isNumeric(str: String?): Boolean {
            return if (str == null || TextUtils.isEmpty(str.trim())) {
                false
            } else (
                    Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(str).matches())
        }

        /**
         * find() succeeds as soon as any single character falls in the range.
         */
        fun containsChinese(str: String?): Boolean {
            return Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find()
        }

        fun isEmail(str: String?): Boolean {
            if (str == null || "" == str.trim().toString()) {
                return false
            }
            // matches() requires the whole string to fit the pattern, so leading or trailing
            // spaces fail.
            return EMAIL_PATTERN.matcher(str).matches()
        }

        fun isUrl(str: String?): Boolean {
            if (str == null || "" == str.trim().toString()) {
                return false
            }
            // The scheme before :// is optional, so a string starting with :// also matches, and
            // no whitespace may follow the prefix.
            return URL_PATTERN.matcher(str).matches()
        }

    }

}
