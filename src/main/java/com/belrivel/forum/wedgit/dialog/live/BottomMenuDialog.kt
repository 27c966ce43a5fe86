/*
 * Shows a transparent bottom sheet of live-stream controls and turns each tap into a call to one
 * callback, passing the tapped view's id. Construction inflates the layout through the lazy
 * binding, wires every item to onClick and paints the filter item from getFilterState(). Before
 * forwarding a tap, onClick may refuse it with a toast, based on isLiving() or a cached liveCamera
 * value, or it may repaint the item from the app.live state getters. The host must call
 * setMenuClickListener before the first tap, and it can refresh single items through the update
 * methods and setOrientationText.
 */
package com.belrivel.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.live.getFilterState
import app.live.isCameraOn
import app.live.isLiving
import app.live.isMirror
import app.live.isPublishing
import app.util2.ScreenUtils2
import app.util2.cache.CacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrivel.forum.R
import com.belrivel.forum.databinding.DialogLiveBottomMenuBinding

/**
 * 直播画面展开菜单
 */
class BottomMenuDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {

    //界面辅助
    private val peekHeight: Int //底部菜单高度
    /**
     * Captured once in setupViews; onStart applies peekHeight through it each time the dialog is
     * shown.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    //界面控件
    private val binding: DialogLiveBottomMenuBinding by lazy {
        // First access inflates the layout and calls setContentView, which fires onContentChanged;
        // setupViews touches the binding before it looks up the sheet container.
        val inflated = DialogLiveBottomMenuBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    private val activity: Activity

    init {
        // The cast throws ClassCastException for a context that is not an Activity; the activity
        // supplies the Toasts and the windowManager used to size the window.
        activity = context as Activity
        // 210 dp converted to pixels, stored here and applied in onStart.
        peekHeight = ScreenUtils2.dp2px(context, 210f)
        setupViews()
    }

    private fun setupViews() {
        binding.switchCameraLayoutBottomMenu.setOnClickListener(this)
        // The design_bottom_sheet container exists only after setContentView, which the binding
        // access on the line before triggers; without that access this lookup would be null and
        // the !! below would throw.
        val bottomSheet = delegate.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        bottomSheet!!.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(true)
        binding.screenLayoutBottomMenu.setOnClickListener(this)
        binding.splashLayoutBottomMenu.setOnClickListener(this)
        binding.fengmianLayoutBottomMenu.setOnClickListener(this)
        binding.voiceCameraLayoutBottomMenu.setOnClickListener(this)
        binding.filterCameraLayoutBottomMenu.setOnClickListener(this)
        binding.mirrorLiveCameraLayoutBottomMenu.setOnClickListener(this)
        binding.screenLiveCameraLayoutBottomMenu.setOnClickListener(this)
        // Initial filter look: #F93952 text with ic_filter_on when the filter is on, #222222 with
        // ic_filter_off otherwise; onClick repaints it on each tap.
        if (getFilterState()) {
            binding.filterCameraTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.filterCameraImageBottomMenu.setImageResource(R.mipmap.ic_filter_on)
        } else {
            binding.filterCameraTextBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.filterCameraImageBottomMenu.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    /**
     * 更新屏幕直播按钮
     */
    fun updateScreenLiveButton(isScreenOn: Boolean) {
        // The mapping is inverted: true gives #222222 text with ic_screen_live, false gives
        // #F93952 text with ic_screen_live_on.
        if (isScreenOn) {
            binding.mirrorLiveCameraTextBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.screenImageBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        } else {
            binding.mirrorLiveCameraTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.screenImageBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * 更新后置摄像头直播按钮
     */
    fun updateMirrorButton() {
        // Takes no argument and reads isLiving() itself: while living, the screen-live item shows
        // #F93952 text with ic_screen_live_on, otherwise #222222 with ic_screen_live.
        if (isLiving()) {
            binding.screenLiveCameraTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
            binding.screenLiveCameraImageBottomMenu.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            binding.screenLiveCameraTextBottomMenu.setTextColor(Color.parseColor("#222222"))
            binding.screenLiveCameraImageBottomMenu.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    fun setOrientationText(orientation: Int) {
        // Only 1 selects the 横屏 (landscape) label; 0, 2 or any other value shows 竖屏 (portrait).
        if (orientation == 1) {
            binding.screenTextBottomMenu.text = "横屏"
        } else {
            binding.screenTextBottomMenu.text = "竖屏"
        }
    }

    fun setMenuClickListener(onMenuClickListener: (id: Int) -> Unit) {
        this.onMenuListener = onMenuClickListener
    }

    /**
     * lateinit: a tap that reaches a forwarding branch before setMenuClickListener is called
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onMenuListener: (id: Int) -> Unit


    /* 对话框View相关st ====*/

    override fun onClick(v: View?) {
        // A null view or an id that is not listed does nothing; each branch forwards the same id
        // it matched.
        when (v?.id) {
            R.id.ll_switch_camera_bottom_menu ->                 //屏幕直播中暂不支持切换
                if (isLiving()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener(R.id.ll_switch_camera_bottom_menu)
                }

            R.id.ll_screen_bottom_menu ->                 //屏幕直播中暂不支持切换
                if (isLiving()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener(R.id.ll_screen_bottom_menu)
                }

            R.id.ll_splash_bottom_menu -> {
                // The item is painted from the state read before the listener runs, so it shows
                // the opposite: publishing gives #222222 with ic_splash_off, not publishing gives
                // #F93952 with ic_splash_on. The voice and filter branches follow the same
                // pattern.
                if (isPublishing()) {
                    //正在推流，文字显示为关闭推流
                    binding.splashTextBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.splashImageBottomMenu.setImageResource(R.mipmap.ic_splash_off)
                } else {
                    //没有推流，文字显示为开启推流
                    binding.splashTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.splashImageBottomMenu.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener(R.id.ll_splash_bottom_menu)
            }

            R.id.ll_fengmian_bottom_menu ->                 //修改封面
                onMenuListener(R.id.ll_fengmian_bottom_menu)

            R.id.ll_voice_camera_bottom_menu -> {
                //设置声音按钮的显示
                if (isMirror()) {
                    binding.voiceCameraTextBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.voiceCameraImageBottomMenu.setImageResource(R.mipmap.ic_no_speed)
                } else {
                    binding.voiceCameraTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.voiceCameraImageBottomMenu.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener(R.id.ll_voice_camera_bottom_menu)
            }

            R.id.ll_filter_camera_bottom_menu -> {
                //设置滤镜按钮的显示
                if (getFilterState()) {
                    binding.filterCameraTextBottomMenu.setTextColor(Color.parseColor("#222222"))
                    binding.filterCameraImageBottomMenu.setImageResource(R.mipmap.ic_filter_off)
                } else {
                    binding.filterCameraTextBottomMenu.setTextColor(Color.parseColor("#F93952"))
                    binding.filterCameraImageBottomMenu.setImageResource(R.mipmap.ic_filter_on)
                }
                onMenuListener(R.id.ll_filter_camera_bottom_menu)
            }

            // Goes ahead only when the cached liveCamera int is exactly 1; a missing key reads as
            // 0 and, like any other value, only shows a toast. On success the item is repainted
            // from isCameraOn() before the tap is forwarded.
            R.id.ll_mirror_live_camera_bottom_menu ->
                if (CacheManager.getInstance().getInt("liveCamera", 0) == 1) {
                    //更新屏幕直播按钮
                    updateScreenLiveButton(isCameraOn())
                    onMenuListener(R.id.ll_mirror_live_camera_bottom_menu)
                } else {
                    Toast.makeText(activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                }

            R.id.ll_screen_live_camera_bottom_menu -> {
                onMenuListener(R.id.ll_screen_live_camera_bottom_menu)
            }
        }
    }

    /**
     * Runs when the binding's setContentView installs the layout, and stretches the window to the
     * display's width in pixels.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        val defaultDisplay = activity.windowManager.defaultDisplay
        window?.apply {
            val lp = attributes
            lp?.width = defaultDisplay.width
            attributes = lp
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on each show, so the collapsed sheet is 210 dp tall.
        behavior?.peekHeight = peekHeight
    }

    /* 对话框View相关ed ====*/
}
