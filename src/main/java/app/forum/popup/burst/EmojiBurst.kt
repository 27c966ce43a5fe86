/*
 * Runs one particle burst per start call. The setters store ranges. start lays a full-size
 * FrameLayout over android.R.id.content and places one ImageView per Particle at the emitter's
 * centre. A single ValueAnimator, whose value is elapsed ms, drives them all. Each Particle draws
 * its random values once, from the ranges current at start. Every frame it derives position,
 * rotation, scale and alpha from the time alone. When the animator ends the overlay is removed,
 * together with its images.
 */
package app.forum.popup.burst

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.forum.popup.burst.anim.ScaleAnimator
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

/**
 * A burst of images (picked at random from drawableIds) thrown out of a view over the activity's
 * content. Each image lives timeToLive ms: it leaves the view's centre at a random speed and
 * angle, is pulled by a constant acceleration, spins, follows the added ScaleAnimators and fades
 * out over the end of its life. Angles are degrees clockwise from the right (90 points down).
 */
class EmojiBurst(
    private val activity: Activity,
    private val maxParticles: Int,
    private val drawableIds: IntArray,
    private val timeToLive: Long
) {
    private val random = Random()
    private var minSpeed = 0f
    private var maxSpeed = 0f
    private var minAngle = 0
    private var maxAngle = 0
    private var minAcceleration = 0f
    private var maxAcceleration = 0f
    private var minAccelerationAngle = 0
    private var maxAccelerationAngle = 0
    private var minRotationSpeed = 0f
    private var maxRotationSpeed = 0f
    private var fadeOutTime = 0L
    private var fadeOutInterpolator: Interpolator = LinearInterpolator()
    private val animators = ArrayList<ScaleAnimator>()

    /** Start speed (px/ms) and direction (degrees) of each image. */
    fun setScaleRange(minSpeed: Float, maxSpeed: Float, minAngle: Int, maxAngle: Int) {
        this.minSpeed = minSpeed
        this.maxSpeed = maxSpeed
        this.minAngle = minAngle
        this.maxAngle = maxAngle
    }

    /** Acceleration (px/ms²) and its direction (degrees) on each image. */
    fun setSpeedRange(minAcceleration: Float, maxAcceleration: Float, minAngle: Int, maxAngle: Int) {
        this.minAcceleration = minAcceleration
        this.maxAcceleration = maxAcceleration
        this.minAccelerationAngle = minAngle
        this.maxAccelerationAngle = maxAngle
    }

    /** Spin of each image, degrees per second. */
    fun setRotationRange(minRotationSpeed: Float, maxRotationSpeed: Float) {
        this.minRotationSpeed = minRotationSpeed
        this.maxRotationSpeed = maxRotationSpeed
    }

    /** The images fade out over the last fadeOutTime ms of their life. */
    fun setInterval(fadeOutTime: Long, interpolator: Interpolator) {
        this.fadeOutTime = fadeOutTime
        this.fadeOutInterpolator = interpolator
    }

    fun addAnimator(animator: ScaleAnimator) {
        animators.add(animator)
    }

    /** Throws count images (at most maxParticles) out of the emitter; time runs through interpolator. */
    fun start(emitter: View, count: Int, interpolator: Interpolator) {
        // With no content view there is no burst. An empty drawableIds also returns, before any
        // overlay is added.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (drawableIds.isEmpty()) {
            return
        }
        // Each call gets its own overlay, so overlapping bursts stay apart and each removes only
        // its own layer.
        val overlay = FrameLayout(activity)
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val emitterLocation = IntArray(2)
        val overlayLocation = IntArray(2)
        emitter.getLocationInWindow(emitterLocation)
        content.getLocationInWindow(overlayLocation)
        // Centre in the content's coordinates, with window positions subtracted. Example: an
        // emitter at (300, 500) sized 100×60, with content at (0, 80), gives (350, 450).
        val centreX = emitterLocation[0] - overlayLocation[0] + emitter.width / 2f
        val centreY = emitterLocation[1] - overlayLocation[1] + emitter.height / 2f
        // minOf caps the count: count 30 with maxParticles 20 makes 20 images. A zero or negative
        // count makes none, yet the animator still runs and removes the empty overlay.
        val particles = (0 until minOf(count, maxParticles)).map {
            val image = ImageView(activity)
            image.setImageResource(drawableIds[random.nextInt(drawableIds.size)])
            overlay.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            Particle(image, centreX, centreY)
        }
        // Animating from 0 to timeToLive over timeToLive ms makes the value equal particle time in
        // ms. A non-linear interpolator bends that time for every particle at once.
        val animator = ValueAnimator.ofFloat(0f, timeToLive.toFloat())
        animator.duration = timeToLive
        animator.interpolator = interpolator
        animator.addUpdateListener { animation ->
            val time = (animation.animatedValue as Float).toLong()
            particles.forEach { it.moveTo(time) }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                content.removeView(overlay)
            }
        })
        animator.start()
    }

    /**
     * Uniform in [min, max); with reversed bounds it still returns values, in (max, min].
     */
    private fun between(min: Float, max: Float): Float = min + random.nextFloat() * (max - min)

    private fun radians(minDegrees: Int, maxDegrees: Int): Double =
        Math.toRadians(between(minDegrees.toFloat(), maxDegrees.toFloat()).toDouble())

    private inner class Particle(private val image: ImageView, private val startX: Float, private val startY: Float) {
        // Drawn once per particle at creation. For example, speed 0.5 px/ms at 90° with no
        // acceleration puts the image 250 px below the centre after 500 ms.
        private val speed = between(minSpeed, maxSpeed)
        private val angle = radians(minAngle, maxAngle)
        private val acceleration = between(minAcceleration, maxAcceleration)
        private val accelerationAngle = radians(minAccelerationAngle, maxAccelerationAngle)
        private val rotationSpeed = between(minRotationSpeed, maxRotationSpeed)

        fun moveTo(time: Long) {
            val t = time.toFloat()
            // Constant acceleration per axis: start + v·t + ½·a·t². Example: speed 0 and
            // acceleration 0.002 px/ms² at 90°. At t = 1000 that gives 0.5·0.002·1,000,000 = 1000
            // px down.
            val x = startX + (speed * cos(angle) * t + 0.5 * acceleration * cos(accelerationAngle) * t * t).toFloat()
            val y = startY + (speed * sin(angle) * t + 0.5 * acceleration * sin(accelerationAngle) * t * t).toFloat()
            // Translation places the image's top-left, so half its size is subtracted to centre it
            // on the point. Before layout the size is 0.
            image.translationX = x - image.width / 2f
            image.translationY = y - image.height / 2f
            // rotationSpeed is in degrees per second and t is in ms, hence the /1000: 180°/s for
            // 500 ms gives 90°.
            image.rotation = rotationSpeed * t / 1000f
            // Each animator overwrites the scale in turn, so the last one added decides it; with
            // none added the scale is not touched.
            for (animator in animators) {
                val scale = animator.scaleAt(time)
                image.scaleX = scale
                image.scaleY = scale
            }
            val left = timeToLive - time
            // Alpha stays 1 until fewer than fadeOutTime ms remain, then falls through the
            // interpolator. Example: timeToLive 2000 and fadeOutTime 500, at time 1750. Then left
            // is 250, the fraction is 0.5, and a linear interpolator gives alpha 0.5. fadeOutTime
            // 0 turns fading off.
            image.alpha = if (fadeOutTime > 0 && left < fadeOutTime) {
                1f - fadeOutInterpolator.getInterpolation(1f - left.toFloat() / fadeOutTime)
            } else {
                1f
            }
        }
    }
}
