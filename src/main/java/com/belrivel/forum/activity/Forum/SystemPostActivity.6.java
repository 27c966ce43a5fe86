package com.belrivel.forum.activity.Forum;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;

import app.runtime.AppConfig;
import app.runtime.DeviceInfo;
import app.util.FontScaleHelper;
import app.web.bridge.WebViewUtils;
import lib.web.view.WebViewBuilder;
import lib.web.view.WebScrollListener;
import lib.web.view.x5.X5FileChooserCallback;
import lib.web.view.x5.X5WebViewClient;
import lib.web.view.x5.X5ChromeClient;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.system.SystemFileChooserCallback;
import lib.web.view.system.SystemWebViewClient;
import lib.web.view.system.SystemChromeClient;
import lib.web.view.system.SystemResourceInterceptor;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.chat.notify.WebConfig;
import lib.app.common.permission.X5PermissionRequest;
import lib.app.common.permission.PermissionDialogHelper;
import lib.app.common.permission.PermissionRequestWrapper;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import app.redpacket.task.RedPacketTaskManager;
import app.offline.OfflineH5Manager;

/**
 * 帖子详情页
 */
public class SystemPostActivity extends BaseActivity {


    /**
     * 主布局内容
     */
    @BindView(R.id.fl_all)
    public FrameLayout fl_all;
    /**
     * 全屏视频布局
     */
    @BindView(R.id.frame_full_video)
    public FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    public RelativeLayout icon_share;
    /**
     * webview主容器
     */
    public FrameLayout webContainer;

    private int postId;
    private String threadId = null;
    private int forumId;
    private String avatarUrl;

    private String picUrl;

    private String pageUrl;
    private boolean autoScroll = true;
    private int curPage = 1;
    private int maxPage;
    private int jumpPage;
    private int pageIndex;
    private String extraParams = "";
    private String replyContent;
    private String replyTarget;
    private String replySuffix = "";
    private String cacheKey;
    private boolean reloading = false;
    private boolean hasCache = false;
    private boolean isPageLoading = false;
    private boolean enabled = true;
    private boolean firstLoad = true;
    private JumpPageDialog jumpPageDialog;
    private PagePopupWindow pagePopup;

    /**
     * 分享
     */
    private boolean isShareEnabled = false;
    private ShareEntity shareEntity;
    private String authorAvatar;
    private String shareUrl;

    private int sortIndex = 0;
    private int viewMode = 2;
    private int tipCount = 0;

    private int pageProgress = 0;
    private String nextCursor;

    private Handler handler = new Handler();

    private SharePosterDialog sharePosterDialog;

    private int originalHeight;
    private int modifiedHeight;

    private WxParams wxParams;

    private int loadRetryCount = 1;

    private boolean progressSuppressed = false;

    private long loadStartTime = 0L;
    private long lastPostTime = 0L;

    private String forumName;

    private WapAppInterface wapAppInterface;

    private ImageView headerImage;

    private JsReplyView replyView;

    private int commentCount;

    private float screenDensity;

    private int tempCount = 0;

    private void initWebview() {
        // Builds and attaches the web view, then loads the page. The order matters. The view is
        // added and cookies and the user agent are set up first, and loadSettingsThenPage runs
        // last, so the first request already carries the session cookie and the full
        // configuration.
        webContainer.addView(getIWebview().getIView(),
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // The leading dot lets the synced forum cookie apply to the site domain and all its
        // subdomains, not only the exact host.
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        // Keeps the engine's own user agent and appends the app's marker after "; ". Pages can
        // still detect the browser engine and also recognise the app.
        String userAgent = getIWebview().getUserAgentString() +  "; " + AppConfig.userAgent;
        // Created before the builder because this same instance is registered as "QFNewPost"
        // below, and it is kept in a field for later use by the activity.
        wapAppInterface = new WapAppInterface(this, getIWebview(), pageUrl);
        // The X5 engine and the system WebView use different callback and type families, so each
        // branch wires its own clients with the same behaviour.
        if (WebViewUtils.useX5WebView(getIWebview())) {
            // The X5 extension can be absent. In that case the video parameters are skipped and
            // the page still loads.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                //视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            // QFNew and QFH5 each get their own WebAppInterface instance, built with the same
            // arguments, so each script name has a separate bridge object.
            getIWebview()
                    .setWebviewBuilderWithBuild(new WebViewBuilder()
                            .setInitDone(DeviceInfo.isInitDone())
                            .setUserAgent(userAgent)
                            .setTextZoom(FontScaleHelper.getFontScalePercent())
                            .setPageUrl(pageUrl)
                            .setScreenOrientation(getScreenOrientation())
                            .setDomStorageEnabled(true)
                            .setJavaScriptEnabled(true)
                            .setConfig(WebConfig.getDefault())
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, ScreenUtils2.dp2px(mContext, 50.0F)), "QFNew")//实例化js接口对象脚本名
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, ScreenUtils2.dp2px(mContext, 50.0F)), "QFH5")//实例化js接口对象脚本名
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")//实例化js接口对象脚本名
                            .setScrollListener(new WebScrollListener() {
                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                                    // A vertical offset of 0 or 1 counts as the top of the page,
                                    // and only then is the bottom bar shown. Any further scroll
                                    // hides it.
                                    if (t <= 1) {
                                        setBottomVisible(SystemPostActivity.this, true);
                                    } else {
                                        setBottomVisible(SystemPostActivity.this, false);
                                    }
                                    // Every scroll event restarts the red packet countdown, so the
                                    // countdown keeps running only while the user keeps scrolling.
                                    RedPacketTaskManager.getInstance().restartCountdown();
                                }
                            })
                            .setX5FileChooser(new X5FileChooserCallback() {
                                @Override
                                public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadMsgs, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                    return onShowX5FileChooser(SystemPostActivity.this, uploadMsgs, fileChooserParams);
                                }
                            }).setX5WebViewClient(new X5WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return handleUrlLoading(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return shouldOverrideRequest(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onJsAlert(String s, String s1, JsResult jsResult) {
                            // The alert cannot be cancelled, so the button is the only way out.
                            // That guarantees jsResult.confirm() is called and the page's script,
                            // which is blocked waiting on the alert, always resumes.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getInspireContext(SystemPostActivity.this)).setTitle("提示")
                                    .setMessage(s1)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            dialog.setCancelable(false);
                            dialog.create();
                            dialog.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            // Runs after every finished load, including in-page navigations, so
                            // page state is refreshed for each new URL.
                            refreshPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            // Loading stays paused until the user picks "继续" (proceed) or "取消"
                            // (cancel) on the handler.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getMainContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onHideCustomView() {
                            Logger.e("Debug", "onHideCustomView");
                            // The callback is notified and then cleared, so a second hide event
                            // cannot fire it twice.
                            if (getX5CustomViewCallback(SystemPostActivity.this) != null) {
                                getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                setX5CustomViewCallback(SystemPostActivity.this, null);
                            }
                            // Restores the normal layout in the reverse order of onShowCustomView.
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            Logger.e("Debug", "onShowCustomViewX5");
                            // The callback is stored before the views are swapped so
                            // onHideCustomView can always end full screen, even if the swap
                            // throws.
                            setX5CustomViewCallback(SystemPostActivity.this, customViewCallback);
                            // The container is cleared first so only one full screen video view is
                            // ever attached.
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Wraps the engine's request so one shared dialog helper can handle X5
                            // and system permission requests.
                            PermissionDialogHelper.requestPermission(getPermissionContext(SystemPostActivity.this), new X5PermissionRequest(request));
                        }


                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                // Sharing is switched off at the start of every page load. It
                                // stays off until something later in the load turns it back on, so
                                // stale share data from the previous page is never used.
                                setShareEnabled(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                        }
                    }).setX5RequestInterceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            // The engine calls this off the main thread, so the cookie sync is
                            // posted to the UI thread while the response is returned at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // On API 21 and above only this request-based overload syncs
                                    // cookies. The string overload syncs only below 21, so each
                                    // URL is synced once on any device.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // Prefixing "" turns the URI into a plain String for the
                                        // cookie helper.
                                        String s = "" + webResourceRequest.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, s);
                                    }
                                }
                            });

                            // The offline H5 cache may answer with a local response. When it
                            // returns null, the request goes to the network.
                            return OfflineH5Manager.INSTANCE.shouldInterceptX5Legacy(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        String s1 = "" + s;
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, s1);
                                    }

                                }
                            });
                            // Returning null lets the engine load the URL normally. This overload
                            // only syncs cookies.
                            return null;
                        }
                    }));

            //  设置X5的下载功能
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength);
                    // Prefixing "" turns a null URL into the text "null" instead of a null
                    // argument to Uri.parse.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The download is handed to another app only when one can handle the URI.
                    // Without this check startActivity could throw ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {

            getIWebview()
                    .setWebviewBuilderWithBuild(new WebViewBuilder()
                            .setInitDone(DeviceInfo.isInitDone())
                            .setUserAgent(userAgent)
                            .setTextZoom(FontScaleHelper.getFontScalePercent())
                            .setPageUrl(pageUrl)
                            .setScreenOrientation(getScreenOrientation())
                            .setDomStorageEnabled(true)
                            .setJavaScriptEnabled(true)
                            .setConfig(WebConfig.getDefault())
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, ScreenUtils2.dp2px(mContext, 50.0F)), "QFNew")//实例化js接口对象脚本名
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, ScreenUtils2.dp2px(mContext, 50.0F)), "QFH5")//实例化js接口对象脚本名
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")//实例化js接口对象脚本名
                            .setScrollListener(new WebScrollListener() {
                                @Override
                                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                                    if (t <= 1) {
                                        setBottomVisible(SystemPostActivity.this, true);
                                    } else {
                                        setBottomVisible(SystemPostActivity.this, false);
                                    }
                                    RedPacketTaskManager.getInstance().restartCountdown();
                                }
                            })
                            .setFileChooser(new SystemFileChooserCallback() {
                                @Override
                                public boolean onShowFileChooser(ValueCallback<Uri[]> uploadMsgs, WebChromeClient.FileChooserParams fileChooserParams) {
                                    // Qualified with the class name because the anonymous callback
                                    // has its own onShowFileChooser method, which would otherwise
                                    // shadow the static one.
                                    return SystemPostActivity.onShowFileChooser(SystemPostActivity.this, uploadMsgs, fileChooserParams);
                                }
                            }).setWebViewClient(new SystemWebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            return handleUrlLoading(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return shouldOverrideUrl(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            // super runs first so the base client sees the custom view before the
                            // activity swaps layouts.
                            super.onShowCustomView(view, callback);
                            Logger.e("Debug", "onShowCustomView");
                            setCustomViewCallback(SystemPostActivity.this, callback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            Logger.e("Debug", "onHideCustomView");
                            if (getCustomViewCallback(SystemPostActivity.this) != null) {
                                getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                setCustomViewCallback(SystemPostActivity.this, null);
                            }
                            // Only the system engine branch forces portrait when full screen video
                            // ends. The X5 branch leaves the orientation as it is.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            // Same proceed-or-cancel choice as the X5 branch, using the system
                            // engine's handler type.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getPosterContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            // Wrapped in PermissionRequestWrapper so the same dialog helper used
                            // for X5 requests can handle it.
                            PermissionDialogHelper.requestPermission(getDialogContext2(SystemPostActivity.this), new PermissionRequestWrapper(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                // Same reset as the X5 branch: sharing stays off until the new
                                // page enables it.
                                setShareEnabled(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            refreshPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getJsDialogContext(SystemPostActivity.this)).setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            // Not cancelable, so result.confirm() is always reached and the page's
                            // script resumes.
                            dialog.setCancelable(false);
                            dialog.create();
                            dialog.show();
                        }
                    }).setRequestInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    // Same split by API level as in the X5 interceptor, so each
                                    // request's cookies are synced exactly once.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        String s = "" + request.getUrl().toString();
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, s);
                                    }
                                }
                            });

                            // A null result from the offline manager falls through to a normal
                            // network load.
                            return OfflineH5Manager.INSTANCE.shouldInterceptRequest(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        String s1 = "" + s;
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, s1);
                                    }

                                }
                            });
                            return null;
                        }
                    }));

            //  设置系统内核的下载功能
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        //设置长按事件
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test is read from whichever engine is active, and only image hits open
                // the image menu.
                if (WebViewUtils.useX5WebView(getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    Logger.log("长按事件触发" + ",type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // Share info is set before the menu opens so actions taken from the menu
                        // use the current post's id and summary. The "" prefixes pass them as
                        // strings even when null.
                        getShareHelper(SystemPostActivity.this).setShareInfo("" + getContentId(SystemPostActivity.this), "" + getShareSummary(SystemPostActivity.this), 0);
                        getShareHelper(SystemPostActivity.this).showImageMenu(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = getWebview(SystemPostActivity.this).getHitTestResult2();
                    Logger.log("长按事件触发" + ",type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getShareHelper(SystemPostActivity.this).setShareInfo("" + getContentId(SystemPostActivity.this), "" + getShareSummary(SystemPostActivity.this), 0);
                        getShareHelper(SystemPostActivity.this).showImageMenu(result.getExtra());
                    }
                }
                // Returning false leaves the long click unconsumed, so the engine's own long press
                // handling still runs.
                return false;
            }
        });

        // Keeps a drawing cache of the web view, which lets its rendered content be read back
        // later.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // Must stay last: it starts loading only after all clients, interfaces and listeners are
        // in place.
        loadSettingsThenPage();
    }


    /**
     * Static accessors let nested and outside code read or set private state. Each setter returns
     * the value it just stored.
     */
    public static String getReplyTarget(SystemPostActivity instance) {
        return instance.replyTarget;
    }

    /**
     * Stores the index as given. No range check is made here.
     */
    public static int setSortIndex(SystemPostActivity instance, int sortIndex) {
        instance.sortIndex = sortIndex;
        return instance.sortIndex;
    }

    public static String setReplyTarget(SystemPostActivity instance, String replyTarget) {
        instance.replyTarget = replyTarget;
        return instance.replyTarget;
    }

    public static Context getAppContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getStatsContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getRefreshContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getCacheContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getUploadContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    public static Context getLoginContext(SystemPostActivity instance) {
        return instance.mContext;
    }

    /**
     * Reports the loading flag as it stands; this accessor never changes it.
     */
    public static boolean isLoadingPage(SystemPostActivity instance) {
        return instance.isPageLoading;
    }

    public static int setTipCount(SystemPostActivity instance, int tipCount) {
        instance.tipCount = tipCount;
        return instance.tipCount;
    }

    public static int getTipCount(SystemPostActivity instance) {
        return instance.tipCount;
    }

    public static int setCommentCount(SystemPostActivity instance, int commentCount) {
        instance.commentCount = commentCount;
        return instance.commentCount;
    }

    public static boolean setProgressSuppressed(SystemPostActivity instance, boolean suppressed) {
        instance.progressSuppressed = suppressed;
        return instance.progressSuppressed;
    }

    /**
     * Read elsewhere to decide whether sharing is offered. Page start always sets it to false.
     */
    public static boolean setShareEnabled(SystemPostActivity instance, boolean shareEnabled) {
        instance.isShareEnabled = shareEnabled;
        return instance.isShareEnabled;
    }

    public static int setTempCount(SystemPostActivity instance, int count) {
        instance.tempCount = count;
        return instance.tempCount;
    }

    public static String setAuthorAvatar(SystemPostActivity instance, String authorAvatar) {
        instance.authorAvatar = authorAvatar;
        return instance.authorAvatar;
    }

}
