/*
 * Callback contract reporting a boolean state change for the item at an index.
 */
package app.streaming.listener

interface OnItemStateListener {

    fun onItemStateChanged(itemIndex:Int,state:Boolean)
}
