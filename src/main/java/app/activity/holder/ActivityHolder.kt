/*
 * Wraps one XiaoETongActivity in a mutable property that getActivityRef returns as is.
 */
package app.activity.holder

import com.belrivel.forum.activity.XiaoETongActivity

class ActivityHolder(activity: XiaoETongActivity) {
    var activity: XiaoETongActivity = activity
    fun getActivityRef() : XiaoETongActivity{
        return activity
    }

}
