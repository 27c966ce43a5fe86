/*
 * Hosts an embedded shop web view that is created and driven through CallbackRegistry's callback,
 * keeping the returned handle in xiaoEWeb. initData chooses the start URL, creates the view in
 * webContainer, registers a result callback for share data and login prompts, and pushes a login
 * token when the user is signed in. Lifecycle methods and the back, close and share actions each
 * forward the handle to a callback method. Bus events fetch the token again after PaiRefreshEvent
 * and clear it after LoginOutEvent.
 */
package com.belrivel.forum.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.binding.ActivityXiaoETongBinding
import com.binding.xiaoetong.XiaoEViewModel
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.databinding.BaseBindingActivity
import com.belrivel.forum.base.retrofit.HostManager
import com.belrivel.forum.entity.xiaoetong.XiaoETokenEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.LoginOutEvent
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import app.activity.holder.ActivityHolder
import app.api2.XiaoETokenApi
import app.chat.notify.Navigator
import app.database.user.UserManager
import app.dialog.ForumShareDialog
import app.event.PaiRefreshEvent
import app.network.ApiClient
import app.net.callback.ApiCallback
import app.plugin.CallbackRegistry
import app.plugin.ResultCallback
import app.util2.StringUtils2
import retrofit2.Call

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {
    // 小鹅通
    var xiaoEWeb: Any? = null
    /**
     * Built on the first share result and reused for later ones.
     */
    var shareDialog: ForumShareDialog? = null
    override fun getLayoutId(): Int = R.layout.activity_xiao_e_tong
    override fun initVariableId(): Int = 6
    override fun closeSlideBack(): Boolean = false

    fun clickBack() {
        // When the callback intercepts back for the web handle, it receives onStart and the
        // activity stays open; the activity finishes only when intercept returns false.
        if (CallbackRegistry.getCallback().intercept(xiaoEWeb)) {
            CallbackRegistry.getCallback().onStart(xiaoEWeb)
        } else {
            finish()
        }
    }


    fun clickClose() {
        finish()
    }

    fun clickShare() {
        CallbackRegistry.getCallback().onStop(xiaoEWeb)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registers this activity on the app bus so the two onEvent methods receive refresh and
        // logout events.
        MyApplication.getBus().register(this)
        binding.setHolder(ActivityHolder(this@XiaoETongActivity))
        // The default start URL is built from the app id string resource and also acts as the
        // allowed host for deep links.
        val homeUrl = "https://" + resources.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com"
        var url = homeUrl
        if (Intent.ACTION_VIEW.equals(intent.action)) {
            val uri = intent.data
            if (uri != null) {
                // String.valueOf turns a missing url parameter into the text "null", which passes
                // the empty check but has no https scheme, so isShopUrl rejects it and the home
                // URL is kept.
                val paramUrl = java.lang.String.valueOf(uri.getQueryParameter("url"))
                if (!StringUtils2.isEmpty(paramUrl) && isShopUrl(paramUrl, homeUrl)) {
                    url = paramUrl
                }
            }
        }
        // Every later callback call takes this handle, so the view is created before requestData
        // and the token request.
        xiaoEWeb = CallbackRegistry.getCallback().createView(this, url, binding.webContainer, ConfigHelper.getColorMainInt(this))


        CallbackRegistry.getCallback().requestData(xiaoEWeb, object : ResultCallback {
            override fun onCancel(failText: String?) {
            }

            override fun onFailure(failText: String?) {
                // A failure message is published to the view model's error text.
                viewModel.errorText().value = failText
            }

            override fun onFinish() {
                // Logged-in users get a fresh token pushed to the web view; anyone else is sent to
                // the login screen.
                if (UserManager.getInstance().isLogin()) {
                    requestAndSetToken()
                } else {
                    Navigator.openLogin(this@XiaoETongActivity)
                }
            }

            override fun onSuccess(responseData: String) {//返回:{"share_title":"标题","share_image":"图片","share_content":"内容","share_link":"链接"}
                // Parses the four share fields; the title of the web page is added as a further
                // description, and "" + turns a null title into "null".
                val jsonObject = JSON.parseObject(responseData)
                val title = jsonObject.getString("share_title")
                val iconUrl = jsonObject.getString("share_image")
                val desc = jsonObject.getString("share_content")
                val shareUrl = jsonObject.getString("share_link")
                val desc_3 = "" + CallbackRegistry.getCallback().getTitle(xiaoEWeb)
                val shareEntity = ShareEntity("0", title, shareUrl, desc, iconUrl, 3, 1, "", desc_3, null, "")

                // The dialog is built once with copy and refresh actions, then reused; its
                // listener is replaced with a new WebRefreshTask on every result.
                if (null == shareDialog) {
                    val builder = ForumShareDialog.Builder(mContext, 3).withShowCopy(true).setShowRefresh(true)
                    shareDialog = builder.build()
                }
                shareDialog?.showShareWithBitmap(shareEntity,null)
                shareDialog?.setListener(WebRefreshTask(this@XiaoETongActivity))
            }

        })

        // On start, logged-in users get a token, while logged-out users have any token cleared
        // through removeToken.
        if (UserManager.getInstance().isLogin()) {
            requestAndSetToken()
        } else {
            removeToken()
        }

    }

    private fun isShopUrl(candidate: String, homeUrl: String): Boolean {
        val target = Uri.parse(candidate)
        val home = Uri.parse(homeUrl)
        return "https".equals(target.scheme, ignoreCase = true) &&
            target.host != null && home.host.equals(target.host, ignoreCase = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are also forwarded to the web handle after the base class handles them.
        CallbackRegistry.getCallback().onActivityResult(xiaoEWeb, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        clickBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarded after super.onDestroy, using the handle that was created in initData.
        CallbackRegistry.getCallback().onCreate(xiaoEWeb)
    }

    fun onEvent(event: PaiRefreshEvent) {
        requestAndSetToken()
    }

    override fun onPause() {
        super.onPause()
        CallbackRegistry.getCallback().onRestore(xiaoEWeb)
    }

    override fun onResume() {
        super.onResume()
        CallbackRegistry.getCallback().onResume(xiaoEWeb)
    }

    /**
     * Clearing the token is handled by the callback's onDestroy for the web handle.
     */
    fun removeToken() {
        CallbackRegistry.getCallback().onDestroy(xiaoEWeb)
    }

    fun requestAndSetToken() {
        // The token endpoint path is appended to HostManager.HOST.
        ApiClient.getInstance().create(XiaoETokenApi::class.java).getXiaoEToken("${HostManager.HOST}plugins/xiaoe/login").enqueue(object : ApiCallback<BaseEntity<XiaoETokenEntity>>() {
            override fun onSuc(response: BaseEntity<XiaoETokenEntity>?) {

                // A missing response or data passes null key and value to onNotify. Failures and
                // other return codes make no callback call.
                CallbackRegistry.getCallback().onNotify(xiaoEWeb, response?.data?.token_key, response?.data?.token_value)
            }

            override fun onFail(
                call: Call<BaseEntity<XiaoETokenEntity>>?,
                throwable: Throwable?,
                code: Int
            ) {
            }

            override fun onOtherRet(response: BaseEntity<XiaoETokenEntity>?, code: Int) {

            }

            override fun onAfter() {
            }

        })
    }

    /**
     * Logging out clears the web view's token, the counterpart of the refresh event above.
     */
    fun onEvent(event: LoginOutEvent) {
        removeToken()
    }
}
