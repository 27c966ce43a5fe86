/*
 * Share-dialog callback whose refresh action passes the activity's embedded web handle to the
 * registered callback's onPause.
 */
package com.belrivel.forum.activity

import app.plugin.CallbackRegistry
import app.ui.share.ShareCallback

class WebRefreshTask(private val activity: XiaoETongActivity) :
    ShareCallback() {

    override fun onRefresh() {
        CallbackRegistry.getCallback().onPause(activity.xiaoEWeb)
    }


}
