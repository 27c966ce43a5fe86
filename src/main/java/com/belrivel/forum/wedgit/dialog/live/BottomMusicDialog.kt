/*
 * Shows a transparent bottom sheet with two seek bars, seekBarM and seekBarP, and reports the
 * final position of each through a single callback. Releasing a thumb calls proChange with a
 * layout id that tells the bars apart, plus the progress and that bar's max; dragging itself
 * reports nothing. The host must set the callback with setProChangeListener before the first
 * release, and it can read or set positions through the getters, setSeekBarProgress and
 * resetProgress. onStart fully expands the sheet each time it is shown.
 */
package com.belrivel.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.util2.ScreenUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrivel.forum.R
import com.belrivel.forum.databinding.DialogLiveBottomMusicBinding

/**
 * 直播-音乐播放管理弹窗
 */
class BottomMusicDialog(context: Context) : BottomSheetDialog(context) {

    //界面辅助
    private val peekHeight: Int //底部菜单高度
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    //界面控件
    private val binding: DialogLiveBottomMusicBinding by lazy {
        // First access inflates the layout and sets the content view; setupViews touches the
        // binding on its first statement, before it looks up design_bottom_sheet.
        val inflated = DialogLiveBottomMusicBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    private val activity: Activity

    init {
        activity = context as Activity
        peekHeight = ScreenUtils2.dp2px(context, 210f)
        setupViews()
    }

    private fun setupViews() {

        // Only onStopTrackingTouch reports, so a drag produces one callback on release rather than
        // one for each step.
        binding.seekBarM.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //音量
                proChange(R.id.seekBarM_dialog_live_bottom_music, seekBar.progress, seekBar.max)
            }
        })

        // Found only because the seek bar setup above has already inflated the layout; a null here
        // would throw at the !!.
        val bottomSheet = delegate.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        bottomSheet!!.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(true)

        binding.seekBarP.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //音调
                proChange(R.id.seekBarP_dialog_live_bottom_music, seekBar.progress, seekBar.max)
            }
        })
    }

    fun setProChangeListener(progressChange: (id: Int, progress: Int, max: Int) -> Unit) {
        proChange = progressChange
    }

    /**
     * lateinit: releasing either thumb before setProChangeListener is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var proChange: (id: Int, progress: Int, max: Int) -> Unit

    fun getMusicProgress(): Int {
        return binding.seekBarM.progress
    }

    fun getPitchProgress(): Int {
        return binding.seekBarP.progress
    }

    fun setSeekBarProgress(p: Int, max: Int) {
        // Max is set first because progress is clamped to the current max: with max 100, setting
        // 150 first would cut it to 100 before max became 200.
        binding.seekBarM.max = max
        binding.seekBarM.progress = p
    }

    fun resetProgress() {
        //音量,音调参数回归默认状态
        binding.seekBarM.progress=0
        binding.seekBarP.progress=50
    }


    /* 对话框View相关st ====*/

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
        behavior?.peekHeight = peekHeight
        // Each show opens the sheet fully expanded, beyond the 210 dp peek height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /* 对话框View相关ed ====*/
}
