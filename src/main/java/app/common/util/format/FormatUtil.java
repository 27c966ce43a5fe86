/*
 * Picks the largest unit that keeps the count below 1024 and formats with the US locale so the
 * decimal mark is always a dot. So 1023 gives "1023B" and 1536 gives "1.5KB".
 */
package app.common.util.format;

import java.util.Locale;

/**
 * Byte counts as short text ("512B", "1.5KB", "2.31MB", "1.02GB").
 */
public class FormatUtil {

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", bytes / (1024f * 1024 * 1024));
    }
}
