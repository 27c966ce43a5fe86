package com.belrivel.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

import app.api.UserApi;
import app.web.bridge.JsBridge;
import app.web.bridge.WebViewUtils;
import app.net.callback.ApiCallback;
import app.host.UrlPaths;
import app.stat.StatProviderHolder;
import app.util.BelongRequests;
import app.util.NavigationHelper;
import app.util.NotificationHelper;
import app.util.PhoneBindGuard;
import app.util.ShareHelper;
import app.dialog.ForumShareDialog;
import core.forum.app.event.CaptureEvent;
import app.event.LogoutEvent;
import app.event.PaiRefreshEvent;
import app.event.ToastHelper;
import core.forum.app.event.WebviewLoginEvent;
import app.event.js.BareJsEvent;
import app.event.js.CallbackJsEvent;
import app.event.js.CodedJsEvent;
import app.event.js.CountJsEvent;
import app.event.js.PidTextJsEvent;
import app.event.js.ResultJsEvent;
import app.event.js.ShareJsEvent;
import core.forum.app.media.bitmap.BitmapUtils;
import core.forum.app.module.capture.VideoController;
import app.dialog2.JumpPageDialog;
import app.redpacket.task.RedPacketTaskManager;
import app.chat.notify.PreviewTimer;
import app.chat.notify.UrlRouter;
import core.kit.common.user.UserManager;
import core.kit.http.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import core.kit.web.PageJumpDialog;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import u.d;

public class SystemPostActivity extends BaseActivity {

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private int forumId;
    private String threadId = null;
    private String forumName;
    private String forumName2;
    private String shareFrom;
    private String pageKey;
    private String pageTitle;
    private String shareLinkUrl;
    private String shareContent;
    private int shareType;
    private String shareAppLink;
    private String picUrl;
    private String avatarUrl;
    private String author;
    private String authorName;
    private int forumType;
    private int postId;
    private String currentPostId = "0";
    private int anonymousFlag = 0;
    private int hideFlag = 0;
    private ProgressDialog progressDialog;
    private boolean followRequesting = false;
    private WxParams wxParams;
    private float scrollRatio;
    private String cacheKey;
    private ShareEntity shareEntity;
    private boolean autoScroll = true;
    private String extraParams = "";
    private String shareFunctionName;
    private int isLocked = 0;
    private int errorCount = 0;

    private WebView webView;
    private PageJumpDialog iWebviewHolder;
    private WapAppInterface wapAppInterface;
    private JumpPageDialog dialogHelper;
    private Handler handler = new Handler();
    private int curPage;
    public FrameLayout webContainer;
    @BindView(R.id.rel_root)
    public LinearLayout rel_root;
    private int currentPage = 1;
    private int maxPage = 1;
    @BindView(R.id.tv_page)
    public TextView tvPage;
    private int currentPage2;
    private String replyContent;
    private int currentPage3;

    @BindView(R.id.tv_reply_num)
    public TextView tv_reply_num;
    public ImageView headerImage;
    private ForumShareDialog shareDialog;
    @BindView(R.id.post_bottom_redPacket)
    public PostBottomRedPacket postBottomRedPacket;
    public VideoController collectHelper;
    public boolean isFullScreen2 = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //消除全屏的flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); //显示状态栏
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            StatProviderHolder.getProvider().report(String.valueOf(UserManager.getInstance().getUid()), threadId, pageKey, "", "1");

            clearWebState();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();

                iWebviewHolder = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            reportContentDetail();
            //释放任务定时器
            RedPacketTaskManager.getInstance().stopTimer();
            RedPacketTaskManager.getInstance().release();

            PreviewTimer.getInstance().stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void onEvent(PaiRefreshEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPaging();
            clearWebState();
            loadSettingsThenPage();
        }
        isFullScreen2 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    private boolean isFullScreen = false;
    public boolean skipFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        if (isFullScreen2) {
            RedPacketTaskManager.getInstance().reset();
            RedPacketTaskManager.getInstance().refresh(true);
            isFullScreen2 = false;
        }
        showShareDialog2();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setAppTheme() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (android.os.Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private boolean isShareDialogShown = false;

    public void showShareDialog() {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (shareDialog == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity(threadId + "", pageKey + "", pageTitle + "", shareContent + "",
                    author + "", 0, anonymousFlag, hideFlag, shareType, shareAppLink + "",
                    UrlPaths.buildUrl(UrlPaths.WAP_VIEW_THREAD_PATH) + threadId, shareFrom, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", pageTitle + "", 0, forumId,
                    anonymousFlag, hideFlag, authorName + "", currentPage2, postId, isLocked == 1, errorCount == 0, null);
            localShareEntity.settTitle(pageKey);

            shareDialog.showShareWithLocal(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isShareDialogShown) {
            if (collectHelper != null) {
                collectHelper.stop();
                isShareDialogShown = false;
            }
        }
    }

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        Logger.e("onEvent", "收到WebviewLoginEvent");
        String funName = event.getFunctionName();
        if (webContainer != null && (!UserManager.getInstance().isLogin()) && !TextUtils.isEmpty(funName)) {
            JSONObject obj = new JSONObject();
            obj.put("error", "登录失败");
            String url = "javascript:" + funName + "(" + 0 + "," + obj.toString() + ");";
            getIWebview().evaluateJs(url);
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject obj = new JSONObject();
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserManager.getInstance().getUid();
            String etUserName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getFaceUrl();
            String deviceid = "" + UrlRouter.getEncodedAppKey();
            String phone = "" + UserManager.getInstance().getPhone();
            obj.put("uid", uid);
            obj.put("etUserName", etUserName);
            obj.put("face", face);
            obj.put("deviceid", deviceid);
            obj.put("phone", phone);
            JsBridge.callbackWithResult(getIWebview(), 1, obj.toString(), event.getFunctionName());
            loadSettingsThenPage();
        } else {
            obj.put("error", "绑定手机失败");
            JsBridge.callbackWithResult(getIWebview(), 0, obj.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    // 根据条件判断是否在当前 WebView 中加载页面
    private boolean afterShouldOverrideUrlLoading(String url) {
        Logger.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            //跳转的app页面
            UrlRouter.openUrlNoExtras(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", "" + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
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
        return true;
    }

    //打开新的js二维码回调
    public void onEvent(CaptureEvent event) {
        //打开二维码结果
        Logger.e("onCaptureEvent", "收到了onCaptureEvent" + event.getContent());
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        String code = event.getContent();

        if (!code.equals("quadalio##1024")) {
            //扫描正常，返回扫描结果
            JSONObject obj = new JSONObject();
            obj.put("content", event.getContent());
            JsBridge.callbackWithResult(getIWebview(), 1, obj.toString(), event.getFunctionName());
        } else {
            //点击取消按钮
            JSONObject obj = new JSONObject();
            obj.put("error", "取消了扫一扫");
            JsBridge.callbackWithResult(getIWebview(), 2, obj.toString(), event.getFunctionName());
        }
    }

    public void onEvent(BareJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            autoScroll = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!PhoneBindGuard.checkPhoneBound(mContext, 3)) {
                return;
            }
            boolean canReply = !FaceAuthLimitUtil.INSTANCE.isLimited(1);
            if (!canReply) {
                return;
            }
            showReplyDialog("0", "回复 ", getThreadAuthorName(), postId + "", null, 1, null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        JsBridge.callbackWithResult(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
    }

    public void onEvent(CallbackJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        isFullScreen = true;
        toggleLike(event.getJsCallbackName() + "");
    }

    public void onEvent(ToastHelper event) {
        jumpToRewardPage();
    }

    public void onEvent(CodedJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // 1 表示关注，0 表示取消关注
        int action = (event.getStatus() == 1) ? 0 : 1;
        if (followRequesting) {
            return;
        }

        try {
            followRequesting = true;
            if (action == 1) {
                showProgressDialog("正在关注用户...");
            } else if (action == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstance().create(UserApi.class).followUser("" + postId, action).g(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            followRequesting = false;
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> result) {
                if (result.getRet() == 0) {
                    JsBridge.evaluateRawJs(getIWebview(), event.getMessage() + "(" + action + ");");
                    if (action == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        NotificationHelper.INSTANCE.showNotificationDialog(mContext, 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(d<BaseEntity<String>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int what) {
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            if (!event.getTag().equals(threadId)) {
                return;
            }
            NotificationHelper.INSTANCE.showNotificationDialog(mContext, 4);
            String pid = autoScroll ? extraParams : "0";
            replyContent = (event.getReplyContent() + "").replace("'", "\\'");

            Pattern pa2 = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher ma2 = pa2.matcher(replyContent);
            while (ma2.find()) {
                String temp_emoji = ma2.group();
                Emojicon emoji = DisplayRules.getEmojiFromName(temp_emoji);
                if (emoji != null) {
                    int emoji_id = emoji.getResId();
                    Bitmap doodle = BitmapFactory.decodeResource(getResources(), emoji_id);
                    String base64Smile = BitmapUtils.bitmapToBase64(doodle);

                    String reaName = "<img src='data:image/png;base64," + base64Smile + "' width='24' height='24' />";
                    replyContent = replyContent.replace(temp_emoji, reaName);
                    replyContent = replyContent.replace("\n", "");
                    replyContent = replyContent.replace("\r", "");
                }
            }

            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(UserManager.getInstance().getFaceUrl()) + "," +
                    toJsString(UserManager.getInstance().getUserName()) + "," + replyContent + "," + toJsString(event.getReply_username()) +
                    "," + toJsString(event.getReply_avatar()) + ")";
            Logger.e("ForumReplySuccessEvent", "url: " + url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (WebViewUtils.useX5WebView(getIWebview())) {
                    getIWebview().getX5WebView().evaluateJavascript(url,
                            new com.tencent.smtt.sdk.ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    //此处为 js 返回的结果
                                    Logger.e("onReceiveValue", "s==>" + s);
                                }
                            });

                } else {
                    getIWebview().getWebView().evaluateJavascript(url, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                            Logger.e("onReceiveValue", "s==>" + s);
                        }
                    });
                }
            } else {
                getIWebview().evaluateJs(url);
            }

            tv_reply_num.setText(String.valueOf(++currentPage3));
            tv_reply_num.setVisibility(View.VISIBLE);
            alignCounters();
            picUrl = (Integer.parseInt(picUrl) + 1) + "";
            maxPage = calculatePageCount(Integer.parseInt(picUrl));
            updatePageText(maxPage, currentPage);
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.setReplyTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showReplyTaskTip(event.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(PidTextJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        BelongRequests.submitBelongOneExtended(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getText()), Integer.valueOf(event.getPid()));
    }

    public void onEvent(CountJsEvent event) {
        try {
            if (!event.getTag().equals(cacheKey)) {
                return;
            }
            if (currentPage <= maxPage) {
                currentPage = event.getPage();
            }

            if (tvPage != null) {
                tvPage.setText(currentPage + "/" + maxPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ShareJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!PhoneBindGuard.checkPhoneBound(mContext, 3)) {
            return;
        }
        boolean canReply = !FaceAuthLimitUtil.INSTANCE.isLimited(1);
        if (!canReply) {
            return;
        }

        String shareEntityUrl = event.getShareUrl();
        if (!TextUtils.isEmpty(event.getShareImage()) && event.getShareImage().contains("楼主")) {
            shareEntityUrl = event.getShareUrl() + "(楼主)";
        }
        showReplyDialog(event.getPid(), "回复", shareEntityUrl, event.getTitle(), null, 1, null);
        autoScroll = true;
        extraParams = event.getPid();
    }

    public void onEvent(ResultJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        Logger.debug("tracer", "postActivity rewardlist");
        event.getCode();
        event.getMessage();
        String detail = event.getDetail();
        Intent rewardIntent = new Intent(this, RankListActivity.class);
        rewardIntent.putExtra("tid", StringUtils2.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        rewardIntent.putExtra("type", 1);//打赏列表
        rewardIntent.putExtra("type_header", detail);
        startActivity(rewardIntent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        resetPaging();
        loadSettingsThenPage();
    }

    public void onEvent(LogoutEvent event) {
        resetPaging();
        loadSettingsThenPage();
    }

    /**
     * 打开指定平台分享的事件
     */
    public void onEvent(QfH5_OpenShareEvent event) {

        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        Logger.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        ShareHelper shareHelper = new ShareHelper(mContext, getSupportFragmentManager(), threadId + "", pageKey + "",
                pageTitle + "", shareContent + "", author + "", 0, shareType, wxParams, shareFrom);
        shareHelper.setShareBitmap(getIWebview().getIView().getDrawingCache());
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
                shareEntity = new ShareEntity(threadId + "", pageKey + "", pageTitle + "",
                        shareContent + "", author + "", 0, shareType, shareAppLink);
                NavigationHelper.shareToChat(mContext, shareEntity);
                break;
            default:
                if (!StringUtils2.isEmpty(shareFunctionName)) {
                    JSONObject obj = new JSONObject();
                    obj.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsBridge.callbackWithResult(getIWebview(), 0, obj.toString(), shareFunctionName);
                }
                break;
        }
    }

    private boolean shareFromNewJs = false;

    /**
     * 设置分享信息回调事件
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        pageKey = "" + event.getTitle();
        pageTitle = "" + event.getUrl();
        author = "" + event.getImage();
        shareContent = "" + event.getDescription();
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        shareFromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();

        Logger.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + pageKey
                + "; shareLink : " + pageTitle + ": sahreimg: " + author + "; sharecontent: "
                + shareContent + "; fromNewJs: " + shareFromNewJs + "; shareFunctionName: " + shareFunctionName);
    }
}
