/*
 * Turns touches on a GL surface into two callbacks on a registered GestureListener: single taps
 * and a zoom value kept within a fixed range. Each touch event goes first to a GestureDetector,
 * and only events it leaves unconsumed reach a ScaleGestureDetector. The scale listener keeps a
 * running zoom factor across pinches. Until setListener is called, both detectors still run but
 * nothing is reported.
 */
package com.belrivel.forum.wedgit

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class CameraGLSurfaceView: GLSurfaceView {
    interface GestureListener {
        fun onSingleTapUp(e: MotionEvent?): Boolean
        fun onZoomValueChanged(factor: Float): Boolean
    }
 
    private var listener: GestureListener? = null
 
    private var gestureDetector: GestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null
 
    constructor(context: Context) : super(context) {
        initDetectors(context)
    }
 
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDetectors(context)
    }

    fun setListener(listener: GestureListener) {
        this.listener = listener
    }
 
    /**
     * This can run from the constructor bodies because Kotlin runs the initializers of
     * mGestureListener and mScaleListener before any secondary constructor body.
     */
    private fun initDetectors(context: Context) {
        scaleDetector = ScaleGestureDetector(context, mScaleListener)
        gestureDetector = GestureDetector(context, mGestureListener)
    }
 
    override fun onTouchEvent(event: MotionEvent): Boolean {
 
        var detect = gestureDetector?.onTouchEvent(event)
 
        // Events the gesture detector did not consume go on to the scale detector
        return if(detect == false) {
            scaleDetector?.onTouchEvent(event) == true
        } else false
    }
 
    var mGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            listener?.onSingleTapUp(event)
            // Returning false means the tap alone does not mark the event consumed.
            return false
        }
    }
 
    var mScaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
 
        // This lives in the listener object, so it persists between pinches. It starts at 1 and
        // stays between 0.01 and 1.
        private var zoomFactor: Float = 1f
 
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }
 
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each step multiplies by the scale factor and clamps the result: 0.5 with 1.5 gives
            // 0.75, while 0.8 with 1.5 gives 1.2, which is cut to 1.
            zoomFactor = (zoomFactor * (detector?.scaleFactor ?: 1f))
                .coerceAtLeast(0.01f)
                .coerceAtMost(1f)
            return listener?.onZoomValueChanged(zoomFactor) ?: false
        }
    }
}
