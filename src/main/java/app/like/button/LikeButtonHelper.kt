/*
 * Turns a view into a like button with hold-to-repeat, a floating counter and emoji bursts. bind
 * stores the listener, adds a counter overlay to the activity content view and installs the touch
 * handler. onTouchLike drives everything. A press starts a timer that posts counter increments and
 * bursts to the UI thread, first after 250 ms and then every 120 ms. Release stops the timer and
 * hides the counter 800 ms later. Then, using press length and likeMode, it decides whether to
 * count, animate and call the listener. count, cooldown and the timer persist across touch events
 * within one instance.
 */
package app.like.button

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.forum.popup.burst.EmojiBurst
import app.forum.popup.burst.anim.ScaleAnimator
import app.net.url.media.ImageUtil
import app.database.user.UserManager
import app.util2.AppContext
import app.util2.ScreenUtils2
import com.belrivel.forum.R
import com.belrivel.forum.wedgit.LikeJet.LikeNumber
import java.util.Timer
import java.util.TimerTask

/**
 * 用于点赞按钮的业务功能
 *
 */
class LikeButtonHelper {

    /**
     * Non-null only after a press; each ACTION_DOWN replaces it.
     */
    private var timer: Timer? = null
    /**
     * Press start time, compared on release to tell a tap from a hold.
     */
    private var pressTime: Long = 0

    companion object {
        /**
         * Repeat period of the hold timer after its 250 ms initial delay.
         */
        private const val INTERVAL_MS = 120L
        private const val ANIMATION_DURATION_MS = 700L
        /**
         * Target icon sizes in dp for the burst's scale animation, from small to large.
         */
        private const val SMALL_ICON_DP = 26
        private const val LARGE_ICON_DP = 33
    }

    /**
     * Incremented by updateCounter and reset to zero by bind and by a mode 1 tap outside cooldown.
     */
    private var count = 0
    private var counterView: ViewGroup? = null

    /**
     * The no-argument Handler uses the looper of the thread that constructs the helper; the hide
     * and reset runnables run there.
     */
    private val handler = Handler()
    private val hideRunnable = Runnable {
        hideCounter()
    }

    /**
     * onTouchLike handles values 0 to 3. Any other value counts nothing on release, though the
     * counter still hides.
     */
    private var likeMode = 0

    /**
     * Set true only by a mode 2 tap. Mode 0 and 3 taps, any hold, and resetRunnable 400 ms after a
     * mode 1 tap in cooldown clear it.
     */
    private var cooldown = false

    private var clickListener: OnLikeClickListener? = null


    private val resetRunnable = Runnable {
        cooldown = false
    }

    interface OnLikeClickListener {
        fun onClick()
    }

    /**
     * The first entry also serves as the reference bitmap when computing the burst scales.
     */
    private val emojiIcons = intArrayOf(
        R.mipmap.like_emoji_1,
        R.mipmap.like_emoji_2,
        R.mipmap.like_emoji_3,
        R.mipmap.like_emoji_4,
        R.mipmap.like_emoji_5,
        R.mipmap.like_emoji_6,
        R.mipmap.like_emoji_7,
        R.mipmap.like_emoji_8
    )

    /**
     * 绑定点赞按钮
     */
    fun bind(likeButtonView: View, listener: OnLikeClickListener) {
        clickListener = listener
        attachCounterView(likeButtonView)
        count = 0
        likeButtonView.setOnTouchListener { _, e ->
            onTouchLike(likeButtonView, e)
        }
    }

    /**
     * 获取所选的点赞图标array
     */
    fun getEmojiIcons(): IntArray = emojiIcons

    /**
     * 设置点赞模式
     */
    fun setLikeMode(mode: Int) {
        likeMode = mode
    }

    private fun hideCounter() {
        counterView?.visibility = View.GONE
    }

    private fun getLargeScale(): Float {
        // Scale = pixels for 33 dp divided by the bitmap's shorter side; at 3x density, 99 px over
        // a 132×150 icon gives 0.75.
        val bitmapSize = ImageUtil.getImageSize(AppContext.getTopActivity(), emojiIcons[0])
        val minBitmapLength = minOf(bitmapSize.width, bitmapSize.height)
        val minLengthDp = ScreenUtils2.dpToPx(AppContext.getTopActivity(), LARGE_ICON_DP.toFloat())
        return minLengthDp / minBitmapLength.toFloat()
    }

    private fun getSmallScale(): Float {
        // Same calculation at 26 dp. ScaleAnimator uses it as the start scale, so icons grow from
        // about 26 dp to about 33 dp.
        val bitmapSize = ImageUtil.getImageSize(AppContext.getTopActivity(), emojiIcons[0])
        val minBitmapLength = minOf(bitmapSize.width, bitmapSize.height)
        val minLengthDp = ScreenUtils2.dpToPx(AppContext.getTopActivity(), SMALL_ICON_DP.toFloat())
        return minLengthDp / minBitmapLength.toFloat()
    }


    private fun attachCounterView(likeButtonView: View) {
        // Requires the button's context to be an Activity; the cast fails otherwise.
        val activity = likeButtonView.context as Activity
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflated against the content view for layout params but not attached, then added
        // explicitly, so each bind adds another overlay.
        counterView = LayoutInflater.from(activity).inflate(
            R.layout.layout_like_counter,
            decorView,
            false
        ) as ViewGroup
        decorView!!.addView(counterView)
        // Posted so the button is laid out first; before layout, getLocationInWindow would report
        // its position as zero.
        likeButtonView.post {
            positionCounter(likeButtonView)
        }
    }

    private fun positionCounter(likeButtonView: View) {
        val location = IntArray(2)
        likeButtonView.getLocationInWindow(location)
        // Places the counter 40 dp left of and 60 dp above the button's window position.
        counterView?.translationX = (location[0] - ScreenUtils2.dpToPx(likeButtonView.context, 40f)).toFloat()
        counterView?.translationY = (location[1] - ScreenUtils2.dpToPx(likeButtonView.context, 60f)).toFloat()
    }

    private fun playEmojiAnimation(view: View) {

        val emojiBurst = EmojiBurst(
            view.context as Activity,
            5,
            emojiIcons,
            ANIMATION_DURATION_MS
        )

        emojiBurst.apply {
            setScaleRange(0.6f, 0.8f, 180, 300)
            setSpeedRange(0.0002f, 0.0006f, 90, 90)
            setRotationRange(90f, 180f)
            setInterval(100L, AccelerateInterpolator())
            addAnimator(
                ScaleAnimator(
                    getSmallScale(),
                    getLargeScale(),
                    100L,
                    500L,
                    AccelerateInterpolator()
                )
            )
            start(view, 5, DecelerateInterpolator(2.0f))
        }

    }

    private fun updateCounter() {
        // Each call both shows the counter and increments; the 800 ms hide after release undoes
        // the visibility.
        counterView?.visibility = View.VISIBLE
        count += 1
        val likeCount = counterView?.findViewById<LikeNumber>(R.id.imv_count)
        val likeTip = counterView?.findViewById<ImageView>(R.id.imv_txt)
        likeCount?.setNumber(count)
        // Counts 1–19 use the first caption, 20–39 the second, and 40 upward the third; the 20th
        // increment switches captions.
        when (count) {
            in 1..19 -> {
                likeTip?.setImageResource(R.mipmap.icon_like_text_1)
            }
            in 20..39 -> {
                likeTip?.setImageResource(R.mipmap.icon_like_text_2)
            }
            else -> {
                likeTip?.setImageResource(R.mipmap.icon_like_text_3)
            }
        }
    }

    private fun onTouchLike(likeButtonView: View, event: MotionEvent): Boolean {
        // When logged out, every touch event is consumed and only the release calls the listener,
        // so one tap calls it once.
        if (!UserManager.getInstance().isLogin) {
            if (event.action == MotionEvent.ACTION_UP) {
                clickListener?.onClick()
            }
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels any leftover timer so repeated presses never stack timers.
                timer?.cancel()
                pressTime = System.currentTimeMillis()

                timer = Timer()
                // TimerTask runs on the timer's own thread, so UI work is posted to the view. A
                // 500 ms hold fires at 250, 370 and 490 ms, giving three increments.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        likeButtonView.post {
                            updateCounter()
                            playEmojiAnimation(likeButtonView)
                        }
                    }
                }, 250, INTERVAL_MS)

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // ACTION_CANCEL is handled like release, so an interrupted hold also stops
                // repeating.
                timer?.cancel()

                handler.removeCallbacks(hideRunnable)
                // Removing first restarts the 800 ms delay, so rapid taps keep the counter
                // visible.
                handler.postDelayed(hideRunnable, 800)
                //判断是否是"点击"
                if (System.currentTimeMillis() - pressTime < 200) {
                    when (likeMode) {
                        // Mode 0: every tap counts, animates and notifies the listener.
                        0 -> {
                            cooldown = false
                            updateCounter()
                            playEmojiAnimation(likeButtonView)
                            clickListener?.onClick()
                        }
                        1 -> {
                            // Removing the pending reset restarts the 400 ms window. In cooldown a
                            // tap only counts and animates. Otherwise count restarts at zero and
                            // the listener is called without counting.
                            handler.removeCallbacks(resetRunnable)
                            if (cooldown) {
                                handler.postDelayed(resetRunnable, 400)
                                playEmojiAnimation(likeButtonView)
                                updateCounter()
                            } else {
                                count = 0
                                clickListener?.onClick()
                            }
                        }
                        2 -> {
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                            // Mode 2 counts and animates without notifying, and leaves cooldown
                            // set for later mode 1 taps.
                            cooldown = true
                        }
                        3 -> {
                            cooldown = false
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                        }
                    }
                } else {
                    // Any hold clears cooldown. After a hold, only mode 0 calls the listener; the
                    // other modes add one more count.
                    cooldown = false
                    when (likeMode) {
                        0 -> {
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                            clickListener?.onClick()

                        }
                        1 -> {
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                        }
                        2 -> {
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                        }
                        3 -> {
                            playEmojiAnimation(likeButtonView)
                            updateCounter()
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Returning true consumes every event, so the view's own click handling never runs and
        // clicks reach callers only through the listener.
        return true
    }

}
