/*
 * Shows the image whose path arrives in the "path" intent extra on a drawing canvas, where the
 * user can doodle, clip or apply mosaic, then saves the edited picture. init wires the listeners
 * and loads a size-bounded bitmap into imageCanvas. onClick sends each tapped view to the matching
 * canvas action. onModeClick and updateModeButtons keep the canvas mode and the toolbar selection
 * and visibility in step. Saving writes a JPEG and hands its path to the callback held by
 * EditPicNavigator, which onDestroy clears.
 */
package com.belrivel.forum.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.belrivel.forum.R
import com.belrivel.forum.activity.photo.editpic.core.IMGMode
import com.belrivel.forum.activity.photo.editpic.core.MskStyleMode
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityEditPicBinding
import app.main.core.activity.photo.editpic.widget.listener.DoodleMaskListener
import app.lib.core.util.bitmap.BitmapHelper
import app.runtime.AppConfig
import app.router.AppNavigator
import app.util.ImageSaver
import app.util2.Logger
import app.net.url.media.BitmapSaver
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    // Inflates the binding through its static inflate method
    private val binding: ActivityEditPicBinding by lazy {
        val inflated = ActivityEditPicBinding.inflate(layoutInflater)
        // Runs on the first access of binding, before setContentView, so any later binding access
        // reuses this already attached layout.
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    /**
     * Read once in init and may be null if the extra is missing.
     */
    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // Only marks the first mosaic style as selected; setMosaicStyle is not called, so the
        // canvas keeps its own initial style until a style button is tapped.
        binding.tvMskStyleOne.isSelected = true
        // The canvas reports whether mosaic or general undo is possible, and each callback swaps
        // its button between the disabled and enabled icon.
        binding.imageCanvas.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onMskBackChanged(canGoBack: Boolean) {
                if (!canGoBack) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onUndoChanged(canGoBack: Boolean) {
                if (!canGoBack) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

        })
        // MAX_WIDTH and MAX_HEIGHT, both 1024, are passed as the bounds for the loaded bitmap.
        val bitmap = BitmapHelper.createBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imageCanvas.setImageBitmap(bitmap)
        // White stays the pen colour until a colour in cgColors is checked.
        binding.imageCanvas.setPenColor(Color.WHITE)
        binding.cgColors.setOnCheckedChangeListener { group, checkedId ->
            binding.imageCanvas.setPenColor(binding.cgColors.getCheckColor())
            Logger.d(binding.cgColors.getCheckColor().toString() +"颜色")
        }
    }

    companion object {
        private const val MAX_WIDTH = 1024
        private const val MAX_HEIGHT = 1024
    }

    /**
     * The ids are distinct, so at most one of these independent if blocks matches a given tap.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)

        }
        if (i == R.id.tv_club) {
            onModeClick(IMGMode.CLIP)

        }
        if (i == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)

        }
        if (i == R.id.btn_undo) {
            // Undo follows the current mode; in CLIP or NONE the tap does nothing.
            when (binding.imageCanvas.mode) {
                IMGMode.DOODLE -> binding.imageCanvas.undoDoodle()
                IMGMode.MOSAIC -> binding.imageCanvas.undoMosaic()
                else -> {
                }
            }
        }
        // The cancel and finish clip branches both restore the normal bottom bar that onModeClick
        // hid on entering CLIP.
        if (i == R.id.iv_club_cancel) {
            binding.imageCanvas.cancelClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
        }
        if (i == R.id.iv_club_finish) {
            binding.imageCanvas.finishClip()
            binding.rlClub.visibility = View.GONE
            binding.llBottomNormal.visibility = View.VISIBLE
        }
        if (i == R.id.tv_original) {
            binding.imageCanvas.showOriginal()
        }
        if (i == R.id.iv_rotate) {
            binding.imageCanvas.rotate()
        }
        // Undoes mosaic whatever the current canvas mode is.
        if (i == R.id.tv_msk_back) {
            binding.imageCanvas.undoMosaic()
        }
        if (i == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imageCanvas.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (i == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imageCanvas.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (i == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (i == R.id.tv_last_finish) {
            // The file name is the current time in milliseconds plus ".jpg" under
            // AppConfig.imageDir, written at quality 100.
            val newImage = BitmapSaver.saveBitmap(
                binding.imageCanvas.resultBitmap,
                File(AppConfig.imageDir + System.currentTimeMillis() + ".jpg"),
                100,
                true
            )
            ImageSaver.saveImageWithPermissionDialog(
                newImage, object : ImageSaver.ResultCallback {
                    override fun onSuccess(path: String) {
                        // The activity is closed first, and then the saved path is delivered to
                        // the callback registered with EditPicNavigator.
                        onBackPressed()
                        AppNavigator.EditPicNavigator.getCallback()!!.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }

                })
        }
    }

    /**
     * Tapping the active mode again turns it off. For example, tapping doodle while in DOODLE sets
     * NONE, and tapping mosaic while in DOODLE sets MOSAIC.
     */
    fun onModeClick(mode: IMGMode) {
        var newMode = mode
        if (binding.imageCanvas.mode == newMode) {
            newMode = IMGMode.NONE
        }
        binding.imageCanvas.mode = newMode
        updateModeButtons()
        if (newMode == IMGMode.CLIP) {
            binding.rlClub.visibility = View.VISIBLE
            binding.llBottomNormal.visibility = View.GONE
        }
    }

    /**
     * Everything is cleared first, so only the panel and button of the current mode end up shown;
     * NONE leaves them all off.
     */
    private fun updateModeButtons() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.rlBottomTuya.visibility = View.GONE
        binding.rlMskStyle.visibility = View.GONE
        when (binding.imageCanvas.mode) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.rlBottomTuya.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.rlMskStyle.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the navigator no longer holds it once this screen is gone.
        AppNavigator.EditPicNavigator.setCallback(null)
    }
}
