/*
 * Keeps a process-wide list of activities so they can all be closed at once: callers push each
 * activity, remove it when it is done, and finishAll finishes every activity still held and then
 * empties the list.
 */
package app.chat.notify

import android.app.Activity
import java.util.Stack

/**
 * 方便关闭Activity
 */
class ActivityStack {

    companion object {
        private var instance: ActivityStack? = null
        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getShared(): ActivityStack? {
            if (instance == null) {
                instance = ActivityStack()
            }
            return instance
        }
    }

    private var activities: Stack<Activity>? = Stack()

    fun push(activity: Activity?) {
        if (activities == null) {
            activities = Stack()
        }
        if (activity != null) {
            activities?.add(activity)
        }
    }

    fun finishAll(){
        if (activities == null) return
        for (activity in activities!!) {
            activity.finish()
        }
        activities?.clear()
    }

    fun remove(activity:Activity?){
        activities?.remove(activity)
    }
}
