/*
 * Plays one video full screen through the shared PlayerManager, with an optional cover image, a
 * seek bar and tap to pause. init reads the intent extras, registers the seek bar and player
 * listeners on the binding's video view, then sets up the player and starts the URL. Player
 * callbacks drive the UI: rendering start hides the cover and sizes the seek bar, position info
 * moves the bar forward, completion shows the play icon, and state changes are cached in
 * playerState for the tap handler. Lifecycle methods release the player on pause, resume it on
 * start and resume, and reset it on destroy.
 */
package com.belrivel.forum.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.belrivel.forum.MyApplication
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityVideoPlayFullscreenBinding
import app.audio.PlayerManager
import app.image.ImageLoader
import app.util2.DialogUtils
import app.util2.Logger
import app.util2.StringUtils2
import app.util2.log.LogFileHelper
import app.video.download.DownloadCallback
import app.video.download.VideoDownloader
import okhttp3.Call

class VideoFullScreenActivity : BaseActivity(), IPlayer.OnPreparedListener,
    IPlayer.OnErrorListener,
    IPlayer.OnInfoListener {
    private var videoPath: String? = null
    private var coverUrl: String? = null
    /**
     * Passed to PlayerManager.setup, and also used by the tap handler to decide whether a finished
     * video is rewound before resuming.
     */
    private var loop: Boolean = false
    private var mute: Boolean = false
    private var backInit: Boolean = false
    /**
     * True only while the user drags the seek bar; it gates seeking in onProgressChanged, so
     * progress set by onInfo or by a rewind does not seek the player back.
     */
    private var dragging = false
    /**
     * Last state reported by the state listener; it stays -2 until the first report, so a tap
     * before that goes to the resume branch.
     */
    private var playerState = -2

    /**
     * Intent extra keys; init reads VIDEO_PATH, COVER_PATH, LOOP and MUTE, while the back-init and
     * bottom-layout flags use literal keys.
     */
    companion object {
        const val VIDEO_PATH = "video_path"
        const val COVER_PATH = "cover_url"
        const val LOOP = "no_loop"
        const val MUTE = "need_mute"
        const val VIDEO_HEIGHT = "height"
        const val VIDEO_WIDTH = "width"
    }

    /**
     * The lazy initializer also calls setContentView, so the first access to binding is what puts
     * the layout on screen.
     */
    private val binding: ActivityVideoPlayFullscreenBinding by lazy {
        // The generated binding's inflate method is called directly
        val inflated = ActivityVideoPlayFullscreenBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.setLifecycleOwner(this)
        }
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        videoPath = intent?.extras?.getString(VIDEO_PATH)
        coverUrl = intent?.extras?.getString(COVER_PATH)
        // With extras present but no LOOP key, loop defaults to true; with no extras at all the
        // elvis makes it false. showBottomLayout is true in both of those cases.
        loop = intent?.extras?.getBoolean(LOOP, true) ?: false
        mute = intent?.extras?.getBoolean(MUTE, false) ?: false
        backInit = intent?.extras?.getBoolean("isBackInit", false) ?: false
        showBottomLayout = intent?.extras?.getBoolean("needBottomLayout", true) ?: true
        // These are the first binding accesses in init, so the layout is inflated and shown here,
        // and all listeners are on the video view before play is requested below.
        initListener()
        initPlayer()

        // The cover stays over the video until onRenderingStart makes it invisible.
        if (!StringUtils2.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let {
                ImageLoader.loadUrl(binding.coverVideoFullscreen, it)
            }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        val urlSource = UrlSource()
        urlSource.uri = videoPath
        // Binds PlayerManager to this activity's video view with aspect-fit scaling and the loop
        // flag; play then loads the URL source.
        PlayerManager.setup(this, binding.videoviewVideoFullscreen, IPlayer.ScaleMode.SCALE_ASPECT_FIT, loop)
        PlayerManager.resumeRendering(true)
        PlayerManager.play(urlSource)

        if (showBottomLayout) {
            binding.rlSeekVideoFullscreen.visibility = View.VISIBLE
        } else {
            binding.rlSeekVideoFullscreen.visibility = View.GONE
        }
    }
    /**
     * Declared below init but assigned there before it is read, so the intent value decides
     * whether the seek bar row is shown.
     */
    private var showBottomLayout = true
    private fun initListener() {
        binding.backVideoFullscreen.setOnClickListener { onBackClick(it) }
        binding.landVideoFullscreen.setOnClickListener { onFullscreenClick(it) }

        binding.seekVideoFullscreen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress is used directly as a playback position in the player's duration unit,
                // because onRenderingStart sets the bar's max to that duration; both values are
                // shown as mm:ss.
                val currentTime = progress.toLong()
                val currentTimeStr = LogFileHelper.formatTime(currentTime, "mm:ss")
                val totalTimeStr = LogFileHelper.formatTime(binding.videoviewVideoFullscreen.duration, "mm:ss")
                binding.durationTvVideoFullscreen.setText("$currentTimeStr / $totalTimeStr")
                // Only user drags seek; without this check, every forward update from onInfo would
                // trigger a seek to the position the player already reports.
                if (dragging) {
                    binding.videoviewVideoFullscreen.seekTo(
                        currentTime,
                        IPlayer.SeekMode.Inaccurate
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                dragging = true
                // The time label is shown only while the user is dragging.
                binding.durationTvVideoFullscreen.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dragging = false
                binding.durationTvVideoFullscreen.visibility = View.GONE
            }

        })


    }

    /**
     * The on-screen back button closes the activity only from portrait; in landscape it first
     * rotates to portrait, so it takes two taps to leave from landscape.
     */
    private fun onBackClick(v: View?) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Toggles between portrait and landscape based on the orientation in effect now.
     */
    private fun onFullscreenClick(v: View?) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun prepareVideo() {
        if (!StringUtils2.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let {
                ImageLoader.loadUrl(binding.coverVideoFullscreen, it)
            }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        binding.progressVideoFullscreen.visibility = View.VISIBLE
        VideoDownloader.getInstance().download(videoPath, object : DownloadCallback() {
            override fun onCancel() {
            }

            override fun onStartDownload(call: Call) {
            }

            override fun onDownloadSuccess(path: String) {
                videoPath = path

                runOnUiThread {
                    val urlSource = UrlSource()
                    urlSource.uri = videoPath
                    PlayerManager.setup(
                        this@VideoFullScreenActivity,
                        binding.videoviewVideoFullscreen,
                        IPlayer.ScaleMode.SCALE_ASPECT_FIT, loop
                    )
                    PlayerManager.resumeRendering(true)
                    PlayerManager.play(urlSource)
                    binding.progressVideoFullscreen.visibility = View.GONE
                }
            }

            override fun onDownloadFailure(msg: String) {
                finish()
            }

            override fun onDownloadProgress(
                bytesRead: Long,
                contentLength: Long,
                done: Boolean
            ) {
                binding.progressVideoFullscreen.post {
                    binding.progressVideoFullscreen.setProgress(
                        bytesRead * 1.0f / contentLength
                    )
                }
            }
        })
    }

    private fun initPlayer() {
        // This activity handles prepared, info and error events itself, while the rendering,
        // completion and state listeners forward to private methods or fields.
        binding.videoviewVideoFullscreen.setOnPreparedListener(this@VideoFullScreenActivity)
        binding.videoviewVideoFullscreen.setOnInfoListener(this)
        binding.videoviewVideoFullscreen.setOnErrorListener(this)
        binding.videoviewVideoFullscreen.setOnRenderingStartListener(object : IPlayer.OnRenderingStartListener {
            override fun onRenderingStart() {
                this@VideoFullScreenActivity.onRenderingStart()
            }
        })
        binding.videoviewVideoFullscreen.setOnCompletionListener(object : IPlayer.OnCompletionListener {
            override fun onCompletion() {
                this@VideoFullScreenActivity.onCompletion()
            }
        })
        binding.videoviewVideoFullscreen.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
            override fun onStateChanged(newState: Int) {
                playerState = newState
            }
        })
        if (mute) {
            // Mute is applied only when requested; an unmuted video view is left as it is.
            binding.videoviewVideoFullscreen.setMute(true)
        }
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown makes the detector report the gesture as consumed, so the
            // view keeps receiving the rest of the tap and onSingleTapConfirmed can fire.
            override fun onDown(event: MotionEvent): Boolean {

                return true
            }

            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {

                // 3 is the player's started state
                if (playerState == 3) {
                    // A tap while playing releases the player instead of pausing it and shows the
                    // play icon; the next tap sees a different state and goes to the resume
                    // branch.
                    PlayerManager.release()
                    binding.ivPlayVideoFullscreen.visibility = View.VISIBLE
                } else {
                    // A non-looping video whose bar has reached its max (for example both at
                    // 15000) is rewound to 0 before resuming, so a tap after the end plays it
                    // again from the start.
                    if (!loop) {
                        if (binding.seekVideoFullscreen.getProgress() === binding.videoviewVideoFullscreen.duration.toInt()) {
                            binding.seekVideoFullscreen.setProgress(0)
                            binding.videoviewVideoFullscreen.seekTo(
                                0,
                                IPlayer.SeekMode.Inaccurate
                            )
                        }
                    }
                    PlayerManager.resume()
                    binding.ivPlayVideoFullscreen.visibility = View.GONE
                }
                return super.onSingleTapConfirmed(event)
            }
        })
        // The detector gets the video view's touches through GestureTouchListener, which returns
        // the detector's result as the touch result.
        binding.videoviewVideoFullscreen.setOnTouchListener(GestureTouchListener(gestureDetector))

    }


    /**
     * Hides the cover once frames render and sets the bar max to the duration, which the progress
     * label and the end-of-video tap check both rely on.
     */
    private fun onRenderingStart() {
        binding.coverVideoFullscreen.visibility = View.INVISIBLE
        binding.seekVideoFullscreen.max = binding.videoviewVideoFullscreen.getDuration().toInt()
    }

    /**
     * Only shows the play icon; the bar keeps its final progress, which the tap handler uses to
     * detect the end.
     */
    private fun onCompletion() {
        binding.ivPlayVideoFullscreen.visibility = View.VISIBLE
    }

    override fun setAppTheme() {
    }

    /**
     * System back finishes at once even in landscape, unlike the on-screen back button.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared player and, when the intent asked for it, posts "video_init" on the
        // app bus for other listeners.
        PlayerManager.reset()
        if (backInit) {
            MyApplication.getBus().post("video_init")
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        // Shows the player's error code in a short toast; playback state and UI are not changed
        // here.
        Toast.makeText(
            mContext,
            "播放出错，错误码 " + errorInfo.code, Toast.LENGTH_SHORT
        ).show()
    }

    override fun onInfo(infoBean: InfoBean?) {
        // Position updates only move the bar forward: with progress at 8000, an update of 7500 is
        // ignored and 8200 is applied.
        if (infoBean != null && infoBean.getCode() === InfoCode.CurrentPosition && infoBean.getExtraValue().toInt() > binding.seekVideoFullscreen.getProgress()) {
            binding.seekVideoFullscreen.progress = infoBean.getExtraValue().toInt()
        }
        // LoopingStart sets the bar back to 0 so that the next loop's positions pass the
        // forward-only check again.
        if (infoBean?.getCode() === InfoCode.LoopingStart) {
            binding.seekVideoFullscreen.progress = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is released whenever the activity leaves the foreground; onStart and onResume
        // call resume to bring it back.
        PlayerManager.release()
    }

    override fun onPrepared() {
        // Only below KitKat does prepare schedule a 200 ms delayed fade of a visible cover; on
        // newer versions the cover is hidden by onRenderingStart.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.log("ready to start")
            if (binding.coverVideoFullscreen.visibility == View.VISIBLE) {
                binding.videoviewVideoFullscreen.postDelayed({
                    fadeOutCover()

                }, 200)
            }
        }
    }

    override fun onResume() {
        DialogUtils.onActivityResume(this)
        super.onResume()
        // Called on both onStart and onResume, so PlayerManager.resume must tolerate being
        // invoked twice in a row.
        PlayerManager.resume()
    }

    override fun onStart() {
        super.onStart()
        PlayerManager.resume()
    }

    private fun fadeOutCover() {
        // The animation runs from opaque to transparent over 500 ms, while visibility is set to
        // INVISIBLE at once, so the view stays hidden after the animation ends.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 500
        binding.coverVideoFullscreen.startAnimation(alphaAnimation)
        binding.coverVideoFullscreen.visibility = View.INVISIBLE
    }
}
