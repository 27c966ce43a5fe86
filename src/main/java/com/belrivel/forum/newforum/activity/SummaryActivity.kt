/*
 * Collects a post summary and returns it through the static callBack, which navToActivity stores
 * together with isEdit and the starting summary before it launches the screen. initView uses that
 * static state to prefill the field and to decide whether the delete button shows. Complete and
 * delete both hide the keyboard, call the callback and finish, while cancel returns nothing.
 */
package com.belrivel.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivitySummaryBinding
import app.common.DataCallback
import app.util2.StringUtils2
import app.util.KeyboardUtils
import kotlin.jvm.JvmStatic

class SummaryActivity : BaseActivity() {

    companion object Instance {
        var callBack: DataCallback<String>? =null
        var isEdit: Boolean = false
        var summary: String = ""

        @JvmStatic
        fun navToActivity(context: Context, isEdit1: Boolean, summary: String?, callBack1: DataCallback<String>?) {
            val it = Intent(context, SummaryActivity::class.java)
            callBack = callBack1
            isEdit = isEdit1
            // A null summary is stored as an empty string, which hides the delete button in
            // initView.
            this.summary = summary ?: ""
            context.startActivity(it)
        }
    }

    private val viewBinding: ActivitySummaryBinding by lazy {
        val binding = ActivitySummaryBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.lifecycleOwner = this
        }
        binding
    }

    private fun initListeners() {
        viewBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvComplete.setOnClickListener {
            val summary = "${viewBinding.etSummary.text}".trim()
            // Only a trimmed length of 1 to 15 is rejected. "abc" (3) shows the centered toast and
            // the screen stays open, an empty field returns "", and a 16-character text is
            // accepted.
            if (summary.length>0&&summary.length<16){
                val toast = Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }else{
                KeyboardUtils.hideKeyboard(this)
                callBack?.getData(summary)
                finish()
            }
        }
        viewBinding.deleteToupiao.setOnClickListener(View.OnClickListener {
            KeyboardUtils.hideKeyboard(this)
            callBack?.getData("")
            finish()
        })
    }

    private fun initView(){
        // The field is prefilled only in edit mode, but the delete button follows the stored
        // summary whatever isEdit is.
        if (isEdit)
            viewBinding.etSummary.setText(summary)
        if (StringUtils2.isEmpty(summary)) {
            viewBinding.deleteToupiao.setVisibility(View.GONE)
        } else {
            viewBinding.deleteToupiao.setVisibility(View.VISIBLE)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }
}
