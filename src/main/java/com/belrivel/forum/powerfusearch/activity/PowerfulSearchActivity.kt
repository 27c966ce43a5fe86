/*
 * Hosts a search screen that pairs native sections (search history tags, a two-column hot-search
 * grid and a novel card) with an embedded web page that shows the results. A query can come from
 * the search bar, a history tag, a hot-search item, the launching intent or a bus event. Each one
 * goes through doSearch, which builds a search URL from app settings and loads it into a lazily
 * created X5 or system web view. Pages talk back through JavaScript interfaces and through events
 * on the application bus. Most handlers compare the event's tag with viewModel.webviewTag so that
 * only events for this web view are answered, then reply by calling a named JavaScript function
 * through JsBridge, while share fields, pending payment data and callback names are kept as state
 * between events.
 */
package com.belrivel.forum.powerfusearch.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.binding.ActivityPowerfulSearchBinding
import com.binding.supersearch.PowerfulSearchModel
import com.binding.supersearch.widget.FlowTagLayoutDelegate
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.ViewHistoryActivity
import com.belrivel.forum.base.databinding.BaseBindingActivity
import com.belrivel.forum.js.AndroidJsUtil
import com.belrivel.forum.js.WebAppInterface
import com.belrivel.forum.js.system.SystemCookieUtil
import com.belrivel.forum.powerfusearch.adapter.TopSearchAdapter
import com.belrivel.forum.wedgit.SearchForumBar
import com.belrivel.forum.wedgit.dialog.PhotoDialog
import com.quadalio.module.adapter.novel.NovelModuleAdapter
import com.qianfanyun.base.business.powerfulsearch.PowerfulSearchUtils
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CloudConCardEntity
import com.qianfanyun.base.entity.InfoFlowTopSearchEntity
import com.qianfanyun.base.entity.TopSearchItemEntity
import com.qianfanyun.base.entity.event.gift.GiftResultEvent
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent
import com.qianfanyun.base.entity.event.my.PayResultEvent
import com.qianfanyun.base.entity.event.webview.CusShareEvent
import com.qianfanyun.base.entity.event.webview.JsUploadEvent
import com.qianfanyun.base.entity.event.webview.PostSideEvent
import com.qianfanyun.base.entity.event.webview.PostThreadEvent
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent
import com.qianfanyun.base.entity.event.webview.QfH5_ShowEvent
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent
import com.qianfanyun.base.entity.reward.AddressCancelEvent
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.base.wedgit.FlowTagLayout
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.wangjing.dbhelper.model.SearchHistoryItemEntity
import com.wangjing.qfwebview.custom.CustomWebview
import com.wangjing.qfwebview.customx5.CustomWebviewX5
import kotlinx.coroutines.launch
import app.api2.CloudApi
import app.request.model.TagKeywordPair
import app.request.model.TagUrlPair
import lib.app.main.event.CaptureEvent
import app.event.PaiRefreshEvent
import lib.app.main.event.WebviewLoginEvent
import app.model.pai.PaiDetailHolder
import app.model.publish.ForumPublishInfo
import app.model.publish.PaiPublishResult
import app.model.publish.PositionHolder
import app.model.publish.SortHolder
import app.chat.message2.ChatMessageSender
import app.chat.notify.ThirdPartyLogin2
import app.chat.notify.UrlRouter
import app.chat.notify.UrlUtil
import app.chat.notify.WebConfig
import app.confirm.domain.DomainConfirmHelper
import app.confirm.domain.WebPermissionHelper
import app.confirm.domain.GeolocationCallbackAdapter
import app.confirm.domain.GeolocationCallbackX5Adapter
import app.util.DeviceInfo
import app.api.SearchApi
import app.net.callback.ApiCallback
import app.web.bridge.JsBridge
import app.web.bridge.WebViewUtils
import app.novel.action.ItemClickListener
import app.novel.provider.NovelProviderRegistry
import app.stat.StatProviderHolder
import app.util.FontScaleHelper
import app.util.ImageSaver
import app.util.NavigationHelper
import app.util.ShareHelper
import app.setting.base.AppSettings
import app.ui.share.ShareCallback
import app.dialog.ForumShareDialog
import app.search.binding.ActivityHolder
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.AppContext
import app.util2.Logger
import app.util2.ScreenUtils2
import app.util2.StringUtils2
import app.util2.TaskExecutor
import app.net.url.media.BitmapSaver
import app.common.web.IWebView
import core.kit.web.PageJumpDialog
import lib.web.view.WebViewBuilder
import lib.web.view.system.SystemChromeClient
import lib.web.view.system.SystemResourceInterceptor
import lib.web.view.system.SystemWebViewClient
import app.media.web.callback.X5ChromeClient
import lib.web.view.x5.X5ResourceInterceptor
import lib.web.view.x5.X5WebViewClient
import app.module.model.ShareParams
import me.jessyan.autosize.AutoSizeConfig
import retrofit2.Call
import java.net.URLEncoder

class PowerfulSearchActivity : BaseBindingActivity<ActivityPowerfulSearchBinding, PowerfulSearchModel>() {
    /**
     * Built once at the end of initWebview. The share-related events reconfigure it and null-check
     * it first, so those events do nothing to it before it exists.
     */
    private var shareDialog: ForumShareDialog? = null
    /**
     * Created by initFileChooseDialog the first time a page asks for a file. The same dialog is
     * then reused and handed the new chooser callback on each later request.
     */
    private var photoDialog: PhotoDialog? = null
    /**
     * Receives the picked file URI in onActivityResult for request code 1. It is set back to null
     * after one delivery.
     */
    private var uploadCallback: // 上传回调
            ValueCallback<Uri>? = null
    /**
     * Set by QfH5_SetShareInfoEvent. Share success and failure results are sent to the page only
     * while this is true.
     */
    private var fromNewJs: Boolean = false
    private var pendingCallback: String? = null
    /**
     * JavaScript function name recorded by PostThreadEvent. ForumPublishInfo and PositionHolder
     * events reply to it and do nothing while it is empty.
     */
    private var threadCallbackName: String? = null
    /**
     * JavaScript function name recorded by PostSideEvent. PaiPublishResult and SortHolder events
     * reply to it and do nothing while it is empty.
     */
    private var sideCallbackName: String? = null
    /**
     * Set together with the share info. Share success, share failure and unknown-platform replies
     * all go to this function.
     */
    private var shareCallbackName: String? = null
    /**
     * Created only when the novel card request returns data. observeNovelList fills it later from
     * the provider.
     */
    private var novelAdapter: NovelModuleAdapter? = null

    /**
     * These three fields hold an order id, amount and description stored by a PaiDetailHolder
     * event. A later PayResultEvent with the same order id uses them in its success reply and then
     * resets them to 0, an empty string and 0.
     */
    private var pendingOrderId: Int = 0
    private var pendingCash: Float = 0f
    private var pendingDesc: String? = null

    /**
     * Holder of the current web view. getWebviewStrategy creates it on demand and onDestroy sets
     * it back to null.
     */
    private var webviewStrategy: PageJumpDialog? = null

    /**
     * Runs for every view the activity inflates. Overwriting scaledDensity with AutoSize's initial
     * density times 1.0 makes sp sizes resolve like dp at that density, so the device font scale
     * is not applied to text on this screen.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        context.resources.displayMetrics.scaledDensity = AutoSizeConfig.getInstance().getInitDensity() * 1.0f
        return super.onCreateView(name, context, attrs)
    }
    override fun getLayoutId(): Int = R.layout.activity_powerful_search

    override fun initVariableId(): Int = 6

    override fun closeSlideBack(): Boolean = true

    /**
     * The order of calls matters. webviewTag is set before initWebview because the web view
     * builder copies the tag. readIntentParams runs after initWebview because a keyword in the
     * intent starts doSearch, which loads into the web view.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.setHolder(ActivityHolder(this))

        // Registering here is what lets the onEvent methods below receive bus events; onDestroy
        // unregisters.
        MyApplication.getBus().register(this)

        viewModel.isSearching.setValue(false)
        // The tag is the current time in milliseconds followed by the search URL string, so time
        // 1234 and URL "s" give "1234s". Each activity instance therefore gets its own tag, and
        // tagged events meant for other web views are ignored.
        viewModel.webviewTag.setValue("" + System.currentTimeMillis() + AppSettings.getInstance().getSearchUrlString())
        initSearchBar()
        initSearchHistory()
        initTopSearch()
        loadNovelCard()
        initWebview()

        readIntentParams()

        val editText = binding.searchForumBar.getSearchEditText()
        editText?.setFocusable(true)
        editText?.setFocusableInTouchMode(true)
        // Focus is requested only when no keyword is set. A keyword from the intent has already
        // started a search in readIntentParams, so the results page is shown without focusing the
        // input.
        if (editText != null && viewModel.keyword.getValue().isNullOrEmpty()) {
            editText.requestFocus()
            editText.findFocus()
        }

        var that = this@PowerfulSearchActivity
        // The difference is measured per scroll callback, not from the start of the gesture. A
        // move from 105 to 120 gives 15 and hides the keyboard; a move from 105 to 110 gives 5 and
        // does not, so slow drags made of small steps keep it open.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 上下滑动超过10时隐藏键盘
            if (Math.abs(scrollY - oldScrollY) > 10) {
                that!!.hideSoftKeyboard()
            }
        })

    }

    /**
     * Fills the hot-search grid from the rank request. Only a successful response with a non-empty
     * item list replaces the adapter data; failures, other return codes and empty lists leave the
     * grid as it was.
     */
    private class HotSearchCallback(private val adapter: TopSearchAdapter, private val activity: PowerfulSearchActivity) : ApiCallback<BaseEntity<InfoFlowTopSearchEntity>>() {
        override fun onSuc(response: BaseEntity<InfoFlowTopSearchEntity>?) {
            val list = response?.data?.items
            if (!list.isNullOrEmpty()) {
                adapter.setData(list)
            }
        }

        override fun onFail(call: Call<BaseEntity<InfoFlowTopSearchEntity>>?, e: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<InfoFlowTopSearchEntity>?, ret: Int) {
        }

        override fun onAfter() {
        }
    }

    /**
     * Sets up the two-column hot-search grid and then requests its data. The request is
     * asynchronous, so the grid stays empty until HotSearchCallback delivers items.
     */
    private fun initTopSearch() {
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        val adapter = TopSearchAdapter(mContext)
        adapter.setListener(object:
            ItemClickListener<TopSearchItemEntity> {
            // An item whose direct link contains "powerfulsearch" is searched in place with its
            // keyword, or with an empty string if the keyword is missing. Any other link,
            // including a null one, is passed to UrlRouter.
            override fun onClick(position: Int?, info: TopSearchItemEntity?) {
                val direct = info?.direct
                if (!direct.isNullOrEmpty() && direct.contains("powerfulsearch")){
                    doSearch(info?.keyword?:"")
                }else{
                    UrlRouter.openUrlNoExtras(mContext,info?.direct, false)
                }
            }
        })
        val topLayout =  binding.topSearchLayout
        binding.topSearchRecyclerView.apply {
            layoutManager = gridLayoutManager
            this.adapter = adapter
            // The draw listener runs every time the layout draws. This keeps
            // viewModel.topSearchHeight equal to the layout's current height after data arrives or
            // the layout changes.
            binding.topSearchLayout.viewTreeObserver.addOnDrawListener {
                updateSearchHeight(topLayout)
            }
        }

        ApiClient.getInstance().create(SearchApi::class.java).getRank().enqueue(HotSearchCallback(adapter, this))
    }

    private fun updateSearchHeight(layout: LinearLayout) {
        viewModel.topSearchHeight.value = layout.height
    }

    /**
     * Every read goes through getWebviewStrategy. After onDestroy clears the holder, a read builds
     * a new web view instead of returning null.
     */
    private val iWebview: IWebView?
        get() = getWebviewStrategy()!!.webview

    /**
     * Reuses the existing holder while it still has a web view. Otherwise it creates the X5 web
     * view when the X5 core is enabled in settings, or the system-based one if not, and wraps it
     * in a new PageJumpDialog. The choice is made only at creation, so a later change to the
     * setting does not switch an existing web view.
     */
    private fun getWebviewStrategy(): PageJumpDialog? {
        if (webviewStrategy != null && webviewStrategy!!.webview != null) {
            return webviewStrategy
        }
        val webview: IWebView = if (AppSettings.getInstance().isX5CoreEnabled()) CustomWebviewX5(this) else CustomWebview(this)
        webviewStrategy = PageJumpDialog(webview)
        return webviewStrategy
    }

    /**
     * Adds the web view to its container, records its default user agent, then configures it
     * through one of two mirrored builder chains (X5 or system) chosen by
     * WebViewUtils.useX5WebView. Both chains set the same options and JavaScript interfaces, and
     * both send navigation, file choosing, geolocation, alerts, page-finished and cookie sync to
     * the same activity methods. A change to one branch usually needs the same change in the
     * other.
     */
    private fun initWebview() {
        binding.webviewContainer.addView(iWebview!!.iView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .MATCH_PARENT))
        // The default agent is stored so that UrlUtil.buildUserAgent can derive each per-URL agent
        // from it, rather than from an agent already changed for an earlier URL.
        viewModel.userAgent.value = iWebview!!.getUserAgentString()
        iWebview!!.setAcceptThirdPartyCookies(true)

        val that = this@PowerfulSearchActivity
        if (WebViewUtils.useX5WebView(iWebview)) {
            // 使用X5内核
            iWebview!!.setWebviewBuilderWithBuild(
                WebViewBuilder()
                    .setDebugMode(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent("", viewModel.userAgent.getValue()))
                    .setFontScale(FontScaleHelper.getFontScalePercent())
                    .setTag(viewModel.webviewTag.getValue())
                    .setLayerType(layerType)
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setWebConfig(WebConfig.defaultConfig())
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, ScreenUtils2.dpToPx(mContext,
                        50f)), "QFNew")
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, ScreenUtils2.dpToPx(mContext, 50f)), "QFH5")
                    .setX5WebViewClient(object : X5WebViewClient() {
                        // The string form always returns true, so this activity decides how every
                        // such URL is opened.
                        override fun shouldOverrideUrlLoading(view: WebView?, thisurl: String): Boolean {
                            return afterShouldOverrideUrlLoading(thisurl)
                        }

                        // The request form goes to handleRequestUrl. On API 26 and above that
                        // method lets the web view load http(s) pages itself.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                            return handleRequestUrl(request)
                        }
                    })
                    .setX5FileChooser { callback, params ->
                        Logger.log("onShowFileChooser==>", "执行了")
                        // Returning true tells the web view the file request is handled. The
                        // dialog then owns the callback until the user picks or cancels.
                        if (photoDialog == null) {
                            initFileChooseDialog()
                        }
                        photoDialog?.setX5FileChooser(callback, params)
                        photoDialog?.show()// 显示底部弹出对话框
                        true
                    }
                    .setX5ChromeClient(object : X5ChromeClient() {
                        // The platform geolocation callback is wrapped in an adapter so that the
                        // shared permission helper can answer both web view kinds.
                        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                            WebPermissionHelper.checkGeolocationPermission(origin, GeolocationCallbackX5Adapter(callback))
                        }

                        override fun onJsAlert(url: String?, message: String?, result: JsResult) {
                            // The alert cannot be cancelled. The page's script waits until the
                            // button is pressed and result.confirm() is called.
                            val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext).setTitle("提示").setMessage(message).setPositiveButton("好") { dialog, which -> result.confirm() }
                            builder.setCancelable(false)
                            builder.create()
                            builder.show()
                        }

                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            // Injecting after every finished page gives each navigation the
                            // Android JS bundle and a QFH5ready call. injectJsBridge also
                            // dismisses the loading view started by doSearch.
                            injectJsBridge()
                        }

                        override fun onReceivedSslError(handler: SslErrorHandler, error: SslError?) {
                            // Both buttons call handler.cancel(), so a page with a certificate
                            // error is never loaded whichever button is pressed.
                            val alerDialog = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                            alerDialog.setMessage("SSL证书验证失败")
                            alerDialog.setPositiveButton("确定") { dialog, which -> handler.cancel() }
                            alerDialog.setNegativeButton("取消") { dialog, which -> handler.cancel() }
                            alerDialog.create().show()
                        }
                    })
                    .setX5ResourceInterceptor(object : X5ResourceInterceptor() {
                        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                            // Cookie sync is posted to the UI thread and the method returns null
                            // at once, so the web view still fetches the resource itself. The
                            // request form syncs only on API 21 and above and the URL form only
                            // below it, so each request is synced once.
                            runOnUiThread {
                                Logger.log("shouldInterceptRequest2", "执行了shouldInterceptRequest2")
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(that.mContext, "" + request.url)// 同步cookie
                                }
                            }
                            return null
                        }

                        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                            runOnUiThread {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(that.mContext, "" + url)// 同步cookie
                                }
                            }
                            return null
                        }
                    })
            )
            // Downloads are passed to an ACTION_VIEW intent for the URL. When no installed app can
            // resolve it, nothing happens.
            iWebview!!.getX5WebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Logger.logDownload("download url--->$url" + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength)
                Intent(Intent.ACTION_VIEW, Uri.parse("" + url)).apply {
                    resolveActivity(packageManager)?.let {
                        startActivity(this)
                    }
                }
            }
        } else {
            // 使用系统内核
            iWebview!!.setWebviewBuilderWithBuild(
                WebViewBuilder()
                    .setDebugMode(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent("", viewModel.userAgent.getValue()))
                    .setFontScale(FontScaleHelper.getFontScalePercent())
                    .setTag(viewModel.webviewTag.getValue())
                    .setLayerType(layerType)
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setWebConfig(WebConfig.defaultConfig())
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, ScreenUtils2.dpToPx(mContext,
                        50f)), "QFNew")
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, ScreenUtils2.dpToPx(mContext, 50f)), "QFH5")
                    .setWebViewClient(object : SystemWebViewClient() {
                        // Same routing as the X5 branch. The request form uses the request
                        // overload of afterShouldOverrideUrlLoading, and the string form always
                        // handles the URL itself.
                        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest): Boolean {
                            return afterShouldOverrideUrlLoading(request)
                        }

                        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, thisurl: String): Boolean {
                            return afterShouldOverrideUrlLoading(thisurl)
                        }
                    })
                    .setFileChooser { callback, params ->
                        Logger.log("onShowFileChooser==>", "执行了")
                        if (photoDialog == null) {
                            initFileChooseDialog()
                        }
                        photoDialog?.setFileChooser(callback, params)
                        photoDialog?.show() // 显示底部弹出对话框
                        true
                    }
                    .setChromeClient(object : SystemChromeClient() {
                        override fun onGeolocationPermissionsShowPrompt(origin: String?,
                            callback: android.webkit.GeolocationPermissions.Callback?) {
                            WebPermissionHelper.checkGeolocationPermission(origin, GeolocationCallbackAdapter(callback))
                        }

                        override fun onJsAlert(url: String?, message: String?, result: android.webkit.JsResult) {
                            val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext).setTitle("提示").setMessage(message).setPositiveButton("好") { dialog, which -> result.confirm() }
                            builder.setCancelable(false)
                            builder.create()
                            builder.show()
                        }

                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            injectJsBridge()
                        }

                        override fun onReceivedSslError(handler: android.webkit.SslErrorHandler,
                                                        error: android.net.http.SslError?) {
                            val alerDialog = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                            alerDialog.setMessage("SSL证书验证失败")
                            alerDialog.setPositiveButton("确定") { dialog, which -> handler.cancel() }
                            alerDialog.setNegativeButton("取消") { dialog, which -> handler.cancel() }
                            alerDialog.create().show()
                        }
                    })
                    .setResourceInterceptor(object : SystemResourceInterceptor() {
                        override fun shouldInterceptRequest(view: android.webkit.WebView?,
                            request: android.webkit.WebResourceRequest): android.webkit.WebResourceResponse? {
                            runOnUiThread {
                                Logger.log("shouldInterceptRequest2", "执行了shouldInterceptRequest2")
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(that.mContext, "" + request.url) // 同步cookie
                                }
                            }
                            return null
                        }

                        override fun shouldInterceptRequest(view: android.webkit.WebView?,
                            url: String?): android.webkit.WebResourceResponse? {
                            runOnUiThread {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    SystemCookieUtil.syncBBSCookie(that.mContext, "" + url) // 同步cookie
                                }
                            }
                            return null
                        }
                    })
            )
            iWebview!!.getWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Logger.logDownload("download url--->$url" + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength)
                Intent(Intent.ACTION_VIEW, Uri.parse("" + url)).apply {
                    resolveActivity(packageManager)?.let {
                        startActivity(this)
                    }
                }
            }
        }

        // Built after the web view is set up, with copy and refresh enabled. Its refresh action is
        // attached in the QfH5_OpenShareDialogEvent handler and re-runs the current search.
        shareDialog = ForumShareDialog.Builder(mContext, 3).withShowCopy(true).setShowRefresh(true).build()
    }

    /**
     * A scheme launch (ACTION_VIEW) carries keyword, type, category_id and hint as query
     * parameters of the data URI. Any other launch carries them as string extras with the same
     * names, and missing values become null. type and category_id are stored before the search
     * starts because doSearch and buildSearchUrl read them; a non-empty type makes the URL include
     * type and category_id.
     */
    private fun readIntentParams() {
        val keyword: String?
        val type: String?
        val categoryID: String?
        var hint: String?

        if (Intent.ACTION_VIEW == intent.action) {// scheme整个页面跳转
            var data = intent?.data
            if (data == null) {
                hint = null
                keyword = null
                type = null
                categoryID = null
            } else {
                keyword = data.getQueryParameter("keyword")
                type = data.getQueryParameter("type")
                categoryID = data.getQueryParameter("category_id")
                hint = data.getQueryParameter("hint")
            }

        } else {
            if (intent == null) {
                keyword = null
                type = null
                categoryID = null
                hint = null
            } else {
                keyword = intent.getStringExtra("keyword")
                type = intent.getStringExtra("type")
                categoryID = intent.getStringExtra("category_id")
                hint = intent.getStringExtra("hint")
            }
        }
        viewModel.searchType.value = type
        viewModel.categoryId.value = categoryID
        viewModel.searchHint.value = hint

        // A search starts only when the intent supplied a keyword. Otherwise the screen stays on
        // history and hot searches.
        if (!StringUtils2.isBlank(keyword) && !keyword.isNullOrEmpty()) {
                doSearch(keyword)
        }
    }

    /**
     * Decides how the X5 web view opens a navigation request. The user agent is first rebuilt for
     * the target URL. Then tel: opens the dialer, URLs starting with the app's scheme name go to
     * UrlRouter, other non-http URLs open through ACTION_VIEW when some app resolves them, and
     * http(s) URLs are loaded by resetAndLoad only below API 26.
     */
    private fun handleRequestUrl(request: WebResourceRequest): Boolean {
        Logger.log("aaaa","" + request.url)
        iWebview!!.setUserAgentString(UrlUtil.buildUserAgent("" + request.url,viewModel.userAgent.value))
        var result = false
        when {
            ("" + request.url).startsWith("tel:") -> {
                // Handled cases set result to true so that, on API 26 and above, the web view does
                // not also try to load the URL.
                val intent =  Intent("android.intent.action.DIAL", Uri.parse("" +  request.url))
                startActivity(intent)
                result = true
            }

            ("" + request.url).startsWith(getString(R.string.app_name_pinyin)) -> {
                UrlRouter.openUrlNoExtras(mContext, "" + request.url, false)
                result = true
            }

            !("" + request.url).startsWith("http") && !("" +  request.url).startsWith("https") -> {
                // Errors from parsing the URI or starting the intent are caught and logged, and
                // result stays false.
                try {
                    val url = "" + request.url
                    if (!TextUtils.isEmpty(url)) {
                        val uri = Uri.parse(url)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.resolveActivity(this.getPackageManager())?.let {
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // On API 26 and above nothing is done here and result stays false. The web view
                // then loads the page itself, and the share fields are not reset.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    resetAndLoad("" + request.url)
                }
            }
        }

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) true else result
    }

    /**
     * System-web-view version of handleRequestUrl, with the same branches and the same return
     * rule. Two copies exist because the X5 and system WebResourceRequest types differ.
     */
    private fun afterShouldOverrideUrlLoading(request: android.webkit.WebResourceRequest): Boolean {
        Logger.log("aaaa","" + request.url)
        iWebview!!.setUserAgentString(UrlUtil.buildUserAgent("" + request.url,viewModel.userAgent.value))
        var result = false
        when {
            ("" + request.url).startsWith("tel:") -> {
                val intent =  Intent("android.intent.action.DIAL", Uri.parse("" +  request.url))
                startActivity(intent)
                result = true
            }

            ("" + request.url).startsWith(getString(R.string.app_name_pinyin)) -> {
                UrlRouter.openUrlNoExtras(mContext, "" + request.url, false)
                result = true
            }

            !("" + request.url).startsWith("http") && !("" +  request.url).startsWith("https") -> {
                try {
                    val url = "" + request.url
                    if (!TextUtils.isEmpty(url)) {
                        val uri = Uri.parse(url)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.resolveActivity(this.getPackageManager())?.let {
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    resetAndLoad("" + request.url)
                }
            }
        }

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) true else result
    }

    private fun afterShouldOverrideUrlLoading(thisurl: String): Boolean {
        val url = thisurl
        Logger.log("bbbbb", "" + url)
        if (url.startsWith("tel:")) {
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse(url)
            startActivity(intent)
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false)
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!StringUtils2.isBlank(url)) {
                    Toast.makeText(mContext, "暂不支持当前Url类型==>" + url, Toast.LENGTH_SHORT).show()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            resetAndLoad(url)
        }
        return true
    }
    /**
     * Clears the share link, description, image, bitmap, app link and wxParams and sets shareType
     * to 1 before loading, so a new page starts without the previous page's share data. shareTitle
     * is left unchanged. fillShareDefaults later fills any blank fields from the loaded page.
     */
    private fun resetAndLoad(url: String) {
        viewModel.shareLink.setValue("")// 分享链接
        viewModel.shareDescription.setValue("")// 分享描述
        viewModel.shareImageUrl.setValue("")// 分享图片view
        viewModel.shareBitmap.setValue(null)// 分享图片view#bitmap
        viewModel.shareAppLink.setValue("")//分享AppLink
        viewModel.shareType.setValue(1)//分享内容类型
        viewModel.wxParams.setValue(null)//分享小程序参数

        // Syncing before the load makes the cookies for this URL available to its first request.
        SystemCookieUtil.syncBBSCookie(this, url)// 切换url时也同步一遍cookie
        loadWithReferer(url)
    }

    private fun loadWithReferer(url: String) {
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = "$url"
        iWebview!!.loadUrlWithHeaders("" + url, extraHeaders)
    }

    /**
     * Reply for a successful payment that had no pending order data. It sends only the order id,
     * with result code 1.
     */
    private fun sendPayResult(event: PayResultEvent, activity: PowerfulSearchActivity) {
        val json = JSONObject()
        json["order_id"] = event.orderId
        JsBridge.callbackWithResult(activity.iWebview, 1, json.toString(), event.functionName)
    }

    /**
     * The failure reason is sent with code 0 to shareCallbackName only when the share info came
     * from the new JS interface. Otherwise it is only logged.
     */
    private fun sendShareFailed(event: QfH5_ShareFailedEvent, activity: PowerfulSearchActivity) {
        Logger.log("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.failedReason)
        val json = JSONObject()
        json["error"] = "" + event.failedReason
        if (activity.fromNewJs) JsBridge.callbackWithResult(activity.iWebview, 0, json.toString(), activity.shareCallbackName)
    }
    /**
     * Sends the platform type with code 1 under the same fromNewJs rule. Exceptions while building
     * or sending the reply are logged and dropped.
     */
    private fun sendShareSuccess(event: QfH5_ShareSuccessEvent, activity: PowerfulSearchActivity) {
        try {
            Logger.log("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.platType)
            val json = JSONObject()
            json["type"] = event.platType
            if (activity.fromNewJs) JsBridge.callbackWithResult(activity.iWebview, 1, json.toString(), activity.shareCallbackName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Central entry point for every search. Without network it shows the failed view, whose retry
     * calls doSearch again with the same keyword. Otherwise it records the search, hides the
     * keyboard, saves the keyword to history and the view model, shows a loading view after 50 ms
     * and loads the built search URL. The loading view is dismissed in injectJsBridge when the
     * page finishes.
     */
    private fun doSearch(keyword: String) {
        StatProviderHolder.getProvider().recordSearch(UserManager.getCurrentUser().uid.toString(),keyword)
        if (!ChatMessageSender.isNetworkAvailable(this)) {// 当前网络不可用
            // 显示无网络
            mLoadingView.showFailed(true, 9999)
            mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
            mLoadingView.setOnFailedClickListener {
                mLoadingView.showLoading(true)
                mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                this.doSearch(keyword)
            }
            return
        } else {
            hideSoftKeyboard()
            viewModel.viewModelScope.launch { viewModel.addSearchHistory(keyword) }
            viewModel.isSearching.value = true
            viewModel.keyword.value = keyword

            val searchUrl = AppSettings.getInstance().getSearchUrlString()
            // Any non-empty searchType makes this a summon search, which adds type and category_id
            // to the URL.
            val isSummon = !viewModel.searchType.value.isNullOrEmpty()
            mLoadingView.showLoadingWithDelay(true, 50)
            PowerfulSearchUtils.addKeyword(keyword)
            // The URL is loaded directly, 100 ms later, only when the search URL, both tokens and
            // the cookie allow-list are all present. If any of them is missing, the settings are
            // fetched first.
            if (searchUrl != null && !StringUtils2.isBlank(searchUrl) && !TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken()) && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
                binding.webviewContainer.postDelayed({
                    this@PowerfulSearchActivity.resetAndLoad(this@PowerfulSearchActivity.buildSearchUrl(searchUrl, isSummon))
                }, 100)
            } else {
                // After a successful settings fetch the URL comes from getSearchUrl. An exception
                // while building or loading it finishes the activity, and a failed fetch shows the
                // same retry view as the no-network case.
                AppSettings.getInstance().requestSettings({ isSuccess -> // 基本配置信息
                    if (isSuccess) {
                        try {
                            val searchUrl = AppSettings.getInstance().getSearchUrl()
                            this@PowerfulSearchActivity.resetAndLoad(this@PowerfulSearchActivity.buildSearchUrl(searchUrl, isSummon))
                        } catch (e: Exception) {
                            e.printStackTrace()

                            this@PowerfulSearchActivity.finish()
                        }
                    } else {
                        // 显示无网络
                        mLoadingView.showFailed(true, 9999)
                        mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                        mLoadingView.setOnFailedClickListener {
                            mLoadingView.showLoading(true)
                            mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                            this.doSearch(keyword)
                        }
                    }
                })
            }
        }
    }

    /**
     * Asks the cloud API whether a content card exists for the current search mode. Only a
     * response with data shows the novel section, sets its title bar to link to the app's novel
     * page, attaches a horizontal list and then fetches the novels. A null body or any exception
     * hides the section, while onFail and other return codes leave it unchanged.
     */
    private fun loadNovelCard() {
        ApiClient.getInstance().create(CloudApi::class.java).searchCloudContent(AppSettings.getInstance().getSearchMode())
            .enqueue(object : ApiCallback<BaseEntity<CloudConCardEntity>>() {
                override fun onSuc(response: BaseEntity<CloudConCardEntity>?) {
                    try {
                        if (response != null && response.data != null) {
                            binding.novelLayout.visibility = View.VISIBLE
                            binding.novelTitleBar.setConfig(ShareParams.ParamsBuilder().setTitle("热门小说").setType(1)
                                .setLink(resources.getString(R.string.app_name_pinyin) + "://novel").setIndex(1)
                                .setSummary("查看更多小说").build())
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the
                            // normal item order.
                            val manager = LinearLayoutManager(mContext, 0, false)
                            novelAdapter = NovelModuleAdapter(mContext, NovelModuleAdapter.ItemType.SEARCH_MODULE)
                            binding.novelRecyclerView.layoutManager = manager
                            binding.novelRecyclerView.adapter = novelAdapter
                            observeNovelList()
                        } else {
                            binding.novelLayout.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.novelLayout.visibility = View.GONE
                    }
                }

                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<CloudConCardEntity>>?, e: Throwable?, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<CloudConCardEntity>?, ret: Int) {
                }
            })
    }

    /**
     * The provider's result is posted to the UI thread. A null or empty list hides the list and
     * shows the empty view; otherwise the adapter gets the items and the list is shown.
     */
    private fun observeNovelList() {
        NovelProviderRegistry.getProvider().requestNovelList { list ->
            binding.novelLayout.post {
                if (null == list || list.isEmpty()) {
                    binding.novelRecyclerView.visibility = View.GONE
                    binding.novelEmptyView.visibility = View.VISIBLE
                } else {
                    novelAdapter?.setData(list)
                    binding.novelEmptyView.visibility = View.GONE
                    binding.novelRecyclerView.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * 初始化对话框底部弹出框
     */
    private fun initFileChooseDialog() {
        photoDialog = PhotoDialog(mContext)
    }

    /**
     * 加载搜索结果Url
     *
     * @param searchUrl 原始搜索URL
     */
    private fun buildSearchUrl(searchUrl: String, isSummon: Boolean): String {
        // If searchUrl is "s?a=1", it already contains "?", so the separator is "&" and keyword "a
        // b" gives "s?a=1&keyword=a+b". The same keyword with searchUrl "s" gives "s?keyword=a+b".
        // This normal form encodes with UTF-8 and treats a null keyword as empty.
        val separator = if (searchUrl.contains("?")) "&" else "?"
        val keyword = viewModel.keyword.value
        val url: String
        if (!isSummon) {
            url = searchUrl + separator + "keyword=" + URLEncoder.encode(keyword ?: "", "UTF-8")
        } else {
            // In the summon form a missing category id becomes "0", so type "x" gives
            // "...&keyword=a+b&type=x&category_id=0". This form uses the one-argument
            // URLEncoder.encode.
            val id = if (viewModel.categoryId.value.isNullOrEmpty()) "0" else viewModel.categoryId.value
            url = (searchUrl + separator + "keyword=" + URLEncoder.encode(viewModel.keyword.value) +
                    "&type=" + viewModel.searchType.value + "&category_id=" + id)
        }
        return url
    }

    /**
     * Passes -1 to the web view builder when domain confirmation is enabled and the hardware layer
     * type otherwise. It is read once, while initWebview configures the web view.
     */
    private val layerType: Int
        get() = if (DomainConfirmHelper.isConfirmEnabled()) {
            -1
        } else {
            View.LAYER_TYPE_HARDWARE
        }

    /**
     * Fills only the share fields the page left blank. Link and app link come from the current
     * URL, title and description become "搜索", the image URL becomes empty and the bitmap is a
     * capture of the web view. An app link of "undefined" counts as blank. It runs just before
     * sharing, so values set by QfH5_SetShareInfoEvent are kept.
     */
    private fun fillShareDefaults() {
        if (StringUtils2.isBlank(viewModel.shareLink.value)) {
            viewModel.shareLink.value = iWebview!!.getUrl2()
        }
        if (StringUtils2.isBlank(viewModel.shareTitle.value)) {
            viewModel.shareTitle.value = "搜索"
        }
        if (StringUtils2.isBlank(viewModel.shareDescription.value)) {
            viewModel.shareDescription.value = "搜索"
        }
        if (StringUtils2.isBlank(viewModel.shareImageUrl.value)) {
            viewModel.shareImageUrl.value = ""
        }
        if (viewModel.shareBitmap.value == null) {
            viewModel.shareBitmap.value = BitmapSaver.captureView(iWebview!!.getIView())
        }
        if (StringUtils2.isBlank(viewModel.shareAppLink.value)
            || viewModel.shareAppLink.value != null && viewModel.shareAppLink.value == "undefined") {
            viewModel.shareAppLink.value = "" + iWebview!!.getUrl2()
        }
    }

    /**
     * The bar's back action steps the web view back. Clearing the input ends search mode and
     * clears the web view history, so going back cannot return to old results.
     */
    private fun initSearchBar() {
        binding.searchForumBar.setBgType(1)
        binding.searchForumBar.setActivity(this)
        binding.searchForumBar.setOnSearchBackListener { goBackWebview(this) }
        binding.searchForumBar.setOnSearchListener(object : SearchForumBar.SearchListener {
            override fun onTextChange(text: String?) {

            }

            // Empty text falls back to the search hint. If there is no hint either, a toast asks
            // for input and no search runs.
            override fun onSearch(text: String?) {
                if (!text.isNullOrEmpty()) {
                    this@PowerfulSearchActivity.doSearch(text)
                } else if (!StringUtils2.isBlank(viewModel.searchHint.getValue())) {
                    this@PowerfulSearchActivity.doSearch(viewModel.searchHint.value!!)
                    viewModel.keyword.setValue(viewModel.searchHint.getValue())
                } else {
                    Toast.makeText(this@PowerfulSearchActivity, "请输入搜索内容……", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onClean() {
                viewModel.isSearching.setValue(false)
                if (WebViewUtils.useX5WebView(iWebview)) {
                    iWebview!!.getX5WebView().clearHistory()
                } else {
                    iWebview!!.getWebView().clearHistory()
                }
            }
        })
    }

    /**
     * Goes back within the web view's own history, which onClean empties.
     */
    private fun goBackWebview(activity: PowerfulSearchActivity) {
        activity.iWebview!!.goBack()
    }

    /**
     * Shows up to 10 history tags in at most 2 lines until expanded, and tapping a tag searches
     * its keyword. History is loaded in the view-model scope. The draw listener refreshes the line
     * count and expand state each time the layout draws, so the state follows the loaded tags.
     */
    private fun initSearchHistory() {
        binding.historyTagLayout.setLabelBackgroundDrawable(mContext.getDrawable(R.drawable.bg_solid_ececec_corner_13))
        binding.historyTagLayout.setSelectType(FlowTagLayout.SelectType.SINGLE)
        binding.historyTagLayout.setMaxLines(2)
        binding.historyTagLayout.setMaxCount(10)
        var that = this@PowerfulSearchActivity
        binding.historyTagLayout.setOnLabelClickListener(object :
            FlowTagLayout.OnLabelClickListener {
            override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
                if (data is SearchHistoryItemEntity) {
                    that.doSearch(data.keyword)
                }
            }
        })
        binding.historyTagLayout.viewTreeObserver.addOnDrawListener {

            updateTagState(that!!,binding.historyTagLayout)
        }
        viewModel.viewModelScope.launch {
            viewModel.loadSearchHistory()
        }
    }

    /**
     * Sets the line limit to 10 when canExpandHistory is true and to 2 when it is false. A null
     * value leaves the limit unchanged.
     */
    fun expandHistory() {
        val value = viewModel.canExpandHistory.getValue()
        if (value != null) {
            if (value) {
                binding.historyTagLayout.setMaxLines(10)
            } else {
                binding.historyTagLayout.setMaxLines(2)
            }
        }
    }
    /**
     * Copies the line count and overflow state into the view model and re-checks whether history
     * is empty. Expanding is offered while fewer than 10 lines are used and the tags overflow: 3
     * lines with a limit of 2 overflows, so expanding is offered. At 10 lines it is never offered,
     * which matches the 10-line limit in expandHistory.
     */
    private fun updateTagState(activity: PowerfulSearchActivity, tagLayout: FlowTagLayoutDelegate) {
        activity.viewModel.historyLineCount.value = tagLayout.getLinCount()
        activity.viewModel.historyOverMaxLine.value = tagLayout.getOverMaxLine()
        //检查历史记录
        activity.viewModel.checkHistoryEmpty()

        if (tagLayout.getLinCount() < 10) {  //行数达到10时不再显示展开
            activity.viewModel.canExpandHistory.value = tagLayout.getOverMaxLine()
        } else {
            activity.viewModel.canExpandHistory.value = false
        }

    }

    /**
     * Opens the top-search entity's direct link only when the link is non-empty.
     */
    fun jumpTopSearch() {
        if (!TextUtils.isEmpty(viewModel.topSearchEntity.value?.direct)) {
            UrlRouter.openUrlNoExtras(mContext, viewModel.topSearchEntity.value!!.direct, false)
        }
    }

    fun jumpBrowseHistory() {
        val intent = Intent(mContext, ViewHistoryActivity::class.java)
        startActivity(intent)
    }

    /**
     * History is cleared only on confirm, inside the view-model scope. Cancel does nothing.
     */
    fun deleteSearchHisory() {
        val dialog = Custom2btnDialog(mContext)
        dialog.showInfo("确认删除全部历史记录?", "确定", "取消")
        dialog.setOnButtonClickListener(object : Custom2btnDialog.OnButtonClickListener {
            override fun onConfirm() {// 点击了确认
                viewModel.viewModelScope.launch {
                    viewModel.clearSearchHistory(this@PowerfulSearchActivity)
                }
            }

            override fun onCancel() {
                // 点击了取消
            }
        })
    }

    /**
     * Re-runs the search with the text currently in the search bar. There is no tag check, so
     * every PaiRefreshEvent refreshes this page.
     */
    fun onEvent(event: PaiRefreshEvent?) {
        Logger.log("onEvent", "收到LoginEvent")
        if (binding.webviewContainer != null) {
            this@PowerfulSearchActivity.doSearch(binding.searchForumBar.searchText)
            Logger.log("onEvent", "执行完了刷新reload")
        }
    }

    /**
     * Request code 1 returns a picked file. The URI is passed only on RESULT_OK with data;
     * otherwise null is delivered so the page's upload still finishes. The callback is cleared so
     * it gets one value only, and with no callback the result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (uploadCallback == null) {
                return
            }
            var outUri: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                outUri = data.data
            }
            uploadCallback?.onReceiveValue(outUri)
            Logger.log("onActivityResult==>", "" + outUri)
            uploadCallback = null
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * super.onDestroy runs first. The decor view is then emptied, the bus registration removed,
     * the web view destroyed and its holder cleared, and the container emptied. Any exception
     * during these steps is logged and swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            (window.decorView as ViewGroup).removeAllViews()
            if(MyApplication.getBus().isRegistered(this)){
                MyApplication.getBus().unregister(this)
            }

            val webview = binding.webviewContainer
            // Clearing webviewStrategy after destroy() keeps later iWebview reads away from the
            // destroyed view; such a read would build a new one.
            iWebview!!.destroy()
            webviewStrategy = null
            webview.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Only updates the stored keyword for this web view and starts no search. An empty keyword is
     * ignored.
     */
    fun onEvent(event: TagKeywordPair) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        if (event.keyword.isNullOrEmpty()) {
            return
        }
        viewModel.keyword.value = event.keyword
    }

    /**
     * Saves an image from this web view's URL, with a permission dialog, and shows the outcome as
     * a toast.
     */
    fun onEvent(event: TagUrlPair) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        ImageSaver.saveImageWithPermissionDialog(event.url, object : ImageSaver.ResultCallback {
            override fun onSuccess(path: String?) {
                Toast.makeText(this@PowerfulSearchActivity.mContext, "图片保存成功", Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorMessage: String?) {
                Toast.makeText(this@PowerfulSearchActivity.mContext, errorMessage, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * If the user is logged in, the current URL reloads through resetAndLoad so that cookies are
     * synced. If not, the page callback is run directly: a callback named "cb" runs
     * "javascript:cb(0,{\"error\":\"登录失败\"});". Without a callback name nothing is sent.
     */
    fun onEvent(event: WebviewLoginEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        Logger.log("onEvent", "收到WebviewLoginEvent")
        if (UserManager.getCurrentUser().isLogin()) {
            this@PowerfulSearchActivity.resetAndLoad(this@PowerfulSearchActivity.iWebview!!.getUrl2())
            Logger.log("onEvent", "执行完了刷新reload")
        } else {
            // 回调到H5
            if (!TextUtils.isEmpty(event.callbackName)) {
                val json = JSONObject()
                json["error"] = "登录失败"
                val jsResult = "javascript:" + event.callbackName + "(0," + json + ");"
                iWebview!!.evaluateScript(jsResult)
            }
        }
    }

    /**
     * Checked against the tag, unlike PaiRefreshEvent, and then re-runs the search with the
     * current bar text.
     */
    fun onEvent(event: QfH5_RefreshEvent) {
        Logger.log("onEvent", "收到QfH5_RefreshEvent")
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        this@PowerfulSearchActivity.doSearch(binding.searchForumBar.searchText)
    }

    /**
     * Accepted for this tag but triggers no action.
     */
    fun onEvent(event: QfH5_ShowEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
    }

    /**
     * If the event's order id matches the pending order from a PaiDetailHolder event, code 9000
     * sends order id, cash, gold 0 and desc with code 1. Any other code sends the error text with
     * that code, and the pending fields are reset. Without a match, 9000 sends only the order id
     * through sendPayResult after 200 ms, and any other code is sent at once.
     */
    fun onEvent(event: PayResultEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        if (pendingOrderId == event.orderId) {
            if (event.resultCode == 9000) {
                val json = JSONObject()
                json["order_id"] = event.orderId
                json["cash"] = pendingCash
                json["gold"] = 0
                json["desc"] = pendingDesc
                JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.functionName)
            } else {
                val json = JSONObject()
                json["error"] = event.resultText
                JsBridge.callbackWithResult(iWebview, event.resultCode, json.toString(), event.functionName)
            }
            // After this reset, an event whose order id is 0 still takes the matching path, with
            // cash 0 and an empty desc.
            pendingOrderId = 0
            pendingDesc = ""
            pendingCash = 0f
        } else {
            if (event.resultCode == 9000) {
                TaskExecutor.getInstance().postDelayed({
                    sendPayResult(event, this@PowerfulSearchActivity)
                }, 200)
            } else {
                val json = JSONObject()
                json["error"] = event.resultText
                JsBridge.callbackWithResult(iWebview, event.resultCode, json.toString(), event.functionName)
            }
        }
    }

    /**
     * Cancelling the address selection replies with id 0 and result code 0.
     */
    fun onEvent(addressCancelEvent: AddressCancelEvent) {
        if (viewModel.webviewTag.value != addressCancelEvent.tag) {
            return
        }
        val json = JSONObject()
        json["id"] = 0
        JsBridge.callbackWithResult(iWebview, 0, json.toString(), addressCancelEvent.functionName)
    }

    /**
     * Logs before the tag check. Any content other than the fixed marker string is returned with
     * code 1; the marker itself is answered with code 2 and a cancel message.
     */
    fun onEvent(event: CaptureEvent) {
        Logger.log("onCaptureEvent", "收到了onCaptureEvent" + event.content)
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        if (event.content != "quadalio##1024") {
            val json = JSONObject()
            json["content"] = event.content
            JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.callbackName)
        } else {
            val json = JSONObject()
            json["error"] = "取消了扫一扫"
            JsBridge.callbackWithResult(iWebview, 2, json.toString(), event.callbackName)
        }
    }


    /**
     * 页面跳转绑定手机
     */
    fun onEvent(event: QfH5_JumpBindMobileEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        // On success the page gets uid, user name, avatar, app key and phone with code 1, then the
        // current page reloads. Each value is built by string concatenation, so a null becomes the
        // text "null". On failure the page gets code 0 with an error message.
        val json = JSONObject()
        if (event.isBindSuccess) {
            Logger.log("QfH5_JumpBindMobileEvent", "bind success")
            val uid: String = "" + UserManager.getCurrentUser().uid
            val userName: String = UserManager.getCurrentUser().userName + ""
            val avatar: String = UserManager.getCurrentUser().avatarUrl + ""
            val appKey: String = UrlRouter.getEncodedAppKey() + ""
            val phone: String = UserManager.getCurrentUser().phone + ""
            json["uid"] = uid
            json["etUserName"] = userName
            json["face"] = avatar
            json["deviceid"] = appKey
            json["phone"] = phone
            JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.functionName)
            this@PowerfulSearchActivity.resetAndLoad(this@PowerfulSearchActivity.iWebview!!.getUrl2())
        } else {
            json["error"] = "绑定手机失败"
            JsBridge.callbackWithResult(iWebview, 0, json.toString(), event.functionName)
            Logger.log("QfH5_JumpBindMobileEvent", "bind fail")
        }
    }

    /**
     * Routed by comparing nickname with the web view tag, and acted on only when likeCount is 3.
     * With replyCount 1, viewCount 4 sends score as rewardstep with code 1 to the function named
     * by avatarUrl, and viewCount 3 stores pageIndex, score and title as the pending order used by
     * PayResultEvent. replyCount 2 sends content as an error with code 2. parseInt throws on a
     * non-numeric pageIndex.
     */
    fun onEvent(event: PaiDetailHolder) {
        if (event.nickname != viewModel.webviewTag.value) {
            return
        }
        if (event.likeCount == 3) {
            if (event.replyCount == 1) {
                if (event.viewCount == 4) {
                    val json = JSONObject()
                    json["rewardstep"] = event.score
                    JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.avatarUrl)
                } else if (event.viewCount == 3) {
                    pendingOrderId = Integer.parseInt(event.pageIndex)
                    pendingCash = event.score
                    pendingDesc = event.title
                }
            } else if (event.replyCount == 2) {
                val json = JSONObject()
                json["error"] = "" + event.content
                JsBridge.callbackWithResult(iWebview, 2, json.toString(), event.avatarUrl)
            }
        }
    }

    /**
     * Returns the chosen address id with code 1.
     */
    fun onEvent(event: QfH5_AddressEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        val json = JSONObject()
        json["id"] = event.id
        JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.functionName)
    }

    /**
     * Replies to the callback recorded by PostSideEvent with the publish id as sid and the current
     * uid. There is no tag check, so only a missing callback name stops the reply.
     */
    fun onEvent(value: PaiPublishResult) {
        if (TextUtils.isEmpty(sideCallbackName)) {
            return
        }
        val sid: String = "" + value.publishId
        val uid: String = "" + UserManager.getCurrentUser()
            .uid
        val json = JSONObject()
        json["sid"] = sid
        json["uid"] = uid
        JsBridge.callbackWithResult(iWebview, 1, json.toString(), sideCallbackName)
        Logger.log("UploadPaiSuccessEvent", "webview本地圈发布成功")
    }

    /**
     * Failure case for the same callback: sends code 0 with an error built from the configured
     * name.
     */
    fun onEvent(value: SortHolder?) {
        if (TextUtils.isEmpty(sideCallbackName)) {
            return
        }
        val json = JSONObject()
        json["error"] = "" + (ConfigHelper.getPaiName(mContext) + "发布失败")
        JsBridge.callbackWithResult(iWebview, 0, json.toJSONString(), sideCallbackName)
        Logger.log("UploadPaiFailedEvent", "本地圈发布失败")
    }

    /**
     * Records which page function receives later publish results.
     */
    fun onEvent(event: PostSideEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        sideCallbackName = event.functionName
    }

    /**
     * Stores the page's share data, and the title also becomes the activity title. Image, url and
     * description are concatenated onto an empty string, so null values are stored as "null". An
     * app link that is empty, "null" or "undefined" is replaced by the current URL. These values
     * stay until resetAndLoad clears them on the next load.
     */
    fun onEvent(event: QfH5_SetShareInfoEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        setTitle("" + event.title)
        viewModel.shareImageUrl.value = "" + event.image
        viewModel.shareLink.value = "" + event.url
        viewModel.shareDescription.value = "" + event.description
        fromNewJs = event.isFromNewJS
        shareCallbackName = event.functionName
        viewModel.shareType.value = event.shareType
        if (!TextUtils.isEmpty(event.shareAppLink) && event.shareAppLink != "null" && event.shareAppLink != "undefined") {
            viewModel.shareAppLink.value  = event.shareAppLink
        } else {
            viewModel.shareAppLink.value = iWebview!!.getUrl2()
        }
        viewModel.wxParams.value = event.wxParams
        Logger.log("QfH5_SetShareInfoEvent", "title: " + title
                + ";" + " shareImageUrl: " + viewModel.shareImageUrl.value.toString()
                + ";" + " shareLink: " + viewModel.shareLink.value.toString()
                + " ; content: " + viewModel.shareDescription.value.toString())
    }

    /**
     * Accepted for this tag but triggers no action.
     */
    fun onEvent(event: QfH5_HideMenuEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
    }

    /**
     * Accepted for this tag but triggers no action; the page title is changed only through
     * QfH5_SetShareInfoEvent.
     */
    fun onEvent(event: QfH5_SetTitleEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
    }

    /**
     * There is no tag check. The event object is converted with fastjson into a JSONObject (or an
     * empty one if it is null), open and err are added, and the object is wrapped in a one-element
     * array. The open value is also used as the result code. A conversion that does not yield a
     * JSONObject throws a cast exception, which is caught and logged.
     */
    fun onEvent(event: JsOpenRedPacketEvent) {
        try {
            val jsonArray = JSONArray()
            val o = `event`.`object`
            val now = if (o != null) JSON.toJSON(o) as JSONObject else JSONObject()
            now["open"] = `event`.open
            now["err"] = `event`.err
            jsonArray.add(now)
            JsBridge.callbackWithResult(iWebview, `event`.open, jsonArray.toString(), `event`.functionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the defaults, builds a ShareHelper from the current share fields and shares to one
     * target. 1 calls shareToWeixinMoment, 2 shareToWeixin, 3 shareToSina, 4 shareToQQ and 5
     * shareToQzone, while 6 goes to in-app chat through a ShareEntity. Any other number replies
     * with code 0 to shareCallbackName when one is set.
     */
    fun onEvent(event: QfH5_OpenShareEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        Logger.log("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.platform)
        fillShareDefaults()
        val shareHelper = ShareHelper(mContext, "0", viewModel.shareTitle.value, viewModel.shareLink.value, viewModel
            .shareDescription.value, viewModel.shareImageUrl.value, 3, viewModel.shareType.value!!.toInt(),
            viewModel
            .wxParams.value, null)
        // fillShareDefaults already captured a bitmap when none was set, so this capture runs only
        // if that one produced null.
        if (viewModel.shareBitmap.value == null) {
            viewModel.shareBitmap.value = BitmapSaver.captureView(iWebview!!.getIView())
        }
        shareHelper.setShareBitmap(viewModel.shareBitmap.value)
        when (event.platform) {
            1 -> shareHelper.shareToWeixinMoment()
            2 -> shareHelper.shareToWeixin()
            3 -> shareHelper.shareToSina()
            4 -> shareHelper.shareToQQ()
            5 -> shareHelper.shareToQzone()
            6 -> {
                val shareEntity = ShareEntity("0", viewModel.shareTitle.value, viewModel.shareLink.value, viewModel
                    .shareDescription.value, viewModel.shareImageUrl.value, 3, viewModel.shareType.value!!.toInt(),
                    viewModel
                        .shareAppLink.value)
                NavigationHelper.shareToChat(mContext, shareEntity)
            }
            else -> if (!StringUtils2.isBlank(shareCallbackName)) {
                val json = JSONObject()
                json["error"] = "" + "分享平台错误，platforum:" + "0" + "不存在"
                JsBridge.callbackWithResult(iWebview, 0, json.toString(), shareCallbackName)
            }
        }
    }

    /**
     * Shows the share dialog with the filled share fields and bitmap, and its refresh action
     * re-runs the current search. An exception stops the method and is logged.
     */
    fun onEvent(event: QfH5_OpenShareDialogEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        try {
            fillShareDefaults()
            if (shareDialog != null) {
                val shareEntity = ShareEntity("0", viewModel.shareTitle.getValue(), viewModel.shareLink
                    .getValue(), viewModel.shareDescription.value, viewModel.shareImageUrl.value, 3, viewModel.shareType.getValue()!!.toInt(), viewModel.shareAppLink.value
                    , "" + iWebview!!.getUrl2(), viewModel.wxParams.getValue(), null)
                shareDialog?.showShareWithBitmap(shareEntity, viewModel.shareBitmap.value)
                shareDialog?.setListener(object : ShareCallback() {
                    override fun onRefresh() {
                        this@PowerfulSearchActivity.doSearch(binding.searchForumBar.searchText)
                    }

                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * hideOut 1 calls setManageable(true) and any other value calls setManageable(false). Nothing
     * happens before the dialog exists.
     */
    fun onEvent(event: QfH5_SetOutOpenEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        Logger.log("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.hideOut)
        if (event.hideOut == 1) {
            Logger.log("webviewActivity", "QfH5_SetOutOpenEvent===>hide")
            if (shareDialog != null) {
                shareDialog?.setManageable(true)
            }
        } else {
            Logger.log("webviewActivity", "QfH5_SetOutOpenEvent===>show")
            if (shareDialog != null) {
                shareDialog?.setManageable(false)
            }
        }
    }

    /**
     * hide 1 calls setSelfOnly(true) and any other value calls setSelfOnly(false). Nothing happens
     * before the dialog exists.
     */
    fun onEvent(event: QfH5_SetSharableEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        Logger.log("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.hide)
        if (event.hide == 1) {
            Logger.log("webviewActivity", "QfH5_SetSharableEvent===>hide")
            if (shareDialog != null) {
                shareDialog?.setSelfOnly(true)
            }
        } else {
            Logger.log("webviewActivity", "QfH5_SetSharableEvent===>show")
            if (shareDialog != null) {
                shareDialog?.setSelfOnly(false)
            }
        }
    }

    /**
     * Replies only when a share callback name is set. The reply is posted 500 ms later and still
     * requires fromNewJs inside sendShareSuccess.
     */
    fun onEvent(event: QfH5_ShareSuccessEvent) {
        if (StringUtils2.isBlank(shareCallbackName)) {
            return
        }
        if (binding.webviewContainer != null) {
            val that = this@PowerfulSearchActivity
            binding.webviewContainer.postDelayed({ sendShareSuccess(event, that!!) }, 500)
        }
    }

    /**
     * Same rule as the success case: a set callback name, a 500 ms delay, and fromNewJs checked in
     * sendShareFailed.
     */
    fun onEvent(event: QfH5_ShareFailedEvent) {
        if (StringUtils2.isBlank(shareCallbackName)) {
            return
        }
        val that = this@PowerfulSearchActivity
        binding.webviewContainer.postDelayed({ sendShareFailed(event, that!!) }, 500)
    }

    /**
     * Opens another installed app by the package name from the page. Errors are logged and
     * dropped.
     */
    fun onEvent(event: Webview_StartOtherAppEvent) {
        try {
            if (event.tag != viewModel.webviewTag.value) {
                return
            }
            AppContext.openOtherApp(mContext, event.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Thread publishing failed: sends code 2 with an error to the callback recorded by
     * PostThreadEvent.
     */
    fun onEvent(event: PositionHolder?) {
        if (TextUtils.isEmpty(threadCallbackName)) {
            return
        }
        val json = JSONObject()
        json["error"] = "帖子发布失败"
        JsBridge.callbackWithResult(iWebview, 2, json.toString(), threadCallbackName)
        Logger.log("UploadForumFailedlEvent", "帖子发布失败")
    }

    /**
     * Thread published: topic, summary and description are sent as tid, fid and title, together
     * with the current uid and code 1.
     */
    fun onEvent(event: ForumPublishInfo) {
        if (TextUtils.isEmpty(threadCallbackName)) {
            return
        }
        val id = event.topic + ""
        val type = event.summary + ""
        val title = event.description + ""
        val uid = "" + UserManager.getCurrentUser().uid
        val json = JSONObject()
        json["tid"] = id
        json["fid"] = type
        json["title"] = title
        json["uid"] = uid
        JsBridge.callbackWithResult(iWebview, 1, json.toString(), threadCallbackName)
        Logger.log("UploadPublishForumSuccessEvent", "webview帖子发布成功")
    }

    /**
     * isSuccess 1 sends the order id, gift name and count with code 1. Any other value sends an
     * empty object with code 0.
     */
    fun onEvent(event: GiftResultEvent) {
        if (viewModel.webviewTag.value != event.tag) {
            return
        }
        val json = JSONObject()
        if (event.isSuccess == 1) {
            json["order_id"] = event.orderId
            json["name"] = event.displayEntity.giftName
            json["num"] = event.displayEntity.giftCount
            JsBridge.callbackWithResult(iWebview, 1, json.toString(), event.jsCallbackName)
            Logger.logMessage("赠送礼物成功")
        } else {
            JsBridge.callbackWithResult(iWebview, 0, json.toString(), event.jsCallbackName)
            Logger.logMessage("赠送礼物失败")
        }
    }

    /**
     * Records which page function receives later thread publish results.
     */
    fun onEvent(entity: PostThreadEvent) {
        if (viewModel.webviewTag.value != entity.tag) {
            return
        }
        threadCallbackName = entity.functionName
    }

    /**
     * Passes the upload state and the URL JSON string through to the page unchanged.
     */
    fun onEvent(event: JsUploadEvent) {
        if (event.tag != viewModel.webviewTag.value) {
            return
        }
        Logger.log("webview", "收到JsUploadEvent==》" + event.functionName)
        JsBridge.callbackWithResult(iWebview, event.state, event.jsonUrls, event.functionName)
    }

    /**
     * There is no tag check; every web login event is handled by ThirdPartyLogin2. Success sends
     * unionid and openid with code 1, and failure only shows a toast and sends nothing to the
     * page.
     */
    fun onEvent(event: Webview_ThirdWebLoginEvent) {
        ThirdPartyLogin2.handleWebLoginEvent(event, object : ThirdPartyLogin2.LoginCallback {
            override fun onSuccess(platformThird: String, unionid: String, openid: String) {
                val json = JSONObject()
                json["unionid"] = unionid
                json["openid"] = openid
                JsBridge.callbackWithResult(this@PowerfulSearchActivity.iWebview, 1, json.toJSONString(), event.bindThirdPlatformCallbackName)
            }

            override fun onFailure(reason: String) {
                Toast.makeText(this@PowerfulSearchActivity.mContext, reason, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Replaces the share dialog's items with the list from the page and gives the dialog the web
     * view. Nothing happens before the dialog exists.
     */
    fun onEvent(event: CusShareEvent) {
        shareDialog?.updateShareItems(event.list)
        shareDialog?.setExtra(iWebview)
    }

    /**
     * Runs the Android JS bundle in the page, then calls QFH5ready if the page defines it. On API
     * 19 and above the ready call waits for the evaluation callback, so it runs after the bundle;
     * X5 and system web views take that callback in different argument positions. Below API 19
     * both scripts are evaluated one after the other. The loading view is dismissed here in every
     * case.
     */
    private fun injectJsBridge() {
        val that = this@PowerfulSearchActivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (WebViewUtils.useX5WebView(iWebview)) {
                JsBridge.evaluateRawJsWithCallback(iWebview, AndroidJsUtil.getAndroidJs(mContext), null, object :
                    com.tencent.smtt.sdk.ValueCallback<String> {
                    override fun onReceiveValue(onReceivedValue: String?) {
                        JsBridge.evaluateRawJs(that!!.iWebview, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    }
                })
            } else {
                JsBridge.evaluateRawJsWithCallback(iWebview, AndroidJsUtil.getAndroidJs(mContext), object :
                    android.webkit.ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        JsBridge.evaluateRawJs(that!!.iWebview, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    }
                }, null)
            }
        } else {
            JsBridge.evaluateRawJs(iWebview, AndroidJsUtil.getAndroidJs(mContext))
            JsBridge.evaluateRawJs(iWebview, "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
        }
        mLoadingView.dismissLoadingView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
    }


}
