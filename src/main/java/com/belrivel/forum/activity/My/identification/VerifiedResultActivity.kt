/*
 * Shows the outcome of the user's real-name face verification and lets them retry or leave. On
 * init the activity registers with the application event bus, shows a spinner dialog and requests
 * the face-auth status. The callback stores the returned status in authStatus and switches the
 * image, texts and button label to match it. The verify button then reads authStatus to choose
 * between opening IdentificationInfoActivity and closing. Any StatusHolder event posted on the bus
 * closes the page, and onDestroy dismisses the dialog and unregisters from the bus.
 */
package com.belrivel.forum.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import app.api.UserApi
import app.net.callback.ApiCallback
import app.dialog.ProgressDialogs
import app.model.media.StatusHolder
import app.network.ApiClient
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityVerifiedResultBinding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import retrofit2.Call

/**
 * FA验证结果页
 */
class VerifiedResultActivity : BaseActivity() {
    /**
     * Status codes used below: 0 pending, 1 passed, 2 failed, 4 forbidden; any other value means
     * not yet verified. It stays 2 until a response arrives, so a tap on the verify button before
     * then opens the identification form.
     */
    var authStatus: Int = 2
    var dialog: ProgressDialog? = null

    /**
     * Inflates the binding by calling its static inflate(LayoutInflater) through reflection. The
     * apply block makes the first access also install the content view. In init, that first access
     * is the listener wiring or the response callback, whichever runs first.
     */
    private val binding: ActivityVerifiedResultBinding by lazy {
        (ActivityVerifiedResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVerifiedResultBinding).apply {
            initExtraViews()
            setContentView(root)
            val activity: Any = this@VerifiedResultActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@VerifiedResultActivity
            }
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)

        // Each call on the dialog is guarded because createProgressDialog may return null; onAfter
        // and onDestroy repeat the same null check.
        dialog = ProgressDialogs.createProgressDialog(this)
        if (dialog != null) {
            dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        if (dialog != null) {
            dialog!!.setMessage("加载中...")
        }
        if (dialog != null) {
            dialog!!.show()
        }

        // The request is asynchronous, so the listeners below are wired before any status is
        // known.
        ApiClient.getInstance().create(UserApi::class.java).getFaceAuthStatus(1)
            .enqueue(object : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
                override fun onSuc(resp: BaseEntity<FaceAuthResultEntity>?) {

                    // A null response, a null data object or a null status is treated as 2. For
                    // example, a body with data but no status shows the failure layout and offers
                    // a retry.
                    authStatus = if (resp?.data?.status == null)
                        2 else resp.data?.status!!

                    if (authStatus == 0) {
                        binding.statusImage.setImageResource(R.mipmap.ic_auth_check)
                        binding.resultText.text = "实名认证审核中"
                        binding.failText.visibility = View.GONE
                        binding.forbidText.visibility = View.VISIBLE
                        binding.verifiedText.visibility = View.GONE
                        // The server's reason replaces the default pending text only when it is
                        // non-empty.
                        if (TextUtils.isEmpty(resp?.data?.reason)) {
                            binding.forbidText.text = "您的身份信息已经上传，工作人员正在审核，请耐心等待结果~"
                        } else {
                            binding.forbidText.text = resp?.data?.reason
                        }
                        binding.verifyButton.text = "知道了"
                    } else if (authStatus == 1) {
                        binding.statusImage.setImageResource(R.mipmap.icon_authed)
                        binding.resultText.text = "身份验证已通过"
                        binding.failText.visibility = View.GONE
                        binding.forbidText.visibility = View.GONE
                        binding.verifiedText.visibility = View.GONE
                        binding.verifyButton.text = "知道了"
                    } else if (authStatus == 2) {
                        binding.statusImage.setImageResource(R.mipmap.ic_auth_fail)
                        binding.resultText.text = "抱歉，身份验证不通过"
                        binding.failText.visibility = View.VISIBLE
                        binding.forbidText.visibility = View.GONE
                        binding.verifiedText.visibility = View.VISIBLE
                        binding.verifyButton.text = "重新认证"
                        binding.failText.text = "理由："
                        // The reason goes into verifiedText, beside the failText label, not into
                        // forbidText as in the pending and forbidden cases.
                        if (!TextUtils.isEmpty(resp?.data?.reason)) {
                            binding.verifiedText.text = resp?.data?.reason.toString()
                        } else {
                            binding.verifiedText.text = "提交的身份信息有误，请重新提交。"
                        }
                    } else if (authStatus == 4) {
                        binding.statusImage.setImageResource(R.mipmap.ic_auth_forbid)
                        binding.resultText.text = "很遗憾，已禁止认证"
                        binding.failText.visibility = View.GONE
                        binding.verifiedText.visibility = View.GONE
                        binding.forbidText.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(resp?.data?.reason)) {
                            binding.forbidText.text = "您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。"
                        } else {
                            binding.forbidText.text = resp?.data?.reason
                        }
                        binding.verifyButton.text = "知道了"
                    } else {
                        // The image is left as the layout sets it; only the text and button label
                        // change.
                        binding.resultText.text = "您尚未进行实名认证"
                        binding.verifyButton.text = "立即认证"
                        binding.failText.visibility = View.GONE
                        binding.verifiedText.visibility = View.GONE
                        binding.forbidText.visibility = View.GONE
                    }
                }

                // Other return codes and failures change no views, so the page keeps its layout
                // defaults.
                override fun onOtherRet(resp: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}
                override fun onFail(
                    call: Call<BaseEntity<FaceAuthResultEntity>>?,
                    error: Throwable?,
                    ret: Int
                ) {
                }

                override fun onAfter() {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            })

        binding.backImage.setOnClickListener { view -> onBackClick(this,view) }
        binding.verifyButton.setOnClickListener { view -> onVerifyClick(this,view) }
    }

    /**
     * Disabling the button blocks a second tap while the action runs. Only the retry path
     * re-enables it, because every other path finishes the activity.
     */
    private fun onVerifyClick(activity: VerifiedResultActivity, view: View?) {
        activity.binding.verifyButton.isEnabled = false
        if (activity.authStatus == 2) {
            activity.startActivity(Intent(activity.mContext, IdentificationInfoActivity::class.java))
            activity.binding.verifyButton.isEnabled = true
        } else {
            activity.finish()
        }
    }

    private fun onBackClick(activity: VerifiedResultActivity, view: View?) {
    activity.finish()
    }

    override fun setAppTheme() {
    }


    /**
     * The dialog is dismissed before super.onDestroy so it is not still showing once the activity
     * is torn down.
     */
    override fun onDestroy() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = null
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Called for any StatusHolder posted on the bus while registered; the event's content is
     * ignored and the page simply closes.
     */
    fun onEvent(loginSuccess: StatusHolder?) {
        finish()
    }
}
