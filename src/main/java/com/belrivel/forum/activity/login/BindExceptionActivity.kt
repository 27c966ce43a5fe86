/*
 * Shows the conflict screen that appears when a phone number or third-party account being bound
 * already belongs to another account, filled from the BindInfoEntity passed under "beanData". init
 * fills the labels and the remaining-override count, then wires three actions: log in to the other
 * account, unbind it (relieveBind, possibly after showConfirmDialog), or bind now (bind for a
 * phone, bindThird for a third-party account). The shared infoEntity drives every branch, and an
 * empty thirdPartyType always means the phone case. bind records success in bindPhoneStatus, which
 * finish reads to either post a web-view event or set result 109. The activity is on the app bus
 * from init until onDestroy, so PaiRefreshEvent can close it.
 */
package com.belrivel.forum.activity.login

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.LoginActivity
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityBindExceptionBinding
import com.belrivel.forum.entity.login.v5_0.BindInfoEntity
import com.belrivel.forum.js.system.SystemCookieUtil
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent
import com.wangjing.dbhelper.model.UserDataEntity
import app.api2.UserApi
import lib.app.forum.event.BindPhoneEvent
import app.event.NamedType
import app.event.PaiRefreshEvent
import app.chat.notify.AccountManager
import app.request.ThirdLoginRequest
import app.dialog2.CommonDialog
import app.net.callback.ApiCallback
import app.setting.base.AppSettings
import app.dialog.ProgressDialogs
import app.database.LocalDatabase
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.ScreenUtils2
import app.util2.StringUtils2
import app.util2.setRoundedBackground
import app.image.ImageLoader
import app.image.ImageOptions
import retrofit2.Call

/**
 * 账号冲突
 */
class BindExceptionActivity : BaseActivity() {
    /**
     * Read once in init; when absent the screen closes at once, and the overridden finish then
     * falls through to setResult(109) because webview_bind_phone reads as not true.
     */
    var infoEntity: BindInfoEntity? = null
    /**
     * Built lazily by showConfirmDialog and reused on later taps.
     */
    var confirmDialog: CommonDialog? = null

    /**
     * 进度条
     */
    var progressDialog: ProgressDialog? = null

    /**
     * 绑定手机号情况
     */
    var bindPhoneStatus = 0
    /**
     * Limit of override bindings from unbind_max_num, 0 when the server sent none.
     */
    var maxNum = 0
    /**
     * Overrides still allowed, clamped at 0: max 3 and used 1 gives 2, while max 3 and used 5
     * gives 0 rather than -2.
     */
    var overNum = 0

    private val binding: ActivityBindExceptionBinding by lazy { BindExceptionBindingInflater(this)() as ActivityBindExceptionBinding }
    override fun init(savedInstanceState: Bundle?) {
        // Registration lets the bus deliver PaiRefreshEvent to onEvent; onDestroy undoes it.
        MyApplication.getBus().register(this)
        // The bind button starts with the translucent colour that also marks a disabled relieve
        // button; relieveBind's success switches it to the solid colour.
        binding.bindButton.setRoundedBackground(
            Color.parseColor("#884B8DFF"),
            ScreenUtils2.dp2px(mContext, 22.5f),
        )
        // A missing extra casts to null and is handled just below.
        infoEntity = intent.getSerializableExtra("beanData") as BindInfoEntity?
        if (infoEntity == null) {
            Toast.makeText(mContext, "数据不能为空", Toast.LENGTH_SHORT).show()
            finish()
            // Return stops the rest of init from filling views for a screen that is already
            // closing.
            return
        }
        // Phone case shows the formatted number; the third-party case below names the nickname
        // only when one was sent.
        if (TextUtils.isEmpty(infoEntity?.thirdPartyType)) {
            binding.titleText.text = "当前手机号  " + StringUtils2.formatPhone("" + infoEntity?.phone) + "  已绑定其他账号"
        } else {
            if (TextUtils.isEmpty(infoEntity?.nickname)) {
                binding.titleText.text = "当前三方账号已绑定其他账号"
            } else {
                binding.titleText.text = "当前三方账号  " + infoEntity?.nickname + "  已绑定其他账号"
            }
        }

        // A null avatar becomes an empty URL, so the default icon is shown through the
        // placeholder/error options.
        ImageLoader.loadUrlWithOptions(
            binding.avatarImage,
            infoEntity?.avatar ?: "",
            ImageOptions.builder().placeholder(R.mipmap.ic_default_icon).error(R.mipmap.ic_default_icon)
                .build()
        )
        // The labels below summarise the conflicting account so the user can judge whether to
        // override it.
        binding.usernameText.text = infoEntity?.username ?: ""
        binding.loginTimeText.text = "上次登录 " + infoEntity?.login_time + " "
        binding.forumText.text = "帖子: " + infoEntity?.thread_num + " "
        binding.circleText.text = "圈子: " + infoEntity?.side_num + " "
        binding.classificationText.text = "分类信息: " + infoEntity?.fenlei_num + " "
        binding.balanceText.text = "余额: " + infoEntity?.cash + " "
        binding.rewardText.text = "奖励金: " + infoEntity?.encourage + " "
        binding.registTimeText.text = "注册时间：" + infoEntity?.reg_time + " "

        maxNum = infoEntity?.unbind_max_num ?: 0
        // Example: unbind_max_num 5 and unbind_num 2 give overNum 3.
        overNum = maxNum - (infoEntity?.unbind_num ?: 0)
        if (overNum < 0) {
            overNum = 0
        }
        // Only the subject word differs between the two texts: grey wording, blue counts. With
        // maxNum 5 and overNum 3 it reads "…覆盖绑定5次，剩余3次".
        val spanned = if (TextUtils.isEmpty(infoEntity?.thirdPartyType ?: "")) {
            Html.fromHtml(
                "<font color='#999999'>每个手机号仅可覆盖绑定</font>" +
                        "<font color='#4B8DFF'>" + maxNum + "</font>" +
                        "<font color='#999999'>次，剩余</font>" +
                        "<font color='#4B8DFF'>" + overNum + "</font>" +
                        "<font color='#999999'>次</font>"
            )
        } else {
            Html.fromHtml(
                "<font color='#999999'>每个三方账号仅可覆盖绑定</font>" +
                        "<font color='#4B8DFF'>" + maxNum + "</font>" +
                        "<font color='#999999'>次，剩余</font>" +
                        "<font color='#4B8DFF'>" + overNum + "</font>" +
                        "<font color='#999999'>次</font>"
            )
        }
        binding.descriptionText.text = spanned
        // With no overrides left, unbinding is blocked and shown in the translucent style.
        if (overNum == 0) {
            binding.relieveButton.isEnabled = false
            binding.relieveButton.setRoundedBackground(
                Color.parseColor("#884B8DFF"),
                ScreenUtils2.dp2px(mContext, 22.5f)
            )
        }
        binding.backImage.setOnClickListener {
            finish()
        }

        // Priority: a one-click record id first, then a third-party type ("wechat" opens the
        // WeChat login, any other type the password login), otherwise SMS login with the phone
        // pre-filled.
        binding.loginButton.setOnClickListener {
            if (!TextUtils.isEmpty(infoEntity?.umeng_record_id ?: "")) {
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra("fill_account", false)
                intent.putExtra("check_login", false)
                intent.putExtra("isOneClick", true)
                startActivity(intent)
            } else if (!TextUtils.isEmpty(infoEntity?.thirdPartyType ?: "")) {
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra("fill_account", false)
                intent.putExtra("check_login", false)
                if ((infoEntity?.thirdPartyType ?: "") == "wechat") {
                    intent.putExtra("isWx", true)
                } else {
                    intent.putExtra("isPwd", true)
                }
                startActivity(intent)
            } else {
                val loginIntent = Intent(mContext, LoginSmsActivity::class.java)
                loginIntent.putExtra("phone", infoEntity?.phone ?: "")
                loginIntent.putExtra("fill_account", false)
                startActivity(loginIntent)
            }
        }
        // has_other_login == 1 means the other account keeps another way to sign in, so no warning
        // is needed; any other value goes through the confirmation dialog first.
        binding.relieveButton.setOnClickListener {//解除绑定
            if ((infoEntity?.has_other_login ?: 0) == 1) {
                relieveBind()
            } else {
                showConfirmDialog()
            }
        }
        // The choice follows the same empty-thirdPartyType rule as the title.
        binding.bindButton.setOnClickListener {//立即绑定
            if (TextUtils.isEmpty(infoEntity?.thirdPartyType ?: "")) {
                bind()
            } else {
                bindThird()
            }

        }
        // One progress dialog is shared by bind and relieveBind.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext)
        }
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    //立即绑定
    fun bind() {
        // Sends the verification code, bindType (3 when absent) and the record id; the phone is
        // added only when it is not masked with "*", so a masked value never reaches the server.
        progressDialog?.setMessage("绑定中...")
        progressDialog?.show()
        val map: MutableMap<String, Any> = HashMap()
        map["code"] = infoEntity?.phone_code ?: ""
        map["type"] = infoEntity?.bindType ?: 3
        if (!(infoEntity?.phone ?: "").contains("*")) {
            map["phone"] = infoEntity?.phone ?: ""
        }
        map["umeng_record_id"] = infoEntity?.umeng_record_id ?: ""
        ApiClient.getInstance().create(UserApi::class.java).changeMobile(map)
            .enqueue(object : ApiCallback<BaseEntity<String>?>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    // On success the locally stored user is updated first, so the refresh and
                    // BindPhoneEvent listeners see the new phone.
                    val dataEntity: UserDataEntity = UserManager.getInstance().getUserDataEntity()
                    dataEntity.setPhone(infoEntity?.phone ?: "")
                    // Country and international prefix are kept only when open_national is true;
                    // otherwise they are cleared so stale values do not stay with the new number.
                    if (infoEntity?.open_national == true) {
                        dataEntity.setCountry(infoEntity?.country ?: "")
                        dataEntity.setIntelcode(infoEntity?.phonePrefix ?: "")
                    } else {
                        dataEntity.setCountry("")
                        dataEntity.setIntelcode("")
                    }

                    LocalDatabase.getInstance().updateUser(dataEntity)
                    app.util.UserStateRefresher.instance.refresh()
                    SystemCookieUtil.removeCookie()
                    MyApplication.getBus().post(BindPhoneEvent())
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                    // Must be set before finish, which reads it to report success to a web-view
                    // caller.
                    bindPhoneStatus = 1
                    finish()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<String>?>?, t: Throwable?, code: Int) {}
                // onAfter runs after success, other return codes and failures alike, so the dialog
                // is always dismissed.
                override fun onAfter() {
                    progressDialog?.dismiss()
                }
            })
    }

    //三方绑定
    fun bindThird() {
        // Reuses the third-party login request with the stored identifiers, defaulting
        // thirdBindType to 0 and strings to "".
        val thirdPartyType = infoEntity?.thirdPartyType ?: ""
        ThirdLoginRequest().thirdLogin(
            thirdPartyType,
            infoEntity?.thirdBindType ?: 0,
            infoEntity?.openId ?: "",
            infoEntity?.unionId ?: "",
            infoEntity?.nickname ?: "",
            object : ApiCallback<BaseEntity<String>?>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    // After a successful third-party bind the current user is refreshed and
                    // NamedType announces the bound nickname and type.
                    AccountManager.refreshCurrentUser()
                    MyApplication.getBus().post(
                        NamedType(
                            infoEntity?.nickname ?: "",
                            thirdPartyType
                        )
                    )
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onOtherRet(
                    response: BaseEntity<String>?,
                    ret: Int
                ) {
                }

                override fun onFail(
                    call: Call<BaseEntity<String>?>?,
                    t: Throwable,
                    code: Int
                ) {
                }

                override fun onAfter() {}
            })
    }

    /**
     * 解除绑定
     */
    fun relieveBind() {
        // Both phone and third-party identifiers are always sent, with missing values as "",
        // whichever case applies.
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = infoEntity?.user_id ?: ""
        map["thirdPartyType"] = infoEntity?.thirdPartyType ?: ""
        map["openId"] = infoEntity?.openId ?: ""
        map["unionId"] = infoEntity?.unionId ?: ""
        map["phone"] = infoEntity?.phone ?: ""
        map["phone_code"] = infoEntity?.phone_code ?: ""
        map["umeng_record_id"] = infoEntity?.umeng_record_id ?: ""
        progressDialog?.setMessage("解绑中...")
        progressDialog?.show()
        ApiClient.getInstance().create(UserApi::class.java).changePlatformUnbindUser(map)
            .enqueue(object : ApiCallback<BaseEntity<String>?>() {
                override fun onOtherRet(
                    response: BaseEntity<String>?,
                    ret: Int
                ) {
                }

                override fun onFail(
                    call: Call<BaseEntity<String>?>?,
                    t: Throwable?,
                    code: Int
                ) {
                }

                override fun onAfter() {
                    progressDialog?.dismiss()
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    AccountManager.refreshCurrentUser()
                    // Only in the phone case is the local phone, country and prefix wiped, because
                    // the number now belongs to the current account again.
                    if (TextUtils.isEmpty(infoEntity?.thirdPartyType)) {
                        val dataEntity: UserDataEntity = UserManager.getInstance().getUserDataEntity()
                        dataEntity.setPhone("")
                        dataEntity.setCountry("")
                        dataEntity.setIntelcode("")
                        LocalDatabase.getInstance().updateUser(dataEntity)
                    }

                    // Swaps the buttons: binding becomes available and unbinding is disabled, so
                    // the screen allows a single unbind per visit.
                    binding.bindButton.isEnabled = true
                    binding.bindButton.setRoundedBackground(
                        Color.parseColor("#4B8DFF"),
                        ScreenUtils2.dp2px(mContext, 22.5f)
                    )
                    binding.relieveButton.isEnabled = false
                    binding.relieveButton.setRoundedBackground(
                        Color.parseColor("#884B8DFF"),
                        ScreenUtils2.dp2px(mContext, 22.5f)
                    )
                    Toast.makeText(
                        mContext,
                        "解绑成功，点击下方按钮即可绑定账号~",
                        Toast.LENGTH_LONG
                    ).show()
                    // The label shows overNum - 1 while the field itself stays unchanged; example:
                    // overNum 3 displays "剩余2次". The guard keeps the text from showing -1.
                    if (overNum > 0) {
                        val spanned =
                            if (TextUtils.isEmpty(infoEntity?.thirdPartyType ?: "")) {
                                Html.fromHtml(
                                    "<font color='#999999'>每个手机号仅可覆盖绑定</font>" +
                                            "<font color='#4B8DFF'>" + maxNum + "</font>" +
                                            "<font color='#999999'>次，剩余</font>" +
                                            "<font color='#4B8DFF'>" + (overNum - 1) + "</font>" +
                                            "<font color='#999999'>次</font>"
                                )

                            } else {
                                Html.fromHtml(
                                    "<font color='#999999'>每个三方账号仅可覆盖绑定</font>" +
                                            "<font color='#4B8DFF'>" + maxNum + "</font>" +
                                            "<font color='#999999'>次，剩余</font>" +
                                            "<font color='#4B8DFF'>" + (overNum - 1) + "</font>" +
                                            "<font color='#999999'>次</font>"
                                )
                            }
                        binding.descriptionText.text = spanned
                    }
                }
            })
    }

    /**
     * Any PaiRefreshEvent closes this screen, routed through the overridden finish.
     */
    fun onEvent(event: PaiRefreshEvent) {
        finish()
    }

    fun showConfirmDialog() {
        if (confirmDialog == null) {
            // The dialog cannot be dismissed by back or outside taps; "我再想想" only closes it,
            // "确认覆盖" runs relieveBind and then closes it.
            confirmDialog = CommonDialog.Builder(mContext)
                .setContentView2(R.layout.dialog_custom)
                .setThemeResId(R.style.DialogTheme)
                .setScrollableStyledText(
                    R.id.content,
                    "账号  " + infoEntity?.username + "  已无其他相关账号绑定，若无账号密码将无法登录，请谨慎操作！",
                    17,
                    Color.parseColor("#222222"),
                    false

                )
                .setCancelable(false).setStyledTextClick(
                    R.id.cancel,
                    "我再想想",
                    17,
                    Color.parseColor("#222222"),
                    false
                ) { confirmDialog?.dismiss() }
                .setStyledTextListener(
                    R.id.ok,
                    "确认覆盖",
                    17,
                    Color.parseColor("#4B8DFF"),
                    false
                ) { view: View? ->
                    relieveBind()
                    confirmDialog?.dismiss()
                }.create()
        }
        confirmDialog?.show()
    }

    /**
     * Every exit, whether back arrow, missing data, bus event or successful bind, passes through
     * here. A web-view flow gets QfH5_JumpBindMobileEvent carrying its tag, function name and
     * success flag; any other caller gets result code 109.
     */
    override fun finish() {
        if (infoEntity?.webview_bind_phone == true) {
            val event = QfH5_JumpBindMobileEvent(infoEntity?.tag ?: "")
            // Only bind sets the status to 1; any other exit leaves it at 0 and reports failure.
            if (bindPhoneStatus == 1) {//绑定成功
                event.setBindSuccess(true)
            } else if (bindPhoneStatus == 0) {//未绑定
                event.setBindSuccess(false)
            }
            event.setFunctionName(infoEntity?.functionName ?: "")
            MyApplication.getBus().post(event)
        } else {
            setResult(109)
        }
        super.finish()
    }

}
