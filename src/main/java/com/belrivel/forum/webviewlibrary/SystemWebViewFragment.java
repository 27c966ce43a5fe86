/*
 * Hosts one web page inside a column, a channel or a standalone screen. The page runs on either
 * the X5 engine or the system WebView behind the IWebView interface, and both engines' clients are
 * wired to the same private handlers. initData must run first: initArguments reads the bundle and
 * webTag, initColumnViews registers the event bus and view listeners, initWebView builds the view
 * and, outside columns, starts loadPage, and requestModuleData supplies the URL for columns.
 * loadPage fetches missing settings and hands DomainConfirmHelper both resetAndLoadUrl and
 * syncCookieAndReload; each finished page then runs injectJsAndSync, which sets pageReady for
 * sharing. Page scripts call native code through the QFNew and QFH5 interfaces, and results come
 * back as bus events that are matched against webTag and answered through JsBridge callbacks into
 * the page.
 */
package com.belrivel.forum.webviewlibrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.JsFullCommentActivity;
import com.belrivel.forum.activity.advertisement.RewardVideoActivity;
import com.belrivel.forum.activity.photo.CaptureActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.js.AndroidJsUtil;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.util.ValueUtils;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.custom.BottomReplayComponent;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.EveryButtonData;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QFH5IsShowScanEvent;
import com.qianfanyun.base.entity.event.webview.QFH5_Bottom_ReplyEvent;
import com.qianfanyun.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.js.JsReplyData;
import com.qianfanyun.base.entity.reward.AddressCancelEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.NestedScrollWebView;
import com.qianfanyun.base.wedgit.NestedScrollWebViewX5;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import retrofit2.Call;
import app.confirm.domain.DomainConfirmHelper;
import app.confirm.domain.WebPermissionHelper;
import app.confirm.domain.PermissionRequestAdapter;
import app.confirm.domain.GeolocationCallbackAdapter;
import app.confirm.domain.GeolocationCallbackX5Adapter;
import app.confirm.domain.PermissionRequestX5Adapter;
import lib.app.main.event.CaptureEvent;
import lib.app.main.event.LoginEvent;
import app.event.LogoutEvent;
import lib.app.main.event.WebviewLoginEvent;
import app.channel.tag.ChannelTag;
import app.model.pai.PaiDetailHolder;
import app.model.pai.SignedResult;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PaiPublishResult;
import app.model.publish.PositionHolder;
import app.model.publish.SortHolder;
import app.request.model.TagUrlPair;
import app.offline.OfflineH5Manager;
import app.chat.notify.ThirdPartyLogin2;
import app.chat.notify.UrlRouter;
import app.chat.notify.UrlUtil;
import app.chat.notify.WebConfig;
import app.entrance.ActionCallback;
import app.callback3.Callback;
import app.util.DeviceInfo;
import app.api.HomeApi;
import app.api.LoginApi;
import app.web.bridge.JsBridge;
import app.web.bridge.WebViewUtils;
import app.net.callback.ApiCallback;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.util.CloudAdUtils;
import app.util.FontScaleHelper;
import app.util.ImageSaver;
import app.util.ShareHelper;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.ui.share.ShareCallback;
import app.dialog.ForumShareDialog;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.net.url.media.BitmapSaver;
import app.common.web.IWebView;
import lib.web.view.WebScrollListener;
import lib.web.view.WebViewBuilder;
import lib.util.web.WebViewHolder;
import lib.web.view.system.SystemChromeClient;
import app.lib.webview.system.SystemFileChooser;
import lib.web.view.system.SystemResourceInterceptor;
import lib.web.view.system.SystemWebViewClient;
import app.media.web.callback.X5ChromeClient;
import app.lib.webview.x5.X5FileChooser;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.x5.X5WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * WebView Fragment，通过IWebView接口统一管理系统WebView与X5 WebView
 */
public class SystemWebViewFragment extends BaseColumnFragment {

    /**
     * The only Message.what value locationHandler acts on; a message carrying it must hold the URL
     * string in obj, which is then loaded into the current web view.
     */
    private static final int MSG_LOAD_URL = 3;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAIL = 2;
    private static final int RESULT_CANCEL = 3;

    // ========== UI组件 ==========
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;                       // 顶部导航栏
    
    /**
     * Receives the button list from QFH5_Bottom_ReplyEvent together with the current web view, so
     * its buttons act on this page.
     */
    @BindView(R.id.bottom_replay_component)
    public BottomReplayComponent bottomReplayComponent; // 底部回复组件
    
    @BindView(R.id.frame_full_video)
    public FrameLayout frame_full_video;                // 全屏视频容器
    
    /**
     * Driven by updateProgress, which returns early when this is null, so progress reports that
     * arrive without a bound layout are dropped.
     */
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;                     // 页面加载进度条
    
    @BindView(R.id.rel_novideo)
    public RelativeLayout rel_novideo;                  // 无视频布局
    
    /**
     * Screenshot source for the share bitmap when the page supplied none, and the parent from
     * which onDestroy detaches web_layout.
     */
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;                     // 根布局
    
    /**
     * Enabled only while a non-column page is scrolled to its top (see the scroll listeners) and
     * disabled outright for columns; its measured height is what getTopOffset reports.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;       // 下拉刷新容器
    
    /**
     * Holds the engine view added in initWebView; several event handlers treat a null web_layout
     * as views not bound and skip their work.
     */
    @BindView(R.id.web_layout)
    public FrameLayout web_layout;                      // WebView容器

    // ========== 状态管理 ==========
    private boolean showToolbar;                        // 是否显示顶部工具栏
    /**
     * Read from the "show_back" argument; it matters only when setupMainTabBar builds the default
     * bar, where it adds a left back item whose click walks web history before finishing the
     * activity.
     */
    private boolean showBack;                           // 是否显示返回按钮
    private boolean firstLoad = true;
    /**
     * Cleared by injectJsAndSync once a page finishes with a non-null URL.
     */
    private boolean pendingReload = false;
    /**
     * Set by refreshAfterShare and by a successful column module response, and cleared when the
     * next page finishes loading.
     */
    private boolean reloadPending = false;              // 是否有待处理的重载请求
    /**
     * False from the start of every loadPage until injectJsAndSync runs. shareWebPage refuses to
     * open the share popup while it is false, and the login observer passes it to loadPage as the
     * reScan flag.
     */
    private boolean pageReady = false;                  // 页面是否准备就绪
    /**
     * Set through setDisableRedirect; while true, handleRedirect keeps every http link in this
     * view instead of pushing it onto a new SystemWebviewActivity.
     */
    private boolean isRedirecting = false;              // 是否按重定向处理跳转

    // ========== 页面信息 ==========
    private String webTag = "";                         // WebView唯一标识
    /**
     * The URL the next loadPage will load. Link handling, page completion, login events, share
     * refresh and the column module response all overwrite it, so its value depends on which of
     * them ran last.
     */
    private String currentUrl = "";                     // 当前URL
    /**
     * handleRedirect never pushes a link equal to this URL to a new activity. It starts as the
     * argument URL and is replaced by the column link when module data arrives.
     */
    private String initialUrl = "";                     // 初始URL
    private String pageTitle = "";                      // 页面标题
    private String defaultTitle = "";                   // 默认标题
    /**
     * The engine's default user agent, captured in initWebView before the builder replaces it;
     * UrlUtil.buildUserAgent derives each per-URL agent from this stored base.
     */
    private String userAgent;                           // 用户代理字符串
    /**
     * Set when setupMainTabBar receives a supplied module config. Afterwards neither updateTitle
     * nor QfH5_SetTitleEvent changes the bar title, though both still update shareTitle.
     */
    private boolean titleFixed = false;                 // 标题是否固定（来自后台配置）

    // ========== WebView相关 ==========
    private ForumShareDialog sharePopup;                // 分享弹窗
    /**
     * Created in initColumnViews and used by the long-press listener to load and share an image
     * under the current shareTitle and shareSource.
     */
    private app.dialog2.ImageSaver contextMenuHelper;        // 上下文菜单助手
    private PhotoDialog photoDialog;                    // 图片选择对话框
    /**
     * Kept so that a new hijack prompt first dismisses one that is still showing, leaving at most
     * one on screen.
     */
    private AlertDialog hijackDialog;                   // 网页劫持提示对话框
    private JsReplyView replyView;                      // JS回复视图
    /**
     * Created lazily by getOrCreateWebView and set to null in onDestroy, so a call to
     * getWebViewHolder after destruction builds a fresh, unattached view.
     */
    private WebViewHolder webViewHolder;                // WebView持有者

    // ========== 分享相关 ==========
    private Bitmap shareBitmap;                         // 分享图片
    /**
     * The share fields from here down are wiped by resetAndLoadUrl on each load, filled by
     * QfH5_SetShareInfoEvent, and given defaults by prepareShareData just before a share.
     */
    private String shareTitle;                          // 分享标题
    private String shareImage;                          // 分享图片URL
    private String shareDescription;                    // 分享描述
    private String shareUrl;                            // 分享链接
    private String shareAppLink;                        // 应用内分享链接
    /**
     * Name of the page function that the share success and failure handlers call back; both
     * handlers do nothing while it is empty.
     */
    private String shareCallback;                       // 分享结果回调
    /**
     * Only when this is true do the share success and failure handlers invoke shareCallback.
     */
    private boolean fromNewJs = false;                  // 分享信息是否来自新版JS
    /**
     * Set by PostThreadEvent. ForumPublishInfo reports success and PositionHolder reports failure
     * through it, and it is never cleared, so later results also reach the same function.
     */
    private String forumPostCallback;                   // 论坛发帖回调
    /**
     * Set by PostSideEvent. PaiPublishResult and SortHolder answer through it and return silently
     * while it is empty.
     */
    private String postSideCallback;                    // 圈子发帖回调
    /**
     * Reset to 1 by resetAndLoadUrl and overwritten by QfH5_SetShareInfoEvent; passed unchanged
     * into every ShareEntity and ShareHelper.
     */
    private int shareType;                              // 分享类型
    /**
     * Passed to the share dialog builder, the share popup entity and the long-press image helper;
     * QfH5_OpenShareEvent uses the literal 3 instead of reading this field.
     */
    private int shareSource = 3;                        // 分享源
    private WxParams wxParams;                          // 微信参数
    /**
     * Set by QfH5_SetShareWordEvent and carried into ShareEntity and ShareHelper. resetAndLoadUrl
     * does not clear it, so it survives page changes.
     */
    private String shareWord;                           // 分享口令
    private String shareWordCallback;                   // 分享口令回调

    // ========== 激励视频相关 ==========
    private String inspireCallbackName;                 // 激励视频回调名称
    /**
     * True after PreloadInspireEvent starts a load. It is passed to RewardVideoActivity as
     * "has_preload" and reset by SignedResult.
     */
    private boolean hasPreload = false;                 // 是否已预加载激励视频

    // ========== 订单相关 ==========
    private int orderId;                                // 订单ID
    /**
     * orderId, orderCash and orderDesc are stored by a PaiDetailHolder event and consumed by a
     * PayResultEvent with the same order id, which then resets all three.
     */
    private float orderCash;                            // 订单金额
    private String orderDesc;                           // 订单描述

    // ========== LiveData ==========
    private MutableLiveData<String> loginLiveData = new MutableLiveData<>(); // 登录状态LiveData

    // ========== Handler ==========
    private Handler locationHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the loads it triggers and the delayed pay callback posted
        // to it touch the web view on the UI thread.
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_LOAD_URL) {
                String locationUrl = (String) message.obj;
                Logger.e("location_handler", "locationUrl; " + locationUrl);
                getWebViewOf(SystemWebViewFragment.this).loadUrl(locationUrl);
                Logger.print(getCurrentUrlOf(SystemWebViewFragment.this) + "===>webview.loadUrl");
            }
            super.handleMessage(message);
        }
    };

    // ========== 自定义视图相关 ==========
    private WebChromeClient.CustomViewCallback customViewCallback; // 自定义视图回调

    // ========== WebView初始化和加载 ==========
    
    /**
     * 获取缓存模式
     * @return 需要域名校验时使用默认缓存策略，否则不使用缓存
     */
    private int getCacheMode() {
        // Read once while initWebView configures the builder, so a later change to the confirm
        // setting affects only views built afterwards. Confirm enabled gives LOAD_DEFAULT, which
        // may serve cached responses; disabled gives LOAD_NO_CACHE, which loads every resource
        // from the network.
        return DomainConfirmHelper.Companion.isConfirmEnabled() 
                ? WebSettings.LOAD_DEFAULT 
                : WebSettings.LOAD_NO_CACHE;
    }

    /**
     * 页面加载完成后注入JS代码并同步当前URL
     */
    private void injectJsAndSync() {
        // The script from AndroidJsUtil.getVConsoleJs is injected only when
        // DeviceInfo.isInitDone() is true, the same flag that sets the builder's debug mode.
        if (DeviceInfo.isInitDone()) {
            JsBridge.evaluateRawJs(getWebViewHolder(), AndroidJsUtil.getVConsoleJs());
        }
        // Set before the asynchronous bridge check, so sharing is allowed as soon as the page
        // finishes even while the bridge script is still being injected.
        pageReady = true;
        
        // Both branches ask the page whether a QF function already exists. evaluateJavascript
        // hands back the JSON form of the result, so only the string "true" skips injection; a
        // null or "false" reply injects the Android bridge script and afterwards calls QFH5ready
        // if the page defines it. A finish event for a page that already has the bridge therefore
        // does not inject it twice.
        if (WebViewUtils.useX5WebView(getWebViewHolder())) {
            // 使用X5 WebView
            getWebViewHolder().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if ("true".equals(value)) {
                        Logger.print("已经注入过js，无需再注入");
                    } else {
                        Logger.print("未注入过js，开始注入，注入完成调用QFH5ready");
                        // The X5 overload takes its completion callback as the fourth argument and
                        // the system one as the third; the other slot is null, and QFH5ready runs
                        // only after injection completes.
                        JsBridge.evaluateRawJsWithCallback(
                                getWebViewOf(SystemWebViewFragment.this),
                                AndroidJsUtil.getAndroidJs(activity),
                                null,
                                new ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object value) {
                                        // 注入完成后，若页面定义了QFH5ready则调用
                                        JsBridge.evaluateRawJs(getWebViewOf(SystemWebViewFragment.this),
                                                "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                        });
                    }
                }
            });
        } else {
            // 使用系统WebView
            getWebViewHolder().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if ("true".equals(value)) {
                        Logger.print("已经注入过js，无需再注入");
                    } else {
                        Logger.print("未注入过js，开始注入，注入完成调用QFH5ready");
                        JsBridge.evaluateRawJsWithCallback(
                                getWebViewOf(SystemWebViewFragment.this),
                                AndroidJsUtil.getAndroidJs(activity),
                                new android.webkit.ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object value) {
                                        JsBridge.evaluateRawJs(getWebViewOf(SystemWebViewFragment.this),
                                                "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                                },
                                null);
                    }
                }
            });
        }
        
        // 同步URL（重定向后页面URL可能与当前记录不一致）
        if (!TextUtils.isEmpty(getWebViewHolder().getUrl2())) {
            currentUrl = getWebViewHolder().getUrl2();
        }
        if (pendingReload && getWebViewHolder().getUrl2() != null) {
            pendingReload = false;
        }
        if (reloadPending) {
            reloadPending = false;
        }
    }

    // ========== 进度和标题管理 ==========
    
    /**
     * 更新加载进度
     * 将实际进度映射到显示进度
     */
    private void updateProgress(int progress) {
        // Maps raw progress onto three steps, so the bar never shows less than 80 percent.
        // Example: 35 shows 80, 85 shows 90, 95 shows 100 yet stays visible, and only exactly 100
        // hides the bar; any later value below 100 shows it again.
        Logger.print(currentUrl + "progress===>" + progress);
        if (progressbar == null) {
            return;
        }
        
        // 将实际进度映射到显示进度
        if (progress <= 80) {
            progressbar.setProgress(80);
        } else if (progress <= 90) {
            progressbar.setProgress(90);
        } else {
            progressbar.setProgress(100);
        }
        
        // 完成后隐藏进度条
        if (progress == 100) {
            progressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新页面标题
     */
    private void updateTitle(String title) {
        Logger.log("onReceivedTitle", title + "");
        // shareTitle follows every non-empty page title, even when the bar title is fixed or the
        // bar is not bound.
        if (!StringUtils2.isEmpty(title)) {
            this.shareTitle = title;
        }
        if (this.mainTabBar == null || this.titleFixed) {
            return;
        }
        if (!StringUtils2.isEmpty(title) && !TextUtils.isEmpty(getWebViewHolder().getUrl2()) && !getWebViewHolder().getUrl2().contains(title)) {
            // The inner assignment empties pageTitle first, so the result is simply pageTitle
            // equal to title.
            pageTitle = (pageTitle = "") + title;
            this.mainTabBar.setTitle(pageTitle);
        } else {
            // 标题为空或为URL时使用加载时的标题
            if (StringUtils2.isEmpty(pageTitle)) {
                pageTitle = defaultTitle;
            }
            this.mainTabBar.setTitle(defaultTitle);
        }
    }

    // ========== URL处理和跳转 ==========
    
    /**
     * 处理URL跳转（按URL字符串拦截）
     * @return 始终返回true
     */
    private boolean handleUrlOverride(String url) {
        // Serves the string-only shouldOverrideUrlLoading of both engines and always returns true,
        // so the engine never loads a link itself. tel links open the dialer, app-scheme links go
        // to UrlRouter, http links replace currentUrl and reload through loadPage, and any other
        // non-empty scheme goes to the hijack check.
        Logger.e("bbbbb", "" + url);
        // The user agent is rebuilt from the saved default for the target URL before branching, so
        // it is already in place for the reload that follows.
        getWebViewHolder().setUserAgentString(UrlUtil.buildUserAgent(url, userAgent));
        
        // 处理电话链接
        if (url.startsWith("tel:")) {
            Uri dial = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, dial);
            startActivity(intent);
        } 
        // 处理应用内部链接
        else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(activity, url, false);
        } 
        // 处理HTTP/HTTPS链接
        else if (url.startsWith("http") || url.startsWith("https")) {
            // Goes through loadPage rather than loading directly, so the settings check, the
            // domain check, the cookie sync and the Referer header all apply to the new URL.
            currentUrl = url;
            reloadPage();
        } else {
            // 处理其他协议链接
            try {
                // Exceptions from the hijack path are logged and swallowed; the method still
                // returns true, so the link is dropped.
                if (!StringUtils2.isEmpty(url)) {
                    loadHijackListAndCheck(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 处理URL跳转（带重定向标记）
     * @param url 目标URL
     * @param redirect 是否为重定向
     * @return true表示已处理，false表示交给WebView处理
     */
    private boolean handleRedirect(String url, boolean redirect) {
        // Serves the request-based shouldOverrideUrlLoading of both engines; true means the link
        // was handled here, and false lets the engine follow it.
        Logger.print("拦截url：" + url + " redirect：" + redirect);
        
        // 非重定向、未禁用跳转且不是初始URL时，在新页面中打开
        boolean postStackWeb = !redirect && !isRedirecting && !url.equals(initialUrl);
        
        // 处理电话链接
        if (url.startsWith("tel:")) {
            Uri dial = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, dial);
            startActivity(intent);
            return true;
        } 
        // 处理应用内部链接
        else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(activity, url, false);
            return true;
        } 
        // 处理HTTP/HTTPS链接
        else if (url.startsWith("http") || url.startsWith("https")) {
            if (!postStackWeb) {
                currentUrl = url;
                // Before Android O the http branch does the work itself, either reloading in place
                // or jumping, and the version check below then returns true; from O on, the
                // in-place case leaves loading to the engine.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    reloadPage();
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    SystemWebviewActivity.jump(activity, url);
                }
            }
        } 
        // 处理其他协议链接
        else {
            // Other schemes return true after the hijack check. Only an exception falls through to
            // the checks below: true before O, otherwise a jump when postStackWeb holds, else
            // false.
            try {
                if (!StringUtils2.isEmpty(url)) {
                    loadHijackListAndCheck(url);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Before O every link that reaches this point returns true, whichever branch ran above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        if (postStackWeb) {
            SystemWebviewActivity.jump(activity, url);
            return true;
        }
        return false;
    }

    /**
     * 处理网页劫持列表检查
     * @param hijackList 劫持列表
     * @param url 需要检查的URL
     */
    private void handleHijackList(List<String> hijackList, String url) {
        if (hijackList == null || hijackList.isEmpty()) {
            return;
        }
        
        // 检查URL是否在白名单中
        for (int i = 0; i < hijackList.size(); i++) {
            if (url.contains(hijackList.get(i))) {
                try {
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (url.startsWith("intent://")) {
                        Intent intent;
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // When no activity resolves, nothing is launched and, because the loop
                        // returns right after, no prompt is shown either.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    } else {
                        Uri value = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, value);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        
        // 不在白名单中，显示劫持提示对话框
        if (CacheManager.getInstance().getBoolean("isShowHijack", true)) {
            showHijackDialog(url);
        }
    }

    /**
     * 加载网页劫持列表并检查URL
     */
    private void loadHijackListAndCheck(final String url) {
        // Uses the cached host list when present. Otherwise it fetches the init index, stores it
        // in AppSettings and reruns the check with the refreshed list. A failed request or a
        // non-success ret shows the prompt directly, while a fetched but still empty list ends in
        // handleHijackList's silent return.
        List<String> hijackList = AppSettings.getInstance().getHijackHosts();
        if (hijackList == null || hijackList.isEmpty()) {
            // 从服务器加载劫持列表
            ApiClient.getInstance().createRx(LoginApi.class).getInitIndex()
                    .compose(ResultTransformers.transformResult())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(new BaseObserver<InitIndexEntity>() {
                        @Override
                        public void onAfter() {
                        }
                        @Override
                        public void onSuccess(InitIndexEntity entity) {
                            try {
                                AppSettings.getInstance().setInitIndex(entity);
                                hijackCheckOf(SystemWebViewFragment.this, AppSettings.getInstance().getHijackHosts(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFail(Throwable t, int errno) {
                            showHijackDialogOf(SystemWebViewFragment.this, url);
                        }
                        @Override
                        public void onOtherRet(BaseEntity t, int ret) {
                            showHijackDialogOf(SystemWebViewFragment.this, url);
                        }
                    });
        } else {
            // 直接检查本地劫持列表
            handleHijackList(hijackList, url);
        }
    }

    /**
     * 显示网页劫持提示对话框
     */
    private void showHijackDialog(final String url) {
        // Checked again here because the network failure paths call this method directly, without
        // going through handleHijackList.
        if (!CacheManager.getInstance().getBoolean("isShowHijack", true)) {
            return;
        }
        
        // 如果已有对话框正在显示，先关闭
        if (hijackDialog != null && hijackDialog.isShowing()) {
            hijackDialog.dismiss();
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("疑似发现网页被劫持链接");
        builder.setMessage("是否跳转到对应链接地址\n" + url);
        builder.setCancelable(true);
        
        // 中性按钮：不再提醒
        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CacheManager.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });
        
        // 取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        
        // 确定按钮：跳转到目标链接
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri value = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, value);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        hijackDialog = builder.create();
        hijackDialog.show();
    }

    // ========== 页面加载和管理 ==========

    /**
     * 重新加载页面
     */
    private void reloadPage() {
        // Every in-place reload in this class comes through here, so the domain check always runs
        // with reScan false on this path.
        loadPage(false);
    }

    /**
     * 加载页面
     * @param reScan 是否重新扫描（域名校验）
     */
    private void loadPage(final boolean reScan) {
        // pageReady drops at the start of every load, so sharing waits for the next page finish.
        pageReady = false;
        // Missing tokens or an empty cookie domain list mean the settings must be fetched first,
        // and only in that path does reScan reach the domain check; the direct path below always
        // passes false along with the current currentUrl. In both paths DomainConfirmHelper
        // receives resetAndLoadUrl for a fresh load and syncCookieAndReload for reloading the page
        // already shown, and the helper decides which one runs.
        if (TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken()) || TextUtils.isEmpty(AppSettings.getInstance().getWapToken()) 
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            // 基础配置缺失时先重新获取
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        try {
                            if (loadingView != null) {
                                loadingView.dismissLoadingView();
                            }
                            DomainConfirmHelper.Companion.checkDomainConfirm(reScan, getCurrentUrlOf(SystemWebViewFragment.this), () -> {
                                resetAndLoadUrlOf(SystemWebViewFragment.this);
                                return Unit.INSTANCE;
                            }, () -> {
                                reloadAfterCookieSyncOf(SystemWebViewFragment.this);
                                return Unit.INSTANCE;
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When fetching the settings fails, the loading view shows its failed
                        // state, and a tap on it retries through reloadPage.
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            loadingView.showFailed(9999);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadPageOf(SystemWebViewFragment.this);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            DomainConfirmHelper.Companion.checkDomainConfirm(false, currentUrl, () -> {
                resetAndLoadUrlOf(SystemWebViewFragment.this);
                return Unit.INSTANCE;
            }, () -> {
                reloadAfterCookieSyncOf(SystemWebViewFragment.this);
                return Unit.INSTANCE;
            });
            // Only the direct path stops the pull-to-refresh spinner here.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * 重置并加载URL
     */
    private void resetAndLoadUrl() {
        // An empty currentUrl makes this a no-op; channel instances start in that state.
        if (StringUtils2.isEmpty(currentUrl)) {
            return;
        }
        
        // 清空分享相关数据
        shareUrl = "";
        // Share data from the previous page is cleared before loading, so a share made on the new
        // page cannot carry the old title, link or image; shareWord is left untouched.
        shareTitle = "";
        shareDescription = "";
        shareImage = "";
        shareBitmap = null;
        shareAppLink = "";
        shareType = 1;
        wxParams = null;
        
        // 同步Cookie并加载URL
        SystemCookieUtil.syncBBSCookie(getActivity(), "" + currentUrl);
        // Anything not starting with http, https or file is treated as HTML markup and loaded with
        // loadData after 300 ms. The runnable reads currentUrl when it runs, so a change made
        // during the delay loads the newer value.
        if (!currentUrl.startsWith("http") && !currentUrl.startsWith("https") && !currentUrl.startsWith("file")) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWebViewOf(SystemWebViewFragment.this).loadData(getCurrentUrlOf(SystemWebViewFragment.this), "text/html; charset=UTF-8", null);
                }
            }, 300L);
        } else {
            loadUrlWithReferer("" + currentUrl);
        }
    }

    /**
     * 加载URL（带Referer头）
     */
    private void loadUrlWithReferer(String url) {
        // The Referer is the view's current URL; string concatenation turns a null URL into the
        // text "null", and that text is then sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "" + getWebViewHolder().getUrl2());
        getWebViewHolder().loadUrl("" + url, headers);
    }

    /**
     * 同步Cookie并重新加载页面
     */
    private void syncCookieAndReload() {
        // Reloads whatever page the view currently holds, not currentUrl, after refreshing the
        // cookies for currentUrl.
        SystemCookieUtil.syncBBSCookie(activity, currentUrl);
        getWebViewHolder().reload();
    }

    // ========== 模块数据请求 ==========

    /**
     * 请求模块数据（用于配置页面结构）
     */
    private void requestModuleData() {
        // Only columns and in-channel instances fetch module data; standalone pages return at
        // once.
        if (!isColumn && !isInChannel) {
            return;
        }
        // The saved "select_name" and the selected city adcode are sent with the request for page
        // 1 of the tab's data.
        String selectName = CacheManager.getInstance().getString("select_name", "");
        ApiClient.getInstance().create(HomeApi.class).getHomeTabData(tabId, channelId, 1, "0", selectName, ValueUtils.INSTANCE.getSelectCityAdcode()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // hasLoaded is set after every outcome, whether success or failure.
                    hasLoaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errno) {
                try {
                    loadingView.showEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                // 返回1211时禁用右侧按钮并提示错误
                if (ret == 1211) {
                    try {
                        mainTabBar.getRightView().setEnabled(false);
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> t) {
                try {
                    // The data is used only when ret is 0 and data is present. For a column, the
                    // ext link becomes both currentUrl and initialUrl, so links back to it stay in
                    // place, and a non-empty link is reloaded at once with reloadPending set. Any
                    // open share popup is then closed and onDataLoaded receives the data.
                    if (t.getRet() == 0 && t.getData() != null) {
                        // 专栏则设置Url并加载
                        if (isColumn) {
                            currentUrl = "" + t.getData().getExt().getLink();
                            initialUrl = getCurrentUrlOf(SystemWebViewFragment.this);
                            if (!TextUtils.isEmpty(getCurrentUrlOf(SystemWebViewFragment.this))) {
                                setReloadPendingOf(SystemWebViewFragment.this, true);
                                reloadPageOf(SystemWebViewFragment.this);
                            }
                        }
                        // 关闭分享弹窗
                        if (getSharePopupOf(SystemWebViewFragment.this) != null && getSharePopupOf(SystemWebViewFragment.this).isShowing()) {
                            getSharePopupOf(SystemWebViewFragment.this).dismiss();
                        }
                        
                        onDataLoaded(t.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ========== WebView初始化 ==========
    
    /**
     * 获取或创建WebView
     */
    private WebViewHolder getOrCreateWebView() {
        // A holder whose get() returns null is replaced as well. The engine is chosen from
        // AppSettings.isX5CoreEnabled at creation time, so changing that setting affects only a
        // view created after the holder is cleared.
        if (webViewHolder == null || webViewHolder.get() == null) {
            IWebView webView;
            if (AppSettings.getInstance().isX5CoreEnabled()) {
                webView = new NestedScrollWebViewX5(activity);
            } else {
                webView = new NestedScrollWebView(activity);
            }
            this.webViewHolder = new WebViewHolder(webView);
        }
        return this.webViewHolder;
    }

    /**
     * 获取WebView实例
     */
    private IWebView getWebViewHolder() {
        // Every access to the engine goes through here, so the first call, wherever it happens,
        // decides which engine the fragment uses.
        return getOrCreateWebView().get();
    }

    /**
     * 初始化Fragment参数
     */
    private void initArguments() {
        // Arguments are required. A missing "url" gives an empty string, and a missing title
        // leaves pageTitle null. webTag is the current time in milliseconds followed by the title
        // (the text "null" when the title is absent), and every tagged bus event is compared with
        // it.
        activity = getActivity();
        currentUrl = getArguments().getString("url", "");
        initialUrl = currentUrl;
        pageTitle = getArguments().getString("title");
        showToolbar = getArguments().getBoolean("show_toolbar", true);
        showBack = getArguments().getBoolean("show_back", false);
        defaultTitle = pageTitle;
        webTag = System.currentTimeMillis() + pageTitle;
        
        // With the fragment as lifecycle owner, the reload runs only while the fragment is at
        // least started. LiveData keeps only its latest value, so several login changes while
        // stopped lead to a single reload. pageReady is passed as the reScan flag.
        loginLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String fv) {
                Logger.e("onEvent", "收到LoginEvent");
                if (web_layout != null) {
                    loadPageOf(SystemWebViewFragment.this, isPageReadyOf(SystemWebViewFragment.this));
                }
            }
        });
    }

    /**
     * 创建图片选择对话框
     */
    private void createPhotoDialog() {
        photoDialog = new PhotoDialog(getContext());
    }

    /**
     * 准备分享数据默认值
     */
    private void prepareShareData() {
        // Fills only the gaps the page left. Example with nothing set: shareUrl and shareAppLink
        // become the view's URL, shareTitle becomes "详情", the description copies that title, the
        // image becomes "", and the bitmap is a capture of rel_root. An app link of "undefined" is
        // also replaced, while values such as "null" produced by concatenation elsewhere count as
        // set.
        if (StringUtils2.isEmpty(shareUrl)) {
            shareUrl = getWebViewHolder().getUrl2();
        }
        if (StringUtils2.isEmpty(shareTitle)) {
            shareTitle = "详情";
        }
        if (StringUtils2.isEmpty(shareDescription)) {
            shareDescription = "" + shareTitle;
        }
        if (StringUtils2.isEmpty(shareImage)) {
            shareImage = "";
        }
        if (shareBitmap == null) {
            shareBitmap = BitmapSaver.captureView(rel_root);
        }
        if (StringUtils2.isEmpty(shareAppLink) || shareAppLink.equals("undefined")) {
            shareAppLink = getWebViewHolder().getUrl2() + "";
        }
    }

    /**
     * 初始化视图和监听器
     */
    private void initColumnViews() {
        // 注册EventBus
        try {
            // Bus registration and the tab bar refresh share one try block, so an exception in
            // either is logged and the rest of the view setup still runs.
            MyApplication.getBus().register(this);
            refreshTabBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 设置工具栏显示
        if (showToolbar) {
            mainTabBar.setVisibility(View.VISIBLE);
        } else {
            mainTabBar.setVisibility(View.GONE);
        }
        
        // 设置顶部工具栏双击刷新
        mainTabBar.setOnCenterDoubleClickListener(new Callback() {
            @Override
            public void invoke() {
                onRefresh();
            }
        });
        
        // 初始化上下文菜单助手
        contextMenuHelper = new app.dialog2.ImageSaver(getContext());
        
        // 设置下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh skips onRefresh's delay and runs refreshAfterShare directly.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                triggerRefreshOf(SystemWebViewFragment.this);
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        Logger.e("DebugWJ", "执行了initWebview");
        // Refresh starts enabled; initData disables it again for columns after this method
        // returns.
        setRefreshEnabled(true);
        
        // ========== 添加WebView到容器 ==========
        web_layout.addView(getWebViewHolder().getIView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // ========== 初始化分享弹窗 ==========
        sharePopup = new ForumShareDialog.Builder(activity, shareSource)
                .withShowCopy(true).setShowRefresh(true).build();
        // Read before setWebviewBuilderWithBuild applies setUserAgent, so userAgent keeps the
        // engine default from which every later per-URL agent is rebuilt.
        userAgent = getWebViewHolder().getUserAgentString();
        // Third-party cookies are accepted and the current URL's cookies synced before any load is
        // issued.
        getWebViewHolder().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(activity, currentUrl);

        // ========== WebView双模式配置 ==========
        if (WebViewUtils.useX5WebView(getWebViewHolder())) {
            // -------- X5 WebView（腾讯TBS内核）配置 --------
            getWebViewHolder().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setDebugMode(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent(currentUrl, userAgent))
                    .setFontScale(FontScaleHelper.getFontScalePercent())
                    .setUniqueTag(webTag)
                    .setCacheMode(getCacheMode())
                    .setLoadImages(true)
                    .setEnableDebug(true)
                    .setWebConfig(WebConfig.getConfig())
                    // JS接口注册（QFNew与QFH5两个名称）
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(),
                            getWebViewHolder(), true, 0, 
                            ScreenUtils2.dp2px(activity, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(),
                            getWebViewHolder(), true, 0, 
                            ScreenUtils2.dp2px(activity, 50.0F)), "QFH5")
                    // 滚动监听
                    .setScrollListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            Logger.e("onScrollChanged", "l==>" + l + "\nt==>" + t + "\noldl==>" + oldl + "\noldt==>" + oldt);
                            Logger.e("onScrollChanged", "");
                            // A top offset of 0 or 1 counts as the top, and only there can a
                            // non-column page be pulled to refresh; columns never change the
                            // refresh state here.
                            if (t <= 1) {
                                // 当滑动到顶部时，允许下拉刷新
                                if (!isColumn) {
                                    setNestedScrollOf(SystemWebViewFragment.this, true);
                                }
                            } else {
                                // 非顶部时，禁用下拉刷新
                                if (!isColumn) {
                                    setNestedScrollOf(SystemWebViewFragment.this, false);
                                }
                            }
                        }
                    })
                    // X5文件选择器
                    .setX5FileChooser(new X5FileChooser() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                                         com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // The photo dialog is created on first use and given the engine's
                            // callback. Returning true claims the request, so the dialog is
                            // responsible for answering that callback.
                            if (getPhotoDialogOf(SystemWebViewFragment.this) == null) {
                                createPhotoDialogOf(SystemWebViewFragment.this);
                            }
                            getPhotoDialogOf(SystemWebViewFragment.this).setX5FileChooser(filePathCallback, fileChooserParams);
                            getPhotoDialogOf(SystemWebViewFragment.this).show();
                            return true;
                        }
                    })
                    // X5Chrome客户端
                    .setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                            // Geolocation prompts are forwarded to WebPermissionHelper through an
                            // adapter that wraps the engine's callback type.
                            WebPermissionHelper.checkGeolocationPermission(s, new GeolocationCallbackX5Adapter(callback));
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                        }

                        @Override
                        public void onJsAlert(String url, String message, final JsResult result) {
                            // The alert cannot be cancelled, so the page's script stays blocked
                            // until the button confirms the result.
                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                                    .setTitle("提示").setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            // Every finished page runs injectJsAndSync, which sets pageReady,
                            // injects the bridge when needed and syncs currentUrl.
                            onPageFinishedOf(SystemWebViewFragment.this);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Page permission requests go to
                            // WebPermissionHelper.handleAudioPermission through an adapter over
                            // the engine's request type.
                            WebPermissionHelper.handleAudioPermission(activity, new PermissionRequestX5Adapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setProgressOf(SystemWebViewFragment.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                            // Both buttons call cancel, so a certificate error always stops that
                            // load; the dialog only informs the user.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            setTitleOf(SystemWebViewFragment.this, title);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                        }
                    })
                    // X5资源拦截
                    .setX5ResourceInterceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                            // The cookie sync is posted to the UI thread while the answer from
                            // OfflineH5Manager.shouldInterceptLegacy is returned at once; a null
                            // answer leaves the request to the network.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // Each overload syncs only in its own API range, 21 and up for
                                    // the request form and below 21 for the string form, so a
                                    // single request is not synced twice.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        final String url = webResourceRequest.getUrl().toString() + "";
                                        SystemCookieUtil.syncBBSCookie(activity, url);
                                    }
                                }
                            });
                            return OfflineH5Manager.INSTANCE.shouldInterceptLegacy(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, final String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(activity, url + "");
                                    }
                                }
                            });
                            // The string form always returns null and leaves the request to the
                            // network.
                            return null;
                        }
                    })
                    // X5WebView客户端
                    .setX5WebViewClient(new X5WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // String-only navigation callbacks go to handleUrlOverride, which
                            // always consumes the link; request callbacks go to handleRedirect
                            // with the engine's redirect flag.
                            return handleUrlOverrideOf(SystemWebViewFragment.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                            return handleRedirectOf(SystemWebViewFragment.this, webResourceRequest.getUrl().toString() + "", 
                                    webResourceRequest.isRedirect());
                        }
                    }));
            
            // X5 WebView下载监听器
            getWebViewHolder().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Downloads are not saved here; the URL is handed to whatever app handles
                    // ACTION_VIEW, and nothing happens when none resolves.
                    Uri downloadUri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, downloadUri);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // -------- 系统WebView配置 --------
            getWebViewHolder().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setDebugMode(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent(currentUrl, userAgent))
                    .setFontScale(FontScaleHelper.getFontScalePercent())
                    .setUniqueTag(webTag)
                    .setCacheMode(getCacheMode())
                    .setLoadImages(true)
                    .setEnableDebug(true)
                    .setWebConfig(WebConfig.getConfig())
                    // JS接口注册（QFNew与QFH5两个名称）
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(),
                            getWebViewHolder(), true, 0, 
                            ScreenUtils2.dp2px(activity, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(),
                            getWebViewHolder(), true, 0, 
                            ScreenUtils2.dp2px(activity, 50.0F)), "QFH5")
                    // 滚动监听
                    .setScrollListener(new WebScrollListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            Logger.e("onScrollChanged", "l==>" + l + "\nt==>" + t + "\noldl==>" + oldl + "\noldt==>" + oldt);
                            Logger.e("onScrollChanged", "");
                            if (t <= 1) {
                                // 当滑动到顶部时，允许下拉刷新
                                if (!isColumn) {
                                    setNestedScrollOf(SystemWebViewFragment.this, true);
                                }
                            } else {
                                // 非顶部时，禁用下拉刷新
                                if (!isColumn) {
                                    setNestedScrollOf(SystemWebViewFragment.this, false);
                                }
                            }
                        }
                    })
                    // 文件选择器
                    .setFileChooser(new SystemFileChooser() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            Logger.e("onShowFileChooser==>", "执行了");
                            if (getPhotoDialogOf(SystemWebViewFragment.this) == null) {
                                createPhotoDialogOf(SystemWebViewFragment.this);
                            }
                            getPhotoDialogOf(SystemWebViewFragment.this).setFileChooser(filePathCallback, fileChooserParams);
                            getPhotoDialogOf(SystemWebViewFragment.this).show();
                            return true;
                        }
                    })
                    // Chrome客户端
                    .setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
                            WebPermissionHelper.checkGeolocationPermission(s, new GeolocationCallbackAdapter(callback));
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            Logger.e("Debug", "onHideCustomView");
                            // Tells the page's player that the full-screen view is gone and
                            // forgets the callback, so it is not answered twice.
                            if (getCustomViewCallbackOf(SystemWebViewFragment.this) != null) {
                                getCustomViewCallbackOf(SystemWebViewFragment.this).onCustomViewHidden();
                                setCustomViewCallbackOf(SystemWebViewFragment.this, null);
                            }
                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                                    .setTitle("提示").setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            onPageFinishedOf(SystemWebViewFragment.this);
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            WebPermissionHelper.handleAudioPermission(activity, new PermissionRequestAdapter(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setProgressOf(SystemWebViewFragment.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            setTitleOf(SystemWebViewFragment.this, title);
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            Logger.e("Debug", "onShowCustomView");
                            // A pending callback from an earlier full-screen request is closed
                            // before the new one is stored, so at most one is ever kept.
                            if (getCustomViewCallbackOf(SystemWebViewFragment.this) != null) {
                                getCustomViewCallbackOf(SystemWebViewFragment.this).onCustomViewHidden();
                                setCustomViewCallbackOf(SystemWebViewFragment.this, null);
                            }
                            setCustomViewCallbackOf(SystemWebViewFragment.this, callback);
                        }
                    })
                    // 资源拦截（Cookie同步、离线资源）
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            // The system WebView calls this off the UI thread, so the cookie sync
                            // is posted to the UI thread; the response comes from
                            // OfflineH5Manager.shouldInterceptRequest, and null means the network.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        final String url = webResourceRequest.getUrl().toString() + "";
                                        SystemCookieUtil.syncBBSCookie(activity, url);
                                    }
                                }
                            });
                            return OfflineH5Manager.INSTANCE.shouldInterceptRequest(webResourceRequest);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(activity, url + "");
                                    }
                                }
                            });
                            return null;
                        }
                    })
                    // WebView客户端（URL跳转处理）
                    .setWebViewClient(new SystemWebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                            return handleUrlOverrideOf(SystemWebViewFragment.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            // WebResourceRequest.isRedirect exists only from Android N, so earlier
                            // versions report every request as not a redirect, and any link other
                            // than the start URL then opens in a new page.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                return handleRedirectOf(SystemWebViewFragment.this, webResourceRequest.getUrl().toString() + "", 
                                        webResourceRequest.isRedirect());
                            }
                            return handleRedirectOf(SystemWebViewFragment.this, webResourceRequest.getUrl().toString() + "", false);
                        }
                    }));
            
            // 系统WebView下载监听器
            getWebViewHolder().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri downloadUri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, downloadUri);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // ========== 长按图片弹出菜单 ==========
        getWebViewHolder().getIView().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only a hit of type 5, WebView.HitTestResult.IMAGE_TYPE, opens the image menu
                // with the image URL from getExtra; returning false lets the remaining long-press
                // handling continue.
                if (WebViewUtils.useX5WebView(getWebViewOf(SystemWebViewFragment.this))) {
                    // X5 WebView长按处理
                    WebView.HitTestResult result = getWebViewOf(SystemWebViewFragment.this).getHitTestResult2X5();
                    if (result.getType() == 5) {
                        getContextMenuHelperOf(SystemWebViewFragment.this).setShareInfo("0", getShareTitleOf(SystemWebViewFragment.this), getShareSourceOf(SystemWebViewFragment.this));
                        getContextMenuHelperOf(SystemWebViewFragment.this).loadImageFile(result.getExtra());
                    }
                } else {
                    // 系统WebView长按处理
                    android.webkit.WebView.HitTestResult result = getWebViewOf(SystemWebViewFragment.this).getHitTestResult2();
                    if (result.getType() == 5) {
                        getContextMenuHelperOf(SystemWebViewFragment.this).setShareInfo("0", getShareTitleOf(SystemWebViewFragment.this), getShareSourceOf(SystemWebViewFragment.this));
                        getContextMenuHelperOf(SystemWebViewFragment.this).loadImageFile(result.getExtra());
                    }
                }
                return false;
            }
        });
        
        // ========== 加载初始页面 ==========
        if (!isColumn) {
            reloadPage();
        }
    }

    private void refreshAfterShare() {
        // Used by pull-to-refresh, the bar double tap and the share popup's refresh item.
        // sharePopup is created in initWebView and must exist by now. For a column,
        // requestModuleData reloads again when its response arrives, so two loads occur.
        reloadPending = true;
        sharePopup.dismiss();
        // The view's URL is adopted so the refresh reloads the page actually shown rather than the
        // last link that was handled.
        if (!StringUtils2.isEmpty(getWebViewHolder().getUrl2())) {
            currentUrl = getWebViewHolder().getUrl2() + "";
        }
        requestModuleData();
        reloadPage();
    }

    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    private void setRefreshEnabled(boolean isRefresh) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isRefresh);
        }
    }

    public void shareWebPage() {
        // Sharing is refused until a page has finished loading in the current load cycle.
        if (!pageReady) {
            Toast.makeText(getActivity(), "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        prepareShareData();
        if (sharePopup != null) {
            // Defaults are filled first, then the popup shows the entity with the captured bitmap;
            // the refresh listener is attached after showing and replaced on each call.
            ShareEntity shareEntity = new ShareEntity(
                    "0",
                    shareTitle,
                    shareUrl,
                    shareDescription,
                    shareImage,
                    shareSource,
                    shareType,
                    shareAppLink,
                    getWebViewHolder().getUrl2() + "",
                    wxParams,
                    shareWord
            );
            sharePopup.showShareWithBitmap(shareEntity, shareBitmap);
            sharePopup.setListener(new ShareCallback() {
                @Override
                public void onRefresh() {
                    triggerRefreshOf(SystemWebViewFragment.this);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void initData() {
        // Order matters: initArguments sets activity, currentUrl and webTag for everything after
        // it; initColumnViews registers the bus and creates contextMenuHelper; initWebView builds
        // the view and, outside columns, starts the first load. Columns then disable
        // pull-to-refresh and let the view nest its scrolling before module data arrives.
        initArguments();
        initColumnViews();
        initWebView();
        if (isColumn) {
            setRefreshEnabled(false);
            getWebViewHolder().getIView().setNestedScrollingEnabled(true);
        } else {
            getWebViewHolder().getIView().setNestedScrollingEnabled(false);
        }
        requestModuleData();
    }

    public boolean handleBackPressed() {
        // Returns true when a history step was taken, so the caller should handle the back press
        // itself only on false.
        if (getWebViewHolder().canGoBack()) {
            getWebViewHolder().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setupMainTabBar(com.qianfanyun.skinlibrary.bean.config.Module moduleConfig) {
        if (mainTabBar != null) {
            // Without a supplied config a default bar is built: a centered title with option 2, a
            // left item with option 100 when showBack is set, and right entrances for scan and
            // share whose directs use the app scheme. A supplied config is used as it is and fixes
            // the title.
            if (moduleConfig == null) {
                moduleConfig = new com.qianfanyun.skinlibrary.bean.config.Module();
                Center centerConfig = new Center();
                centerConfig.setCenter_option(2);
                centerConfig.setTitle(pageTitle);
                moduleConfig.setCenter(centerConfig);
                if (showBack) {
                    Left left = new Left();
                    left.setLeft_option(100);
                    moduleConfig.setLeft(left);
                    // The back click walks the web history and finishes the activity only when no
                    // history is left.
                    mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getWebViewOf(SystemWebViewFragment.this).canGoBack()) {
                                getWebViewOf(SystemWebViewFragment.this).goBack();
                            } else if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                }
                Right right = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance scanEntrance = new Entrance();
                scanEntrance.setIcon("scan_normal");
                scanEntrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://scan");
                entrances.add(scanEntrance);
                Entrance shareEntrance = new Entrance();
                shareEntrance.setIcon("icon_share_expend");
                shareEntrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://showsharedialog");
                entrances.add(shareEntrance);
                right.setFlat_entrances(entrances);
                moduleConfig.setRight(right);
            } else {
                titleFixed = true;
            }
            mainTabBar.setConfig(moduleConfig);
            // The share listener is installed for both the default and the supplied config.
            mainTabBar.setOnShareClickListener(new ActionCallback() {
                @Override
                public void onShare() {
                    shareWebPage();
                }
            });
        }
    }

    @Override
    public int getTopOffset() {
        // Reports 0 when the view is not bound or not yet measured, since getMeasuredHeight is 0
        // before the first measure.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    public ViewGroup getSwipeRefresh() {
        return swipeRefreshLayout;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTag() {
        return columnTag;
    }

    @Override
    public View getContentView() {
        return getWebViewHolder().getIView();
    }

    public void setDisableRedirect(boolean isLoading) {
        isRedirecting = isLoading;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers a location pick returned under request code 621, and only when the page supplied
        // a callback name. A poi_name of "显示位置" is reported as no selection with code 2; any other
        // name is sent with code 1 along with the latitude and "lontitude" extras.
        if (requestCode == 621 && data != null) {
            String posName = data.getExtras().getString("poi_name");
            String latitude = data.getExtras().getString("latitude", "");
            String lontitude = data.getExtras().getString("lontitude", "");
            String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
            if(!TextUtils.isEmpty(jsCallbackName)){
                if(posName.equals("显示位置")){
                    JSONObject object = new JSONObject();
                    object.put("error", "未选择位置");
                    JsBridge.callbackWithResult(getWebViewHolder(), 2, object.toString(), jsCallbackName);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("address", posName);
                    object.put("latitude", latitude);
                    object.put("lontitude", lontitude);
                    JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), jsCallbackName);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters first so no event reaches a destroyed view, then destroys the engine
            // view, drops the holder and detaches the container; exceptions are logged so that
            // super.onDestroy always runs.
            Logger.e("DebugWJ", "执行了 onDestroy");
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
            if (rel_root != null && web_layout != null) {
                getWebViewHolder().destroy();
                webViewHolder = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.e("DebugWJ", "执行了 onDestroyView");
        super.onDestroyView();
    }

    public void onEvent(QfH5_RefreshEvent event) {
        // Only a refresh aimed at this instance's tag reloads it.
        if (!this.webTag.equals(event.getTag())) {
            return;
        }
        Logger.e("onEvent", "收到QfH5_RefreshEvent");
        loadPage(false);
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 125 opens CaptureActivity with type 0 when the first permission was
        // granted; a refusal only shows a toast.
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        refreshTabBar();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        SystemCookieUtil.syncCookie();
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    @Override
    public void onRefresh() {
        // Ignored while the spinner is already showing; otherwise the spinner appears at once and
        // the refresh follows 300 ms later.
        if (web_layout != null) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        triggerRefreshOf(SystemWebViewFragment.this);
                    }
                }, 300L);
            }
        }
    }

    public void onEvent(LogoutEvent event) {
        // Logout is not filtered by tag, so every registered instance reloads.
        loadPage(false);
    }

    public void onEvent(PayResultEvent event) {
        // Pay results are matched by tag, then against the order stored from PaiDetailHolder.
        // Example: stored order 42 and an event for order 42 with code 9000 send code 1 with
        // order_id, cash, gold 0 and desc, and the stored order is then cleared; any other code
        // sends that code with the result text. For a different order, 9000 sends only order_id
        // after 200 ms through the main-looper handler.
        if (!webTag.equals(event.getTag())) {
            return;
        }
        if (orderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                JSONObject object = new JSONObject();
                object.put("order_id", event.getOrderId());
                object.put("cash", orderCash);
                object.put("gold", 0);
                object.put("desc", orderDesc);
                JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getFunctionName());
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                JsBridge.callbackWithResult(getWebViewHolder(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
            orderId = 0;
            orderDesc = "";
            orderCash = 0;
        } else {
            if (event.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        object.put("order_id", event.getOrderId());
                        JsBridge.callbackWithResult(getWebViewOf(SystemWebViewFragment.this), 1, object.toString(), event.getFunctionName());
                    }
                }, 200L);
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                JsBridge.callbackWithResult(getWebViewHolder(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
        }
    }

    public void onEvent(AddressCancelEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // A cancelled address choice is answered with code 0 and id 0.
        JSONObject object = new JSONObject();
        object.put("id", 0);
        JsBridge.callbackWithResult(getWebViewHolder(), 0, object.toString(), event.getFunctionName());
    }

    public void onEvent(CaptureEvent event) {
        Logger.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Content equal to the fixed marker string is reported as a cancelled scan with code 2;
        // any other content is returned with code 1.
        if (!event.getContent().equals("quadalio##1024")) {
            JSONObject object = new JSONObject();
            object.put("content", event.getContent());
            JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getCallbackName());
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            JsBridge.callbackWithResult(getWebViewHolder(), 2, object.toString(), event.getCallbackName());
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // On success the page receives uid, user name, face URL, device id and phone with code 1,
        // and then the page reloads; on failure it receives code 0 and an error.
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UserManager.getInstance().getUid() + "";
            String etUserName = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getFaceUrl() + "";
            String deviceid = DeviceInfo.getCachedDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";
            object.put("uid", uid);
            object.put("etUserName", etUserName);
            object.put("face", face);
            object.put("deviceid", deviceid);
            object.put("phone", phone);
            JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getFunctionName());
            loadPage(false);
        } else {
            object.put("error", "绑定手机失败");
            JsBridge.callbackWithResult(getWebViewHolder(), 0, object.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(PaiDetailHolder holder) {
        // Here nickname is compared with webTag and avatarUrl serves as the callback name. With
        // likeCount 3 and replyCount 1, viewCount 4 reports score as rewardstep, and viewCount 3
        // stores the pending order from pageIndex, score and title; replyCount 2 reports content
        // as an error with code 2. pageIndex must parse as an int, or parseInt throws.
        if (!holder.getNickname().equals(this.webTag)) {
            return;
        }
        if (holder.getLikeCount() == 3) {
            if (holder.getReplyCount() == 1) {
                if (holder.getViewCount() == 4) {
                    JSONObject object = new JSONObject();
                    object.put("rewardstep", holder.getScore());
                    JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), holder.getAvatarUrl());
                } else if (holder.getViewCount() == 3) {
                    this.orderId = Integer.parseInt(holder.getPageIndex());
                    this.orderCash = holder.getScore();
                    this.orderDesc = holder.getTitle();
                }
            } else if (holder.getReplyCount() == 2) {
                JSONObject object = new JSONObject();
                object.put("error", "" + holder.getContent());
                JsBridge.callbackWithResult(getWebViewHolder(), 2, object.toString(), holder.getAvatarUrl());
            }
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getFunctionName());
    }

    public void onEvent(PaiPublishResult event) {
        // Success reports sid and uid with code 1 to the stored callback, which stays set for
        // later results.
        if (TextUtils.isEmpty(this.postSideCallback)) {
            return;
        }
        String sid = event.getPublishId() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), this.postSideCallback);
        Logger.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(SortHolder event) {
        if (TextUtils.isEmpty(this.postSideCallback)) {
            return;
        }
        // A failed publish answers code 0 with the configured pai name followed by "发布失败".
        JSONObject object = new JSONObject();
        String paiName = ConfigHelper.getPaiName(activity);
        object.put("error", paiName + "发布失败");
        JsBridge.callbackWithResult(getWebViewHolder(), 0, object.toJSONString(), this.postSideCallback);
        Logger.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        this.postSideCallback = event.getFunctionName();
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // Concatenation turns missing values into the text "null", which prepareShareData then
        // keeps because it is not empty; shareAppLink is stored raw and may stay null until
        // prepareShareData replaces it.
        this.shareTitle = event.getTitle() + "";
        this.shareImage = event.getImage() + "";
        this.shareUrl = event.getUrl() + "";
        this.shareDescription = event.getDescription() + "";
        fromNewJs = event.isFromNewJS();
        this.shareCallback = event.getFunctionName();
        this.shareAppLink = event.getShareAppLink();
        this.shareType = event.getShareType();
        this.wxParams = event.getWxParams();
        Logger.e("QfH5_SetShareInfoEvent", "title: " + shareTitle + "; shareImageUrl: " + shareImage + "; shareLink: " + shareUrl + "; content: " + shareDescription);
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        try {
            // shareTitle changes even when the bar title is fixed; exceptions, including those
            // from an unbound bar, are logged and ignored.
            if (!event.getTag().equals(webTag)) {
                return;
            }
            this.shareTitle = event.getTitle() + "";
            if (!titleFixed) {
                this.mainTabBar.setTitle(this.shareTitle + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        prepareShareData();
        // Platform codes 1 to 6 select shareToWeixin, shareToWeixinMoment, shareToQQ,
        // shareToQzone, shareToSina and the in-app chat share; any other code does nothing. The
        // source is the literal 3 here rather than shareSource.
        ShareHelper shareUtil = new ShareHelper(activity, "0", "" + shareTitle, "" + shareUrl, "" + shareDescription, "" + shareImage, 3, shareType, wxParams, shareWord);
        // prepareShareData has already captured a bitmap, so this second capture happens only when
        // that capture returned null.
        if (shareBitmap == null) {
            shareBitmap = BitmapSaver.captureView(rel_root);
        }
        shareUtil.setShareBitmap(shareBitmap);
        switch (event.getPlatform()) {
            case 1:
                shareUtil.shareToWeixin();
                break;
            case 2:
                shareUtil.shareToWeixinMoment();
                break;
            case 3:
                shareUtil.shareToQQ();
                break;
            case 4:
                shareUtil.shareToQzone();
                break;
            case 5:
                shareUtil.shareToSina();
                break;
            case 6: {
                ShareEntity shareEntity = new ShareEntity("0", "" + shareTitle, "" + shareUrl, "" + shareDescription, "" + shareImage, 3, shareType, shareAppLink);
                app.util.NavigationHelper.shareToChat(activity, shareEntity);
                break;
            }
            default:
                break;
        }
    }

    public void onEvent(LoginEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            // Adopts the shown URL and hands it to loginLiveData, whose observer performs the
            // reload; this handler loads nothing itself.
            if (!StringUtils2.isEmpty(getWebViewHolder().getUrl2())) {
                currentUrl = getWebViewHolder().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }
    }

    public void onEvent(LoginOutEvent event) {
        // Handled the same way as a login; onEventMainThread for the same event type separately
        // refreshes the bar.
        Logger.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            if (!StringUtils2.isEmpty(getWebViewHolder().getUrl2())) {
                currentUrl = getWebViewHolder().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout != null) {
            // Only failure is answered here: when the user is still not logged in and a callback
            // name exists, the page is sent code 0 with an error through a javascript: URL.
            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSONObject object = new JSONObject();
                object.put("error", "登录失败");
                String loadUrl = "javascript:" + event.getCallbackName() + "(0," + object.toString() + ");";
                getWebViewHolder().loadUrl(loadUrl);
            }
        }
    }

    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(webTag)) {
                return;
            }
            AppContext.startOtherApp(activity, event.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            // event.object is converted with fastjson and cast to JSONObject, so a value that
            // converts to anything else throws and is logged. The open and err fields are added,
            // the result is wrapped in a one-element array, and open also serves as the result
            // code.
            JSONArray array = new JSONArray();
            JSONObject object;
            if (event.object != null) {
                object = (JSONObject) JSON.toJSON(event.object);
            } else {
                object = new JSONObject();
            }
            object.put("open", event.open);
            object.put("err", event.err);
            array.add(object);
            JsBridge.callbackWithResult(getWebViewHolder(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        try {
            // Same popup flow as shareWebPage but without the pageReady check, so the page can
            // open it before it has finished loading.
            prepareShareData();
            if (sharePopup != null) {
                ShareEntity shareEntity = new ShareEntity(
                        "0",
                        shareTitle,
                        shareUrl,
                        shareDescription,
                        shareImage,
                        shareSource,
                        shareType,
                        shareAppLink,
                        getWebViewHolder().getUrl2() + "",
                        wxParams,
                        shareWord
                );
                sharePopup.showShareWithBitmap(shareEntity, shareBitmap);
                sharePopup.setListener(new ShareCallback() {
                    @Override
                    public void onRefresh() {
                        triggerRefreshOf(SystemWebViewFragment.this);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // A hide value of 1 sets self-only mode on the popup; any other value clears it.
        if (event.getHide() == 1) {
            //隐藏分享
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (sharePopup != null) {
                sharePopup.setSelfOnly(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (sharePopup != null) {
                sharePopup.setSelfOnly(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // A hideOut value of 1 sets the popup manageable; any other value clears it.
        if (event.getHideOut() == 1) {
            //隐藏外部打开
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (sharePopup != null) {
                sharePopup.setManageable(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (sharePopup != null) {
                sharePopup.setManageable(false);
            }
        }
    }

    public void onEvent(final QfH5_ShareSuccessEvent event) {
        // Nothing is sent without a stored callback. Otherwise the platform type goes back with
        // code 1 after 500 ms, and only when the share info came from the new JS; both flags are
        // read when the runnable runs, so a newer QfH5_SetShareInfoEvent during the delay changes
        // the target.
        if (StringUtils2.isEmpty(this.shareCallback)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object;
                        Logger.e("webviewActivity", "QfH5_ShareSuccessEvent===>" + "type: " + event.getPlatType());
                        object = new JSONObject();
                        object.put("type", event.getPlatType());
                        if (isFromNewJsOf(SystemWebViewFragment.this)) {
                            JsBridge.callbackWithResult(getWebViewOf(SystemWebViewFragment.this), 1, object.toString(), getShareCallbackOf(SystemWebViewFragment.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(final QfH5_ShareFailedEvent event) {
        // Failures follow the same delay and fromNewJs rule, sending the reason with code 0.
        if (StringUtils2.isEmpty(this.shareCallback)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.e("webviewActivity", "QfH5_ShareFailedEvent===>" + "failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (isFromNewJsOf(SystemWebViewFragment.this)) {
                        JsBridge.callbackWithResult(getWebViewOf(SystemWebViewFragment.this), 0, object.toString(), getShareCallbackOf(SystemWebViewFragment.this));
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(PositionHolder event) {
        // A failed forum post is reported with code 2 through forumPostCallback.
        if (TextUtils.isEmpty(this.forumPostCallback)) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        JsBridge.callbackWithResult(getWebViewHolder(), 2, object.toString(), this.forumPostCallback);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(ForumPublishInfo event) {
        if (TextUtils.isEmpty(this.forumPostCallback)) {
            return;
        }
        // A successful post sends tid, fid, title and the current uid with code 1.
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), this.forumPostCallback);
        Logger.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(GiftResultEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // An isSuccess of 1 sends the order id, gift name and count with code 1; any other value
        // sends an empty object with code 0.
        if (event.getIsSuccess() == 1) {
            object.put("order_id", event.getOrderId());
            object.put("name", event.getDisplayEntity().getGiftName());
            object.put("num", event.getDisplayEntity().getGiftCount());
            JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物成功");
        } else {
            JsBridge.callbackWithResult(getWebViewHolder(), 0, object.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物失败");
        }
    }

    public void onEvent(QFH5IsShowScanEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // A value of 0 shows the scan entrance and any other value hides it; the keys "scan" and
        // "showsharedialog" are the endings of the default bar's entrance directs.
        if (event.getIsShowScan() == 0) {
            //显示扫一扫
            this.mainTabBar.getRightView().showEntrance("scan");
        } else {
            //隐藏扫一扫
            this.mainTabBar.getRightView().hideEntrance("scan");
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webview", "hideMenuEvent===>>" + "hideMenu_value: " + event.getHideMenu());
        // Only type 1 is acted on; hideMenu 1 hides the share entrance and any other value shows
        // it.
        if (event.getType() == 1) {
            if (event.getHideMenu() == 1) {
                //隐藏分享
                this.mainTabBar.getRightView().hideEntrance("showsharedialog");
            } else {
                //显示分享
                this.mainTabBar.getRightView().showEntrance("showsharedialog");
            }
        }
    }

    public void onEvent(PostThreadEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        this.forumPostCallback = event.getFunctionName();
    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // The upload JSON is passed through unchanged as the payload, with the event's state as
        // the code; an empty string sends no callback at all.
        if (!TextUtils.isEmpty(event.getJsonUrls())) {
            JsBridge.callbackWithResult(getWebViewHolder(), event.getState(), event.getJsonUrls(), event.getFunctionName());
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        Logger.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        // The word and callback are stored before answering, and the word is kept even when empty.
        // A non-empty word gets code 1 with an empty payload; an empty one gets code 2 with an
        // error.
        this.shareWord = event.getWord();
        this.shareWordCallback = event.getJsCallbackName();
        if(!TextUtils.isEmpty(this.shareWord)){
            JsBridge.callbackWithResult(getWebViewHolder(), 1, "", this.shareWordCallback);
        }else {
            JSONObject object = new JSONObject();
            object.put("error", "口令不能为空哦");
            JsBridge.callbackWithResult(getWebViewHolder(), 2, object.toString(), this.shareWordCallback);
        }
    }

    public void onEvent(QFH5_Bottom_ReplyEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        List<EveryButtonData> buttons = event.getButtons();
        // The buttons are rebound on each event, each time with the current web view.
        bottomReplayComponent.bindData(buttons, getWebViewHolder());
    }

    public void onEvent(QFH5_Reply_ComponentEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // When face authentication is required, the request is dropped and the page gets no
        // answer.
        if (FaceAuthLimitUtil.needFaceAuth(1)) {
            return;
        }
        ReplyConfig replyConfig = event.getReplyConfig();
        // The config is stamped with this instance's webTag. Full configs open
        // JsFullCommentActivity and send its result back with code 1; all others reuse one
        // JsReplyView shown through the child fragment manager.
        replyConfig.webViewTag = this.webTag;
        if (replyConfig.isFull()) {
            JsFullCommentActivity.naveToActivity(getActivity(), replyConfig, new JsFullCommentActivity.CommentResultListener() {
                @Override
                public void onResult(JsReplyData replyData) {
                    JsBridge.callJsWithReply(getWebViewOf(SystemWebViewFragment.this), 1, replyData, replyConfig.callBackName);
                }
            });
        } else {
            if (replyView == null) {
                replyView = new JsReplyView();
            }
            replyView.show(getChildFragmentManager(), replyConfig, getWebViewHolder());
        }
    }

    public void onEvent(ChannelTag channelTag) {
        // Only a column whose channelAuth tag equals the event tag refetches its module data.
        if (isColumn && channelAuth != null && channelTag.getTag().equals(channelAuth.getTag())) {
            requestModuleData();
        }
    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Failures show a toast; on success, unionid and openid go to the page's bind callback
        // with code 1.
        ThirdPartyLogin2.handleWebLoginEvent(event, new ThirdPartyLogin2.LoginCallback() {

            @Override
            public void onFailure(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String token, String unionid, String openid) {
                JSONObject result = new JSONObject();
                result.put("unionid", unionid);
                result.put("openid", openid);
                JsBridge.callbackWithResult(getWebViewHolder(), 1, result.toJSONString(), event.getBindThirdPlatformCallbackName());
            }
        });
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // Not filtered by tag; order_id and package_id are sent with code 1 to the event's
        // function.
        JSONObject object = new JSONObject();
        object.put("order_id", event.getOrder_id());
        object.put("package_id", event.getPackage_id());
        JsBridge.callbackWithResult(getWebViewHolder(), 1, object.toString(), event.getFuncationName());
    }

    public void onEvent(PreloadInspireEvent event) {
        Logger.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Marks the preload so the later RewardVideoActivity is told one was started for this tag.
        hasPreload = true;
        CloudAdUtils.INSTANCE.loadRewardVideo(activity, event.getType(), webTag);
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // The callback is stored for SignedResult, which arrives after the reward activity
        // finishes its work.
        inspireCallbackName = event.getJsCallbackName();
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra("sign_type", event.getType());
        intent.putExtra("wap_tag", webTag);
        intent.putExtra("has_preload", hasPreload);
        activity.startActivity(intent);
    }

    public void onEvent(SignedResult event) {
        if (event == null || !webTag.equals(event.getTag())) {
            return;
        }
        // Clears hasPreload so the next video starts without the preload flag, then passes result
        // and nonce to the stored callback through CloudAdUtils.
        hasPreload = false;
        CloudAdUtils.INSTANCE.callWebWithSign(getWebViewHolder(), event.getResult(), event.getNonce(), inspireCallbackName);
    }

    public void onEvent(TagUrlPair tagUrlPair) {
        if (tagUrlPair == null || !webTag.equals(tagUrlPair.getTag())) {
            return;
        }
        // Only images requested by this instance are saved, and both outcomes are reported with a
        // toast.
        ImageSaver.saveImageWithPermissionDialog(tagUrlPair.getUrl(), new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String filePath) {
                Toast.makeText(activity, "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Concatenation turns a null name into "null", so this check stops only an empty name; the
        // raw name is still what gets passed on.
        String functionName = event.getFunctionName() + "";
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        String fromTag = event.getFromTag();
        // Matched against fromTag and answered with code 1 and an empty payload.
        if (!webTag.equals(fromTag)) {
            return;
        }
        JsBridge.callbackWithResult(getWebViewHolder(), 1, "", event.getFunctionName());
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onLazyRefresh() {

    }

    // ========== 供匿名内部类调用的静态方法 ==========

    /**
     * 设置进度（兼容Java匿名内部类）
     */
    public static void setProgressOf(SystemWebViewFragment fragment, int newProgress) {
        // The static ...Of helpers from here down only forward to the named private method, or
        // read or write one field; the anonymous callbacks above call them.
        fragment.updateProgress(newProgress);
    }

    /**
     * 设置标题（兼容Java匿名内部类）
     */
    public static void setTitleOf(SystemWebViewFragment fragment, String title) {
        fragment.updateTitle(title);
    }

    /**
     * URL重写处理（兼容Java匿名内部类）
     */
    public static boolean handleUrlOverrideOf(SystemWebViewFragment fragment, String url) {
        return fragment.handleUrlOverride(url);
    }

    /**
     * 重定向处理（兼容Java匿名内部类）
     */
    public static boolean handleRedirectOf(SystemWebViewFragment fragment, String url, boolean isRedirect) {
        return fragment.handleRedirect(url, isRedirect);
    }

    /**
     * 网页劫持检查（兼容Java匿名内部类）
     */
    public static void hijackCheckOf(SystemWebViewFragment fragment, List list, String url) {
        fragment.handleHijackList(list, url);
    }

    /**
     * 显示网页劫持对话框（兼容Java匿名内部类）
     */
    public static void showHijackDialogOf(SystemWebViewFragment fragment, String url) {
        fragment.showHijackDialog(url);
    }

    /**
     * 刷新页面（兼容Java匿名内部类）
     */
    public static void triggerRefreshOf(SystemWebViewFragment fragment) {
        // Runs refreshAfterShare, so every caller also refetches module data.
        fragment.refreshAfterShare();
    }

    /**
     * 注入JS和同步（兼容Java匿名内部类）
     */
    public static void onPageFinishedOf(SystemWebViewFragment fragment) {
        fragment.injectJsAndSync();
    }

    /**
     * 获取WebView（兼容Java匿名内部类）
     */
    public static IWebView getWebViewOf(SystemWebViewFragment fragment) {
        return fragment.getWebViewHolder();
    }

    /**
     * 重新加载页面（兼容Java匿名内部类）
     */
    public static void reloadPageOf(SystemWebViewFragment fragment) {
        fragment.reloadPage();
    }

    /**
     * 重置并加载URL（兼容Java匿名内部类）
     */
    public static void resetAndLoadUrlOf(SystemWebViewFragment fragment) {
        fragment.resetAndLoadUrl();
    }

    /**
     * 同步Cookie并重新加载（兼容Java匿名内部类）
     */
    public static void reloadAfterCookieSyncOf(SystemWebViewFragment fragment) {
        fragment.syncCookieAndReload();
    }
    
    public static void loadPageOf(SystemWebViewFragment fragment, boolean recheck) {
        // recheck is passed straight through as loadPage's reScan flag.
        fragment.loadPage(recheck);
    }
    
    /**
     * 重置并加载URL动作
     */
    private Unit resetAndLoadAction() {
        resetAndLoadUrl();
        return Unit.INSTANCE;
    }
    
    /**
     * 同步Cookie并重新加载动作
     */
    private Unit reloadAfterCookieSync() {
        syncCookieAndReload();
        return Unit.INSTANCE;
    }

    /**
     * 获取当前URL（兼容Java匿名内部类）
     */
    public static String getCurrentUrlOf(SystemWebViewFragment fragment) {
        return fragment.currentUrl;
    }

    /**
     * 创建图片选择对话框（兼容Java匿名内部类）
     */
    public static void createPhotoDialogOf(SystemWebViewFragment fragment) {
        fragment.createPhotoDialog();
    }

    /**
     * 获取图片选择对话框（兼容Java匿名内部类）
     */
    public static PhotoDialog getPhotoDialogOf(SystemWebViewFragment fragment) {
        return fragment.photoDialog;
    }

    /**
     * 获取分享标题（兼容Java匿名内部类）
     */
    public static String getShareTitleOf(SystemWebViewFragment fragment) {
        return fragment.shareTitle;
    }

    /**
     * 设置下拉刷新是否可用（兼容Java匿名内部类）
     */
    public static void setNestedScrollOf(SystemWebViewFragment fragment, boolean enabled) {
        fragment.setRefreshEnabled(enabled);
    }

    /**
     * 获取WebChromeClient自定义视图回调（兼容Java匿名内部类）
     */
    public static WebChromeClient.CustomViewCallback getCustomViewCallbackOf(SystemWebViewFragment fragment) {
        return fragment.customViewCallback;
    }

    /**
     * 设置WebChromeClient自定义视图回调（兼容Java匿名内部类）
     */
    public static WebChromeClient.CustomViewCallback setCustomViewCallbackOf(SystemWebViewFragment fragment, WebChromeClient.CustomViewCallback callback) {
        fragment.customViewCallback = callback;
        return callback;
    }

    /**
     * 设置当前URL（兼容Java匿名内部类）
     */
    public static String setCurrentUrlOf(SystemWebViewFragment fragment, String url) {
        fragment.currentUrl = url;
        return url;
    }

    /**
     * 获取分享源（兼容Java匿名内部类）
     */
    public static int getShareSourceOf(SystemWebViewFragment fragment) {
        return fragment.shareSource;
    }

    public static app.dialog2.ImageSaver getContextMenuHelperOf(SystemWebViewFragment fragment) {
        return fragment.contextMenuHelper;
    }

    public static boolean isPageReadyOf(SystemWebViewFragment fragment) {
        return fragment.pageReady;
    }

    public static String setInitialUrlOf(SystemWebViewFragment fragment, String url) {
        fragment.initialUrl = url;
        return url;
    }

    public static boolean setReloadPendingOf(SystemWebViewFragment fragment, boolean pending) {
        fragment.reloadPending = pending;
        return pending;
    }

    public static ForumShareDialog getSharePopupOf(SystemWebViewFragment fragment) {
        return fragment.sharePopup;
    }

    public static boolean isFromNewJsOf(SystemWebViewFragment fragment) {
        return fragment.fromNewJs;
    }

    public static String getShareCallbackOf(SystemWebViewFragment fragment) {
        return fragment.shareCallback;
    }

    // ========== 静态工厂方法 ==========

    /**
     * 创建简单Fragment实例（显示工具栏和返回按钮）
     */
    public static final SystemWebViewFragment newInstance(String url, String title) {
        // autoLoad is false here, so the fragment is created with lazy loading on.
        return newWebFragment(url, title, 0, true, true, false, false);
    }

    /**
     * 创建显示工具栏的Fragment实例
     */
    public static final SystemWebViewFragment newFragmentWithToolbar(String url, String title, boolean showBack) {
        return newWebFragment(url, title, 0, true, showBack, false, false);
    }

    /**
     * 创建不显示返回按钮的Fragment实例
     */
    public static final SystemWebViewFragment newFragmentWithShowBack(String url, String title, boolean showToolbar, boolean autoLoad) {
        return newWebFragment(url, title, 0, showToolbar, false, autoLoad, false);
    }

    /**
     * 创建Fragment实例
     * @param targetUrl 目标URL
     * @param title 页面标题
     * @param tabId 标签ID
     * @param showToolbar 是否显示工具栏
     * @param showBack 是否显示返回按钮
     * @param autoLoad 是否自动加载
     * @param isColumn 是否为专栏
     */
    public static final SystemWebViewFragment newWebFragment(
            String targetUrl, 
            String title, 
            int tabId, 
            boolean showToolbar, 
            boolean showBack, 
            boolean autoLoad, 
            boolean isColumn) {
        // initArguments reads back "url", "title", "show_toolbar" and "show_back"; lazy loading is
        // enabled whenever autoLoad is false.
        Bundle args = new Bundle();
        args.putString("url", targetUrl);
        args.putString("title", title);
        args.putInt("tab_id", tabId);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putBoolean("isColumn", isColumn);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        fragment.setLazyLoad(!autoLoad);
        return fragment;
    }

    /**
     * 创建专栏Fragment实例
     * @param targetUrl 目标URL
     * @param title 页面标题
     * @param tabId 标签ID
     * @param showToolbar 是否显示工具栏
     * @param autoLoad 是否自动加载
     */
    public static final SystemWebViewFragment newColumnInstance(
            String targetUrl, 
            String title, 
            int tabId, 
            boolean showToolbar, 
            boolean autoLoad) {
        return newWebFragment(targetUrl, title, tabId, showToolbar, false, autoLoad, true);
    }

    /**
     * 创建频道Fragment实例
     * @param tabId 标签ID
     * @param title 频道标题
     * @param channelId 频道ID
     * @param isInChannel 是否在频道内
     * @param showToolbar 是否显示工具栏
     * @param showBack 是否显示返回按钮
     * @param autoLoad 是否自动加载
     * @param channelEntity 频道实体
     */
    public static final SystemWebViewFragment newChannelInstance(
            int tabId, 
            String title, 
            int channelId, 
            boolean isInChannel, 
            boolean showToolbar, 
            boolean showBack, 
            boolean autoLoad, 
            ChannelAuthEntity channelEntity) {
        // No "url" entry is written, so currentUrl starts empty and resetAndLoadUrl returns early
        // until a URL is set.
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putString("title", title);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putSerializable("channel_auth", channelEntity);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        fragment.setLazyLoad(!autoLoad);
        return fragment;
    }
}
