/*
 * Builds vertical slide animations for a view of the given height. Each factory wraps one
 * TranslateAnimation in an AnimationSet with fill-after set, so the view stays at the end offset.
 * Slide-in starts height pixels below and ends at rest, and slide-out does the reverse. If
 * construction throws, the exception is printed and null is returned, so callers must handle null.
 */
package app.animation3

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationHelper {
    const val DURATION_IN: Int = 350
    const val DURATION_OUT: Int = 350

    fun createSlideInAnimation(context: Context, height: Int): Animation? {
        return try {
            val set = AnimationSet(context, null as  AttributeSet?)
            set.setFillAfter(true)
            val translateAnimation = TranslateAnimation(0.0f, 0.0f, height.toFloat(), 0.0f)
            // The 350 ms duration is a literal equal to DURATION_IN and DURATION_OUT. Changing
            // those constants alters neither animation.
            translateAnimation.setDuration(350.toLong())
            set.addAnimation(translateAnimation)
            set
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }




    fun createSlideOutAnimation(context: Context, height: Int): Animation? {
        return try {
            val set = AnimationSet(context, null  as AttributeSet?)
            set.setFillAfter(true)
            val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, height.toFloat())
            translateAnimation.setDuration(350.toLong())
            set.addAnimation(translateAnimation)
            set
        } catch (e : Exception) {
            e.printStackTrace()
            null
        }

    }


}
