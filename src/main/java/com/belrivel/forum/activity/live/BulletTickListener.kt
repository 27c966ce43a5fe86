/*
 * Each callback sends handler message 100 unless the activity's countdown has ended.
 */
package com.belrivel.forum.activity.live

import app.live.Callback

class BulletTickListener(private val activity: LookLiveActivity) : Callback {

    override fun onCallback() {
        if (!activity.countdownEnded) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
