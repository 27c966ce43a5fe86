package com.belrivel.forum.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrivel.forum.R
import com.belrivel.forum.databinding.DialogWhiteConfirmBinding
import com.belrivel.forum.wedgit.Button.VariableStateButton
import app.util.AvatarImageLoader
import app.database.user.UserManager
import app.util2.ScreenUtils2
import app.util2.ResourceUtils
import app.util2.StringUtils2

/**
 * 白色确认框
 */
class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {


    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Converted from 375dp once at construction and only applied to the sheet behavior in onStart.
     */
    private val peekHeight = ScreenUtils2.dp2px(context, 375f)

    /**
     * Requires an Activity context; any other Context makes the cast throw during construction.
     * onContentChanged reads the display through it.
     */
    private val activity: Activity = context as Activity

    /**
     * The first access inflates the layout and calls setContentView, so the init block's use of
     * binding installs the content while the dialog is being built.
     */
    private val binding by lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        AvatarImageLoader.loadUrl(binding.imvAvatar, UserManager.getInstance().faceurl)
        binding.tvName.text = UserManager.getInstance().name
        binding.tvPhone.text = StringUtils2.formatPhone(UserManager.getInstance().phone)
        binding.tvUserInfo.text = ResourceUtils.getString(R.string.app_name) + "用户信息"


        // The lookup depends on setContentView having run through the first binding access. The
        // sheet container is made transparent so only the inflated layout's background shows.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Only the cancel and OK buttons, or a back press, can close the sheet.
        setCanceledOnTouchOutside(false)
    }

    fun getCancelButton(): VariableStateButton {
        return binding.btnCancel
    }

    fun getOkButton(): VariableStateButton {
        return binding.btnOk
    }

    private var h5Name: String = ""
    private var description: String = ""
    /**
     * The values are only stored here and appear when onStart runs, so they must be set before
     * show.
     */
    fun setH5Info(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.description = des
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val d = activity.windowManager.defaultDisplay

        val params = window?.attributes
        // Stretches the dialog window to the full display width each time the content view
        // changes.
        params?.width = d.width

        window?.attributes = params

    }

    // 设置展开高度并显示H5信息
    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.peekHeight = peekHeight
        binding?.tvH5Name?.text = h5Name
        binding?.tvDes?.text = description
    }
}
