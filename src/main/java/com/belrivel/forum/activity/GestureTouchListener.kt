/*
 * Touch listener that passes every touch event to the given GestureDetector and returns whether
 * the detector consumed it.
 */
package com.belrivel.forum.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
