/*
 * Turns null into "" and returns any other string unchanged.
 */
package app.search.binding

object StringHelper {

    fun nullToEmpty(str: String?): String {
        return if (str == null) "" else str
    }
}
