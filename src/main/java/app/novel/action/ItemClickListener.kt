/*
 * Generic click callback taking a position that defaults to zero, plus a nullable item.
 */
package app.novel.action

interface ItemClickListener<T> {
    fun onClick(position: Int? = 0, item : T?)
}
