/*
 * Tells web addresses apart from other media paths.
 */
package app.lib.util.media;

public class MediaUrlUtils {

    /** True for a web address (http or https). */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        // The scheme check ignores case and surrounding spaces. Null gives false.
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
