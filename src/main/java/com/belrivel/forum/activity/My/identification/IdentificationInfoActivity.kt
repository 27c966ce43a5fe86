/*
 * Collects a name and an 18-character ID number, looks up which phone numbers the server links to
 * that identity, then submits the identity for face authentication. The main button works in two
 * phases. While it shows its initial label, a click validates the fields and calls getLinkedPhone.
 * Once a lookup returns status 2 or -1 with no message, the button is relabeled and the fields are
 * locked, and later clicks call commitInfo, which sends the faceAction taken from that lookup. The
 * page registers on the app bus in init and unregisters in onDestroy, so the onEvent overloads can
 * close it; onResume shows a phone-binding prompt each time the guard refuses. goNext and
 * requestPermissions lead to MyFaceRecognitionActivity, passing the entered fields and the action
 * values.
 */
package com.belrivel.forum.activity.My.identification

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.adapter.FaceLinkedPhoneAdapter
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityIdentificationBinding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.LinkedPhoneEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog

import app.api.UserApi
import app.net.callback.ApiCallback
import app.util.PhoneBindGuard
import app.util.PhoneBindHelper
import app.dialog.ProgressDialogs
import app.dialog.TitledDialog
import app.network.ApiClient
import app.util2.ScreenUtils2
import app.util2.SettingsLauncher
import app.util2.TaskExecutor
import app.util2.setRoundedBackground
import app.live.LiveDialogHelper
import app.dialog2.SingleButtonDialog
import app.model.media.StatusHolder
import app.permission.PermissionCallback
import app.permission.PermissionRequest2
import retrofit2.Call

/**
 * Holds the views, dialogs and face-action values shared by the lookup, submit and permission
 * callbacks below.
 */
class IdentificationInfoActivity : BaseActivity() {
    var dialog: ProgressDialog? = null
    /**
     * Defaults to 1 and is replaced by the lookup response's action, again falling back to 1. It
     * is sent to submitFaceAuth and passed as the "action" extra to the recognition screen.
     */
    var faceAction: Int = 1// 人脸识别动作标识
    /**
     * Replaced together with faceAction from the response's action_str, and passed as the
     * "actionStr" extra.
     */
    var faceActionStr: String = "请眨眼" // 人脸识别动作
    /**
     * Built once in the lookup callback. Its negative listener is set at creation, but the
     * positive listener is bound again on every show so that it reads the current response's
     * phones.
     */
    var cusDialog: Custom2btnDialog? = null
    lateinit var adapter: FaceLinkedPhoneAdapter
    /**
     * Shared by getLinkedPhone and commitInfo. Whichever call creates it first fixes its OK
     * listener; later calls only replace its content text before showing it.
     */
    var authedDialog: SingleButtonDialog? = null
    /**
     * Only onDenied uses this field; goNext builds its own local dialog with the same name.
     */
    var permissionDialog: Custom2btnDialog? = null
    private var bindPhoneDialog: TitledDialog? = null
    /**
     * These permissions are checked in goNext and requested as a set in requestPermissions.
     */
    var permission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Inflated on first access, which happens in init before any view is touched.
     */
    private val binding: ActivityIdentificationBinding by lazy { IdentificationInfoBindingInflater(this)() as ActivityIdentificationBinding }

    /**
     * Assigned in init, before any click or callback can start it on the button.
     */
    lateinit var animation: Animation


    override fun init(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Must be paired with the unregister call in onDestroy, so that this page stops receiving
        // bus events once it is destroyed.
        MyApplication.getBus().register(this)


        // The factory result may be null, so every later show or dismiss goes through a safe call.
        dialog = ProgressDialogs.createProgressDialog(this)?.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage("加载中...")
        }


        // Fades from opaque to transparent over 500 ms, then reverses, forever. One fade out and
        // back therefore takes 1000 ms, which matches the delay the callers use before clearing
        // it.
        animation = AlphaAnimation(1.0f, 0.0f);
        animation.duration = 500;//闪烁时间间隔
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE;//闪烁次数无限
        animation.repeatMode = Animation.REVERSE;//反向闪烁


        // Gives the info panel a white background with a 6 dp corner radius, converted to pixels
        // for this screen.
        binding.infoIdentification.setRoundedBackground(Color.WHITE, ScreenUtils2.dpToPx(this.mContext, 6f))
        binding.rvIdentification.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvIdentification.setHasFixedSize(true)
        adapter = FaceLinkedPhoneAdapter(mContext)
        binding.rvIdentification.adapter = adapter

        binding.backIdentification.setOnClickListener { finish() }

        // Decides by the button's current text which phase the click belongs to.
        binding.btIdentification.setOnClickListener {
            val username = binding.etNameIdentification.text.toString()
            val idcard = binding.etIdcardIdentification.text.toString()
            // Only the initial label reaches validation and lookup. After onSuc relabels the
            // button, every click goes to commitInfo.
            if ("确定" == binding.btIdentification.text) {
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(idcard)) {
                    Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Only the length is checked: 17 characters are rejected, while any 18 characters
                // pass, whatever they are.
                if (idcard.length != 18) {
                    Toast.makeText(mContext, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                getLinkedPhone(username, idcard)
            } else {
                commitInfo()
            }
        }
        // Queries the authentication status at startup with argument 1; FaceAuthCallback handles
        // the result.
        ApiClient.getInstance().create(UserApi::class.java).getFaceAuthStatus(1)
            .enqueue(FaceAuthCallback())
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Toggles four views together. A non-empty list shows the divider, the title and the list and
     * hides the empty-state view. Null or empty hides those three, shows the empty state and
     * clears the adapter.
     */
    private fun showPhones(phones: List<String>?) {
        if (phones != null && phones.size > 0) {
            binding.dottedLineIdentification.visibility = View.VISIBLE
            binding.linkPhoneIdentification.visibility = View.VISIBLE
            binding.rvIdentification.visibility = View.VISIBLE
            binding.nolinkPhoneIdentification.visibility = View.GONE
            // 列表显示
            adapter.updateData(phones)
        } else {
            binding.dottedLineIdentification.visibility = View.GONE
            binding.linkPhoneIdentification.visibility = View.GONE
            binding.rvIdentification.visibility = View.GONE
            binding.nolinkPhoneIdentification.visibility = View.VISIBLE
            adapter.updateData(null)
        }
    }

    fun onEvent(event: String?) {
        // Only the exact string "auth_close" closes the page; any other string, or null, is
        // ignored.
        if ("auth_close" == event) {
            finish()
        }
    }


    /**
     * 收到事件后关闭页面
     */
    fun onEvent(authSuccessEvent: StatusHolder?) {
        // The payload is not inspected, so any StatusHolder closes the page. That includes the one
        // commitInfo posts just before finishing.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page without binding a phone shows the prompt
        // again.
        checkAndShowBindPhone()
    }

    /**
     * 检测是否已经绑定手机号
     */
    private fun checkAndShowBindPhone(): Boolean {
        // When the guard allows action 4, no dialog is shown and the method returns true.
        // Otherwise it shows the prompt and returns false.
        if (PhoneBindGuard.isActionAllowed(4)) {
            return true
        }
        // Built only once. Either button dismisses the dialog and closes the page; the OK button
        // first starts phone binding.
        if (bindPhoneDialog == null) {
            bindPhoneDialog = TitledDialog(mContext).apply {
                setCanceledOnTouchOutside(false)
                showAll(
                    mContext.getString(R.string.bind_phone_num),
                    mContext.getString(R.string.bing_phone_msg),
                    mContext.getString(R.string.go_bing_phone_msg),
                    mContext.getString(R.string.no_bind)
                )
                okButton?.setOnClickListener {
                    PhoneBindHelper.bindNewPhone(mContext)
                    bindPhoneDialog?.dismiss()
                    finish()
                }
                cancelButton?.setOnClickListener {
                    bindPhoneDialog?.dismiss()
                    finish()
                }
            }
        }

        // Shows the dialog only if it is not already visible, so repeated resumes do not stack it.
        if (bindPhoneDialog != null && !bindPhoneDialog!!.isShowing) {
            bindPhoneDialog!!.show()
        }

        return false
    }

    fun getLinkedPhone(name: String, identification: String) {
        // Shows the spinner and disables the button so a second lookup cannot start. onAfter
        // undoes both steps.
        dialog?.show()
        binding.btIdentification.isEnabled = false
        ApiClient.getInstance().create(UserApi::class.java)
            .submitFaceAuthPhone(name, identification)
            ?.enqueue(object : ApiCallback<BaseEntity<LinkedPhoneEntity>>() {
                override fun onAfter() {
                    dialog?.dismiss()
                    binding.btIdentification.isEnabled = true
                }

                override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity>?, ret: Int) {
                }

                override fun onFail(
                    call: Call<BaseEntity<LinkedPhoneEntity>>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                }

                override fun onSuc(response: BaseEntity<LinkedPhoneEntity>?) {
                    // Stays null if the response or its data is missing. In that case no branch
                    // below matches and only the onAfter steps take effect.
                    val authStatus = response?.data?.auth_status
                    when (authStatus) {
                        // A non-empty message shows it in a dialog and keeps phase one. No message
                        // moves the page to phase two, using the returned phones.
                        2, -1 -> {
                            val message = response?.data?.message
                            if (!TextUtils.isEmpty(message)) {
                                // Styling and the negative listener, which closes the dialog and
                                // opens chat, are set only on first creation.
                                if (cusDialog == null) {
                                    cusDialog = Custom2btnDialog(mContext)
                                    cusDialog?.setCanceledOnTouchOutside(false)
                                    cusDialog?.contentTextView?.gravity = Gravity.CENTER
                                    cusDialog?.contentTextView
                                        ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                                    cusDialog?.positiveButton?.setTextColor(
                                        this@IdentificationInfoActivity.resources
                                            .getColor(R.color.color_4B8DFF)
                                    )
                                    cusDialog?.negativeButton?.setTextColor(
                                        this@IdentificationInfoActivity.resources
                                            .getColor(R.color.color_4B8DFF)
                                    )


                                    cusDialog?.negativeButton?.setOnClickListener {
                                        cusDialog?.dismiss()
                                        LiveDialogHelper.openChat(mContext)
                                    }
                                }

                                cusDialog?.showInfo(
                                    response?.data?.message,
                                    "确定",
                                    "联系客服"
                                )
                                cusDialog?.show()
                                // Bound after each show so it uses this response. The phones
                                // string is split on newlines, so "a\nb" gives two rows. An empty
                                // string clears any shown rows and shows the empty-state view.
                                cusDialog?.positiveButton?.setOnClickListener {
                                    cusDialog?.dismiss()
                                    var phones: List<String>? = null
                                    if (!TextUtils.isEmpty(response?.data?.phones)) {
                                        phones = response?.data?.phones?.split("\n")
                                        showPhones(phones)
                                    } else {
                                        // Clears the list only when it holds rows; the empty-state
                                        // view is shown in either case.
                                        if (adapter.itemCount > 0) {
                                            showPhones(null)
                                        }
                                        binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                // Relabels the button so later clicks submit, and locks both
                                // fields so the submitted name and ID match the ones that were
                                // looked up.
                                binding.btIdentification.text = "提交认证信息"
                                binding.etNameIdentification.isEnabled = false
                                binding.etIdcardIdentification.isEnabled = false
                                var phones: List<String>? = null
                                if (!TextUtils.isEmpty(response?.data?.phones)) {
                                    phones = response?.data?.phones?.split("\n")
                                    // 列表显示
                                    if (phones != null && phones.size > 0) {
                                        showPhones(phones)
                                    } else {
                                        binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                        // Blinks the button and clears the animation after 1000
                                        // ms, which is about one fade out and back.
                                        binding.btIdentification.startAnimation(animation)
                                        TaskExecutor.getInstance().runDelayed({
                                            binding.btIdentification.clearAnimation()
                                        }, 1000)
                                    }

                                } else {
                                    if (adapter.itemCount > 0) {
                                        showPhones(null)
                                    }
                                    binding.nolinkPhoneIdentification.visibility = View.VISIBLE
                                    binding.btIdentification.startAnimation(animation)
                                    TaskExecutor.getInstance().runDelayed({
                                        binding.btIdentification.clearAnimation()
                                    }, 1000)

                                }
                                // Stored for commitInfo and requestPermissions; missing values
                                // fall back to the same defaults as the field initializers.
                                faceAction = response?.data?.action ?: 1
                                faceActionStr = response?.data?.action_str ?: "请眨眼"
                            }
                        }
                        // Opens VerifiedResultActivity and closes this page, so going back does
                        // not return here.
                        0, 4 -> {
                            this@IdentificationInfoActivity.startActivity(
                                Intent(
                                    mContext,
                                    VerifiedResultActivity::class.java
                                )
                            )
                            this@IdentificationInfoActivity.finish()

                        }
                        // Shows the shared reminder with the server message. If this call created
                        // the dialog, its OK button closes the page.
                        1 -> {

                            if (authedDialog == null) {
                                authedDialog =
                                    SingleButtonDialog.create(mContext).setTitleText("提醒")
                                        .setOkText("好的")
                                        .setOkTextColor(
                                            this@IdentificationInfoActivity.resources.getColor(
                                                R.color.color_4B8DFF
                                            )
                                        )
                                        .setOkClickListener {
                                            authedDialog?.dismiss()
                                            this@IdentificationInfoActivity.finish()
                                        }
                            }
                            authedDialog?.setContentText(response?.data?.message)
                            authedDialog?.show()

                        }
                    }
                }
            })
    }

    /**
     * Submits the locked fields with the stored faceAction and an empty fourth argument. onAfter
     * only hides the spinner; it does not touch the button.
     */
    fun commitInfo() {
        val username = binding.etNameIdentification.text.toString()
        val idcard = binding.etIdcardIdentification.text.toString()

        ApiClient.getInstance().create(UserApi::class.java)
            .submitFaceAuth(username, idcard, faceAction, "")
            ?.enqueue(object : ApiCallback<BaseEntity<LinkedPhoneEntity>>() {
                override fun onAfter() {
                    dialog?.dismiss()
                }

                override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity>?, ret: Int) {

                }

                override fun onFail(
                    call: Call<BaseEntity<LinkedPhoneEntity>>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                }

                override fun onSuc(response: BaseEntity<LinkedPhoneEntity>?) {
                    // An is_auth of 1 shows the reminder dialog. Any other value, including a
                    // missing one, opens IdentificationFinishActivity without closing this page.
                    if (response?.data?.is_auth==1) {
                        if (authedDialog == null) {
                            authedDialog =
                                SingleButtonDialog.create(mContext)
                                    .setTitleText("提醒")
                                    .setOkText("好的")
                                    .setOkTextColor(
                                        this@IdentificationInfoActivity.resources.getColor(
                                            R.color.color_4B8DFF
                                        )
                                    )
                                    .setOkClickListener {
                                        authedDialog?.dismiss()
                                        // Posting StatusHolder(1) reaches every bus subscriber,
                                        // including this page's own onEvent, which also finishes
                                        // it.
                                        MyApplication.getBus().post(StatusHolder(1))
                                        this@IdentificationInfoActivity.finish()
                                    }
                        }
                        authedDialog?.setContentText(response?.data?.message)
                        authedDialog?.show()
                    } else {
                        this@IdentificationInfoActivity.startActivity(
                            Intent(
                                mContext,
                                IdentificationFinishActivity::class.java
                            )
                        )
                    }
                }
            })
    }


    /**
     * With every permission already held, it goes straight to the request. Otherwise an
     * explanatory dialog appears first: confirm leads to the request, cancel only dismisses it.
     */
    fun goNext() {
        if (PermissionRequest2.hasPermissions(mContext, permission)) {
            requestPermissions()
        } else {
            val permissionDialog = StoragePermissionDialog(mContext)
            permissionDialog.setCanceledOnTouchOutside(false)
            permissionDialog.positiveButton
                ?.setTextColor(this@IdentificationInfoActivity.resources.getColor(R.color.color_4B8DFF))
            permissionDialog.negativeButton
                ?.setTextColor(this@IdentificationInfoActivity.resources.getColor(R.color.color_4B8DFF))
            permissionDialog.show()
            permissionDialog.negativeButton.setOnClickListener({ permissionDialog.dismiss() })
            permissionDialog.positiveButton.setOnClickListener({
                permissionDialog.dismiss()
                requestPermissions()
            })
        }
    }

    fun requestPermissions() {
        // The fields are read now and captured by the callback, so the extras carry the values
        // entered at request time.
        val username = binding.etNameIdentification.text.toString()
        val idcard = binding.etIdcardIdentification.text.toString()
        PermissionRequest2.with(mContext)
            .permissions(permission)
            .request(object : PermissionCallback {
                override fun onGranted(permissionContext: MutableList<String>?, granted: Boolean) {
                    // The recognition screen opens only when granted is true; this page stays open
                    // underneath.
                    if (granted) {
                        val intent = Intent(
                            mContext,
                            MyFaceRecognitionActivity::class.java
                        )
                        intent.putExtra("username", username)
                        intent.putExtra("idcard", idcard)
                        intent.putExtra("action", faceAction)
                        intent.putExtra("actionStr", faceActionStr)
                        startActivity(intent)
                    }
                }

                override fun onDenied(permissionContext: List<String>?, forever: Boolean) {
                    // Created once and reused on later denials. The forever flag is not consulted.
                    if (permissionDialog == null) {
                        permissionDialog = Custom2btnDialog(mContext)
                    }

                    // Skipped while the dialog is visible; otherwise its text and listeners are
                    // set again. "Settings" opens system settings and keeps the page, while
                    // "cancel" also closes it.
                    if (permissionDialog != null && !permissionDialog!!.isShowing) {
                        permissionDialog!!.setCanceledOnTouchOutside(false)
                        permissionDialog!!.contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        permissionDialog!!.showInfo(
                            "拍摄需要先打开摄像头和录音权限哦~",
                            "去设置",
                            "取消"
                        )
                        permissionDialog!!.positiveButton?.setOnClickListener {
                            SettingsLauncher(mContext).openSettings()
                            permissionDialog?.dismiss()
                        }
                        permissionDialog!!.negativeButton
                            ?.setOnClickListener {
                                permissionDialog?.dismiss()
                                this@IdentificationInfoActivity.finish()
                            }
                    }
                }
            })
    }


}
