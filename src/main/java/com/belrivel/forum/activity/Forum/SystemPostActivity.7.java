package com.belrivel.forum.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.AndroidJsUtil;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.belrivel.forum.wedgit.postview.NewSharePosterView;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import app.runtime.DeviceInfo;
import app.web.bridge.JsBridge;
import app.web.bridge.WebViewUtils;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.stat.StatProviderHolder;
import app.base.core.widget.dialog.DialogStyle;
import app.common.data.account.UserManager;
import app.common.util.AppStateUtils;
import app.util2.Logger;
import app.common.util.StringUtils;
import app.forum.main.device.ScreenOrientationUtil;
import app.forum.main.post.detail.PostDetailHelper;
import app.chat.notify.UrlRouter;
import app.forum.main.widget.dialog.PostDialog;
import app.dialog2.ImageSaver;
import app.redpacket.task.RedPacketTaskManager;

import java.net.MalformedURLException;
import java.net.URL;

public class SystemPostActivity extends BaseActivity {
    private String pageTitle;
    private ShareEntity shareEntity;
    public ViewStub loadingStub;
    private ProgressDialog progressDialog;
    public FrameLayout webContainer;
    private WapAppInterface wapAppInterface;
    @BindView(com.belrivel.forum.R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;
    private ImageSaver imageSaver;
    private String forumName;
    private int commentCount;
    private String postId;
    private int shareType;
    @BindView(com.belrivel.forum.R.id.fl_all)
    public FrameLayout fl_all;
    @BindView(com.belrivel.forum.R.id.frame_full_video)
    public FrameLayout frame_full_video;
    private PhotoDialog photoDialog;
    private int forumType;
    @BindView(com.belrivel.forum.R.id.icon_share)
    public RelativeLayout icon_share;
    private float scrollRatio;
    private String cacheKey;
    private String author;
    private int totalPage;
    @BindView(com.belrivel.forum.R.id.lin_poi_detail_bottom)
    public LinearLayout linBottom;
    private int likeCount;
    private int authorUid;
    private boolean pageFinished;
    private String pageKey;
    private long startTime;
    private int likeState;
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(com.belrivel.forum.R.id.progressbar)
    public ProgressBar progressbar;
    private int rewardPostId;
    private IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    private int itemLikeCount;
    private String avatarUrl;
    private JsReplyView jsReplyView;
    @BindView(com.belrivel.forum.R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private String picUrl;
    private ReplyConfig replyConfig;
    private String shareContent;
    private PostDialog postDialog;
    private String authorAvatar;
    private int keyboardHeight;
    private PostDetailHelper postDetailHelper;
    private WxParams wxParams;
    private int totalReplyCount;
    private String threadId = null;
    private String currentPostId = "0";
    private boolean needRefresh = true;
    private String extraParams = "";
    private boolean isGoToMain = false;
    private boolean isPageLoading = false;
    private boolean firstLoad = true;
    private boolean isShareEnabled = false;//是否可以分享
    private int orientationMode = 2;
    private int currentPage = 1;
    private int currentTab = 0;
    private boolean progressStopped = false;
    private Handler handler = new Handler();
    private long loadStartTime = 0L;
    private long lastPostTime = 0L;
    private int pageProgress = 0;
    private boolean isX5Loaded = false;
    private boolean isLoadingError = false;
    public boolean isSettingsLoaded = false;
    public boolean isReplyShowing = false;
    public long lastClickTime = 0L;//快速点击
    private boolean videoFullScreen = false;

    /**
     * Accessors like this exist so anonymous callbacks can reach private state. Setters return the
     * assigned value. This one sets the "scroll to comments after load" flag, which is stored in
     * isPageLoading.
     */
    public static boolean setScrollToComment(SystemPostActivity activity, boolean scroll) {
        return activity.isPageLoading = scroll;
    }

    public static int setCommentCount(SystemPostActivity activity, int count) {
        return activity.commentCount = count;
    }

    public static int setOrientationMode(SystemPostActivity activity, int mode) {
        return activity.orientationMode = mode;
    }

    public static void callCheckAndLoadPage(SystemPostActivity activity) {
        activity.checkAndLoadPage();
    }

    public static Context getVideoJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

    /**
     * 页面加载完后的资源注入
     */
    private void injectPageScripts() {
        // 注入vconsole
        if (DeviceInfo.isInitDone()) {
            JsBridge.evaluateRawJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // A browse event is reported on every finished load, not only the first one.
        StatProviderHolder.getProvider().reportBrowse(String.valueOf(UserManager.getInstance().getUid()), threadId, pageKey, "", "0");
        try {
            // The X5 and system WebView branches do the same work. They differ only in the
            // ValueCallback type each engine accepts.
            if (WebViewUtils.useX5WebView(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // evaluateJavascript returns the JS result as a string, so "true" is
                        // compared literally. A null result also triggers injection.
                        if (!"true".equals(result)) {
                            // 未注入过js，依次注入后调用QFH5ready
                            Logger.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            // The injection order is fixed: video JS, then wap JS, then main JS,
                            // then QFH5ready. Each step starts only in the previous one's
                            // callback, so later scripts can rely on earlier ones being defined.
                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getForumContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getWapContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getMainContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    // QFH5ready is called only after all three scripts
                                                    // are in place. The typeof guard avoids a JS error
                                                    // on pages that do not define it.
                                                    JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // A pending "scroll to comments" request is cleared
                                                            // before it is sent, so it fires once per launch
                                                            // even if the page reloads.
                                                            if (isReplyPending(SystemPostActivity.this)) {
                                                                SystemPostActivity.setScrollToComment(SystemPostActivity.this, false);
                                                                JsBridge.evaluateRawJs(getWebview(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            // 未注入过js，依次注入后调用QFH5ready
                            Logger.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(getVideoJsContext(SystemPostActivity.this)),
                                    new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidWapJs(getWapJsContext(SystemPostActivity.this)),
                                                    new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this),
                                                                    AndroidJsUtil.getAndroidJs(getJsContext(SystemPostActivity.this)),
                                                                    new ValueCallback() {
                                                                        @Override
                                                                        public void onReceiveValue(Object value) {
                                                                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", new ValueCallback() {
                                                                                @Override
                                                                                public void onReceiveValue(Object value) {
                                                                                    if (isReplyPending(SystemPostActivity.this)) {
                                                                                        setScrollToComment(SystemPostActivity.this, false);
                                                                                        JsBridge.evaluateRawJs(getWebview(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                                                    }
                                                                                }
                                                                            }, null);
                                                                        }
                                                                    }, null);
                                                        }
                                                    }, null);
                                        }
                                    }, null);
                        }
                    }
                });
            }
            // These run right after the injection is queued, not after it finishes. Sharing is
            // enabled as soon as the page loads, even while scripts are still running.
            swipeRefreshLayout.setRefreshing(false);
            isShareEnabled = true;
            icon_share.setEnabled(true);

            if (firstLoad) {
                firstLoad = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVideoFullScreen(SystemPostActivity activity) {
        return activity.videoFullScreen;
    }

    public static Context getWapJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int setShareType(SystemPostActivity activity, int type) {
        return activity.shareType = type;
    }

    /**
     * Mirrors WebView load progress into the top bar. Once progressStopped is set, updates are
     * ignored entirely.
     */
    private void updateProgress(int progress) {
        try {
            if (!progressStopped) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // At 100 the bar is hidden (8 = GONE), the bottom bar is shown (0 = VISIBLE) and
                // the pull-to-refresh spinner stops. Any other value keeps the bar visible.
                if (progress == 100) {
                    this.progressbar.setVisibility(8);
                    linBottom.setVisibility(0);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean setVideoFullScreen(SystemPostActivity activity, boolean fullScreen) {
        return activity.videoFullScreen = fullScreen;
    }

    public static Context getJsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback setX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        return activity.x5CustomViewCallback = callback;
    }

    /**
     * Returning true tells the WebView the app owns filePathCallback and will answer it from the
     * photo dialog. The dialog is created once and then reused.
     */
    private boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void loadPageContent(SystemPostActivity activity) {
        activity.startPageLoad();
    }

    public static void callApplyParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    private boolean showX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public static Context getHeaderContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setProgress(SystemPostActivity activity, int newProgress) {
        activity.updateProgress(newProgress);
    }

    public static void callAlignCounters(SystemPostActivity activity) {
        activity.alignCounters();
    }

    /**
     * Routes a URL the page is about to open. Returning true means the app handled it and the
     * WebView must not load it itself.
     */
    private boolean shouldOverrideRequest(WebResourceRequest request) {
        Logger.info("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // tel: links open the system dialer with the number filled in rather than placing a call.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // 应用自身的scheme交给内部路由处理
        if (url.startsWith(getString(com.belrivel.forum.R.string.app_name_pinyin))) {
            UrlRouter.openUrl(mContext, url, false);
            return true;
        }
        // Any other non-http scheme is passed to whichever installed app can handle it. If nothing
        // resolves it, the link is dropped silently.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // resolveActivity guards startActivity, which would otherwise throw
                    // ActivityNotFoundException when no app handles the scheme.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            loadSettingsThenPage();
        }
        // Also true for the handled non-http branch on old devices. On API 26 and above only tel:
        // and app-scheme links return true.
        return Build.VERSION.SDK_INT < 26;
    }

    public static void callSetBottomVisible(SystemPostActivity activity, boolean visible) {
        activity.setBottomVisible(visible);
    }

    public static LoadingView getSettingsLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getPosterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // 每页10条，计算总页数
    private int calculatePageCount(int count) {
        int extraPage = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : extraPage);
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getRetryLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getSettingsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void jumpToReward() {
        // Calls a page-defined JS function. It has no effect if the page has not defined
        // client_reward_jump.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public static Context getShareDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getErrorLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCurrentTargetPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    /**
     * Flags 0 and 2 are SHOW default and HIDE_NOT_ALWAYS, so this opens the keyboard if it is
     * hidden and closes it if it is shown.
     */
    private void toggleSoftInput() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    public static void showShareWeb(SystemPostActivity activity, String content) {
        activity.toggleLike(content);
    }

    public static void retryLoadSettings(SystemPostActivity activity) {
        activity.loadSettingsThenPage();
    }

    public static int setTargetPage(SystemPostActivity activity, int page) {
        return activity.currentPage = page;
    }

    // 基础配置齐全时直接加载，否则先请求配置
    private void loadSettingsThenPage() {
        if (!TextUtils.isEmpty(AppSettings.getInstance().getWapDomain()) && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            startPageLoad();
        } else {
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // The load goes through the static wrapper from inside the anonymous listener.
                    // Exceptions are swallowed, so a failed start leaves the loading view as it
                    // is.
                    if (success) {
                        try {
                            SystemPostActivity.loadPageContent(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (SystemPostActivity.getSettingsLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getRetryLoadingView(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getErrorLoadingView(SystemPostActivity.this).showFailed(9999);
                        SystemPostActivity.getFailedLoadingView(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        }
    }

    public static Context getFileChooserContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getFailedLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static void callUpdateViewState(SystemPostActivity activity, int likeStatusInfo, int replyCount) {
        activity.updateViewState(likeStatusInfo, replyCount);
    }

    /**
     * Both branches currently build the same plain ProgressDialog. The result is kept so it can be
     * dismissed later.
     */
    private void showProgressDialog(String message) {
        if (DialogStyle.isCustomStyle()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    public static void hideKeyboardFor(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static LoadingView getReplyLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getDetailContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the system rotate. 2 is
     * SCREEN_ORIENTATION_USER. The choice follows the device's auto-rotate switch.
     */
    private int getScreenOrientation() {
        if (ScreenOrientationUtil.Companion.isAutoRotate()) {
            return -1;
        }
        return 2;
    }

    public static Context getGiftContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getPausedLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getPhotoContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns "" when the URL cannot be parsed, so callers get an empty host instead of an
     * exception.
     */
    private String getHostFromUrl(String strUrl) {
        String strHost = "";
        try {
            URL url = new URL(strUrl);
            String strUrlHost = url.getHost();
            return strUrlHost;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return strHost;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        setContentView(com.belrivel.forum.R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        imageSaver = new ImageSaver(mContext);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // A deep link that starts a fresh task, or arrives when the app state asks for
                    // it, makes Back open the main screen instead of just closing.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else if (AppStateUtils.shouldGoToMain()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                    // Prefixing with "" turns a missing parameter into the text "null" instead of
                    // a null reference.
                    threadId = "" + uri.getQueryParameter("tid");
                    currentPostId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                threadId = "" + getIntent().getExtras().getString("tid", "");
                currentPostId = "" + getIntent().getExtras().getString("reply_id", "0");
                // Extras default to page 1, tab 0, no scroll to comments and reply id "0" when the
                // sender omits them.
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                currentTab = getIntent().getExtras().getInt("point", 0);
                isPageLoading = getIntent().getExtras().getBoolean("toComment", false);
                Logger.info("reply_id", "" + currentPostId);
                Logger.info("reply_id", "reply_id==>" + currentPostId);
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = (FrameLayout) findViewById(com.belrivel.forum.R.id.web_layout);
        // 只有tid有效时才初始化页面
        if (!StringUtils.isEmpty(threadId)) {
            // The cache key combines the current time with the tid, so every opening of the same
            // thread gets a fresh key.
            cacheKey = System.currentTimeMillis() + threadId;
            initView();

            LoadingView mLoadingView = this.mLoadingView;
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The WebView is set up whatever the settings result is. Missing settings are handled
            // later by loadSettingsThenPage.
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // 无论设置加载成功与否，都继续加载内容
                    SystemPostActivity.setupWebview(SystemPostActivity.this);
                }
            });
        }
        // The red-packet task is pointed at this thread and its progress view even when no valid
        // tid was found.
        RedPacketTaskManager.getInstance().setTaskId(threadId);
        RedPacketTaskManager.getInstance().setProgressView(circle_task_progress);
        RedPacketTaskManager.getInstance().refresh(true);
    }

    /**
     * Every call updates lastClickTime, so this both checks and records. It returns true when two
     * calls come within 1000 ms. The first call never counts, because lastClickTime starts at 0.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;
    }

    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        // shareType 1 selects the poster's alternate share mode.
        newSharePosterView.initShareData(url, shareEntity, shareType == 1);
        newSharePosterView.showPoster(SystemPostActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 564 with RESULT_OK (-1) opens the gift dialog aimed at the thread author. Any
        // other result code for 564 is ignored.
        if (requestCode != 564) {
            // 选择位置后回调给页面js
            if (requestCode == 621 && data != null) {
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    // The picker returns the placeholder name "显示位置" when nothing was chosen, so
                    // that name is reported as "no location".
                    if (poiName.equals("显示位置")) {
                        JSONObject object = new JSONObject();
                        object.put("error", "未选择位置");
                        JsBridge.callbackJs(getIWebview(), 2, object.toString(), jsCallbackName);
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("address", poiName);
                        object.put("latitude", latitude);
                        object.put("lontitude", lontitude);
                        JsBridge.callbackJs(getIWebview(), 1, object.toString(), jsCallbackName);
                    }
                }
            }
        } else if (resultCode == -1) {
            GiftDialog dialog = new GiftDialog();
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(1);
            entity.setToUid(authorUid);
            entity.setTargetId(authorUid);
            dialog.showGiftDialog(getSupportFragmentManager(), entity);
        }
    }

    @Override
    public void onBackPressed() {
        // 全屏视频时先退出全屏
        FrameLayout frame_full_video = this.frame_full_video;
        if (frame_full_video != null && frame_full_video.getVisibility() == 0) {
            WebChromeClient.CustomViewCallback callback = customViewCallback;
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            fl_all.setVisibility(0);
            this.frame_full_video.removeAllViews();
            this.frame_full_video.setVisibility(8);
            return;
        }
        // Deep-link launches with no screen underneath go to the main screen instead of leaving
        // the app.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
