/*
 * Color helpers: one normalizes a hex color string to begin with '#' and falls back to white, the
 * other rebuilds an RGB int with a new alpha.
 */
package app.util2

import android.graphics.Color

@Suppress("unused")
object ColorUtils {

    /**
     * 默认white
     */
    fun normalizeHexColor(color: String?): String {
        try {
            var red: String? = color ?: return "#ffffff"
            if (red != null && red.length <= 0) {
                return "#ffffff"
            }

            // Without '#', only 6 or 8 characters get one prefixed: ff0000 becomes #ff0000, abc
            // becomes #ffffff. Strings that already start with '#' are returned unchanged.
            if (!red!!.startsWith("#")) {
                red = if (red.length == 6 || red.length == 8) {
                    "#" + red

                } else {
                    "#ffffff"
                }
            }
            return red
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "#ffffff"
    }

    fun withAlpha(color: Int, alpha: Float): Int {
        // alpha is a fraction: 0.5 gives (255 * 0.5).toInt() = 127. The input color's own alpha
        // byte is replaced.
        return Color.argb((255 * alpha).toInt(),
                color and 0xff0000 shr 16,
                color and 0xff00 shr 8,
                color and 0xff)
    }

}
