/*
 * Shows a thread's comment list as a bottom-sheet dialog hosting a web page, run on either the
 * system WebView or the X5 web view depending on a setting. When the view is created, loadRouteUrl
 * picks the page address from an offline-pack router, setupView styles the sheet, and initWebView
 * installs the JS interface, page clients and interceptors before starting the load through
 * checkTokensAndLoad. Navigation callbacks route each link by its prefix: tel links, the in-app
 * scheme, http pages, and any other scheme, which gets a hijack-host check. After each page
 * finishes, the bridge script is injected if `QF` is not yet a function, and then QFH5ready is
 * called. Bus events, registered in onResume, drive reloads, reply composing and hiding the
 * loading view.
 */
package com.belrivel.forum.wedgit.video

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.JsFullCommentActivity
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.retrofit.HostManager
import com.belrivel.forum.databinding.LayoutJsVideoCommentListBinding
import com.belrivel.forum.entity.init.OfflinePackEntity
import com.belrivel.forum.js.AndroidJsUtil
import com.belrivel.forum.js.WebAppInterface
import com.belrivel.forum.js.system.SystemCookieUtil
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.InitIndexEntity
import com.qianfanyun.base.entity.event.webview.QFH5_Reply_ComponentEvent
import com.qianfanyun.base.entity.js.JsReplyData
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.wedgit.JsReplyView
import com.qianfanyun.base.wedgit.custom.ReplyConfig
import com.qianfanyun.base.wedgit.dialog.BaseBottomDialogFragment
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.WebView
import com.wangjing.qfwebview.custom.CustomWebview
import com.wangjing.qfwebview.customx5.CustomWebviewX5

import app.util.DeviceInfo
import app.api.ForumApi
import app.api.LoginApi
import app.web.bridge.JsBridge
import app.web.bridge.WebViewUtils
import app.rx.ResultTransformers
import app.rx.BaseObserver
import app.rx.SchedulerTransformers
import app.setting.base.AppSettings
import app.util.FontScaleHelper
import app.common.web.IWebView
import lib.web.view.WebViewBuilder
import core.kit.web.PageJumpDialog
import lib.web.view.system.SystemResourceInterceptor
import lib.web.view.system.SystemWebViewClient
import lib.web.view.system.SystemChromeClient
import lib.web.view.x5.X5ResourceInterceptor
import lib.web.view.x5.X5WebViewClient
import app.media.web.callback.X5ChromeClient
import app.network.ApiClient
import app.util2.AppContext
import app.util2.cache.CacheManager
import app.util2.ScreenUtils2
import app.util2.Logger
import app.util2.setCornerRadiiBackground
import app.util2.StringUtils2
import app.permission.PermissionRequest2
import app.chat.notify.UrlUtil
import app.chat.notify.UrlRouter
import app.chat.notify.WebConfig
import app.offline.OfflinePackCache
import app.offline.OfflineH5Manager
import app.confirm.domain.DomainConfirmHelper
import app.event.PaiRefreshEvent
import app.setting.base.BaseSettingListener

import java.io.File
import java.util.HashMap

/**
 * Built through the secondary constructor, which fills the context, fragment manager, comment
 * count, thread id, remote md5 and starting url. fragmentManager is lateinit, so show2 throws if
 * that constructor was not used.
 */
class JsCommentListView() : BaseBottomDialogFragment() {

    /**
     * Set true by onPageLoaded and reset to false each time checkTokensAndLoad starts a load.
     */
    private var pageFinished = false//是否页面加载完成

    /**
     * 劫持提示框
     */
    private var hijackDialog: AlertDialog? = null

    /**
     * The factory receives this fragment, and `binding` reads every view through this delegate.
     */
    private val bindingDelegate = FragmentBindingDelegate<LayoutJsVideoCommentListBinding>(
        JsCommentListBindingFactory(this))
    internal val binding by bindingDelegate

    /**
     * Sent as "fid" in the anonymous-reply check, so callers should set it before any reply event
     * arrives; it stays 0 otherwise.
     */
    var forumId = 0//板块id

    /**
     * Built in initWebView as the current millisecond count followed by the url, for example "123"
     * + url. It is handed to the web view builder, and reply events carrying any other tag are
     * ignored.
     */
    private var webViewTag: String? = null

    /**
     * The web view's own user agent, read once in initWebView before customisation; every
     * navigation passes it to UrlUtil.buildUserAgent as the base string.
     */
    private var userAgent: String? = null

    /**
     * Set by the back button; onPageLoaded clears it only once the web view reports a non-null
     * address.
     */
    private var pendingBack = false//是否点击了回退按钮
    internal var replyView: JsReplyView? = null
    /**
     * Stored by the system client's onShowCustomView so that onHideCustomView can report the
     * fullscreen view as hidden, exactly once.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var replyListener: (() -> Unit)? = null

    /**
     * Created lazily by getOrCreateWebViewHolder and cleared in onDestroyView, so the next access
     * builds a fresh web view.
     */
    private var webViewHolder: PageJumpDialog? = null

    /**
     * Holds either an address (http, https or file) or raw HTML markup, and loadPageUrl picks the
     * loading path by prefix. It is overwritten by loadRouteUrl, by followed links and by the
     * final address after each page load.
     */
    private var url: String = ""

    /**
     * Compared with the cached md5 of the "thread" offline pack; only an exact match allows the
     * local file to be used.
     */
    private var remoteMd5: String? = ""
    /**
     * Filled by the secondary constructor; setupView falls back to the hosting activity when it is
     * still null.
     */
    private var context: Context? = null

    /**
     * Shown in the header as "<count>条评论", for example 12 gives "12条评论".
     */
    internal var commentCount = 0
    private var threadId = 0
    internal lateinit var fragmentManager: FragmentManager

    /**
     * Every read goes through getOrCreateWebViewHolder, so after onDestroyView clears the holder
     * the next read creates a new web view instead of returning the destroyed one.
     */
    internal val webView: IWebView?
        get() = getOrCreateWebViewHolder().getIWebView()

    /**
     * 加载页面
     */
    private fun loadPageUrl() {
        // With no url nothing is loaded, and the loading view started by initWebView keeps
        // showing.
        if (StringUtils2.isEmpty(url)) {
            return
        }
        // Cookies for this address are synced before either branch starts a load.
        SystemCookieUtil.syncBBSCookie(context, "$url")
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {//网页和零时链接
            loadUrlWithReferer()
        } else {//HTML文章
            // The HTML branch runs 300 ms later, posted on webLayout.
            binding.webLayout.postDelayed({
                loadHtmlPage()
            }, 300)
        }
    }

    /**
     * 加载HTML
     */
    private fun loadHtmlPage() {
        // `url` holds markup here, so it is passed as the page content with an HTML mime type.
        webView!!.loadData(url, "text/html; charset=UTF-8", null)
    }

    /**
     * 加载url
     *
     */
    private fun loadUrlWithReferer() {
        val additionalHttpHeaders: MutableMap<String, String> = HashMap()
        //正常的url
        additionalHttpHeaders["Referer"] = "${webView!!.getUrl2()}"
        webView!!.loadUrl("$url", additionalHttpHeaders)
    }

    /**
     * 展示劫持提醒
     */
    private fun showHijackDialog(hijackUrl: String) {
        // The "isShowHijack" preference defaults to true; the "不再提醒" button below writes false,
        // after which every later call returns here.
        if (!CacheManager.getInstance().getBoolean("isShowHijack", true)) {
            return
        }
        if (hijackDialog != null && hijackDialog!!.isShowing) {
            hijackDialog!!.dismiss()
        }
        val builder = AlertDialog.Builder(
            context!!)
        builder.setTitle("疑似发现网页被劫持链接")
        builder.setMessage("是否跳转到对应链接地址\n$hijackUrl")
        builder.setCancelable(true)
        builder.setNeutralButton("不再提醒") { dialogInterface, i ->
            CacheManager.getInstance().putBoolean("isShowHijack", false)
            dialogInterface.dismiss()
        }
        builder.setNegativeButton("取消") { dialogInterface, i -> dialogInterface.dismiss() }
        // The confirm button opens the suspect link with ACTION_VIEW, and only when some activity
        // resolves it; any exception is printed and the dialog stays dismissed.
        builder.setPositiveButton("确定") { dialogInterface, i ->
            try {
                dialogInterface.dismiss()
                if (!TextUtils.isEmpty(hijackUrl)) {
                    val uri = Uri.parse(hijackUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(context?.getPackageManager()!!) != null) {
                        context?.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        hijackDialog = builder.create()
        hijackDialog?.show()
    }

    /**
     * Decided from the current web view instance, so it must be read after the holder exists; each
     * access creates the holder if it is missing.
     */
    private fun useX5() = WebViewUtils.useX5WebView(webView)

    /**
     * Called from both chrome clients' onPageFinished. It probes for the bridge, records the final
     * address, clears a pending back press, schedules the loading view to hide and updates the
     * back button.
     */
    private fun onPageLoaded() {
        pageFinished = true
        //处理注入js
        //x5
        if (useX5()) {
            // `typeof QF == 'function'` evaluates to the string "true" once the bridge is defined,
            // and the injection helpers use that string to decide whether to inject.
            webView!!.getX5WebView()
                .evaluateJavascript("javascript:typeof QF == 'function'") { value: String? ->
                    injectJsIfNeeded(value)
                }
        } else {
            //系统
            webView!!.getWebView()
                .evaluateJavascript("javascript:typeof QF == 'function'") { value: String? ->
                    injectJsIfNeededSystem(value)
                }
        }

        //获取页面最终的链接,用于重新加载
        if (!TextUtils.isEmpty(webView!!.getUrl2())) {
            // Keeps the address after redirects, so a later refresh or reload uses the page
            // actually shown rather than the starting one.
            url = webView!!.getUrl2()
        }
        if (pendingBack) {
            if (webView!!.getUrl2() != null) {
                pendingBack = false //必须保证有url再重置
            }
        }
        val loadingView = binding.loadingView
        // Hides the loading view 5000 ms after the page finishes, unless a "hideLoading" event has
        // dismissed it sooner.
        loadingView?.postDelayed(Runnable {
            loadingView.dismissLoadingView()
        }, 5000)
        //展示返回上一页按钮
        if (webView!!.canGoBack()) {
            binding.backButton.visibility = View.VISIBLE
        } else {
            binding.backButton.visibility = View.GONE
        }
    }

    /**
     * X5 path: when the probe result is anything but "true", the Android bridge script is
     * injected, with callQfReady passed in the fourth argument and null in the third, the reverse
     * of the system path.
     */
    private fun injectJsIfNeeded(value: String?) {
        if (!"true".equals(value)) { //未被注入
            Logger.debug("未注入过js，开始注入，注入完成调用QFH5ready")
            JsBridge.injectJs(webView,
                AndroidJsUtil.getAndroidJs(context), null) { ignoreValue: Any? ->
                callQfReady(ignoreValue)
            }
        } else {
            Logger.debug("已经注入过js，无需再注入")
        }
    }

    /**
     * The typeof guard lets pages that define no QFH5ready function finish without a script error.
     */
    private fun callQfReady(ignoreValue: Any?) {
        val js = "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}"
        JsBridge.evaluateJs(webView, js)
    }

    /**
     * System path: the same probe check, but callQfReadySystem goes in the third argument and null
     * in the fourth.
     */
    private fun injectJsIfNeededSystem(value: String?) {
        if (!"true".equals(value)) { //未被注入
            Logger.debug("未注入过js，开始注入，注入完成调用QFH5ready")
            JsBridge.injectJs(webView,
                AndroidJsUtil.getAndroidJs(context), { ignoreValue: Any? ->
                    callQfReadySystem(
                        ignoreValue)
                }, null)
        } else {
            Logger.debug("已经注入过js，无需再注入")
        }
    }

    private fun callQfReadySystem(ignoreValue: Any?) {
        val js = "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}"
        JsBridge.evaluateJs(webView, js)
    }

    /**
     * Handles request-based navigation for the system web view. The user agent is rebuilt for
     * every link. tel links open the dialer, links with the in-app prefix (the app_name_pinyin
     * string) go to UrlRouter, and both return true. An http link is stored in `url`; below API 26
     * it is loaded manually through loadPage and true is returned, while on API 26 and above false
     * lets the web view load it itself. Any other scheme runs the hijack check and returns true.
     */
    private fun shouldOverrideRequest(request: WebResourceRequest): Boolean {
        val url = request.getUrl()

        val href: String = "$url"
        webView!!.setUserAgentString(UrlUtil.buildUserAgent(href, userAgent))
        //应用内部协议
        val bbsCookie = context?.getString(R.string.app_name_pinyin) ?: ""
        if (href.startsWith("tel:")) {
            val uri = Uri.parse(href)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            context?.startActivity(intent)
            return true
        } else if (href.startsWith(bbsCookie)) {
            UrlRouter.openUrlNoExtras(context, href, false)
            return true
        } else if (href.startsWith("http") || href.startsWith("https")) {
            this.url = href
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低版本手动加载
                loadPage()
            }
        } else {
            try {
                if (!StringUtils2.isEmpty(href)) {
                    loadHijackListAndCheck(href)
                }
                // If the hijack check throws, the catch falls through to the version-based return
                // below instead of returning true.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 低版本拦截并手动加载，高版本交给webview自行加载
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    /**
     * X5 twin of shouldOverrideRequest with the same branch order and return values; only the
     * request type differs.
     */
    private fun shouldOverrideRequestX5(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): Boolean {
        val url = request.getUrl()

        val href: String = "$url"
        webView!!.setUserAgentString(UrlUtil.buildUserAgent(href, userAgent))
        //应用内部协议
        val bbsCookie = context?.getString(R.string.app_name_pinyin) ?: ""
        if (href.startsWith("tel:")) {
            val uri = Uri.parse(href)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            context?.startActivity(intent)
            return true
        } else if (href.startsWith(bbsCookie)) {
            UrlRouter.openUrlNoExtras(context, href, false)
            return true
        } else if (href.startsWith("http") || href.startsWith("https")) {
            this.url = href
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低版本手动加载
                loadPage()
            }
        } else {
            try {
                if (!StringUtils2.isEmpty(href)) {
                    loadHijackListAndCheck(href)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 低版本拦截并手动加载，高版本交给webview自行加载
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }


    /**
     * Handles the string-only navigation callback of both engines. It returns true in every
     * branch, so the web view never loads the link itself: http links always go through loadPage
     * whatever the API level, and other links are dispatched the same way as in
     * shouldOverrideRequest.
     */
    private fun handleUrl(urlnew: String): Boolean {
        if (urlnew.startsWith("tel:")) {
            val uri = Uri.parse(urlnew)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            context?.startActivity(intent)
        } else {
            //应用内部协议
            val bbsCookie = context?.getString(R.string.app_name_pinyin) ?: ""
            if (urlnew.startsWith(bbsCookie)) {
                UrlRouter.openUrlNoExtras(context, urlnew, false)
            } else if (urlnew.startsWith("http") || urlnew.startsWith("https")) {
                this.url = urlnew
                loadPage()
            } else {
                try {
                    if (!StringUtils2.isEmpty(urlnew)) {
                        loadHijackListAndCheck(urlnew)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    /**
     * 处理劫持的url
     */
    private fun handleHijackUrl(hijackHost: List<String>?, href: String) {
        var isHijack = false

        if (hijackHost != null && hijackHost.isNotEmpty()) {
            for (a in hijackHost.indices) {
                val host = hijackHost[a]
                if (href.contains(host)) {
                    isHijack = true
                    try {
                        if (!TextUtils.isEmpty(href) && !TextUtils.isEmpty(href)) {
                            val intent: Intent
                            intent = if (href.startsWith("intent://")) {
                                Intent.parseUri(href, Intent.URI_INTENT_SCHEME).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                }
                            } else {
                                Intent(Intent.ACTION_VIEW, Uri.parse(href))
                            }
                            // Uses the host activity's package manager; when the fragment is
                            // detached, activity is null and nothing is started.
                            if (activity?.getPackageManager()?.let { intent.resolveActivity(it) } != null) {
                                startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            }

            val canShow =
                CacheManager.getInstance().getBoolean("isShowHijack", true)

            if (!isHijack && canShow) showHijackDialog(href)
        }
    }

    /**
     * 加载最新的劫持链接并判断
     */
    private fun loadHijackListAndCheck(href: String) {
        // Uses the cached host list when there is one. Otherwise the init index is fetched first:
        // on success it is stored and the fresh list is checked, and on failure or an unexpected
        // return code the confirmation dialog is shown directly.
        val hijackHost = AppSettings.getInstance().getHijackHosts()//劫持的链接数组
        if (hijackHost == null || hijackHost.isEmpty()) {
            ApiClient.getInstance().createRxService(LoginApi::class.java).getInitIndex()
                .compose(SchedulerTransformers.applySchedulers())
                .compose(ResultTransformers.transformResult())
                .subscribe(object : BaseObserver<InitIndexEntity>() {
                    override fun onSuccess(entity: InitIndexEntity?) {
                        try {
                            AppSettings.getInstance().setInitIndex(entity)
                            //加载
                            val host = AppSettings.getInstance().getHijackHosts()
                            handleHijackUrl(host, href)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail(e: Throwable, httpCode: Int) {
                        showHijackDialog(href)
                    }

                    override fun onOtherRet(baseEntity: BaseEntity<*>?, ret: Int) {
                        showHijackDialog(href)
                    }

                    override fun onAfter() {}
                })
        } else {
            handleHijackUrl(hijackHost, href)
        }
    }

    /**
     * Initial load, and also the retry action; the false flag makes a successful settings fetch
     * call loadPageUrl rather than reload.
     */
    private fun loadPage() {
        checkTokensAndLoad(false)
    }

    /**
     * Loads right away through loadPageUrl when both tokens are non-blank and cookie allow-domains
     * exist, even for a refresh. Otherwise settings are requested first. On success, a refresh
     * (flag true) re-syncs cookies and reloads, while a first load calls loadPageUrl. On failure
     * the failed state is shown with a retry. Example: a refresh event with tokens already present
     * becomes loadPageUrl on the current url.
     */
    private fun checkTokensAndLoad(flag: Boolean) {
        pageFinished = false
        val token = AppSettings.getInstance().thirdAppToken.trim()
        val wap2Token2 = AppSettings.getInstance().wapToken.trim()
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(wap2Token2) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPageUrl()
            return
        }
        AppSettings.getInstance().requestSettings(object : BaseSettingListener {
            override fun onBaseSettingReceived(success: Boolean) {
                if (success) {
                    try {
                        if (flag) {//刷新请求
                            SystemCookieUtil.syncBBSCookie(context, "$url")
                            //刷新页面
                            webView!!.reload()
                        } else {//首次请求
                            loadPageUrl()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding.loadingView.dismissLoadingView()
                    // The failed state replaces the loading spinner, and tapping it calls
                    // retryLoad, which restarts through loadPage.
                    binding.loadingView.showFailed(9999)
                    binding.loadingView.setOnFailedClickListener { v: View? -> retryLoad(v) }
                }
            }
        })
    }

    private fun retryLoad(v: View?) {
        loadPage()
    }

    /**
     * The result goes to the builder's setLayerType: -1 while domain confirmation is enabled,
     * otherwise a hardware layer.
     */
    private fun getLayerType(): Int {
        return if (DomainConfirmHelper.isConfirmEnabled()) -1 else View.LAYER_TYPE_HARDWARE
    }

    /**
     * Builds the X5 view when the X5 core setting is on and the system-based CustomWebview
     * otherwise, both from the stored context. A new holder is made whenever the old one is null
     * or has no web view.
     */
    private fun getOrCreateWebViewHolder(): PageJumpDialog {
        if (webViewHolder?.getIWebView() == null) {
            val webView = if (AppSettings.getInstance().isX5CoreEnabled()) {
                CustomWebviewX5(context)
            } else
                CustomWebview(context)
            webViewHolder = PageJumpDialog(webView)
        }
        return webViewHolder!!
    }

    /**
     * 加载路由
     */
    private fun loadRouteUrl() {
        // Looks up the "small_video_reply" route of the "thread" pack. In the local path, the
        // literal "${tid}" placeholder is replaced with the thread id.
        val router: OfflinePackEntity.Pack.Router? = OfflinePackCache.getPageRouter("thread", "small_video_reply")
        val localPath = router?.path?.replace("\${tid}", "$threadId")

        val remoteUrl: String?
        val path = router?.url ?: ""
        //去掉地址开头的 / 拼接完整地址
        remoteUrl = HostManager.HOST + (if (path.startsWith("/")) path.replaceFirst("/", "") else path).replace("\${tid}", "$threadId")
        Logger.debug("localPath-->$localPath")
        Logger.debug("remoteUrl-->$remoteUrl")

        //对比md5
        val localMd5 = OfflinePackCache.getCachedMd5("thread")
        Logger.debug("localMd5-->$localMd5")
        Logger.debug("remoteMd5-->$remoteMd5")
        // Without a router, `url` keeps the value given to the constructor. With one, the local
        // path is used only when the cached md5 is non-empty and equal to remoteMd5, router.path
        // is non-empty and router.filePath exists on disk; every other case loads the remote
        // address.
        router?.let {
            url = if (!TextUtils.isEmpty(localMd5) && localMd5.equals(remoteMd5)) {
                val file = File(router.filePath)
                val exist = file.exists()
                Logger.debug("index文件是否存在:$exist")
                if (!TextUtils.isEmpty(router.path) && exist) {
                    Logger.debug("加载离线包")
                    localPath.toString()
                } else {
                    Logger.debug("加载远程包")
                    remoteUrl
                }
            } else {
                Logger.debug("加载远程包")
                remoteUrl
            }
        }
        //初始化视图并加载
        setupView()
    }

    private fun setupView() {
        var corner: Int
        try {
            // Falls back to the host activity when no context was passed in; if sizing still
            // throws, the current activity from AppContext is used instead.
            if (context == null) context = activity
            corner = ScreenUtils2.dp2px(context, 8F)
        } catch (e: Exception) {
            e.printStackTrace()
            corner = ScreenUtils2.dp2px(AppContext.getCurrentActivity(), 8F)
        }
        //设置圆角背景
        val corners = floatArrayOf(
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            corner.toFloat(),
            0F, 0F, 0F, 0F
        )
        binding.contentLayout.setCornerRadiiBackground(Color.WHITE, corners)
        binding.commentNumText.text = "${commentCount}条评论"
        // Back walks the web view history and closes the sheet only when there is none;
        // pendingBack stays set until onPageLoaded sees a loaded address.
        binding.backButton.setOnClickListener {
            pendingBack = true
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                dismiss()
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        initWebView()
    }

    /**
     * The order matters: the web view is added to the layout, its default user agent is captured
     * before the builder replaces it, the engine-specific builder installs clients, interceptors
     * and the "QFNew" JS interface, and only then does loadPage start, so the first page already
     * has its callbacks. The WebAppInterface cast requires the current activity to be a
     * BaseActivity.
     */
    private fun initWebView() {
        binding.loadingView.showLoading(false)
        binding.webLayout.addView(
            webView!!.getIView(),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        webViewTag = "${System.currentTimeMillis()}" + url
        userAgent = webView!!.getUserAgentString()
        webView!!.setAcceptThirdPartyCookies(true)
        //配置webview及js回调
        if (useX5()) {
            //X5
            webView!!.setWebviewBuilderWithBuild(
                WebViewBuilder().setInitDone(DeviceInfo.isInitDone())
                    .setUserAgent(
                        UrlUtil.buildUserAgent(
                            "$url",
                            userAgent)
                    )
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setWebViewTag(webViewTag)
                    .setLayerType(getLayerType())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setConfig(WebConfig.getConfig())
                    .setAllowFileAccess(true)
                    .addJavascriptInterface(
                        WebAppInterface(
                            AppContext.getCurrentActivity() as BaseActivity,
                            webView,
                            true,
                            0,
                            ScreenUtils2.dp2px(context, 34F)
                        ), "QFNew"
                    )
                    .setX5WebChromeClient(object : X5ChromeClient() {

                        override fun onGeolocationPermissionsShowPrompt(
                            origin: String?, callback: GeolocationPermissionsCallback?
                        ) {
                            // A page asking for location triggers a fine-location permission
                            // request; the listener receives the engine's callback and origin to
                            // answer the page.
                            PermissionRequest2.with(AppContext.getCurrentActivity())
                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .request(TbsGeolocationPermissionListener(callback, origin))
                        }

                        override fun onJsAlert(
                            url: String?,
                            message: String?,
                            result: com.tencent.smtt.export.external.interfaces.JsResult?
                        ) {
                            // A page alert becomes a dialog that cannot be cancelled, and the
                            // result is confirmed only through the "好" button.
                            val localBuilder = AlertDialog.Builder(context!!)
                                .setTitle("提示").setMessage(message)
                                .setPositiveButton("好") { dialog, which -> result!!.confirm() }
                            localBuilder.setCancelable(false)
                            localBuilder.create()
                            localBuilder.show()
                        }

                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            onPageLoaded()
                        }

                        override fun onReceivedSslError(
                            handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?,
                            error: com.tencent.smtt.export.external.interfaces.SslError?
                        ) {
                            // Both buttons call cancel on the handler, so either choice aborts the
                            // load that hit the certificate error.
                            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
                            builder.setMessage("SSL证书验证失败")
                            builder.setPositiveButton("确定") { dialog, which ->
                                handler!!.cancel()
                            }
                            builder.setNegativeButton("取消") { dialog, which ->
                                handler!!.cancel()
                            }
                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                        }

                    })
                    .setX5WebViewClient(object : X5WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            thisurl: String?
                        ): Boolean {
                            // The string-only callback goes through handleUrl, which always
                            // reports the link as handled.
                            return handleUrl(thisurl!!)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                        ): Boolean {
                            return shouldOverrideRequestX5(request!!)
                        }

                    })
                    .setX5ResourceInterceptor(object : X5ResourceInterceptor() {
                        override fun shouldInterceptRequest(
                            view: WebView?,
                            request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                        ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                            // Interceptor callbacks can arrive off the main thread, so the cookie
                            // sync is posted to the UI thread through webLayout. The request
                            // overload syncs only on API 21+ and the string overload only below
                            // it, so each level syncs once per request.
                            binding.webLayout?.post( //设置cookie
                                Runnable {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(
                                            context,
                                            "${request!!.getUrl()}"
                                        )
                                    }
                                }
                            )
                            // A non-null response from the offline manager replaces the network
                            // load; null lets the web view fetch normally.
                            return OfflineH5Manager.shouldInterceptLegacy(request!!)
                        }


                        override fun shouldInterceptRequest(
                            view: WebView?,
                            url: String?
                        ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                            binding.webLayout?.post( //设置cookie
                                Runnable {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(context, "$url")
                                    }
                                }
                            )
                            // Always null, so requests seen here are loaded by the web view
                            // normally.
                            return null
                        }

                    })
            )
            // Downloads are not handled in the app; the link is handed to whatever activity views
            // it.
            webView!!.getX5WebView()
                .setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                    downloadViaBrowser(url, userAgent, contentDisposition, mimeType, contentLength)
                }
        } else {
            //系统webView 流程与X5一样 只是部分回调和字段不同
            webView!!.setWebviewBuilderWithBuild(
                WebViewBuilder().setInitDone(DeviceInfo.isInitDone())
                    .setUserAgent(
                        UrlUtil.buildUserAgent(
                            "$url",
                            userAgent)
                    )
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setWebViewTag(webViewTag)
                    .setLayerType(getLayerType())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setConfig(WebConfig.getConfig())
                    .setAllowFileAccess(true)
                    .addJavascriptInterface(
                        WebAppInterface(
                            AppContext.getCurrentActivity() as BaseActivity,
                            webView,
                            true,
                            0,
                            ScreenUtils2.dp2px(context, 34F)
                        ), "QFNew"
                    )
                    .setWebChromeClient(object : SystemChromeClient() {
                        override fun onGeolocationPermissionsShowPrompt(
                            origin: String?,
                            callback: GeolocationPermissions.Callback?
                        ) {
                            PermissionRequest2.with(AppContext.getCurrentActivity())
                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .request(GeolocationPermissionListener(callback, origin))
                        }

                        // Reports the fullscreen view as hidden once, forces portrait, brings back
                        // the page layout and empties the fullscreen frame, undoing what
                        // onShowCustomView set up.
                        override fun onHideCustomView() {
                            super.onHideCustomView()
                            Logger.error("Debug", "onHideCustomView")
                            if (customViewCallback != null) {
                                customViewCallback?.onCustomViewHidden()
                                customViewCallback = null
                            }
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            binding.webLayout.visibility = View.VISIBLE
                            binding.fullVideoFrame.removeAllViews()
                            binding.fullVideoFrame.visibility = View.GONE
                        }

                        override fun onJsAlert(
                            url: String?,
                            message: String?,
                            result: android.webkit.JsResult?
                        ) {
                            val builder = AlertDialog.Builder(
                                context!!)
                            builder
                                .setTitle("提示").setMessage(message)
                                .setPositiveButton("好"
                                ) { _, _ ->
                                    result!!.confirm()
                                }
                            builder.setCancelable(false)
                            builder.create()
                            builder.show()
                        }

                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            onPageLoaded()
                        }

                        override fun onReceivedSslError(
                            handler: android.webkit.SslErrorHandler?,
                            error: android.net.http.SslError?
                        ) {
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(context!!)
                            builder.setMessage("SSL证书验证失败")
                            builder.setPositiveButton(
                                "确定"
                            ) { dialog, which ->
                                handler!!.cancel()
                            }
                            builder.setNegativeButton(
                                "取消"
                            ) { dialog, which ->
                                handler!!.cancel()
                            }
                            val dialog: AlertDialog = builder.create()
                            dialog.show()
                        }

                        // Fullscreen video is shown by moving the provided view into
                        // fullVideoFrame and hiding the page layout; the callback is kept for
                        // onHideCustomView.
                        override fun onShowCustomView(
                            view: View?,
                            callback: WebChromeClient.CustomViewCallback?
                        ) {
                            super.onShowCustomView(view, callback)
                            //处理全屏播放
                            customViewCallback = callback
                            binding.fullVideoFrame.removeAllViews()
                            binding.fullVideoFrame.addView(view)
                            binding.fullVideoFrame.visibility = View.VISIBLE
                            binding.webLayout.visibility = View.GONE
                        }
                    })
                    .setWebViewClient(object : SystemWebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: android.webkit.WebView?,
                            thisurl: String
                        ): Boolean {
                            return handleUrl(thisurl)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // The request-based variant applies the API-level rule in
                            // shouldOverrideRequest, unlike the string variant above.
                            return shouldOverrideRequest(request!!)
                        }
                    })
                    .setResourceInterceptor(object : SystemResourceInterceptor() {
                        override fun shouldInterceptRequest(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?
                        ): android.webkit.WebResourceResponse? {
                            binding.webLayout.post(Runnable {
                                //设置cookie
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(context, "${request!!.getUrl()}")
                                }
                            })
                            // The system interceptor uses the offline manager's request-based
                            // path, whereas the X5 one uses its legacy entry point.
                            return OfflineH5Manager.shouldInterceptRequest(request!!)
                        }

                        override fun shouldInterceptRequest(
                            view: android.webkit.WebView?,
                            url: String?
                        ): android.webkit.WebResourceResponse? {
                            binding.webLayout.post(Runnable {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(context, "$url")
                                }
                            })
                            return null
                        }
                    })
            )
            webView!!.getWebView()
                .setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                    downloadViaBrowserSystem(url, userAgent, contentDisposition, mimeType, contentLength)
                }
        }

        // The long-click handler always returns false, so the web view's default long-press
        // handling still runs.
        webView!!.getIView()
            .setOnLongClickListener { v -> onLongClickWebView(v) }
        loadPage()
    }

    /**
     * Only the url is used; the intent is started only when some activity resolves it, otherwise
     * nothing happens.
     */
    private fun downloadViaBrowser(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val uri = Uri.parse("$url")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context?.getPackageManager()!!) != null) {
            context?.startActivity(intent)
        }
    }

    private fun downloadViaBrowserSystem(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        val uri = Uri.parse("$url")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context?.getPackageManager()!!) != null) {
            context?.startActivity(intent)
        }
    }

    private fun onLongClickWebView(v: View?): Boolean {
        if (useX5()) {
            val hitTestResult = webView!!.getHitTestResult2X5()
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
            }
        } else {
            val hitTestResult = webView!!.getHitTestResult2()
            if (hitTestResult.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == android.webkit.WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
            }
        }
        return false
    }

    /**
     * Stores the listener in replyListener, replacing any earlier one.
     */
    fun setJsReplyListener(mJsReplyListener: () -> Unit) {
        replyListener = mJsReplyListener
    }

    /**
     * Adds the sheet under the tag "JsCommentListView" unless already added.
     * commitAllowingStateLoss lets this run after the host saved its state, at the cost of the
     * transaction being dropped on restore.
     */
    fun show2() {
        if (!this.isAdded) {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, "JsCommentListView")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Everything starts here: the route is resolved, the sheet is styled, the web view is
     * configured and the first load begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadRouteUrl()
    }

    /**
     * Delegates to the no-arg constructor and then fills the fields that the loading and showing
     * methods read.
     */
    constructor(context: Context, fragmentManager: FragmentManager, mNum: Int, mTid: Int, remoteMd5: String, mUrl: String) : this() {
        this.context = context
        this.commentCount = mNum
        this.threadId = mTid
        this.fragmentManager = fragmentManager
        this.remoteMd5 = remoteMd5
        this.url = mUrl
    }

    /**
     * Pairs with onResume's registration so the bus stops delivering events to this fragment once
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Destroys the web view and clears the holder so that any later access creates a new one, then
     * hides and empties the layout before the base class tears down the view.
     */
    override fun onDestroyView() {
        if (binding.webLayout != null) {
            webView!!.destroy()
            webViewHolder = null
            binding.webLayout.visibility = View.GONE
            binding.webLayout.removeAllViews()
        }
        super.onDestroyView()
    }

    /**
     * The window is as wide as the screen and 77% as tall as the context's display, for example
     * 2000 px gives 1540 px; without a context the height becomes 0. It is bottom-aligned with a
     * transparent background, so only the content layout's own background is drawn.
     */
    override fun setupDialogWindow(dialog: Dialog?) {

        val outMetrics = DisplayMetrics()
        if (activity != null && activity?.windowManager != null && dialog?.window != null) {
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            dialog.window?.setLayout((outMetrics.widthPixels), (context?.resources?.displayMetrics?.heightPixels?.times(
                0.77f)?.toInt() ?: 0))
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDialogShow() {

    }

    override fun onDialogDismiss() {

    }

    override fun onDialogCancel() {

    }


    override fun getLayoutId(): Int {
        return R.layout.layout_js_video_comment_list
    }

    /**
     * Keeps the page currently shown, if any, and reloads with the refresh flag, re-syncing
     * cookies after a settings fetch when tokens are missing.
     */
    fun onEvent(event: PaiRefreshEvent) {
        if (!StringUtils2.isEmpty(webView!!.getUrl2())) url = webView!!.getUrl2() ?: ""
        checkTokensAndLoad(true)
    }

    override fun onResume() {
        super.onResume()
        // Registration is skipped when already registered, so repeated resumes do not register
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    /**
     * Ignored entirely while FaceAuthLimitUtil.isLimited(1) is true, and also for events tagged
     * for another page instance. Full-screen replies open JsFullCommentActivity, whose result goes
     * back to the page through sendReplyResult. Inline replies reuse one JsReplyView and then run
     * the anonymous check for this forum and thread.
     */
    fun onEvent(event: QFH5_Reply_ComponentEvent) {
        if (!FaceAuthLimitUtil.isLimited(1)) {
            if (event.getTag() != webViewTag) return
            val replyConfig = event.replyConfig
            replyConfig.webViewTag = webViewTag
            if (replyConfig.isFull) {
                JsFullCommentActivity.naveToActivity(context, replyConfig) { data: JsReplyData? ->
                    sendReplyResult(
                        replyConfig,
                        data
                    )
                }
            } else {
                if (replyView == null) {
                    replyView = JsReplyView()
                }
                var isRefresh = false
                // The list is refreshed only at the root page, when the title prefix is empty or
                // contains "评论给" and the suffix is empty or contains "楼主". For example, prefix
                // "评论给" with suffix "楼主" gives true, while any page with back history gives false.
                if (webView?.canGoBack() != true) {//不能回退时，评论给楼主才刷新列表
                    val pre = replyConfig.page_title_pre
                    if (TextUtils.isEmpty(pre) || pre.contains("评论给")) {
                        val after = replyConfig.page_title_after
                        isRefresh = TextUtils.isEmpty(after) || after.contains("楼主")
                    }
                }
                replyView?.setNeedRefresh(isRefresh)

                val map: MutableMap<String, String> = HashMap()
                map["fid"] = "$forumId"
                map["tid"] = "$threadId"
                ApiClient.getInstance().createService(ForumApi::class.java).checkAnonymous(map)
                    .enqueue(CheckAnonymousCallback(replyConfig, this))
            }
        }
    }

    /**
     * Returns the reply data to the page's named JS callback with status 1.
     */
    private fun sendReplyResult(config: ReplyConfig, data: JsReplyData?) {
        JsBridge.replyCallback(webView, 1, data, config.callBackName)
    }

    /**
     * The page posts "hideLoading" once its list is rendered, which hides the spinner before the
     * 5-second fallback in onPageLoaded.
     */
    fun onEvent(event: String) {
        //评论列表加载完成 关闭loading圈圈
        if ("hideLoading" == event) {
            binding.loadingView.dismissLoadingView()
        }
    }

}
