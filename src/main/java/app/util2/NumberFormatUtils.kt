/*
 * Formats counts for display, capping them at a maximum shown with a '+' suffix, and clamps
 * doubles to a range.
 */
package app.util2

@Suppress("unused")
object NumberFormatUtils {

    fun formatBadgeCount(text: String?): String {
        return formatCount(text, 99)
    }

    fun formatCount(text: String?, max: Int): String {
        try {
            // Text that is not an integer comes back unchanged. With max 99, 150 gives 99+, -3
            // gives 0 and 42 stays 42. A lone sign, or a number too large for Int, throws in toInt
            // and yields an empty string.
            if (text == null || text.isEmpty() || !RegexUtils.isInteger(text)) {
                return text ?: ""
            }
            val count = text.toInt()
            return when {
                count > max -> "$max+"
                count < 0 -> "0"
                else -> count.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun clamp(value: Double, min: Double, max: Double): Double {
        return Math.min(Math.max(value, min), max)
    }

}
