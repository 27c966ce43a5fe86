/*
 * Shows a server-rendered preview of a forum post that has not been published yet, then publishes
 * it when the user confirms. init reads the draft from the launching Intent, builds either an X5
 * or a system WebView, and sends the draft to previewPublish; the returned HTML is loaded into
 * that WebView. The complete button sends the same draft to addPublish. If the reply carries an
 * order id, PayActivity is started, and a PayResultEvent on the app bus then finishes the flow.
 * Otherwise the flow finishes at once by closing this screen and the publish screen and bringing
 * up the forum's plate page. The draft in data is shared by both requests and by the final
 * navigation.
 */
package com.belrivel.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PreviewForumResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import app.runtime.AppConfig;
import app.util.DeviceInfo;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.host.HostHolder;
import app.stat.StatProviderHolder;
import app.util.FontScaleHelper;
import app.setting.base.AppSettings;
import app.web.bridge.WebViewUtils;
import app.chat.notify.UrlRouter;
import app.chat.notify.WebConfig;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.common.web.IWebView;
import core.kit.web.PageJumpDialog;
import lib.web.view.WebViewBuilder;
import lib.web.view.system.SystemChromeClient;
import lib.web.view.system.SystemResourceInterceptor;
import lib.web.view.system.SystemWebViewClient;
import app.media.web.callback.X5ChromeClient;
import lib.web.view.x5.X5ResourceInterceptor;
import lib.web.view.x5.X5WebViewClient;

/**
 * 发帖预览页面
 */
public class ForumPreviewActivity extends BaseActivity {
    /**
     * Cancelable progress dialog shown while addPublish runs; it is created in init and dismissed
     * in the request's onAfter callback, whatever the outcome.
     */
    private ProgressDialog publishProgress;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.web_layout)
    public FrameLayout web_layout;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Millisecond timestamp string set once in init and handed both to the WebView builder and to
     * the QFNewPost bridge, so both share the same tag.
     */
    private String mTag;
    /**
     * Lazily built holder of the current IWebView; it is reset to null in onDestroy, and
     * getWebviewStrategy rebuilds it when it is null or holds no WebView.
     */
    private PageJumpDialog webviewStrategy;
    /**
     * Draft sent to both previewPublish and addPublish and read again by publishForumSuccess; init
     * clears its theme and forum name before either request runs.
     */
    private PublishForumPageData data;

    //发帖成功请求到的data
    private ForumPublishResultData resultData;

    /**
     * The only shown way to open this screen; the draft must be Serializable and travel under the
     * "data" extra, because init casts that extra and uses it without a null check.
     */
    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The order matters: the view binding and the WebView must exist before previewForum, because
     * its success callback loads HTML into getIWebview and sets tvComplete's text.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // For example, a start at 1700000000000 ms gives the tag "1700000000000"; only its string
        // form is used.
        mTag = System.currentTimeMillis() + "";
        publishProgress = new ProgressDialog(this);
        publishProgress.setMessage("正在加载...");
        publishProgress.setCancelable(true);

        initWebview();
        // Assumes the activity was started through navToActivity; a missing extra would make the
        // next line throw.
        data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        // Both fields are cleared here, so the preview request, the publish request and the later
        // FNAME extra all see them as null.
        data.themeTypeEntity = null;  //预览清空主题信息
        data.forum_name = null;//   预览清空板块信息
        // The first network call happens here, after the WebView is attached, so the preview HTML
        // has a view to render into.
        previewForum();
    }


    /**
     * Attaches the WebView full-size inside web_layout and configures it with one of two builder
     * chains. WebViewUtils.useX5WebView picks the branch. The two chains use the same settings and
     * bridges and differ only in engine-specific clients, interceptors and download listeners.
     */
    private void initWebview() {
        // getIWebview creates the WebView on its first call, so this call fixes whether this
        // screen uses the X5 or the system engine.
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // Third-party cookies are allowed before any page loads, so sub-resources from other hosts
        // in the preview HTML can send their cookies.
        getIWebview().setAcceptThirdPartyCookies(true);
        // Branches on the engine that getWebviewStrategy actually built, not on the setting again;
        // X5 needs com.tencent.smtt client types, the system engine needs android.webkit ones.
        if (WebViewUtils.useX5WebView(getIWebview())) {
            //X5的WebView设置
            //---------以下是设置视频全屏播放调用的代码-----------
            if (getIWebview().getX5WebView() != null && getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Logger.e("initX5", "X5Webview初始化成功");
                // Video tuning passed to the X5 extension by name through invokeMiscMethod; it
                // only runs when the X5 core and its extension object are both present, and
                // otherwise only a log line is written.
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            } else {
                Logger.e("initX5", "X5Webview初始化失败");
            }

            // Three JS bridges are exposed to the page: two WebAppInterface objects with identical
            // arguments (including a 44dp height) under the names QFNew and QFH5, and one
            // WapAppInterface under QFNewPost that shares mTag. The user agent is the engine's
            // default with AppConfig.userAgent appended after "; ".
            getIWebview().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setInitDone(DeviceInfo.isInitDone())
                    .setConfig(WebConfig.getConfig())
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setTag(mTag)
                    .setUserAgent(getIWebview().getUserAgentString() + "; " + AppConfig.userAgent)
                    .setJavaScriptEnabled(true)
                    .setBuiltInZoomControls(false)
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, "", 0, ScreenUtils2.dp2px(mContext, 44.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, "", 0, ScreenUtils2.dp2px(mContext, 44.0F)), "QFH5")
                    .addJavascriptInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setX5WebViewClient(new X5WebViewClient() {

                        // The legacy string overload on X5 sends every navigation to
                        // afterShouldOverrideUrlLoading, which always returns true, so the preview
                        // page itself never navigates.
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return afterShouldOverrideUrlLoading(s);
                        }

                        // The request-based X5 overload uses the X5 helper, whose return value
                        // depends on the Android SDK level rather than on which branch ran.
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return afterShouldOverrideUrlLoadingX5(webResourceRequest);
                        }
                    })
                    .setX5WebChromeClient(new X5ChromeClient() {
                        // Mirrors load progress onto progressbar and hides the bar only at exactly
                        // 100; any other value shows it again.
                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            // The catch swallows any exception from the progress bar calls, so a
                            // failure here never reaches the WebView callback.
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);//设置进度值
                                }
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onJsAlert(String url, String message, final com.tencent.smtt.export.external.interfaces.JsResult result) {
                            // Replaces the page's alert() with a native dialog that shows the
                            // page's message; result.confirm() is called only from the positive
                            // button.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
                            // Because the dialog cannot be cancelled, the "好" button is the only
                            // way to close it, and so the only path that confirms the JsResult.
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        // Left empty, so the callback is never invoked and no geolocation answer
                        // is given to the page.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback geolocationPermissionsCallback) {

                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                        }

                        // On a certificate error the user is told "SSL证书验证失败"; both buttons call
                        // handler.cancel(), so the load is cancelled whichever one is tapped.
                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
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
                            builder.create().show();

                        }
                    })
                    .setX5ResourceInterceptor(new X5ResourceInterceptor() {
                        // The interceptors never supply content; they return null so the engine
                        // loads every resource itself, and use the hook only to sync cookies.
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {

                            // The cookie sync is posted to the UI thread, since the interceptor
                            // may be called off it; this string overload syncs only below
                            // Lollipop.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(mContext, s + "");
                                    }
                                }
                            });

                            // Null means "not handled", so the X5 engine fetches the resource
                            // normally.
                            return null;
                        }

                        // On Lollipop and later this request-based overload does the cookie sync
                        // instead, so each API level syncs through exactly one of the two
                        // overloads.
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                        String url = request.getUrl().toString() + "";
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });

                            return null;
                        }
                    }));

            // Downloads are not saved by the WebView; the URL is handed to any app that can view
            // it.
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    // Appending "" turns a null URL into the text "null" instead of passing null
                    // to Uri.parse.
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity guards startActivity, so when no app can handle the URL the
                    // download is silently ignored rather than throwing ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });


        } else {
            //系统的WebView的设置
            getIWebview().setWebviewBuilderWithBuild(new WebViewBuilder()
                    .setInitDone(DeviceInfo.isInitDone())
                    .setConfig(WebConfig.getConfig())
                    .setTextZoom(FontScaleHelper.getFontScalePercent())
                    .setTag(mTag)
                    .setUserAgent(getIWebview().getUserAgentString() + "; " + AppConfig.userAgent)
                    .setJavaScriptEnabled(true)
                    .setBuiltInZoomControls(false)
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, "", 0, ScreenUtils2.dp2px(mContext, 44.0F)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, "", 0, ScreenUtils2.dp2px(mContext, 44.0F)), "QFH5")
                    .addJavascriptInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setSystemWebViewClient(new SystemWebViewClient() {
                              // The system engine's string overload uses the same router as X5's
                              // and also always consumes the navigation.
                              @Override
                              public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                                  return afterShouldOverrideUrlLoading(url);
                              }

                              // Calls the WebResourceRequest overload of
                              // afterShouldOverrideUrlLoading, whose result depends on the SDK
                              // level.
                              @Override
                              public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                                  return afterShouldOverrideUrlLoading(request);
                              }
                          }
                    )
                    .setSystemWebChromeClient(new SystemChromeClient() {
                        // Same progress handling as the X5 client: progressbar is hidden only at
                        // 100, and any exception is swallowed.
                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);//设置进度值
                                }
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                        }

                        // Native replacement for alert(); as in the X5 branch, only the
                        // non-cancelable "好" button confirms the result.
                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(message).setPositiveButton("好", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        // Both buttons cancel the load; this is the android.webkit twin of the X5
                        // SSL handler.
                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError sslError) {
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
                            builder.create().show();

                        }

                        // Empty body: the permission callback is never invoked.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {

                        }
                    })
                    .setSystemResourceInterceptor(new SystemResourceInterceptor() {
                        // Below Lollipop the system WebView calls this string overload, so the
                        // cookie sync for that range happens here; null lets the WebView load the
                        // resource itself.
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(mContext, s + "");
                                    }
                                }
                            });

                            return null;
                        }

                        // request is final because the posted Runnable captures it; the sync runs
                        // on the UI thread and only on Lollipop and later.
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        String url = request.getUrl().toString() + "";
                                        SystemCookieUtil.syncBBSCookie(mContext, url);
                                    }
                                }
                            });

                            return null;
                        }
                    }));

            // Same external hand-off as the X5 download listener, registered on the android.webkit
            // view.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });

        }
        // Applied after either branch, to whichever view getIView returns.
        getIWebview().getIView().setDrawingCacheEnabled(true);

    }

    /**
     * Every WebView access goes through here, so the first call creates the WebView and a call
     * after onDestroy would create a fresh one.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Lazily builds the WebView holder. It is rebuilt when the holder is null or holds no WebView,
     * and the engine comes from AppSettings' X5 flag at creation time.
     */
    private PageJumpDialog getWebviewStrategy() {
        // Checking getWebview as well as the holder also covers a holder left with no WebView, not
        // only the reset in onDestroy.
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebView IWebView;
            if (AppSettings.getInstance().isX5CoreEnabled()) {
                IWebView = new CustomWebviewX5(this);
            } else {
                IWebView = new CustomWebview(this);
            }
            webviewStrategy = new PageJumpDialog(IWebView);
        }
        return webviewStrategy;
    }


    /**
     * Routes every navigation out of the preview and always returns true, so the preview page
     * never moves. tel: opens the dialer, URLs starting with the app_name_pinyin string go to
     * UrlRouter, other non-http schemes go to any app that can view them, and http or https URLs
     * open in SystemWebviewActivity.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        //以app_name_pinyin为前缀的地址也需要本地路由器跳转  //确保H5中跳转原生功能正常使用
        Logger.e("bbbbb", url + "");
        // Checked first, so a "tel:" URL never reaches the generic non-http branch; for "tel:123"
        // ACTION_DIAL opens the dialer with 123 filled in, without placing the call.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent PhoneNumber = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(PhoneNumber);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            // App-scheme links are handled by the in-app router instead of an external Intent.
            UrlRouter.openUrlNoExtras(mContext, url, false);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            // Uri parsing and the Intent start are wrapped so a malformed URL only logs a stack
            // trace; an empty URL starts nothing.
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //http链接在内置网页中打开
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        // The result is the same for every branch, including a non-http URL that no app could
        // handle.
        return true;
    }

    /**
     * Cancel acts like the back button; complete starts the publish request.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                publishForum();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to render the draft and shows the result. It is also the retry target for
     * both failure callbacks, so each tap on the failed view sends the same data again.
     */
    private void previewForum() {
        // The full-screen loading view covers the page until a callback clears it or turns it into
        // the failed state.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().createApi(ForumApi.class).previewPublish(data).enqueue(new ApiCallback<BaseEntity<PreviewForumResultData>>() {
            @Override
            public void onSuc(BaseEntity<PreviewForumResultData> entity) {
                mLoadingView.dismissLoadingView();

                IWebView iWebView = getIWebview();
                // Relative links in the returned HTML resolve against HostHolder.host + "v5_0/"; a
                // null html field is loaded as the text "null" because of the appended "".
                iWebView.loadDataWithBaseURL(HostHolder.host + "v5_0/", entity.getData().html + "", "text/html", "utf-8", null);
                // The button label tells the user whether publishing will cost money: pay_type 0
                // gives "发布", and any other value gives "支付并发布".
                if (entity.getData().pay_type == 0) {
                    tvComplete.setText("发布");
                } else {
                    tvComplete.setText("支付并发布");
                }
            }

            @Override
            public void onAfter() {
            }

            // A non-success ret code and a network failure are handled the same way: a failed view
            // whose tap calls previewForum again.
            @Override
            public void onOtherRet(BaseEntity<PreviewForumResultData> t, int ret) {
                mLoadingView.showFailed(0);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewForum();
                    }
                });
            }

            // On a transport failure or HTTP error the same retry view is shown; the error itself
            // is not reported.
            @Override
            public void onFail(retrofit2.Call<BaseEntity<PreviewForumResultData>> call, Throwable e, int httpCode) {
                mLoadingView.showFailed(0);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewForum();
                    }
                });
            }
        });
    }

    /**
     * Publishes the same draft that was previewed. The reply decides whether payment comes first:
     * with order_id > 0 the flow continues in PayActivity and ends in onEvent, otherwise it ends
     * at once in publishForumSuccess.
     */
    private void publishForum() {
        // Drops rapid repeat taps so one confirm cannot send addPublish twice.
        if (ClickFilter.isFastClick()) {
            return;
        }
        // publishProgress is cancelable, so the user may hide it while the request is still
        // running.
        publishProgress.show();
        ApiClient.getInstance().createApi(ForumApi.class).addPublish(data).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // Reports the publish to the stats provider with the user id, the new post id and
                // the draft title, before the payment branch.
                StatProviderHolder.getProvider().onPublishForum(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getData().id), data.title);
                resultData = entity.getData();
                // Any positive order_id means payment is required; the id is passed to PayActivity
                // as "pay_info", and this screen stays open to receive the bus event.
                if (entity.getData().order_id > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", entity.getData().order_id);
                    startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            // Dismisses the progress dialog once the request has ended, whether it succeeded or
            // failed.
            @Override
            public void onAfter() {
                publishProgress.dismiss();
            }

            // Failures are only logged; the user stays on the preview and can tap complete again.
            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> t, int ret) {
                Logger.d("发帖失败");
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ForumPublishResultData>> call, Throwable e, int httpCode) {
                Logger.d("发帖失败");
            }
        });
    }

    /**
     * Bus subscriber registered in init; PayActivity's result reaches this screen here. Any
     * non-null event leads to publishForumSuccess, and its fields are not read.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent == null) {
            return;
        }

        // This screen must still be registered on the bus when the event arrives; it is
        // unregistered in onDestroy.
        publishForumSuccess();

    }

    /**
     * Ends the publish flow: closes this screen and NewForumPublishActivity, then opens the plate
     * of the target forum. REORDER_TO_FRONT brings an existing ForumPlateActivity forward instead
     * of stacking a new one.
     */
    private void publishForumSuccess() {
        // finish only schedules the close, so startActivity below still runs from this activity.
        finish();
        AppContext.finishActivity(NewForumPublishActivity.class);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // setFlags replaces all earlier flags; only REORDER_TO_FRONT is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("fid", data.target_fid + "");
        // init set forum_name to null, so this extra is the four-character text "null" because of
        // the appended "".
        intent.putExtra("FNAME", data.forum_name + "");
        intent.putExtra("enter_after_publish_forum", true);
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
    }

    /**
     * Unregisters from the bus first, so a late PayResultEvent cannot reach a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        // web_layout is null only if binding never happened; then there is no WebView to destroy.
        if (web_layout != null) {
            // getIWebview still returns the existing WebView here, because the holder is cleared
            // only on the next line.
            getIWebview().destroy();
            // Clearing the holder means any later getIWebview call builds a fresh WebView instead
            // of using the destroyed one.
            webviewStrategy = null;
            web_layout.setVisibility(View.GONE);
            web_layout.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Empty body, so this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Same routing as the string overload, with two differences: the tel: and app-scheme branches
     * return true at once, and every other URL gets the SDK-based result.
     */
    private boolean afterShouldOverrideUrlLoading(WebResourceRequest webResourceRequest) {
        //以app_name_pinyin为前缀的地址也需要本地路由器跳转  //确保H5中跳转原生功能正常使用
        Logger.e("aaaa", webResourceRequest.getUrl().toString() + "");
        // Appending "" keeps url non-null for the startsWith checks.
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent PhoneNumber = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(PhoneNumber);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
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
        // Below Android O (API 26) the result is true and the WebView does not load the URL; on O
        // and later it is false and the WebView loads it itself. An https link on API 28, for
        // example, stays in this WebView.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

    }


    /**
     * X5 copy of the request-based router, taking the com.tencent.smtt request type; the branches
     * and the SDK-based result are identical.
     */
    private boolean afterShouldOverrideUrlLoadingX5(com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        //以app_name_pinyin为前缀的地址也需要本地路由器跳转  //确保H5中跳转原生功能正常使用
        Logger.e("aaaa", webResourceRequest.getUrl().toString() + "");
        String url = webResourceRequest.getUrl().toString() + "";
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent PhoneNumber = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(PhoneNumber);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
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
        // As in the system version, a non-http URL that was already handed to another app still
        // gets this SDK-based result.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

    }
}
