/*
 * Runs the forum search screen: a keyword box, a list of saved searches, a recommended-novels card
 * and an embedded web view that shows the search results page. A search saves the keyword, hides
 * the history and card panels, and loads the configured search URL with the keyword appended. When
 * the URL or the tokens are missing, it asks for settings first. The web view is built once
 * through getWebviewStrategy, using either the X5 engine or the platform WebView, and both share
 * the same URL routing, cookie sync, progress and script-injection logic. Page scripts reach
 * native code through the application event bus: each onEvent handler checks its event's tag
 * against sessionTag, does the native work, and answers the page by calling a named JS function
 * through JsBridge. Share fields collected from page events are cleared on each navigation the app
 * drives and filled with defaults just before a share.
 */
package com.belrivel.forum.activity.Forum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.SearchHistoryItemEntityDao;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.SearchHistoryAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.AndroidJsUtil;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.quadalio.module.adapter.novel.NovelModuleAdapter;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShowEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.reward.AddressCancelEvent;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.dbhelper.model.SearchHistoryItemEntity;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import app.util.DeviceInfo;
import app.web.bridge.JsBridge;
import app.web.bridge.WebViewUtils;
import app.net.callback.ApiCallback;
import app.novel.provider.NovelEntity;
import app.base.core.provider.novel.NovelListCallback;
import app.novel.provider.NovelProviderRegistry;
import app.stat.StatProviderHolder;
import app.util.FontScaleHelper;
import app.util.NavigationHelper;
import app.util.ShareHelper;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.ui.share.ShareCallback;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.BitmapSaver;
import app.common.web.IWebView;
import core.kit.web.PageJumpDialog;
import lib.web.view.WebViewBuilder;
import lib.web.view.system.SystemChromeClient;
import app.lib.webview.system.SystemFileChooser;
import lib.web.view.system.SystemResourceInterceptor;
import lib.web.view.system.SystemWebViewClient;
import app.media.web.callback.X5ChromeClient;
import app.lib.webview.x5.X5FileChooser;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.x5.X5WebViewClient;
import app.api2.CloudApi;
import app.chat.message2.ChatMessageSender;
import app.confirm.domain.DomainConfirmHelper;
import lib.app.main.event.CaptureEvent;
import app.event.PaiRefreshEvent;
import lib.app.main.event.WebviewLoginEvent;
import app.model.pai.PaiDetailHolder;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PaiPublishResult;
import app.model.publish.PositionHolder;
import app.model.publish.SortHolder;
import app.chat.notify.ThirdPartyLogin2;
import app.chat.notify.UrlRouter;
import app.chat.notify.UrlUtil;
import app.chat.notify.WebConfig;
import app.module.model.ShareParams.ParamsBuilder;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be on the application bus to receive page events; init registers it before the web view is
 * built, and onDestroy unregisters it.
 */
public class ForumSearchActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; a result with this code goes to filePathCallback,
     * and any other code is ignored.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x01;
    /**
     * Message what value that locationHandler treats as a navigation request carrying the target
     * URL string in msg.obj.
     */
    private static final int REQUEST_CODE_DEFAULT = 0x03;

    /**
     * Pending single-URI callback for a page file picker; onActivityResult delivers one result to
     * it and then clears it, so the same callback is never answered twice.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Created by initFileChooseDialog on the first file-chooser request from either engine, then
     * reused and handed each new callback.
     */
    private PhotoDialog fileChooseDialog;

    @BindView(R.id.progressbar)
    public ProgressBar progressbar;

    @BindView(R.id.search_forum_Bar)
    public SearchForumBar searchForumBar;

    /**
     * History as loaded at start-up, reversed by loadSearchHistory and cut to at most eight by
     * trimHistory; the history adapter is built on this same list.
     */
    public List<SearchHistoryItemEntity> historyList;
    public SearchHistoryAdapter historyAdapter;

    @BindView(R.id.recyclerView_search)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_no_history_data)
    public RelativeLayout rl_no_history_data;

    @BindView(R.id.webviewLayout)
    public FrameLayout webviewLayout;

    @BindView(R.id.web_layout)
    public FrameLayout web_layout;

    @BindView(R.id.ll_root)
    public LinearLayout ll_root;

    @BindView(R.id.video_fullView)
    public FrameLayout video_fullView;

    /**
     * Container for the novel card; made visible only when loadCloudConCard gets data, and hidden
     * again whenever a search runs.
     */
    @BindView(R.id.root_cloud_con)
    public LinearLayout rootCloudCon;
    @BindView(R.id.top_cloud_con)
    public ClassicModuleTopView topCloudCon;
    @BindView(R.id.rv_novel_cloud_con)
    public RecyclerView rvNovelCloudCon;
    @BindView(R.id.line_novel)
    public View lineNovel;
    @BindView(R.id.tv_empty_novel_cloud_con)
    public TextView tvEmptyNovelCloudCon;
    /**
     * Created only in loadCloudConCard's success path, so it stays null until that request returns
     * data; onClean checks for null before reading its item count.
     */
    private NovelModuleAdapter novelAdapter;

    /**
     * The share fields below are filled by QfH5_SetShareInfoEvent, cleared by resetAndLoadUrl on
     * every navigation it handles, and given fallbacks by prepareShareParams just before a share.
     */
    private WxParams wxParams;
    /**
     * Page JS function to call when a local post publish succeeds or fails; set by PostSideEvent
     * and read by the PaiPublishResult and SortHolder handlers.
     */
    private String postSideCallbackName;
    /**
     * Page JS function answered after a share result; the share success and failure handlers do
     * nothing while it is empty.
     */
    private String shareCallbackName;
    private String shareTitle;
    private String shareImage;
    private String shareUrl;
    private String shareDescription;
    private Bitmap shareBitmap;
    /**
     * True when the share info came from the newer script API; only then are share success and
     * failure reported back to the page.
     */
    private boolean shareFromNewJs;
    /**
     * Page JS function answered by the thread publish result handlers; set by PostThreadEvent.
     */
    private String postThreadCallbackName;

    /**
     * Key for this screen's web session, built in initView and handed to the web view builder;
     * page events carry it back, so each handler can ignore events meant for other web screens.
     */
    private String sessionTag;

    /**
     * Pending payment recorded by the PaiDetailHolder handler and consumed once by the
     * PayResultEvent handler when the order id matches; 0 means nothing is pending.
     */
    private int pendingOrderId;
    private float pendingCash;
    private String pendingDesc;

    private boolean isFirstLoad = true;

    /**
     * Set when the share dialog's refresh action re-runs the search.
     */
    private boolean shareDialogClosed = false;
    /**
     * 延时跳转
     */
    private Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Bound to the main looper, so resetAndLoadUrl runs on the UI thread even when a
            // message is sent from another thread. Only REQUEST_CODE_DEFAULT is acted on, and
            // msg.obj must then be a String or the cast throws. PayResultEvent also uses this
            // handler to post a delayed callback.
            switch (msg.what) {
                case REQUEST_CODE_DEFAULT: {
                    String locationUrl = (String) msg.obj;
                    Logger.e("location_handler", "locationUrl; " + locationUrl);
                    resetAndLoadUrl(locationUrl);
                }
                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Link used for in-app chat sharing; a page that sends the literal text undefined is treated
     * like an empty value, and the current page URL is used instead.
     */
    private String shareLink;
    /**
     * Base user agent read from the web view before the builder sets its own;
     * UrlUtil.buildUserAgent combines it with each target URL, so every per-URL agent starts from
     * the engine's default.
     */
    private String userAgent;

    /**
     * Share content type chosen by the page; resetAndLoadUrl sets it back to 1.
     */
    private int shareType;
    private static final int PLATFORM_SHARE_TYPE_A = 2;
    private static final int PLATFORM_SHARE_TYPE_B = 3;

    /**
     * Passed to the share dialog builder and to the dialog's ShareEntity, while the direct
     * platform shares always pass PLATFORM_SHARE_TYPE_B.
     */
    private int shareMode = PLATFORM_SHARE_TYPE_B;
    private ForumShareDialog shareDialog;
    /**
     * Holds the web view instance; getWebviewStrategy rebuilds it whenever it or its web view is
     * null.
     */
    private PageJumpDialog webviewStrategy;

    private String cachedUrl;

    // --- JS 注入 ---
    private void injectQfJsAndNotify(){
        // Runs after every finished page. It asks the page whether a global QF function exists,
        // and the engine returns the string true only when it does. When QF is absent, the bridge
        // script from AndroidJsUtil is evaluated, and once that completes QFH5ready is called if
        // the page defines it, so page code waiting on that hook starts only after the bridge
        // exists. Because a new document loses the old one's globals, reloads and link clicks
        // inject the script again.
        if(WebViewUtils.useX5WebView(getIWebview())){
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // Any other result, including null or false, counts as not injected and
                    // triggers the injection.
                    if (!"true".equals(s)) {// 如果没有注入js，就注入并且调用QFH5ready
                        Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
                        JsBridge.evaluateRawJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new com.tencent.smtt.sdk.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                JsBridge.evaluateRawJs(getIWebview(),
                                        "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}"); //只有QFH5ready函数存在的时候才调用
                            }
                        });
                    } else {
                        Logger.log("已经注入过js，无需再注入");
                    }
                }
            });
            // Search back
            boolean canGoBack = getIWebview().canGoBack();
            // The search bar's back arrow follows the web history: it is hidden on the first
            // results page and appears after a link is followed. The check runs right after the
            // async query is queued, not after injection finishes.
            if(searchForumBar!=null){
                searchForumBar.setSearchBack(canGoBack);
            }
        }else{
            // Same flow for the platform WebView, whose evaluateJavascript takes the
            // android.webkit ValueCallback type.
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (!"true".equals(s)) {// 如果没有注入js，就注入并且调用QFH5ready
                        Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
                        JsBridge.evaluateRawJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                JsBridge.evaluateRawJs(getIWebview(),
                                        "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}"); //只有QFH5ready函数存在的时候才调用
                            }
                        }, null);
                    } else {
                        Logger.log("已经注入过js，无需再注入");
                    }
                }
            });
            // Search back
            boolean canGoBack = getIWebview().canGoBack();
            if(searchForumBar!=null){
                searchForumBar.setSearchBack(canGoBack);
            }
        }
    }
    /**
     * Turns the engine's progress into three steps so the bar never shows low values: 35 shows 80,
     * 85 shows 90, and 95 or 100 show 100. Only exactly 100 hides the bar and restores the search
     * button, so a load that stops at 99 leaves the bar visible. Exceptions are caught and
     * printed.
     */
    private void setLoadProgress(int progress){
        try{
            if(progressbar!=null){
                if (progress <= 80) {
                    progressbar.setProgress(80);
                } else if (progress <= 90) {
                    progressbar.setProgress(90);
                } else {
                    progressbar.setProgress(100);
                }
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    searchForumBar.resetSearchButton();
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Routes a navigation from the X5 request-based callback. Tel links open the dialer, and links
     * starting with the app's own scheme string go to UrlRouter. Links with any other non-web
     * scheme are offered to an installed app that can view them. Before Android O, web links are
     * loaded through resetAndLoadUrl and the callback returns true. From O onward it returns false
     * so the engine loads the page itself, after posting a cookie sync for that URL to the UI
     * thread.
     */
    private boolean shouldOverrideRequest(WebResourceRequest request) {
        Logger.e("aaaa", "" + request.getUrl().toString());
        final String url = "" + request.getUrl().toString();
        // Done before any branch, so a page the engine loads itself also gets the user agent built
        // for its URL.
        getIWebview().setUserAgentString(UrlUtil.buildUserAgent(url,userAgent));

        if (url.startsWith("tel:")) { //电话协议
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        }
        // Links starting with the app_name_pinyin string are the app's internal scheme; they open
        // native screens and never load in the web view.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetAndLoadUrl(url);//用这个加载
            }
        } else { // 非 http 协议打开第三方 App
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returns null when no installed app handles the URI; the link
                    // is then dropped without an error instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, url);
            }
        });
        return false;
    }

    /**
     * Picks the builder's cache mode: with domain confirmation enabled pages use normal caching,
     * otherwise every load bypasses the cache.
     */
    private int getCacheMode() {
        if (DomainConfirmHelper.Companion.isConfirmEnabled()) {
            return WebSettings.LOAD_DEFAULT;
        } else {
            return WebSettings.LOAD_NO_CACHE;
        }
    }

    /**
     * Reads only the current uid's saved keywords from the local database and reverses the query's
     * order before returning them. A null result is passed back unchanged.
     */
    private List<SearchHistoryItemEntity> loadSearchHistory() {
        List<SearchHistoryItemEntity> list = LocalDatabase.getInstance().searchHistoryQuery().where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).list();
        if (list != null) {
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * Fetches the recommended novels and fills the card's list. The provider's callback is moved
     * to the UI thread before views are touched. A null or empty result shows the empty-state text
     * instead of the list. It writes to novelAdapter, so it must run only after loadCloudConCard
     * has created that adapter, which is why it is called from there.
     */
    private void loadNovelRecommend() {
        NovelProviderRegistry.getProvider().requestNovelList(new NovelListCallback<List<NovelEntity>>() {
            @Override
            public void onResult(final List<NovelEntity> entities) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (entities == null || entities.size() == 0) {
                            rvNovelCloudCon.setVisibility(View.GONE);
                            tvEmptyNovelCloudCon.setVisibility(View.VISIBLE);
                        } else {
                            tvEmptyNovelCloudCon.setVisibility(View.GONE);
                            rvNovelCloudCon.setVisibility(View.VISIBLE);
                            novelAdapter.setData(entities);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server whether a content card exists for the current search mode. With data, it
     * shows the card section, sets the header to link into the app's novel route, builds a
     * horizontal list with a new adapter and then loads the novels. A missing body or data hides
     * the section. Failures, other return codes and completion are ignored, leaving the section's
     * visibility as it was.
     */
    private void loadCloudConCard() {

        ApiClient.getInstance().create(CloudApi.class).searchCloudContent(AppSettings.getInstance().getSearchMode()).enqueue(new ApiCallback<BaseEntity<CloudConCardEntity>>() {
            @Override
            public void onSuc(BaseEntity<CloudConCardEntity> entity) {
                try {
                    if (entity == null || entity.getData() == null) {
                        rootCloudCon.setVisibility(View.GONE);
                    } else {
                        rootCloudCon.setVisibility(View.VISIBLE);
                        // The header link is the app scheme string followed by ://novel, the same
                        // prefix that the URL handlers pass to UrlRouter.
                        topCloudCon.setConfig(new ParamsBuilder()
                                .setTitle("热门小说")
                                .setType(1)
                                .setLink(getResources().getString(R.string.app_name_pinyin) + "://novel")
                                .setIndex(1)
                                .setSummary("查看更多小说")
                                .build());

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        // A new adapter is made on each successful response and attached before
                        // loadNovelRecommend, so the novel result always has an adapter to fill.
                        novelAdapter = new NovelModuleAdapter(mContext, NovelModuleAdapter.ItemType.SEARCH_MODULE);

                        rvNovelCloudCon.setLayoutManager(layoutManager);
                        rvNovelCloudCon.setHasFixedSize(true);
                        rvNovelCloudCon.setAdapter(novelAdapter);

                        loadNovelRecommend();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(retrofit2.Call call, Throwable t, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<CloudConCardEntity> baseEntity, int type) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Handles the string-based override callback of both engines. Tel links open the dialer,
     * app-scheme links go to UrlRouter, web links are reloaded through resetAndLoadUrl, and any
     * other non-empty URL only shows a toast. It returns true in every case, so the engine never
     * loads a URL by itself on this path. An empty URL matches nothing and returns true without a
     * toast.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        Logger.e("bbbbb", "" + url);

            if (url.startsWith("tel:")) { //电话协议
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                return true;
            }
            if (url.startsWith(getString(R.string.app_name_pinyin))) { // 内部协议处理
                UrlRouter.openUrlNoExtras(mContext, url, false);
                return true;
            }
            // Unlike the request-based handlers, this path reloads web links through
            // resetAndLoadUrl on every Android version, which also clears share state and adds the
            // Referer header.
            if (url.startsWith("http") || url.startsWith("https")) { // 网页

                resetAndLoadUrl(url);

                return true;
            }

            try {
                if (!StringUtils2.isEmpty(url)) {
                    Toast.makeText(mContext, "暂不支持当前Url类型==>" + url, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;

    }

    /**
     * Request-based override for the platform WebView. It matches shouldOverrideRequest, including
     * the version split: on Android O and later it returns false after posting a cookie sync.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        Logger.e("aaaa", "" + request.getUrl().toString());

        final String url = "" + request.getUrl().toString();

        getIWebview().setUserAgentString(UrlUtil.buildUserAgent(url,userAgent));

        if (url.startsWith("tel:")) { //电话协议
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        }

        if (url.startsWith(getString(R.string.app_name_pinyin))) { // 内部协议处理

            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        }
        // Example on Android O or later: an https link skips the reload, the method returns false,
        // and the WebView loads the page itself without the Referer header that resetAndLoadUrl
        // would add.
        if(url.startsWith("http") || url.startsWith("https")){
            // 网页
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // http/https
                resetAndLoadUrl(url);//用这个加载
            }
        }else{// 非 http 协议打开第三方 App

            try {
                if(!TextUtils.isEmpty(url)){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, url);

            }
        });
        return false;
    }

    /**
     * Fills the share fields the page left empty, just before a share. URL and link fall back to
     * the current page URL, title and description to a fixed label, and the bitmap to a snapshot
     * of the web view. Since resetAndLoadUrl clears most of these on each navigation it handles, a
     * new page without its own share info shares its own URL and a fresh snapshot.
     */
    private void prepareShareParams() {

        if (StringUtils2.isEmpty(shareUrl)) {
            shareUrl = getIWebview().getUrl2();
        }

        if (StringUtils2.isEmpty(shareTitle)) {
            shareTitle = "搜索";
        }

        if (StringUtils2.isEmpty(shareDescription)) {
            shareDescription = "搜索";
        }

        if (StringUtils2.isEmpty(shareImage)) {
            shareImage = "";
        }

        if (shareBitmap == null) {
            shareBitmap = BitmapSaver.viewToBitmap(getIWebview().getIView());
        }

        if (StringUtils2.isEmpty(shareLink) || (shareLink != null && shareLink.equals("undefined"))) {
            shareLink = "" + getIWebview().getUrl2();
        }
    }

    /**
     * Adds the engine's view to web_layout and configures it through WebViewBuilder. Both branches
     * apply the same settings: a user agent built from the captured base, text zoom from the font
     * scale, the session tag, the cache mode from getCacheMode, JavaScript and DOM storage, and a
     * WebAppInterface that pages see as QFNew. The branches differ only in the client types each
     * engine needs. sessionTag must be set before this runs, because the builder reads it once
     * here.
     */
    @SuppressLint("ResourceType")
    private void initWebView() {
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        // Read before the builder installs its own agent, so this field keeps the engine's
        // default.
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        if(WebViewUtils.useX5WebView(getIWebview())) {
            getIWebview().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setInitDone(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent("", userAgent))
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setTag(sessionTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setConfig(WebConfig.getConfig())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true,0, ScreenUtils2.dp2px(mContext,50f)), "QFNew")
                    .setX5WebViewClient(new X5WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                            return shouldOverrideRequest(request);
                        }

                    })
                    .setX5FileChooser(new X5FileChooser() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                            // Returning true tells the engine the app shows its own picker, so the
                            // dialog is responsible for answering valueCallback. The same
                            // PhotoDialog is reused for later requests and handed the new callback
                            // each time.
                            Logger.e("onShowFileChooser==>", "执行了");
                            if (fileChooseDialog == null) {
                                initFileChooseDialog();
                            }
                            fileChooseDialog.setX5FileChooser(valueCallback, fileChooserParams);
                            fileChooseDialog.show();

                            return true;
                        }
                    })
                    .setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onJsAlert(String s, String url, final JsResult result) {

                            // Shows the second string argument in a native dialog that back and
                            // outside taps cannot dismiss, so the page's alert call stays blocked
                            // until the button calls result.confirm.
                            AlertDialog.Builder okAlert = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(url)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            okAlert.setCancelable(false);
                            okAlert.create();
                            okAlert.show();

                        }
                        @Override
                        public void onPageFinished(String url) {
                            // Injects the bridge after every finished page, since a new document
                            // has none of the previous page's globals.
                            super.onPageFinished(url);
                            injectQfJsAndNotify();
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setLoadProgress(newProgress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // Both buttons cancel the handler, so a page with a certificate error
                            // never loads, whichever button is pressed.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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

                    })
                    .setX5ResourceInterceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {

                            // Called on the engine's loading thread, so the cookie sync is posted
                            // to the UI thread; returning null lets the engine load the resource
                            // normally.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        final String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });

                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

                            // The version checks split the work: from Lollipop the request-based
                            // callback above does the sync, below it this one does, so a request
                            // that reaches both callbacks is synced only once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                            }
                                        });
                                    }

                                }
                            });
                            return null;
                        }
                    })
            );

            // Downloads are not handled in the app: the URL is offered to any app that can view
            // it, and nothing happens when no app can.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() { // 下载交给外部应用处理
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);

                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }else{
            // Platform WebView branch: the same settings and handlers as above, written with
            // android.webkit types.
            getIWebview().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setInitDone(DeviceInfo.isInitDone())
                    .setUserAgent(UrlUtil.buildUserAgent("", userAgent))
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setTag(sessionTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setConfig(WebConfig.getConfig())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), true,0, ScreenUtils2.dp2px(mContext,50f)), "QFNew")
                    .setSystemWebViewClient(new SystemWebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                            return afterShouldOverrideUrlLoading(request);
                        }

                    })
                    .setSystemFileChooser(new SystemFileChooser() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {

                            Logger.e("onShowFileChooser==>", "执行了");
                            if (fileChooseDialog == null) {
                                initFileChooseDialog();
                            }
                            // setFileChooser takes the platform callback type; otherwise the flow
                            // is the same as in the X5 branch.
                            fileChooseDialog.setFileChooser(filePathCallback, fileChooserParams);
                            fileChooseDialog.show();

                            return true;
                        }
                    })
                    .setSystemChromeClient(new SystemChromeClient() {
                        @Override
                        public void onJsAlert(String s, String url, final android.webkit.JsResult result) {

                            AlertDialog.Builder okAlert = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(url)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            okAlert.setCancelable(false);
                            okAlert.create();
                            okAlert.show();

                        }
                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            injectQfJsAndNotify();
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setLoadProgress(newProgress);
                        }
                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
                            // Title updates go only to the base client; this screen does not show
                            // the page title.
                            super.onReceivedTitle(title);

                        }
                    })
                    .setSystemResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        final String url = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });

                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String url) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SystemCookieUtil.syncBBSCookie(mContext, "" + url);
                                            }
                                        });
                                    }

                                }
                            });
                            return null;
                        }
                    })
            );

            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() { // 下载交给外部应用处理
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);

                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Every navigation the app drives itself goes through here. The previous page's share state is
     * cleared so prepareShareParams and later share events start fresh, cookies for the target are
     * synced, and the page is loaded with a Referer header.
     */
    private void resetAndLoadUrl(String url) {

        shareUrl = "";
        shareDescription = "";
        shareImage = "";
        shareBitmap = null;
        shareLink = "";
        shareType = 1;
        wxParams = null;

        // Cookies are synced before the load starts, so the first request for the page already
        // carries them.
        SystemCookieUtil.syncBBSCookie(this, url);
        loadUrlWithReferer(url);
    }

    /**
     * The Referer header is the target URL itself, so a page loaded this way sees its own address
     * as the referrer.
     */
    private void loadUrlWithReferer(String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "" + url);

        getIWebview().loadUrlWithHeaders("" + url, extraHeaders);
    }

    /**
     * Removes entries from the end of historyList until at most eight remain, one per recursive
     * call: a list of ten loses two. A null list or one of eight or fewer is left as it is. Only
     * the in-memory list changes; the stored rows stay.
     */
    private void trimHistory() {
        if (null != historyList && historyList.size() > 8) {
            historyList.remove(historyList.size() - 1);
            trimHistory();
        }
    }

    /**
     * Adds a keyword to the database and to the visible list. The count comes from a fresh
     * database read, not from historyList. At eight or more, the adapter entry at index 7 is
     * removed first, so the list still holds eight after the new entry is added. Nothing checks
     * for an existing row with the same keyword, so searching the same word again adds another
     * entry. When the not_save_search_history flag in the default MMKV store is true, the keyword
     * is neither stored nor added.
     */
    private void saveSearchHistory(String keyword) {
        List<SearchHistoryItemEntity> historyList = loadSearchHistory();
        if (historyList.size() >= 8) {
            historyAdapter.removeHistoryAt(7);
        }

        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        entity.setKeyword(keyword);
        entity.setUid(UserManager.getInstance().getUid());
        if (!MMKV.defaultMMKV().decodeBool("not_save_search_history", false)) {
            LocalDatabase.getInstance().insertSearchHistory(entity);
            historyAdapter.addHistory(entity);
        }
    }

    /**
     * All web calls go through the strategy, so the view is created on first use; a call after
     * onDestroy has cleared the strategy builds a new one.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Creates the web view lazily: the X5 engine when the setting enables it, the platform WebView
     * otherwise. initWebView and injectQfJsAndNotify then branch on WebViewUtils.useX5WebView for
     * that instance.
     */
    private PageJumpDialog getWebviewStrategy() {
        if (null == webviewStrategy || null == webviewStrategy.getWebview()) {
            IWebView webview = AppSettings.getInstance().isX5CoreEnabled() ? new CustomWebviewX5(ForumSearchActivity.this) : new CustomWebview(ForumSearchActivity.this);
            webviewStrategy = new PageJumpDialog(webview);
        }
        return webviewStrategy;
    }

    /**
     * Records the search for statistics, then loads the results. When offline, the loading view
     * shows a failure state, and tapping it shows loading and retries the same keyword. When
     * online, the history, novel card and empty-history panels are hidden and the web panels
     * shown. If the search URL, both tokens and the allowed-domain list are all present, the URL
     * is loaded after a 100 ms delay with the keyword appended. Otherwise
     * AppSettings.requestSettings is called with a ForumSearchSettingListener that holds this
     * activity and the keyword.
     */
    private void searchKeyword(final String keyword) {
        StatProviderHolder.getProvider().recordSearch(String.valueOf(UserManager.getInstance().getUid()), keyword);
        if (!ChatMessageSender.isNetworkAvailable(ForumSearchActivity.this)) {
            mLoadingView.showFailed(true, 9999);
            mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                    searchKeyword(keyword);
                }
            });
            return;
        }

        mLoadingView.dismissLoadingView();
        rootCloudCon.setVisibility(View.GONE);
        rl_no_history_data.setVisibility(View.GONE);
        webviewLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        web_layout.setVisibility(View.VISIBLE);

        final String searchUrl = AppSettings.getInstance().getSearchUrlString();

        if (searchUrl != null && !StringUtils2.isEmpty(searchUrl) && !TextUtils.isEmpty(AppSettings.getInstance().getThirdAppToken())
                && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {

            // A URL that already has a query gets &keyword=, and one without gets ?keyword=.
            // URLEncoder turns the keyword a b into a+b, so a URL ending in ?x=1 becomes
            // ?x=1&keyword=a+b.
            if (searchUrl.contains("?")) {
                // The cookie sync inside the delayed runnable runs right before the load. This
                // path calls loadUrl directly, so share state is kept and no Referer header is
                // sent.
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        SystemCookieUtil.syncBBSCookie(mContext, searchUrl);
                        getIWebview().loadUrl(searchUrl + "&keyword=" + URLEncoder.encode(keyword));

                    }
                }, 100);

            } else {
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        SystemCookieUtil.syncBBSCookie(mContext, searchUrl);
                        getIWebview().loadUrl(searchUrl + "?keyword=" + URLEncoder.encode(keyword));

                    }
                }, 100);

            }

        } else {
            AppSettings.getInstance().requestSettings(new ForumSearchSettingListener(this, keyword));
        }
    }

    /**
     * Flag 0 hides the keyboard however it was opened; any view attached to the window can supply
     * the token.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Sets up the search bar and history list callbacks; it must run after initView, because
     * historyAdapter and the bound views are created there.
     */
    private void initListener() {

        searchForumBar.setOnSearchBackListener(new SearchForumBar.SearchBackListener() {
            @Override
            public void onBack() {
                // Steps back in the web history; the arrow that triggers this is shown only when
                // injectQfJsAndNotify found history to go back to.
                getIWebview().goBack();
            }
        });

        searchForumBar.setOnSearchListener(new SearchForumBar.SearchListener() {
            @Override
            public void onSearch(String keyword) {
                hideKeyboard(recyclerView);
                // A keyword made only of spaces shows a prompt instead. A valid keyword is saved
                // as typed, without trimming, and then searched.
                if (!keyword.trim().isEmpty()) {
                    saveSearchHistory(keyword);
                    searchKeyword(keyword);
                } else {
                    Toast.makeText(ForumSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChange(String keyword) {

            }

            @Override
            public void onClean() {
                // Returns to the history view. The web panel is hidden, and the novel card comes
                // back only if its adapter has items, so a card whose request never returned data
                // stays hidden. Any exception is swallowed.
                try {
                    webviewLayout.setVisibility(View.GONE);
                    if (novelAdapter != null && novelAdapter.getItemCount() > 0) rootCloudCon.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception ignored) {
                }
            }
        });

        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SearchHistoryItemEntity entity) {
                // Re-runs a saved keyword without saving it again, so tapping a history entry does
                // not add a duplicate row.
                searchForumBar.setSearchText(entity.getKeyword());
                hideKeyboard(recyclerView);
                searchKeyword(entity.getKeyword());
            }
        });
    }

    /**
     * Builds the screen in a fixed order. The layout and ButterKnife binding come before any view
     * field is used. History is loaded and trimmed before the adapter is built on that list.
     * sessionTag is set before initWebView reads it. The share dialog and hint are set up before
     * the card request starts.
     */
    private void initView() {
        setContentView(R.layout.activity_forum_search);

        ButterKnife.bind(this);
        setSlideBack();
        ll_root.setFitsSystemWindows(true);

        historyList = loadSearchHistory();
        trimHistory();

        // Both branches keep the web panel hidden at start; they differ only in showing the
        // history list or the empty-history message.
        if (null == historyList || historyList.size() == 0) {
            rl_no_history_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rl_no_history_data.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
        }
        historyAdapter = new SearchHistoryAdapter(this, historyList);

        // The current time in milliseconds followed by the search URL text gives a key unique to
        // this screen, so two search screens open at once ignore each other's events.
        sessionTag = System.currentTimeMillis() + AppSettings.getInstance().getSearchUrlString();
        initWebView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
        searchForumBar.setActivity(this);

        shareDialog = new ForumShareDialog.Builder(mContext, shareMode)
                .withShowCopy(true)
                .setShowRefresh(true)
                .build();
        String hint = "";
        if(getIntent()!=null){
            // getStringExtra returns null when the extra is missing; the isEmpty check below
            // covers that and leaves the layout's hint in place.
            hint = getIntent().getStringExtra("hint");
        }
        EditText editText = searchForumBar.getSearchEditText();
        if(editText!=null){
            // Focus is requested so the user can start typing at once.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
        }
        loadCloudConCard();
    }

    /**
     * Entry point called by BaseActivity. It sets a translucent window format and hardware
     * acceleration, joins the event bus, and then builds the views and their listeners in that
     * order.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Registered before the web view exists, so events from any of its pages can reach this
        // activity.
        MyApplication.getBus().register(this);

        initView();
        initListener();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Called lazily from either engine's file chooser; the dialog keeps the callback it is handed
     * afterwards.
     */
    public void initFileChooseDialog() {
        fileChooseDialog = new PhotoDialog(mContext);
    }

    /**
     * Handles only REQUEST_CODE_FILE_CHOOSER. A cancelled picker or a missing intent delivers
     * null, otherwise the chosen URI, and the callback is then cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_FILE_CHOOSER:
                if (filePathCallback == null) {
                    return;
                }
                Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null
                        : intent.getData();
                filePathCallback.onReceiveValue(result);
                Logger.e("onActivityResult==>", "" + result);
                filePathCallback = null;
                break;
            default:
                break;
        }
    }

    /**
     * Back always closes the screen, even when the web view has history; going back inside the web
     * view is offered only through the search bar arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Clears the window's views and leaves the bus, so no handler runs on the destroyed activity.
     * It then destroys the web view and drops the strategy. Exceptions are caught and printed, so
     * onDestroy itself does not throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) this.getWindow().getDecorView())
                    .removeAllViews();
            MyApplication.getBus().unregister(this);
            if (web_layout != null) {
                getIWebview().destroy();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the login flow reports back for this session and the user is now logged in, the current
     * page is reloaded through resetAndLoadUrl so the new cookies apply. Otherwise the page's
     * callback, if it has one, gets code 0 and an error object.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }
        Logger.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout != null) {
            if (UserManager.getInstance().isLogin()) {
                resetAndLoadUrl(getIWebview().getUrl2());
                Logger.e("onEvent", "执行完了刷新reload");
            } else {
                if(!TextUtils.isEmpty(event.getCallbackName())){
                    JSONObject object = new JSONObject();
                    object.put("error", "登录失败");
                    // Example: for the callback cb this runs javascript:cb(0,{"error":...}); as a
                    // URL load.
                    String callBackJs = "javascript:" + event.getCallbackName() + "(0," + object.toString() + ");";
                    getIWebview().loadUrl(callBackJs);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * A page asking for a refresh re-runs the search for the text now in the bar, which also
     * records it for statistics again.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        Logger.e("onEvent", "收到QfH5_RefreshEvent");
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        searchKeyword(searchForumBar.getSearchText());
    }

    /**
     * Only the tag check runs; a matching event changes nothing on this screen.
     */
    public void onEvent(QfH5_ShowEvent event) {

        if (!sessionTag.equals(event.getTag())) {
            return;
        }
    }

    /**
     * Answers a page's payment request, where result code 9000 counts as success. If the order
     * matches the one recorded by the PaiDetailHolder handler, the page gets the order id, the
     * recorded cash, zero gold and the recorded description, and the pending fields are cleared.
     * Success for any other order is reported 200 ms later through locationHandler, with only the
     * order id. Failures pass the event's result code and text straight through.
     */
    public void onEvent(PayResultEvent event) {
        if (!sessionTag.equals(event.getTag())) {
            return;
        }

        if (pendingOrderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                JSONObject object = new JSONObject();
                object.put("order_id", event.getOrderId());
                object.put("cash", pendingCash);
                object.put("gold", 0);
                object.put("desc", pendingDesc);
                JsBridge.callbackWithResult(getIWebview(),
                        1,
                        object.toString(),
                        event.getFunctionName());
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                JsBridge.callbackWithResult(getIWebview(),
                        event.getResultCode(),
                        object.toString(),
                        event.getFunctionName());
            }

            // Cleared after one use, so a repeated event for the same order takes the other
            // branch.
            pendingOrderId = 0;
            pendingDesc = "";
            pendingCash = 0f;
        } else {
            if (event.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        object.put("order_id", event.getOrderId());
                        JsBridge.callbackWithResult(getIWebview(),
                                1,
                                object.toString(),
                                event.getFunctionName());
                    }
                }, 200);

            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                JsBridge.callbackWithResult(getIWebview(),
                        event.getResultCode(),
                        object.toString(),
                        event.getFunctionName());
            }
        }

    }

    /**
     * A cancelled address pick is reported to the page with code 0 and id 0.
     */
    public void onEvent(AddressCancelEvent event) {
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", 0);
        JsBridge.callbackWithResult(getIWebview(),
                0,
                object.toString(),
                event.getFunctionName());
    }

    /**
     * Logs before the tag check, so every capture event is logged. Content equal to the fixed
     * marker string is treated as a cancelled scan and answered with code 2; any other content is
     * sent back with code 1.
     */
    public void onEvent(CaptureEvent event) {

        Logger.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        if (!event.getContent().equals("quadalio##1024")) {
            JSONObject object = new JSONObject();
            object.put("content", event.getContent());
            JsBridge.callbackWithResult(getIWebview(),
                    1,
                    object.toString(),
                    event.getFunctionName());
        } else {
            JSONObject object = new JSONObject();
            object.put("error", "取消了扫一扫");
            JsBridge.callbackWithResult(getIWebview(),
                    2,
                    object.toString(),
                    event.getFunctionName());
        }
    }

    /**
     * After a phone bind for this session succeeds, the page gets the current user's uid, name,
     * avatar, encoded app key and phone with code 1, and is then reloaded so it sees the new
     * account state. A failure returns code 0 with an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String mUid = "" + UserManager.getInstance().getUid();
            String mEtUserName = "" + UserManager.getInstance().getUserName();
            String mFace = "" + UserManager.getInstance().getFaceUrl();
            String mDeviceId = "" + UrlRouter.getEncodedAppKey();
            String mPhoneNum = "" + UserManager.getInstance().getPhone();

            object.put("uid", mUid);
            object.put("etUserName", mEtUserName);
            object.put("face", mFace);
            object.put("deviceid", mDeviceId);
            object.put("phone", mPhoneNum);
            JsBridge.callbackWithResult(getIWebview(),
                    1,
                    object.toString(),
                    event.getFunctionName());
            resetAndLoadUrl(getIWebview().getUrl2());
        } else {
            object.put("error", "绑定手机失败");
            JsBridge.callbackWithResult(getIWebview(),
                    0,
                    object.toString(),
                    event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }

    }

    /**
     * Reads this holder's fields as a page-to-native message: nickname carries the session tag and
     * avatarUrl the JS callback name. With likeCount 3, replyCount 1 and viewCount 4, the page
     * gets its score as rewardstep with code 1. With viewCount 3, a pending order is recorded for
     * the next PayResultEvent. With replyCount 2, the content is returned as an error with code 2.
     * Any other combination does nothing.
     */
    public void onEvent(PaiDetailHolder event) {

        if (!event.getNickname().equals(sessionTag)) {
            return;
        }
        if (event.getLikeCount() == 3) {
            if (event.getReplyCount() == 1) {
                if (event.getViewCount() == 4) {
                    JSONObject object = new JSONObject();
                    object.put("rewardstep", event.getScore());
                    JsBridge.callbackWithResult(getIWebview(),
                            1,
                            object.toString(),
                            event.getAvatarUrl());

                } else if (event.getViewCount() == 3) {
                    // Example: pageIndex 1024 with score 9.9 makes a later PayResultEvent for
                    // order 1024 report cash 9.9 and this title.
                    pendingOrderId = Integer.parseInt(event.getPageIndex());
                    pendingCash = event.getScore();
                    pendingDesc = event.getTitle();
                }

            } else if (event.getReplyCount() == 2) {
                JSONObject object = new JSONObject();
                object.put("error", "" + event.getContent());
                JsBridge.callbackWithResult(getIWebview(),
                        2,
                        object.toString(),
                        event.getAvatarUrl());
            }
        }
    }

    /**
     * Returns the chosen address id to the page with code 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", event.getId());
        JsBridge.callbackWithResult(getIWebview(),
                1,
                object.toString(),
                event.getFunctionName());
    }

    /**
     * No session check: any screen that holds a postSideCallbackName answers with the new publish
     * id and the current uid, with code 1.
     */
    public void onEvent(PaiPublishResult event) {
        if (TextUtils.isEmpty(postSideCallbackName)) {
            return;
        }
        String sid = "" + event.getPublishId();
        String uid = "" + UserManager.getInstance().getUid();

        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        JsBridge.callbackWithResult(getIWebview(),
                1,
                object.toString(),
                postSideCallbackName);

        Logger.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Reports a failed publish with code 0 and a message built from the configured name for this
     * content type.
     */
    public void onEvent(SortHolder event) {
        if (TextUtils.isEmpty(postSideCallbackName)) {
            return;
        }
        JSONObject object = new JSONObject();
        String message = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", "" + message);
        JsBridge.callbackWithResult(getIWebview(),
                0,
                object.toJSONString(),
                postSideCallbackName);
        Logger.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Remembers which page function to answer when the publish result arrives later; a new event
     * replaces the earlier name.
     */
    public void onEvent(PostSideEvent event) {
        if (!sessionTag.equals(event.getTag())) {
            return;
        }
        postSideCallbackName = event.getFunctionName();
    }

    /**
     * Stores the page's share settings for later share events. The string concatenations turn a
     * null title, image, URL or description into the text null rather than an empty value.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        shareTitle = "" + event.getTitle();
        shareImage = "" + event.getImage();
        shareUrl = "" + event.getUrl();
        shareDescription = "" + event.getDescription();
        shareFromNewJs = event.isFromNewJS();
        shareCallbackName = event.getFunctionName();
        shareType = event.getShareType();

        // An app link that is empty or equal to the text null or undefined falls back to the
        // current page URL.
        if (TextUtils.isEmpty(event.getShareAppLink())
                || event.getShareAppLink().equals("null")
                || event.getShareAppLink().equals("undefined")) {
            shareLink = getIWebview().getUrl2();
        } else {
            shareLink = event.getShareAppLink();
        }

        wxParams = event.getWxParams();

        Logger.e("QfH5_SetShareInfoEvent", "title: " + shareTitle
                + "; shareImageUrl: " + shareImage + "; shareLink: "
                + shareUrl + "; content: " + shareDescription);
    }

    /**
     * Only the tag check runs; menu and title requests change nothing on this screen.
     */
    public void onEvent(QfH5_HideMenuEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

    }

    public void onEvent(QfH5_SetTitleEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }
    }

    /**
     * Answers a red-packet open request, with no session check. The event's object is converted to
     * a JSON object, or a new empty one is used, and open and err are added. The result is sent
     * wrapped in a one-element array, with open as the result code. A conversion that does not
     * yield a JSONObject throws and is caught, and then no callback is sent.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            JSONObject result;
            if (event.object != null) {
                result = (JSONObject) JSON.toJSON(event.object);
            } else {
                result = new JSONObject();
            }
            result.put("open", event.open);
            result.put("err", event.err);
            array.add(result);
            JsBridge.callbackWithResult(getIWebview(),
                    event.open,
                    array.toString(),
                    event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shares straight to one platform picked by number: 1 calls shareToWeixinMoment, 2
     * shareToWeixin, 3 shareToSina, 4 shareToQQ, 5 shareToQzone, and 6 opens the in-app chat
     * share. Any other number answers the share callback, if one is set, with code 0 and an error.
     */
    public void onEvent(QfH5_OpenShareEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        Logger.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        prepareShareParams();


        ShareHelper shareHelper = new ShareHelper(mContext,
                "0",
                "" + shareTitle,
                "" + shareUrl,
                "" + shareDescription,
                "" + shareImage,
                PLATFORM_SHARE_TYPE_B,
                shareType,
                wxParams,
                null
        );

        if (shareBitmap == null) {
            shareBitmap = BitmapSaver.viewToBitmap(getIWebview().getIView());
        }
        shareHelper.setShareBitmap(shareBitmap);
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareToWeixinMoment();
                break;
            case 2:
                shareHelper.shareToWeixin();
                break;
            case 3:
                shareHelper.shareToSina();
                break;
            case 4:
                shareHelper.shareToQQ();
                break;
            case 5:
                shareHelper.shareToQzone();
                break;
            case 6:
                // Chat sharing is the only branch that passes shareLink.
                ShareEntity shareEntity = new ShareEntity(
                        "0",
                        "" + shareTitle,
                        "" + shareUrl,
                        "" + shareDescription,
                        "" + shareImage,
                        PLATFORM_SHARE_TYPE_B,
                        shareType,
                        shareLink
                );
                NavigationHelper.shareToChat(mContext, shareEntity);
                break;
            default:
                if (!StringUtils2.isEmpty(shareCallbackName)) {
                    JSONObject object = new JSONObject();
                    object.put("error", "" + "分享平台错误，platforum:" + 0 + "不存在");
                    JsBridge.callbackWithResult(getIWebview(),
                            0,
                            object.toString(),
                            shareCallbackName);
                }
                break;
        }
    }

    /**
     * Opens the share dialog with the current share fields and page URL, after prepareShareParams
     * fills any gaps. Its refresh action sets shareDialogClosed and re-runs the search. The
     * listener is replaced on every event, so only the latest one is active.
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        try {
            prepareShareParams();
            if (shareDialog != null) {
                // 更新shareBean
                ShareEntity shareEntity = new ShareEntity(
                        "0",
                        shareTitle,
                        shareUrl,
                        shareDescription,
                        shareImage,
                        shareMode,
                        shareType,
                        shareLink,
                        "" + getIWebview().getUrl2(),
                        wxParams,
                        null
                );
                shareDialog.showShareWithBitmap(shareEntity, shareBitmap);
                shareDialog.setListener(new ShareCallback() {
                    @Override
                    public void onRefresh() {
                        shareDialogClosed = true;
                        searchKeyword(searchForumBar.getSearchText());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A hideOut of 1 calls setManageable(true) on the dialog; every other value calls
     * setManageable(false).
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());

        if (event.getHideOut() == 1) {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setManageable(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setManageable(false);
            }
        }
    }

    /**
     * A hide value of 1 calls setSelfOnly(true) on the dialog; every other value calls
     * setSelfOnly(false).
     */
    public void onEvent(QfH5_SetSharableEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());

        if (event.getHide() == 1) {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(false);
            }
        }
    }

    /**
     * No session check: every open search screen re-runs its current search when this event
     * arrives.
     */
    public void onEvent(PaiRefreshEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            searchKeyword(searchForumBar.getSearchText());
            Logger.e("onEvent", "执行完了刷新reload");
        }
    }


    /**
     * Success is reported after 500 ms, and only for shares set up through the newer script API;
     * the type value is taken from the event.
     */
    public void onEvent(QfH5_ShareSuccessEvent event) {

        if (StringUtils2.isEmpty(shareCallbackName)) {
            return;
        }

        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());

                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());

                        if (shareFromNewJs) {
                            JsBridge.callbackWithResult(getIWebview(),
                                    1,
                                    object.toString(),
                                    shareCallbackName);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * Failure is reported the same way, after 500 ms and only for the newer script API, with the
     * event's reason as the error text.
     */
    public void onEvent(QfH5_ShareFailedEvent event) {

        if (StringUtils2.isEmpty(shareCallbackName)) {
            return;
        }

        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Logger.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());

                    JSONObject object = new JSONObject();
                    object.put("error", "" + event.getFailedReason());

                    if (shareFromNewJs) {
                        JsBridge.callbackWithResult(getIWebview(),
                                0,
                                object.toString(),
                                shareCallbackName);
                    }
                }
            }, 500);
        }
    }

    /**
     * Opens another installed app by package name; exceptions, including a null tag, are caught
     * and printed.
     */
    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(sessionTag)) {
                return;
            }
            AppContext.launchApp(mContext, event.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed thread publish with code 2 when PostThreadEvent has stored a callback name;
     * there is no session check.
     */
    public void onEvent(PositionHolder event) {
        if (TextUtils.isEmpty(postThreadCallbackName)) {
            return;
        }

        JSONObject object = new JSONObject();
        object.put("error", "帖子发布失败");
        JsBridge.callbackWithResult(getIWebview(),
                2,
                object.toString(),
                postThreadCallbackName);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");

    }

    /**
     * Maps the result fields onto the names the page expects: topic to tid, summary to fid and
     * description to title, plus the current uid, sent with code 1.
     */
    public void onEvent(ForumPublishInfo event) {
        if (TextUtils.isEmpty(postThreadCallbackName)) {
            return;
        }
        String tid = "" + event.getTopic();
        String fid = "" + event.getSummary();
        String title = "" + event.getDescription();
        String uid = "" + UserManager.getInstance().getUid();

        JSONObject object = new JSONObject();
        object.put("tid", tid);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        JsBridge.callbackWithResult(getIWebview(),
                1,
                object.toString(),
                postThreadCallbackName);
        Logger.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");

    }

    /**
     * Success returns the order id, gift name and gift count with code 1; otherwise the page gets
     * code 0 and an empty object.
     */
    public void onEvent(GiftResultEvent event) {

        if (!sessionTag.equals(event.getTag())) {
            return;
        }

        JSONObject object = new JSONObject();
        if (event.getIsSuccess() == 1) {
            object.put("order_id", event.getOrderId());                 // 礼物订单号
            object.put("name", event.getDisplayEntity().getGiftName());      // 礼物名
            object.put("num", event.getDisplayEntity().getGiftCount());      // 礼物数量
            JsBridge.callbackWithResult(getIWebview(),
                    1,
                    object.toString(),
                    event.getJsCallbackName());
            Logger.d("赠送礼物成功");
        } else {
            JsBridge.callbackWithResult(getIWebview(),
                    0,
                    object.toString(),
                    event.getJsCallbackName());
            Logger.d("赠送礼物失败");
        }
    }

    /**
     * Stores the page function that the thread publish result handlers answer; a new event
     * replaces the earlier one.
     */
    public void onEvent(PostThreadEvent event) {

        if (!sessionTag.equals(event.getTag())) {
            return;
        }

        postThreadCallbackName = event.getFunctionName();
    }


    /**
     * Passes the upload state and the URL JSON from the event straight to the named page function.
     */
    public void onEvent(JsUploadEvent event) {

        if (!event.getTag().equals(sessionTag)) {
            return;
        }

        Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());

        JsBridge.callbackWithResult(getIWebview(),
                event.getState(),
                event.getJsonUrls(),
                event.getFunctionName());
    }


    /**
     * No session check. A failure only shows a toast and the page is not called back; a success
     * returns unionid and openid with code 1 to the function named for binding.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        ThirdPartyLogin2.handleWebLoginEvent(event, new ThirdPartyLogin2.LoginCallback() {
            @Override
            public void onFailure(String errMsg) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String platform, String unionid, String openid) {
                JSONObject object = new JSONObject();
                object.put("unionid", unionid);
                object.put("openid", openid);

                JsBridge.callbackWithResult(getIWebview(),
                        1,
                        object.toJSONString(),
                        event.getBindThirdPlatformCallbackName());
            }
        });
    }

    /**
     * Replaces the dialog's custom share items and hands it the web view; this runs for every such
     * event, with no session check.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        shareDialog.updateShareItems(list);
        shareDialog.setExtra(getIWebview());
    }

    /**
     * Matches on getFromTag, the tag of the page that opened the new web screen, and then calls
     * its function with code 1 and an empty payload.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!sessionTag.equals(event.getFromTag())) {
            return;
        }
        JsBridge.callbackWithResult(getIWebview(),
                1,
                "",
                event.getFunctionName());
    }
    /**
     * Static accessors let classes in the same package reach mLoadingView; all five return the
     * same instance.
     */
    static LoadingView getLoadingViewForFailed(ForumSearchActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewAlt(ForumSearchActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForProgress(ForumSearchActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForToast(ForumSearchActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForSearch(ForumSearchActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Runs the full search flow, including statistics and the settings check, for a same-package
     * caller.
     */
    static void searchKeywordFor(ForumSearchActivity activity, String keyword) {
        activity.searchKeyword(keyword);
    }

    /**
     * Syncs cookies and then loads the URL directly, so unlike resetAndLoadUrl it keeps the share
     * state and adds no Referer header.
     */
    static void reloadWebviewFor(ForumSearchActivity activity, String url) {
        SystemCookieUtil.syncBBSCookie(activity.mContext, url);
        activity.getIWebview().loadUrl(url);
    }
}
