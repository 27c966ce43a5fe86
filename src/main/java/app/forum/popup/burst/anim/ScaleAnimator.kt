/*
 * A pure function of time. scaleAt holds startScale or endScale outside the time window and blends
 * between them inside it through the given Interpolator.
 */
package app.forum.popup.burst.anim

import android.view.animation.Interpolator

/**
 * Scales a burst's images from startScale to endScale between startTime and endTime (ms of each
 * image's life): startScale before, endScale after.
 */
class ScaleAnimator(
    private val startScale: Float,
    private val endScale: Float,
    private val startTime: Long,
    private val endTime: Long,
    private val interpolator: Interpolator
) {
    fun scaleAt(time: Long): Float {
        if (time <= startTime) {
            return startScale
        }
        if (time >= endTime) {
            return endScale
        }
        // Example: scale 1→2 over 0–400 ms with a linear interpolator. Time 100 gives fraction
        // 0.25 and scale 1.25. When startTime equals endTime, the two checks above return first,
        // so this division is never reached.
        val fraction = interpolator.getInterpolation((time - startTime).toFloat() / (endTime - startTime))
        return startScale + (endScale - startScale) * fraction
    }
}
