/*
 * Trims the text and parses it as a long for FormatUtil.formatSize; null, "1.5" or "12 KB" all
 * give an empty string instead of an exception.
 */
package lib.core.util.file;

import app.common.util.format.FormatUtil;

/**
 * A byte count given as text (a server's "size" field) as short text.
 */
public class FileSizeUtils {

    public static String formatSize(String bytes) {
        try {
            return FormatUtil.formatSize(Long.parseLong(bytes.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }
}
