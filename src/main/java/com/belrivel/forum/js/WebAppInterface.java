/*
 * Bridges JavaScript in an in-app web view to native screens, account data, orders, sharing, red
 * packets, media viewers and raw HTTP requests. Every @JavascriptInterface method is entered on
 * the WebView's bridge thread. Each one copies its arguments into finals and hops to the UI thread
 * with runOnUiThread, and most then gate on isInWhiteList before acting. Results reach the page in
 * three ways: JsBridge.callbackWithResult with a status and a JSON string into a named JS
 * function; an event on MyApplication.getBus() stamped with getTag(); or tag and functionName
 * extras on an Intent, so the opened screen can answer the page later.
 */
package com.belrivel.forum.js;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.UserLoginEntityDao;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.ChatActivity;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.activity.Forum.ForumPlateActivity;
import com.belrivel.forum.activity.Forum.Forum_AllActivity;
import com.belrivel.forum.activity.Forum.SelectTypeActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.GiftListActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.BindPhoneActivity;
import com.belrivel.forum.activity.My.PersonDetailActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.activity.My.RedPacketListActivity;
import com.belrivel.forum.activity.My.wallet.MyShippingAddressActivity;
import com.belrivel.forum.activity.My.wallet.MyWalletDetailActivity;
import com.belrivel.forum.activity.My.wallet.PayActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.Pai.PaiFriendActivity;
import com.belrivel.forum.activity.Pai.PaiFriendMeetActivity;
import com.belrivel.forum.activity.Pai.PaiLikeListActivity;
import com.belrivel.forum.activity.Pai.PaiPublishActivity;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.belrivel.forum.activity.Pai.PaiTopicActivity;
import com.belrivel.forum.activity.Pai.RewardActivity;
import com.belrivel.forum.activity.Pai.VideoDetailActivity;
import com.belrivel.forum.activity.VideoFullScreenActivity;
import com.belrivel.forum.activity.photo.CaptureActivity;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.belrivel.forum.activity.redpacket.SendRedPacketActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.retrofit.QfInterceptor;
import com.belrivel.forum.entity.JsRewardEntity;
import com.belrivel.forum.entity.PosEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.quadalio.taobaolibrary.AliBcManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.ForbidEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.event.BaseJsEvent;
import com.qianfanyun.base.entity.event.webview.ClassifyDetailActivityHideLoadingEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QFH5CloseEvent;
import com.qianfanyun.base.entity.event.webview.QFH5IsShowScanEvent;
import com.qianfanyun.base.entity.event.webview.QFH5_Bottom_ReplyEvent;
import com.qianfanyun.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShowEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.js.JsChatClassifyParams;
import com.qianfanyun.base.entity.my.Envelope_skin;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.packet.SharePacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.ChatRedPacketDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.NotificationCloseDialog;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.api2.DownloadTokenApi;
import app.api2.PaymentApi;
import app.api2.RewardApi;
import app.api2.WalletApi;
import lib.app.core.event.ClassifyDetailEvent;
import lib.app.core.event.UserNameChangedEvent;
import app.forum.label.LabelInfo;
import app.forum.publish.JsCallbackEvent;
import app.model.pai.EmptyPaiHolder;
import app.chat.notify.Navigator;
import app.chat.notify.Permissions;
import app.chat.notify.ThirdPartyLogin2;
import lib.app.core.util.ToastHelper;
import app.chat.notify.UrlRouter;
import app.request.model.TagKeywordPair;
import app.request.model.TagUrlPair;
import app.dialog2.MapNavDialog;
import app.redpacket.task.CircleTaskJsEvent;
import app.util.DeviceInfo;
import app.api.RedPacketApi;
import app.api.UserApi;
import app.common.DataCallback;
import app.web.bridge.JsBridge;
import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.router.AppNavigator.MapNavigator;
import app.net.callback.ApiCallback;
import app.rx.SchedulerTransformers;
import app.util.ModuleUtils;
import app.util.NavigationHelper;
import app.util.NetworkStatusUtil;
import lib.base.core.util.OsVersionUtil;
import app.util.PhoneBindGuard;
import app.util.UmidHelper;
import app.setting.base.AppSettings;
import app.dialog.IdentifyPhoneDialog;
import app.dialog.ProgressDialogs;
import app.dialog.RedPacketOpenDialog;
import app.util2.AppContext;
import lib.util.common.AppVersionUtil;
import app.util2.ClickFilter;
import app.util2.DeviceUtils;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.SettingsLauncher;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.common.web.IWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Headers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class WebAppInterface {

    private final static String TAG = WebAppInterface.class.getSimpleName();

    /**
     * Host screen, used as the Context, as the thread for runOnUiThread, as the launcher for every
     * Intent and, in openRedPackage, as the source of the fragment manager. Only a few methods
     * test it for null before use (downloadSource, fullVideoSize, getSystemInfo, the inspire video
     * and proxy request calls); all others dereference it directly, so it must be set for the
     * bridge's whole life.
     */
    private BaseActivity activity;
    /**
     * The web view this bridge serves. Its URL feeds the whitelist check and openPacket's scheme,
     * its view tag becomes getTag(), its reload handles refresh(0), and it is the first argument
     * of every JsBridge callback. A null value only short-circuits getTag and isInWhiteList; the
     * callback paths pass it on as is.
     */
    private IWebView iWebView;
    private int mAuthorId;
    private String mBindThirdPlatformCallbackName;
    /**
     * Thread id text, set only by the six-argument constructor. reward() parses it with
     * Integer.parseInt as the reward target tid, and openPacket builds a thread scheme from it;
     * both skip it when StringUtils2 reports it empty, so a bridge made with the five-argument
     * constructor simply leaves those fields unset.
     */
    private String mTid;
    /**
     * Selects between two kinds of page. When false, isInWhiteList accepts every call, reward data
     * gets target type 1, setMenu sends 2 and openPacket links packets to mTid. When true, the
     * page URL must be whitelisted, reward target type is 3, setMenu sends 1 and openPacket links
     * packets back to the page URL.
     */
    private boolean needCheckHost;
    private String responseStr="";
    /**
     * Value supplied by the creator of the bridge and returned to the page unchanged as webModel
     * in getSystemInfo; nothing here interprets it.
     */
    private int webModel;
    /**
     * Holds pixels after construction, not dp: the constructor always overwrites the default 50
     * with the converted argument, and getSystemInfo subtracts it from a pixel screen height
     * before converting the remainder back to dp.
     */
    private int titleHeight=50;

    /**
     * Adds the thread id on top of the shared setup. The delegated constructor runs first and does
     * all other field work, so mTid is the only field this one changes; later reward and
     * openPacket calls read it.
     */
    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, String tid, int webModel, int titleHeight) {
        this(activity, iWebView, needCheckHost, webModel,titleHeight);
        mTid = tid;
    }

    public WebAppInterface(BaseActivity activity, IWebView iWebView, boolean needCheckHost, int webModel, int titleHeight) {
        this.activity = activity;
        this.iWebView = iWebView;
        this.needCheckHost = needCheckHost;
        this.webModel = webModel;
        // The caller's title height is converted once here, so later arithmetic in getSystemInfo
        // mixes only pixel values. For example, with a display density of 3, 50 dp would be stored
        // as 150 px.
        this.titleHeight=ScreenUtils2.dpToPx(activity,titleHeight);
    }

    /**
     * 获取当前webview的标识
     */
    final String getTag() {
        // Builds the identifier attached to events and to intent extras, so each reply names the
        // web view that asked. The result starts empty and appends the view tag's text; with no
        // iWebView the empty string is returned, and every caller then stamps that empty value.
        String result = "";
        if (iWebView != null) {
            result += iWebView.getIView().getTag().toString();
        }
        return result;
    }

    /**
     * 判断当前方法调用是否在白名单内
     */
    final boolean isInWhiteList() {
        // Checking is opt-in per bridge: one built with needCheckHost false accepts calls from any
        // loaded page, and every guarded method below proceeds.
        if (!needCheckHost) {
            return true;
        }
        if (iWebView != null) {
            // Prefixing with the empty string turns a null URL into the text null, so
            // SystemCookieUtil always receives a string and a page with no URL is simply not
            // matched.
            String url = "" + iWebView.getUrl2();
            if (SystemCookieUtil.isInWhiteList(url)) {
                return true;
            }
            // Rejection path: when the app has finished initialising and the view has a context, a
            // two-button dialog is prepared whose confirm button copies the rejected URL to the
            // clipboard and whose cancel does nothing. The method still returns false either way.
            Context context = iWebView.getIView().getContext();
            if (DeviceInfo.isInitDone()) {
                if (context != null) {
                    Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.setContent(url + "域名不在白名单内", "复制网址", "关闭");
                    dialog.setListener(new Custom2btnDialog.ClickListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                // Clipboard access is wrapped so that a missing service or a
                                // failed copy is only printed and cannot escape into the bridge
                                // method that asked for the check.
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("SignLabel", "" + url);
                                // 将ClipData内容放到系统剪贴板里。
                                clipboardManager.setPrimaryClip(mClipData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }
        }
        // Reached whenever checking is on and the URL is not whitelisted, and also when iWebView
        // is null, so a bridge that checks hosts but has no view refuses every guarded call.
        return false;
    }

    /**
     * Answers the page with the logged-in user's uid, username, avatar URL, encoded app key as
     * deviceid, and phone, all as strings, with status 1; a guest gets status 2 and an error text
     * instead. Every value is prefixed with the empty string, so a null arrives as the text null
     * rather than JSON null.
     */
    @JavascriptInterface
    public void getUserInfo(String jsCallbackName) {
        final String secondName = jsCallbackName;
        // Bridge methods run on a WebView worker thread, so the work is posted to the UI thread.
        // The JS call has therefore already returned before the whitelist check runs, which is why
        // every answer comes back through a named callback and never as a return value.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 getUserInfo jsCallbackName==>" + secondName);

                    if (UserManager.getInstance().isLogin()) {
                        Logger.info("getUserInfo", "获取当前用户信息");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("uid", "" + UserManager.getInstance().getUid());
                        jsonObject.put("username", "" + UserManager.getInstance().getUsername());
                        jsonObject.put("face", "" + UserManager.getInstance().getFaceUrl());
                        jsonObject.put("deviceid", "" + UrlRouter.getEncodedAppKey());
                        //判断是开启国际手机号，改变手机号的返回格式
                        int openNational = AppSettings.getInstance().getOpenNational();
                        // With national numbers enabled, a stored phone is sent as area code, a
                        // space and the number; for example, area code 44 and phone 7700900 give
                        // "44 7700900". An empty phone is sent as is, without the code, so the
                        // page never sees a bare area code.
                        if (openNational == 1) {
                            if (TextUtils.isEmpty(UserManager.getInstance().getPhone())) {
                                jsonObject.put("phone", "" +   UserManager.getInstance().getPhone());
                            } else {
                                jsonObject.put("phone", "" + UserManager.getInstance().getPhoneAreaCode() + " " + UserManager.getInstance().getPhone());
                            }

                        } else {
                            jsonObject.put("phone", "" + UserManager.getInstance().getPhone());
                        }

                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您还未登录哦……");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改用户名后同步本地用户信息
     */
    @JavascriptInterface
    public void afterChangeName(final String newName, final String renameCard) {
        // Keeps the cached user, the user table row and the matching login row in step with a
        // rename done on the page, then announces the change on the bus. Guests are ignored, and
        // any database error is only printed, so the page is never told whether the update
        // succeeded.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 afterChangeName");
                try {
                    if (UserManager.getInstance().isLogin()) {
                        UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
                        userDataEntity.setUsername(newName);
                        userDataEntity.setRename_card(renameCard);
                        UserManager.getInstance().getUserDataEntity().setUsername(newName);
                        // The edited in-memory entity is written back through the DAO, so the new
                        // name and rename card persist beyond this session.
                        LocalDatabase.getUserDataDao().update(userDataEntity);
                        // The login row is looked up by the user's uid. unique() returns null when
                        // no row exists, which the check below covers; if several rows matched it
                        // would throw, and the surrounding catch absorbs that too.
                        UserLoginEntity loginEntity = LocalDatabase.getUserLoginDao().queryBuilder()
                                .where(UserLoginEntityDao.Properties.Uid.eq(userDataEntity.getUser_id())).unique();
                        if (loginEntity != null) {
                            loginEntity.setUserName(newName);
                            LocalDatabase.getUserLoginDao().update(loginEntity);
                        }
                        // The event is posted only after both database writes, so any subscriber
                        // that reads the stored user afterwards sees the new name and rename card.
                        MyApplication.getBus().post(new UserNameChangedEvent(newName, renameCard));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到登录页面，登录完成后回调
     */
    @JavascriptInterface
    public void jumpLogin(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到jumpLogin==》" + secondName);

                // Guests are sent to the login screen with a callback flag, the JS function name
                // and this view's tag, so the login screen has what it needs to answer the right
                // page after login. The flag key is read by the spelling isNeedCakkback, so it
                // must not be corrected here alone.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isNeedCakkback", true);
                    intent.putExtra("functionName", "" + secondName);
                    intent.putExtra("tag", getTag());
                    activity.startActivity(intent);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您已登录……");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);


                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 跳转到绑定手机界面，绑定完成后回调
     */
    @JavascriptInterface
    public void jumpBindMobile(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到jumpBindMobile");

                    // Only a logged-in user can bind a phone. BindPhoneActivity receives the
                    // function name and tag so it can answer the page once binding ends; guests
                    // get status 2 immediately and no screen opens.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("webview_bind_phone", true);
                        intent.putExtra("functionName", "" + secondName);
                        intent.putExtra("tag", getTag());
                        activity.startActivity(intent);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "您还未登录哦……");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 跳转到第三方登录
     */
    @JavascriptInterface
    public void jumpThirdLogin(int platform, String callBackName) {
        // Platform codes follow the existing comments: 1 for QQ, 2 for Weibo and 3 for WeChat.
        // This entry point runs without a whitelist check, and on a supported platform it starts
        // the login flow without sending anything to callBackName itself.
        final int t = platform;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each platform is honoured only when its has_qq, has_weibo or has_weixin boolean
                // resource is true. A disabled platform and every unknown code, such as 0 or 4,
                // get the same status 2 answer with the same error text, so the page cannot tell
                // the two cases apart.
                switch (t) {
                    // QQ
                    case 1:
                        if (ResourceUtils.getBoolean(R.string.has_qq)) {
                            ThirdPartyLogin2.loginQq(activity, activity, false);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;

                    // 微博
                    case 2:
                        if (ResourceUtils.getBoolean(R.string.has_weibo)) {
                            ThirdPartyLogin2.loginWeibo(activity, activity, false);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;

                    // 微信
                    case 3:
                        if (ResourceUtils.getBoolean(R.string.has_weixin)) {
                            ThirdPartyLogin2.loginWeixin(activity, activity, false);

                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;

                    default:
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "不支持的三方登录类型");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        break;
                }
            }
        });
    }


    /**
     * 跳转到第三方绑定
     */
    @JavascriptInterface
    public void jumpBindThirdPlatform(int platform, String callBackName) {
        final int t = platform;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                // Binding a third-party account needs a logged-in account, so guests get status 2
                // before any platform SDK is touched.
                if (!UserManager.getInstance().isLogin()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "请先登录");
                    JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                    return;
                }
                // One callback serves all three platforms: success returns the platform's unionid
                // and openid with status 1, and failure returns the platform's message with status
                // 2. It is passed to whichever share helper the switch below selects.
                ThirdPartyLogin2.LoginCallback callback = new ThirdPartyLogin2.LoginCallback() {
                    @Override
                    public void onSuccess(String type, String unionid, String openid) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("unionid", unionid);
                        jsonObject.put("openid", openid);
                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toJSONString(), secondName);
                    }

                    @Override
                    public void onFailure(String message) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", message);
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                    }
                };

                // Uses the same 1, 2, 3 platform codes as jumpThirdLogin, but calls the share
                // helpers with the callback above. A disabled platform is reported at once with
                // status 2, and the default case needs no break because it is last.
                switch (t) {
                    // 1.qq 2.微博 3.微信
                    case 1: {
                        if (ResourceUtils.getBoolean(R.string.has_qq)) {
                            ThirdPartyLogin2.shareQq(activity, callback);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;
                    }

                    case 2: {
                        if (ResourceUtils.getBoolean(R.string.has_weibo)) {
                            ThirdPartyLogin2.shareWeibo(activity, callback);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;
                    }

                    case 3: {
                        if (ResourceUtils.getBoolean(R.string.has_weixin)) {
                            ThirdPartyLogin2.shareWeixinDefault(activity, callback);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "不支持的三方登录类型");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                        }
                        break;
                    }
                    default: {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "不支持的三方登录类型");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), secondName);
                    }

                }
            }
        });
    }

    /**
     * 提供第三方登录信息
     */
    @JavascriptInterface
    public void provideLogin(String loginType, String openid, String unionid, String nickname) {
        final String secondType = loginType;
        final String secondOpenid = openid;
        final String secondUnionid = unionid;
        final String secondNickname = nickname;
        // Hands third-party credentials collected by the page to native login by posting a
        // Webview_ThirdWebLoginEvent, then closes this screen. The login type, both ids and the
        // nickname are all logged before the event is built.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }

                Logger.info("privodeLogin", "收到privodeLogin==>" + "loginType==>" + secondType + "\n" + "openid==>" + secondOpenid + "\n" + "unionid==>" + secondUnionid + "\n"
                        + "nickname==>" + secondNickname
                );

                // Login type matching is exact and case sensitive: "qq" and "wechat" map to their
                // platforms, and every other value, including "QQ" or an unknown string, is
                // treated as SINA with the name sinaweibo.
                if (secondType.equals("qq")) {
                    // Null ids and a null nickname become the text null through the empty-string
                    // prefix. The event also carries mBindThirdPlatformCallbackName and the marker
                    // from_login for its receiver.
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.QQ, "qq", "" + secondOpenid, "" + secondUnionid, "" + secondNickname, "from_login", mBindThirdPlatformCallbackName));
                } else if (secondType.equals("wechat")) {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.WEIXIN, "wechat", "" + secondOpenid, "" + secondUnionid, "" + secondNickname, "from_login", mBindThirdPlatformCallbackName));
                } else {
                    MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(SHARE_MEDIA.SINA, "sinaweibo", "" + secondOpenid, "" + secondUnionid, "" + secondNickname, "from_login", mBindThirdPlatformCallbackName));
                }
                // The web login screen is finished only after the event has been posted, so the
                // event already exists when the screen goes away.
                if (activity instanceof Activity) {
                    activity.finish();
                }
            }
        });
    }


    /**
     * 创建订单并跳转到支付界面
     */
    @JavascriptInterface
    public void jumpPay(int type, String item, int send_type, String address, int allow_pay_type, String callBackName) {
        final int goodsType = type;
        final String goodsInfo = item;
        final int sendType = send_type;
        final String goodsAddress = address;
        final int allowPayType = allow_pay_type;
        final String secondName = callBackName;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpPay");
                    // The progress dialog is created before the login check but shown only for a
                    // logged-in user. onAfter dismisses it once the order request is done, so a
                    // guest never sees it and no dialog is left behind on the request path.
                    ProgressDialog dialog = ProgressDialogs.createProgressDialog(activity);
                    dialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        dialog.show();
                        // createOrder receives the goods fields, 0 in the fifth slot and the
                        // page's allowed pay type. jumpPayQF sends 1 and 0 in those two slots
                        // instead; apart from that and the success path, the order entry points
                        // issue the same request.
                        ApiClient.getInstance().createService(PaymentApi.class)
                                .createOrder(goodsType, goodsInfo, sendType, goodsAddress, 0, allowPayType)
                                .enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                    @Override
                                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                                        // On success the new order id opens PayActivity together
                                        // with from_js, tag and functionName, so the payment
                                        // result is reported to the page by PayActivity rather
                                        // than by this method.
                                        Intent intent = new Intent(activity, PayActivity.class);
                                        intent.putExtra("tag", getTag());
                                        intent.putExtra("functionName", "" + secondName);
                                        intent.putExtra("from_js", true);
                                        intent.putExtra("pay_info", entity.getData().getOrder_id());
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int code) {
                                        // A server reply that is not a success answers status 2
                                        // with a fixed message. Network failures reach the empty
                                        // onFail and send nothing, so the page then only sees the
                                        // dialog disappear.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("error", "创建订单失败");
                                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                                    }

                                    @Override
                                    public void onAfter() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int id) {

                                    }
                                });
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "用户未登录");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单并回调订单号
     */
    @JavascriptInterface
    public void createOrder(int type, String item, int send_type, String address, int allow_pay_type, String callBackName) {
        // Same request and dialog handling as jumpPay, but on success the new order id is handed
        // straight back to the page with status 1 instead of opening the payment screen, leaving
        // payment to the page.
        final int goodsType = type;
        final String goodsInfo = item;
        final int sendType = send_type;
        final String goodsAddress = address;
        final int allowPayType = allow_pay_type;
        final String secondName = callBackName;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 createOrder");
                    ProgressDialog dialog = ProgressDialogs.createProgressDialog(activity);
                    dialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        dialog.show();
                        ApiClient.getInstance().createService(PaymentApi.class)
                                .createOrder(goodsType, goodsInfo, sendType, goodsAddress, 0, allowPayType)
                                .enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                    @Override
                                    public void onAfter() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int code) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("error", "创建订单失败");
                                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                                        // The order id is read from entity.getData() and returned
                                        // under order_id exactly as the server sent it.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("order_id", entity.getData().getOrder_id());
                                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int id) {

                                    }
                                });
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "用户未登录");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 close");
                    // SystemWebviewActivity is not finished here: a QFH5CloseEvent carrying this
                    // view's tag is posted and that screen's subscriber handles the close. A
                    // MainTabActivity host is never finished by this call, and any other host is
                    // finished directly.
                    if (activity instanceof Activity) {
                        if (activity instanceof SystemWebviewActivity) {
                            QFH5CloseEvent qfH5CloseEvent = new QFH5CloseEvent(getTag());
                            MyApplication.getBus().post(qfH5CloseEvent);
                        } else {
                            if (activity instanceof MainTabActivity) {

                            } else {
                                activity.finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏分类详情的加载框
     */
    @JavascriptInterface
    public void dismissLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 dismissLoading");
                    // The tag lets the subscriber match the hide-loading request to the classify
                    // detail screen that hosts this particular web view.
                    MyApplication.getBus().post(new ClassifyDetailActivityHideLoadingEvent(getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用系统应用打开下载地址
     */
    @JavascriptInterface
    public void downloadSource(int type, final String url, String name, String callbackName) {
        // Only url is used: type, name and callbackName are accepted to match the JS signature,
        // but nothing reads them and no callback is sent.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The intent is started from the application context rather than an activity,
                    // and Android requires such starts to carry FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app can view the URI; the
                    // call then does nothing, instead of letting startActivity throw
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(AppContext.getContext().getPackageManager()) != null) {
                        AppContext.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Forwards the player size the page reports, tagged with this web view, to whichever screen
     * listens for FullVideoSizeEvent. It has no whitelist check and does nothing when activity is
     * null.
     */
    @JavascriptInterface
    public void fullVideoSize(final int width, final int height) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post(new FullVideoSizeEvent(getTag(), width, height));
                }
            });
        }
    }

    /**
     * Posts the bare string hideLoading with no tag, so every String subscriber on the bus
     * receives it regardless of which web view sent it.
     */
    @JavascriptInterface
    public void hideLoading() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getBus().post("hideLoading");
                }
            });
        }
    }

    /**
     * 跳转到订单支付界面
     */
    @JavascriptInterface
    public void jumpPayOrder(int orderId, String callBackName) {
        final int mOrderId = orderId;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpPayOrder  orderId==>" + orderId);

                try {
                    // Opens payment for an order the page already has. Unlike jumpPay and
                    // jumpPayQF, a guest is answered with status 0 rather than 2, so pages must
                    // treat both values as a failure.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PayActivity.class);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + secondName);
                        intent.putExtra("pay_info", mOrderId);
                        intent.putExtra("from_js", true);
                        activity.startActivity(intent);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "用户未登录");
                        JsBridge.callbackWithResult(iWebView, 0, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 返回我的钱包界面
     */
    @JavascriptInterface
    public void jumpMyPackage() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpMyPackage");

                // Guests get neither a screen nor a callback; the call simply ends.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, MyWalletDetailActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 返回用户设置页面
     */
    @JavascriptInterface
    public void jumpProfile() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }

                    Logger.info(TAG, "收到 jumpProfile");

                    // Guests are sent to login without tag or function name extras, so the page is
                    // not told when login completes.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, PersonDetailActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单并跳转到支付界面
     */
    @JavascriptInterface
    public void jumpPayQF(int type, String item, int send_type, String address, String callBackName) {
        // Variant of jumpPay without an allowed-pay-type parameter: it always sends 1 and 0 as the
        // last two createOrder arguments. Dialog handling, the success path into PayActivity and
        // the status 2 failure answers match jumpPay.
        final int goodsType = type;
        final String goodsInfo = item;
        final int sendType = send_type;
        final String goodsAddress = address;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpPayQF");

                try {
                    ProgressDialog dialog = ProgressDialogs.createProgressDialog(activity);
                    dialog.setTitle("正在生成订单");
                    if (UserManager.getInstance().isLogin()) {
                        dialog.show();
                        ApiClient.getInstance().createService(PaymentApi.class).createOrder(goodsType, goodsInfo, sendType, goodsAddress, 1, 0)
                                .enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                                    @Override
                                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                                        Intent intent = new Intent(activity, PayActivity.class);
                                        intent.putExtra("tag", getTag());
                                        intent.putExtra("functionName", "" + secondName);
                                        intent.putExtra("pay_info", entity.getData().getOrder_id());
                                        intent.putExtra("from_js", true);
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int code) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("error", "创建订单失败");
                                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                                    }

                                    @Override
                                    public void onAfter() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int id) {

                                    }
                                });
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "用户未登录");
                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取所在位置 获取经纬度
     */
    @JavascriptInterface
    public void getLocation(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }


                    // Checks the location permission first. With it, the provider locates once and
                    // returns latitude, longitude and address as strings with status 1; a locate
                    // error or a missing permission answers status 2 with a message, so the page
                    // always gets exactly one answer.
                    Permissions.checkLocationPermission(activity, new Permissions.PermissionCallback() {

                        @Override
                        public void hasPermission() {
                            // The locate request is made with the application context from
                            // AppContext, while the permission check above uses the host activity.
                            LocationManager2.getLocationProvider().locate(AppContext.getContext(), new LocationListener() {
                                @Override
                                public void locationError(String msg) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("error", "定位失败");
                                    JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                                }

                                @Override
                                public void locationSuccess(LocationResultEntity location) {


                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("latitude", "" + location.getLatitude());
                                    jsonObject.put("longitude", "" + location.getLongitude());
                                    jsonObject.put("address", "" + location.getAddress());

                                    JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                                }
                            });
                        }

                        @Override
                        public void noPermission() {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未获取到定位权限");
                            JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 跳转到发帖界面
     */
    @JavascriptInterface
    public void jumpPostThread(int forumId, String forumName, String content, String callBackName) {
        final int f_id = forumId;
        final String title = forumName;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }


                    Logger.info(TAG, "收到 jumpPostThread");

                    // Guests are sent to login without callback extras. For a logged-in user, the
                    // PostThreadEvent carrying the callback name and tag is posted before
                    // SelectTypeActivity starts, so subscribers hold both before publishing
                    // begins. The content argument is accepted but not forwarded.
                    if (UserManager.getInstance().isLogin()) {
                        MyApplication.getBus().post(new PostThreadEvent(secondName, getTag()));
                        Intent intent = new Intent(activity, SelectTypeActivity.class);
                        intent.putExtra("webview_publish_forum", true);
                        // Ids go out as strings: a forumId of 12 becomes the fid extra "12", and a
                        // null forum name becomes the text null.
                        intent.putExtra("fid", "" + f_id);
                        intent.putExtra("fname", "" + title);
                        intent.putExtra("functionName", "" + secondName);
                        intent.putExtra("tag", getTag());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * 跳转到版块界面
     */
    @JavascriptInterface
    public void jumpThreadList(int fid) {
        final int f_id = fid;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpThreadList ==>" +f_id);
                    Intent intent = new Intent(activity, ForumPlateActivity.class);
                    // The board id is sent as a string extra, so a forum id of 7 arrives in
                    // ForumPlateActivity as "7".
                    intent.putExtra("fid", "" + f_id);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * 跳转到帖子详情界面
     */
    @JavascriptInterface
    public void jumpThread(int tid) {
        final int f_id = tid;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpThread ==>" +f_id);
                    Intent intent = new Intent(activity, SystemPostActivity.class);
                    // The thread id is likewise sent as a string under tid for SystemPostActivity.
                    intent.putExtra("tid", "" + f_id);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * 跳转到发布动态界面
     */
    @JavascriptInterface
    public void jumpPostSide(String title, String callBackName) {
        final String content = title;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpPostSide");

                    if (UserManager.getInstance().isLogin()) {
                        // When FaceAuthLimitUtil reports a limit, the call stops here with no
                        // event, no screen and no JS answer, so the page cannot tell it from a
                        // successful start.
                        if (FaceAuthLimitUtil.isLimited(1)) {
                            return;
                        }


                        // The event with callback name and tag is posted before the publish screen
                        // starts, so it exists before any publishing happens in
                        // PaiPublishActivity; the page's title is passed as the initial content.
                        MyApplication.getBus().post(new PostSideEvent(secondName, getTag()));
                        Intent intent = new Intent(activity, PaiPublishActivity.class);
                        intent.putExtra("webview_publish_pai", true);
                        intent.putExtra("content", "" + content);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void jumpPos() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpPos");

                // Posts an empty PosEntity with no tag, so every subscriber for that type reacts,
                // whichever web view made the call.
                MyApplication.getBus().post(new PosEntity());
            }
        });
    }


    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void jumpTel(String TelNum) {
        final String num = TelNum;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpTel");
                // A null number becomes the text null through the empty-string prefix; what to
                // show for it is left to IdentifyPhoneDialog.
                new IdentifyPhoneDialog(activity).showPhone("" + num);
            }
        });
    }


    /**
     * 分享到指定平台
     */
    @JavascriptInterface
    public void openShare(int shareType) {
        final int sType = shareType;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 openShare platform==>" + sType);

                    // The platform code is forwarded unchanged inside a tagged event; the screen
                    // hosting this web view performs the share, and no callback is sent from here.
                    BaseJsEvent jsEvent = new QfH5_OpenShareEvent(sType);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 打开分享弹窗
     */
    @JavascriptInterface
    public void openShareDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 openShareDialog");

                    // Only the tag is attached; the host screen opens its own share dialog when it
                    // receives the event.
                    BaseJsEvent jsEvent = new QfH5_OpenShareDialogEvent();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                    Logger.info("openShareDialog", "收到openShareDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 创建订单并回调订单号
     */
    @JavascriptInterface
    public void Order(String body, String callBackName) {
        final String bodyStr = body;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 Order");
                // Guests are redirected to login and the page gets no callback. For logged-in
                // users the raw JSON body goes to createOrderForJs unchanged, and each outcome
                // answers the page: the order id with status 1, the server's text with status 2,
                // or a fixed network error message with status 2.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                ApiClient.getInstance().createService(WalletApi.class)
                        .createOrderForJs(bodyStr)
                        .enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("order_id", entity.getData().getOrder_id());
                                JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                            }

                            @Override
                            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int code) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", "" + entity.getText());
                                JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                            }

                            // No progress dialog is shown on this path, so onAfter has nothing to
                            // dismiss.
                            @Override
                            public void onAfter() {
                            }

                            @Override
                            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int id) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", "网络错误");

                                JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);

                            }


                        });

            }
        });
    }

    /**
     * 获取请求头中指定的参数
     */
    @JavascriptInterface
    public void getRequestParams(String objectKeys, String options, String callBackName) {
        final String bodyStr = objectKeys;
        final String secondName = callBackName;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                // Builds the headers the app's interceptor would attach for the given options,
                // then returns only the header names the page listed in objectKeys, which must be
                // a JSON array.
                Headers buildHeader = QfInterceptor.buildHeaders(options);
                JSONArray paramsArr = JSON.parseArray(bodyStr);
                JSONObject newObject = new JSONObject();
                // Every header is compared with every requested name, so the work is headers times
                // names. A header name present twice overwrites its earlier value in the result,
                // and a name requested twice is simply written twice.
                for (int i = 0; i < buildHeader.size(); i++) {
                    for (int j = 0; j < paramsArr.size(); j++) {
                        if (paramsArr.get(j).toString().equals(buildHeader.name(i))) {
                            newObject.put(buildHeader.name(i), buildHeader.value(i));
                        }
                    }
                }
                // Requested names with no matching header are filled with the empty string. For
                // example, asking for ["uid","foo"] when only uid is present returns {"uid":
                // <value>, "foo": ""}, so the result has one key per distinct requested name and
                // always status 1.
                for (int j = 0; j < paramsArr.size(); j++) {
                    String name = paramsArr.get(j).toString();
                    if (!newObject.containsKey(name)) {
                        newObject.put(name, "");
                    }
                }
                JsBridge.callbackWithResult(iWebView, 1, newObject.toJSONString(), secondName);
            }
        });

    }

    @JavascriptInterface
    public void jumpEnvelopeList() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpEnvelopeList");
                // Guests are sent to login instead of the red packet list, again without any
                // callback to the page.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, RedPacketListActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);

                }
            }
        });
    }

    /**
     * 跳转全部版块
     */
    @JavascriptInterface
    public void jumpForum() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpForum");
                    Intent intent = new Intent(activity, Forum_AllActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转话题
     */
    @JavascriptInterface
    public void jumpTopic() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpTopic");
                    Intent intent = new Intent(activity, PaiTopicActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 跳转动态列表
     */
    @JavascriptInterface
    public void jumpSideList(int tag_id, String source) {
        // Only tag_id is used, sent as a string extra; source is accepted but ignored.
        final int tagId = tag_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpSideList");
                    Intent intent = new Intent(activity, PaiTagActivity.class);
                    intent.putExtra("tag_id", "" + tagId);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 打开新webview
     */

    @JavascriptInterface
    public void jumpNewWebview(String url) {
        final String jumpUrl = url;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpNewWebview");
                    // An empty or null URL shows a toast and opens nothing. Otherwise Navigator
                    // decides how to open the link, with no extra bundle; the two-argument
                    // overload further down also passes a callback name and this view's tag.
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Navigator.openWebUrl(activity, jumpUrl, null);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 打开新页面  并且 关闭当前页面
     */
    @JavascriptInterface
    public void jumpNewWebviewWithClose(final String direct) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpNewWebviewWithClose"+"\ndirect=>"+ direct);
                    // UrlRouter turns the link into an Intent. When it returns null nothing
                    // happens and the current page stays open.
                    Intent intent = UrlRouter.parseUriToIntent(activity, direct, null);
                    if (intent != null) {
                        activity.startActivity(intent);
                        // Back is pressed only after the new screen has been started, so the
                        // current page closes through its normal back handling rather than a
                        // direct finish().
                        activity.onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 跳转系统通知设置界面
     */
    @JavascriptInterface
    public void jumpNotificationSetting() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Delegates to SettingsLauncher with the host activity; there is no whitelist
                // check and nothing is reported to the page.
                SettingsLauncher settingsLauncher = new SettingsLauncher(activity);
                settingsLauncher.openNotificationSettings();
            }
        });


    }

    /**
     * 发送短信
     */
    @JavascriptInterface
    public void sendSMS(String phone, String content, String callBackName) {
        final String numberStr = phone;
        final String bodyStr = content;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 sendSMS");
                    // Only the body is checked; the number is used as given in the smsto URI. An
                    // empty body is logged and nothing opens, and callBackName is never answered
                    // in either case.
                    if (!StringUtils2.isEmpty(bodyStr)) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numberStr));
                        intent.putExtra("sms_body", bodyStr); //短信内容
                        activity.startActivity(intent);
                    } else {

                        Logger.info("sendSMS", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 打开app
     */
    @JavascriptInterface
    public void openApp(String packageName) {
        final String packageNmae = packageName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 openApp");
                    if (!StringUtils2.isEmpty(packageNmae)) {
                        // getLaunchIntentForPackage returns null for a package that is not
                        // installed or has no launcher entry, which shows a toast. Otherwise the
                        // app is started in its own task, with the task reset if needed.
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageNmae);
                        if (intent == null) {
                            Toast.makeText(activity, "App Not Found!", Toast.LENGTH_SHORT).show();
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            activity.startActivity(intent);
                        }
                    } else {

                        Logger.info("openApp", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 用外部应用打开链接
     */

    @JavascriptInterface
    public void outOpen(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 outOpen");
                    if (!StringUtils2.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // As in downloadSource, the intent is started only when some app resolves
                        // it, so an unsupported scheme does nothing instead of throwing.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    } else {

                        Logger.info("outOpen", "参数不能为空哦……");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 点赞列表
     */
    @JavascriptInterface
    public void jumpLikeList(int sideId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpLikeList");
                Intent intent = new Intent(activity, PaiLikeListActivity.class);
                intent.putExtra("side_id", "" + sideId);
                // side_id goes as a string and list_type is the fixed value 2, passed through to
                // PaiLikeListActivity as is.
                intent.putExtra("list_type", 2);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * 免责声明
     */
    @JavascriptInterface
    public void jumpDisclaimer() {
        // Opens the service provision screen through Navigator, using the host activity.
        Navigator.openServiceProvision(activity);
    }

    /**
     * 跳转交友页面
     */
    @JavascriptInterface
    public void jumpFriendContainer(int jumpType) {
        final int style = jumpType;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpFriendContainer");
                try {
                    // Code 18 opens PaiFriendMeetActivity and 17 opens PaiFriendActivity; every
                    // other value only shows a toast, and nothing is sent to the page.
                    switch (style) {
                        case 18:
                            Intent friendMeetIntent = new Intent(activity, PaiFriendMeetActivity.class);
                            activity.startActivity(friendMeetIntent);
                            break;
                        case 17:
                            Intent friendFollowIntent = new Intent(activity, PaiFriendActivity.class);
                            activity.startActivity(friendFollowIntent);
                            break;
                        default:
                            Toast.makeText(activity, "跳转类型错误", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 显示提示
     */
    @JavascriptInterface
    public void toast(int type, String content, int duration) {
        final int t_type = type;
        final String t_content = content;
        final int t_shoew_times = duration;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 toast---->" + t_content);
                    // A duration of 2 gives a long toast; every other value, including 0 or 1,
                    // gives a short one. Type 1 uses the success style, 2 the error style and
                    // anything else the plain style.
                    int duration = t_shoew_times == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                    switch (t_type) {
                        case 1:
                            ToastHelper.showSuccessToast(t_content, duration);
                            break;
                        case 2:
                            ToastHelper.showErrorToast(t_content, duration);
                            break;
                        default:
                            ToastHelper.showToast(t_content, duration);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 获取设备号
     */
    @JavascriptInterface
    public void getDeviceId(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 getDeviceId");
                    // The empty-string prefix turns a null key into the text null before the
                    // emptiness check. A key StringUtils2 judges empty is answered with status 0
                    // rather than the status 2 used for most errors.
                    String deviceId = "" + UrlRouter.getEncodedAppKey();

                    if (!StringUtils2.isEmpty(deviceId)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("deviceid", "" + deviceId);
                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "获取设备号失败！");
                        JsBridge.callbackWithResult(iWebView, 0, jsonObject.toString(), secondName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转地图
     */
    @JavascriptInterface
    public void jumpMap(final String lat, final String lng, String address, int type, final String callBackName) {
        final int mStyle = type;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpMap"+"\nlat=>"+lat+"\nlng=>"+lng+"\njsCallbackName=>"+secondName);
                    // Type 1 opens the POI picker centred on the page's coordinates. When the page
                    // supplied a callback name, the chosen place is returned through it.
                    if (mStyle == 1) {
                        PaiPublishChoosePoiActivity.startWithCallBack(activity, lat, lng, new DataCallback<MapAddressResultData>() {


                            @Override
                            public void getData(MapAddressResultData data) {
                                String name = data.poi_name;
                                String latitude = data.latitude;
                                String lontitude = data.lontitude;

                                // Without a callback name the picked place is dropped, and the
                                // page receives nothing.
                                if (!TextUtils.isEmpty(secondName)) {
                                    // The picker reports the placeholder name 显示位置 when no place
                                    // was chosen; that case answers status 2. Otherwise name,
                                    // latitude and lontitude, spelled that way as a key, go back
                                    // with status 1, with coordinates kept as strings.
                                    if (name.equals("显示位置")) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("error", "未选择位置");
                                        JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), secondName);
                                    } else {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("address", name);
                                        jsonObject.put("latitude", latitude);
                                        jsonObject.put("lontitude", lontitude);
                                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), secondName);
                                    }
                                }
                            }
                        });
                    } else {
                        ((MapNavigator) null).openMap(activity, lat, lng, address, true, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 跳转动态详情
     */
    @JavascriptInterface
    public void jumpSide(int sideId) {
        final int id = sideId;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpSide");
                    Intent intent = new Intent(activity, PaiDetailActivity.class);
                    // The dynamic's id is sent as a string under id, the same string form used by
                    // the other jump helpers.
                    intent.putExtra("id", "" + id);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 跳转个人主页
     */

    @JavascriptInterface
    public void jumpUser(int uid) {
        final int pUid = uid;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpUser");
                    Intent intent = new Intent(activity, PersonHomeActivity.class);
                    // The uid is sent as a string extra, so uid 0 opens PersonHomeActivity with
                    // "0".
                    intent.putExtra("uid", "" + pUid);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @JavascriptInterface
    public void jumpTalk(int uid, String username, String avatar) {

        final int pUid = uid;
        final String puserName = username;
        final String pAvatar = avatar;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpTalk");
                    // Guests only see a toast and the page gets no answer. Ids and names go as
                    // strings, so a null avatar arrives in ChatActivity as the text null.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("uid", "" + pUid);
                        intent.putExtra("nickname", "" + puserName);
                        intent.putExtra("headimagename", "" + pAvatar);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "您还没登录哦……", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void jumpTalkWithClassify(int uid, String username, String avatar, String jsChatClassifyParams) {

        final int pUid = uid;
        final String puserName = username;
        final String pAvatar = avatar;
        final String extraP = jsChatClassifyParams;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    // The extra parameters are parsed before the login check. A null or empty
                    // string gives null and the chat opens without classify_params, while
                    // malformed JSON throws into the catch and nothing opens.
                    JsChatClassifyParams data = JSON.parseObject(extraP, JsChatClassifyParams.class);
                    Logger.info(TAG, "收到 jumpTalkWithParams"+"\nuid=>"+
                            pUid+"\nusername=>"+puserName+"\navatar=>"+pAvatar+"\njsChatClassifyParams=>"+extraP);
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        return;
                    }
                    // A chat with oneself is refused with a long toast before any screen opens.
                    if (UserManager.getInstance().getUid() == pUid) {
                        Toast.makeText(activity, "不能给自己发消息", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("uid", "" + pUid);
                    intent.putExtra("nickname", "" + puserName);
                    intent.putExtra("headimagename", "" + pAvatar);
                    if (data != null) {
                        intent.putExtra("classify_params", data);
                    }
                    activity.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @JavascriptInterface
    public void jumpGroup(int gid) {

        final int pGid = gid;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpGroup");
                Intent intent = new Intent(activity, JoinGroupConfirmActivity.class);
                // gid goes as an int extra, unlike the string ids the other jump methods send.
                intent.putExtra("gid", pGid);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * 打赏
     */
    @JavascriptInterface
    public void jumpReward(final String json, final String callbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpReward json==>" + json);
                    if (UserManager.getInstance().isLogin()) {
                        // The page's JSON becomes a JsRewardEntity whose uid is used to fetch the
                        // recipient's reward settings. Whether RewardActivity opens is decided
                        // only when that reply arrives, so every refusal below happens after one
                        // network round trip.
                        final JsRewardEntity rewardEntity = JSON.parseObject(json, JsRewardEntity.class);
                        ApiClient.getInstance().createService(RewardApi.class)
                                .getRewardUserInfo(rewardEntity.getUid())
                                .enqueue(new ApiCallback<BaseEntity<RewardInfoEntity>>() {
                                    @Override
                                    public void onSuc(BaseEntity<RewardInfoEntity> entity) {
                                        String desc = "";
                                        String defaultReply = "";
                                        final RewardInfoEntity.RewradUserInfoEntity user = entity.getData().getUser();
                                        RewardInfoEntity.RewardOtherInfoEntity reward = entity.getData().getReward();
                                        // Text supplied by the page wins; when the description or
                                        // placeholder is empty, the server's defaults for the
                                        // recipient are used instead.
                                        if (StringUtils2.isEmpty(rewardEntity.getDesc())) {
                                            desc = user.getDefault_desc() + "";
                                        } else {
                                            desc = rewardEntity.getDesc() + "";
                                        }
                                        if (StringUtils2.isEmpty(rewardEntity.getDescplaceholder())) {
                                            defaultReply = user.getDefault_placeholder_desc();
                                        } else {
                                            defaultReply = rewardEntity.getDescplaceholder();
                                        }

                                        // Each payment channel counts as open only when its
                                        // is_open is exactly 1; any other value closes it.
                                        boolean openGold = reward.getGold().getIs_open() == 1 ? true : false;
                                        boolean openCash = reward.getCash().getIs_open() == 1 ? true : false;

                                        // 本次打赏实际开放的方式
                                        boolean enableGold;
                                        boolean enableCash;
                                        int rewardType = rewardEntity.getReward_type();
                                        // reward_type 1 wants gold, 2 wants cash and 3 wants both.
                                        // The request is refused with a toast unless every wanted
                                        // channel is open; type 3 with gold open and cash closed
                                        // stops at the cash toast, and any other type is refused
                                        // outright.
                                        switch (rewardType) {
                                            //金币
                                            case 1: {
                                                if (!openGold) {
                                                    Toast.makeText(activity, "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                enableGold = true;
                                                enableCash = false;
                                                break;
                                            }
                                            //现金
                                            case 2: {
                                                if (!openCash) {
                                                    Toast.makeText(activity, "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                enableGold = false;
                                                enableCash = true;
                                                break;
                                            }
                                            //现金或金币
                                            case 3: {
                                                if (!openCash && !openGold) {
                                                    Toast.makeText(activity, "未开启打赏功能", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else if (!openGold) {
                                                    Toast.makeText(activity, "不支持金币打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else if (!openCash) {
                                                    Toast.makeText(activity, "不支持现金打赏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                enableGold = true;
                                                enableCash = true;
                                                break;
                                            }
                                            default: {
                                                Toast.makeText(activity, "不支持的打赏类型", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        // Rewarding oneself is detected only after the server
                                        // reply, so such a request still costs one network call.
                                        if (rewardEntity.getUid() == UserManager.getInstance().getUid()) {
                                            Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        // Login is checked again when the reply arrives; a user
                                        // who logged out in between is sent to login instead of
                                        // the reward screen.
                                        if (UserManager.getInstance().isLogin()) {
                                            RewardDataEntity data = new RewardDataEntity();
                                            data.setFaceUrl("" + user.getAvatar());
                                            data.setDesc(desc);
                                            data.setToUid(rewardEntity.getUid());
                                            data.setTargetLink("");
                                            data.setUserName("" + user.getUsername());
                                            // Target type is 3 for bridges that check hosts and 1
                                            // otherwise. The target id comes from the page, and
                                            // the target link is always left empty.
                                            if (needCheckHost) {
                                                data.setTargetType(3);
                                            } else {
                                                data.setTargetType(1);
                                            }
                                            data.setTargetTid(rewardEntity.getTarget_id());
                                            data.setGoldStep(reward.getGold().getStep());
                                            data.setCashStep(reward.getCash().getStep());
                                            data.setDefaultReply(defaultReply);
                                            data.setTargetSource(0);
                                            data.setOpenGold(enableGold);
                                            data.setOpenCash(enableCash);
                                            // RewardActivity receives tag and functionName so it
                                            // can answer the page after the reward; this method
                                            // itself sends nothing on success.
                                            Intent intent = new Intent(activity, RewardActivity.class);
                                            intent.putExtra("tag", getTag());
                                            intent.putExtra("functionName", "" + callbackName);
                                            intent.putExtra("data", data);
                                            activity.startActivity(intent);
                                        } else {
                                            activity.startActivity(new Intent(activity, LoginActivity.class));
                                        }

                                    }

                                    // Server errors and network failures are silent: no toast, no
                                    // callback, so the page waits without an answer.
                                    @Override
                                    public void onOtherRet(BaseEntity<RewardInfoEntity> entity, int code) {

                                    }

                                    @Override
                                    public void onAfter() {

                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int id) {

                                    }
                                });
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 打赏
     */
    @JavascriptInterface
    public void reward(int targetUid, String username, String avatar, String desc,
                       String defaultReply, String str1, String str2, int isOpen, int cashStatus, int goldStatus,
                       String[] goldSteps, String[] cashSteps, final String callbackName) {
        // Unlike jumpReward, the recipient, texts, channel states and amount steps all come from
        // the page, with no server lookup.
        final int targetUId = targetUid;
        final String userName = username;
        final String avatarUrl = avatar;
        final String rewardDesc = desc;
        final String rewardDefaultReply = defaultReply;
        final int cashStatu = cashStatus;
        final int goldStatu = goldStatus;
        final String[] goldStep = goldSteps;
        final String[] cashStep = cashSteps;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 reward ");
                    if (UserManager.getInstance().isLogin()) {
                        // Step strings are parsed into floats, so ["1","5.5"] becomes [1.0, 5.5].
                        // A non-numeric or null entry throws into the outer catch and ends the
                        // whole call without a callback.
                        float[] gStep = new float[goldStep.length];
                        for (int i = 0; i < goldStep.length; i++) {
                            gStep[i] = Float.parseFloat(goldStep[i]);
                        }

                        float[] cStep = new float[cashStep.length];
                        for (int i = 0; i < cashStep.length; i++) {
                            cStep[i] = Float.parseFloat(cashStep[i]);
                        }


                        // Rewarding oneself shows a toast and answers status 0 with the error
                        // nested under data, a different shape from the flat error objects used
                        // elsewhere in this bridge.
                        if (targetUId == UserManager.getInstance().getUid()) {
                            Toast.makeText(activity, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();

                            JSONObject jsonObject = new JSONObject();
                            JSONObject errorObject = new JSONObject();
                            errorObject.put("error", "不能给自己打赏");
                            jsonObject.put("data", errorObject);
                            JsBridge.callbackWithResult(iWebView, 0, jsonObject.toString(), "" + callbackName);
                            return;
                        }

                        if (UserManager.getInstance().isLogin()) {
                            RewardDataEntity data = new RewardDataEntity();
                            data.setFaceUrl("" + avatarUrl);
                            data.setDesc(rewardDesc);
                            data.setToUid(targetUId);
                            data.setTargetLink("");
                            data.setUserName(userName);
                            if (needCheckHost) {
                                data.setTargetType(3);
                            } else {
                                data.setTargetType(1);
                            }
                            // The target tid comes from the constructor's thread id, not from the
                            // page. An empty mTid leaves it unset, and a non-numeric one throws
                            // into the catch.
                            if (!StringUtils2.isEmpty(mTid)) {
                                data.setTargetTid(Integer.parseInt(mTid));
                            }

                            data.setGoldStep(gStep);
                            data.setCashStep(cStep);
                            data.setDefaultReply(rewardDefaultReply);
                            data.setTargetSource(0);
                            // Each channel opens only when its status is exactly 1; str1, str2 and
                            // isOpen are accepted but not read.
                            data.setOpenGold(goldStatu == 1 ? true : false);
                            data.setOpenCash(cashStatu == 1 ? true : false);
                            Intent intent = new Intent(activity, RewardActivity.class);
                            intent.putExtra("tag", getTag());
                            intent.putExtra("functionName", "" + callbackName);
                            intent.putExtra("data", data);
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 扫描
     */
    @JavascriptInterface
    public void jumpScan(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpScan");

                    Intent intent = new Intent(activity, CaptureActivity.class);
                    // Type 1 plus tag and functionName lets the scanner return its result to this
                    // page; this method itself sends nothing.
                    intent.putExtra("type", 1);
                    intent.putExtra("tag", getTag());
                    intent.putExtra("functionName", "" + secondName);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


    }


    @JavascriptInterface
    public void getSystemInfo(String callBackName) {
        final String secondName = callBackName;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Gathers screen metrics in pixels and converts them to dp with the
                        // AutoSize initial density, which is also reported as pixelRatio. It runs
                        // without a whitelist check and always answers status 1 unless an
                        // exception is printed.
                        int statusBarHeight = NetworkStatusUtil.getStatusBarHeight(activity);
                        int screenHeight = ScreenUtils2.getScreenHeight(activity.getWindowManager());
                        float mDensity = AutoSizeConfig.getInstance().getInitDensity();
                        int navStyle = ConfigProvider.getInstance(activity).getConfig().getOther_setting().getH5().getNav_style();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("brand", ScreenUtils2.getBrand());
                        jsonObject.put("model", "" + ScreenUtils2.getModel());
                        jsonObject.put("pixelRatio", mDensity);
                        jsonObject.put("screenWidth", ScreenUtils2.pxToDp(activity, ScreenUtils2.getScreenWidth(activity), mDensity));
                        jsonObject.put("screenHeight", ScreenUtils2.pxToDp(activity, screenHeight, mDensity));
                        jsonObject.put("version", AppVersionUtil.getVersionName(activity));
                        jsonObject.put("inneVersion", ModuleUtils.getWebHost());
                        jsonObject.put("systemVersion", OsVersionUtil.getOsVersion());
                        // platform is the constant string 2. version is the app's version name,
                        // and inneVersion carries ModuleUtils.getWebHost().
                        jsonObject.put("platform", "2");
                        jsonObject.put("webStyle", navStyle);
                        jsonObject.put("webModel", webModel);
                        // The usable height excludes the status bar and the title bar. For
                        // example, a 2400 px screen with a 100 px status bar and a 150 px title
                        // leaves 2150 px before the dp conversion.
                        jsonObject.put("windowHeight", ScreenUtils2.pxToDp(activity, screenHeight - statusBarHeight - titleHeight, mDensity));
                        jsonObject.put("statusBarHeight", ScreenUtils2.pxToDp(activity, statusBarHeight, mDensity));
                        JsBridge.callbackWithResult(iWebView, 1, jsonObject.toJSONString(), secondName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void jumpAddress(String callBackName) {
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到 jumpAddress");
                try {
                    // from_js with tag and functionName lets the address screen hand a chosen
                    // address back to the page; guests are sent to login without any callback.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(activity, MyShippingAddressActivity.class);
                        intent.putExtra("from_js", true);
                        intent.putExtra("tag", getTag());
                        intent.putExtra("functionName", "" + secondName);
                        activity.startActivity(intent);
                    } else {

                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void setShareInfo(String title, String img, String desc, String urlStr, String callBackName) {
        final String mTitle = title;
        final String mHeadImg = img;
        final String mDesc = desc;
        final String mUrl = urlStr;
        final String secondName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setShareInfo");
                    // The five-argument form fixes share type 1 and an empty app link; the
                    // eight-argument overload below passes both from the page and adds mini
                    // program data. All four texts are prefixed so nulls become the text null.
                    QfH5_SetShareInfoEvent shareInfoEvent = new QfH5_SetShareInfoEvent(getTag(), secondName, "" + mTitle, "" + mHeadImg, "" + mDesc, "" + mUrl, 1, "");
                    MyApplication.getBus().post(shareInfoEvent);
                    Logger.info("setShareInfo", "title" +"  " + mTitle + "\n" + "image" + "  " + mHeadImg + "\n" + "description" +"  " + mDesc + "\n" + "url" +"  " + mUrl + "\n" + "jsCallbackName" + "  " + secondName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @JavascriptInterface
    public void setShareWord(String word, String callBackName) {
        final String sWord = word;
        final String sCallBackName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setShareWord");
                    String finalWord = sWord;
                    // For a logged-in user a non-empty word is prefixed with the username and a
                    // fixed phrase, so user u1 with word ABC gives u1分享的口令ABC. Guests and empty
                    // words pass through unchanged.
                    if (UserManager.getInstance().isLogin()) {
                        if (!TextUtils.isEmpty(sWord)) {
                            finalWord = UserManager.getInstance().getUsername() + "分享的口令" + sWord;
                        }
                    }
                    QfH5_SetShareWordEvent event = new QfH5_SetShareWordEvent(getTag(), finalWord, sCallBackName);
                    MyApplication.getBus().post(event);
                    Logger.info("QfH5_SetShareWordEvent", "word==》" + sWord + "\nfinalWord==>" + finalWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    @JavascriptInterface
    public void getSystemNotice(boolean autoAlert, String callbackName) {
        final boolean alert = autoAlert;
        final String funName = callbackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                // Notifications are checked against AppContext's top activity rather than this
                // host. Status 1 means enabled and 2 disabled, and both payloads use the key error
                // for the descriptive text.
                boolean enabled = DeviceUtils.isNotificationEnabled(AppContext.getTopActivity());
                JSONObject jsonObject = new JSONObject();
                if (enabled) {
                    //开启了消息提醒
                    jsonObject.put("error", "已经打开");
                    JsBridge.callbackWithResult(iWebView, 1, jsonObject.toString(), funName);
                } else {
                    //未开启消息提醒
                    jsonObject.put("error", "未打开");
                    JsBridge.callbackWithResult(iWebView, 2, jsonObject.toString(), funName);
                }
                //是否强制弹窗
                if (alert && !enabled) {
                    try {
                        NotificationCloseDialog dialog = new NotificationCloseDialog(AppContext.getContext(), 0);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void getNotificationStatus(final String callBackName) {
        final String fName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns isopen as 1 or 0 with status 1 in both cases, without a whitelist check.
                int isOpen = DeviceUtils.isNotificationEnabled(activity) ? 1 : 0;
                JSONObject object = new JSONObject();
                object.put("isopen", isOpen);
                JsBridge.callbackWithResult(iWebView, 1, object.toJSONString(), fName);
            }
        });

    }

    @JavascriptInterface
    public void getUmengInfo(final String callBackName) {
        final String fName = callBackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                // getUmid supplies um_devicetoken and loadUmid supplies um_id; the status is
                // always 1.
                UmidHelper umidHelper = UmidHelper.INSTANCE;
                jsonObject.put("um_devicetoken", umidHelper.getUmid());
                jsonObject.put("um_id", umidHelper.loadUmid());
                JsBridge.callbackWithResult(iWebView, 1, jsonObject.toJSONString(), fName);
            }
        });
    }

    /**
     * 领取红包
     */
    @JavascriptInterface
    public void openPacket(String json, String functionName) {

        final String packetBody = json;
        final String secondname = functionName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }

                Logger.info(TAG, "收到openPacket");

                Logger.info("openPacket==>", "json==>" + "" + packetBody + "\n" + "functionName==>" + "" + secondname);

                if (UserManager.getInstance().isLogin()) {
                    List<Envelope_skin> mPackets = null;
                    try {
                        // The JSON must be an array of Envelope_skin objects. Host-checked pages
                        // give each packet the scheme <app_name_pinyin>://webview/?url=<page url>,
                        // other pages <app_name_pinyin>://thread/?tid=<mTid>; with an empty mTid
                        // the packets keep whatever scheme they arrived with.
                        mPackets = JSON.parseArray(packetBody, Envelope_skin.class);
                        if (mPackets != null) {
                            if (needCheckHost) {
                                String url = "" + iWebView.getUrl2();
                                for (Envelope_skin packet : mPackets) {
                                    packet.setScheme(ResourceUtils.getString(R.string.app_name_pinyin) + "://webview/?url=" + url);
                                }
                            } else {
                                if (!StringUtils2.isEmpty(mTid)) {
                                    for (Envelope_skin packet : mPackets) {
                                        packet.setScheme(ResourceUtils.getString(R.string.app_name_pinyin) + "://thread/?tid=" + mTid);
                                    }

                                }
                            }

                        }
                        // Only a non-empty list opens the dialog. It is seeded with the first
                        // packet and also given the whole list plus the callback name.
                        if (mPackets.size() > 0) {
                            RedPacketOpenDialog packetOpenDialog = new RedPacketOpenDialog(AppContext.getContext(), mPackets.get(0));
                            packetOpenDialog.setData(mPackets, secondname);
                            packetOpenDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Guests are sent to login with the callback flag but without functionName or
                    // tag, so the page is not answered after login.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isNeedCakkback", true);
                    activity.startActivity(intent);

                }

            }
        });
    }

    /**
     * 打开帖子红包
     */
    @JavascriptInterface
    public void openRedPackage(final String package_id, final String options, final String openRedPackageCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls within 1000 ms of the last one are dropped before anything else, including
                // the whitelist check.
                if (ClickFilter.isFastClick(1000L)) {
                    return;
                }
                Logger.info(TAG, "openRedPackage==>" + options + "=====" + openRedPackageCallback);
                if (!isInWhiteList()) {
                    return;
                }
                // package_id must be a decimal integer string; it is parsed here for the request
                // and again when the dialog entity is built.
                ApiClient.getInstance().createService(RedPacketApi.class)
                        .receiveRedPacket(Integer.valueOf(package_id))
                        .enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                            @Override
                            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> entity) {
                                ChatRedPacketDialog dialog = new ChatRedPacketDialog();
                                ReceiveRedPacketEntity.DataBean data = entity.getData();
                                SharePacketEntity.DataEntity jsData = entity.getData().getJs_data();
                                // The dialog entity combines the reply's status and message with
                                // the js_data author, text, reading requirements and amounts, and
                                // is always targeted as a post red packet.
                                ChatRedPacketEntity packetEntity = new ChatRedPacketEntity(
                                        SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                        Integer.valueOf(package_id).intValue(), jsData.getPid(), data.getStatus(),
                                        jsData.getText(), data.getMsg(), jsData.getUsername(), jsData.getAvatar(),
                                        jsData.getUid(), jsData.getNeed_read(), jsData.getRead_time_max(), jsData.getAmt(),
                                        jsData.getRead_amt());
                                dialog.showDialog(activity.getSupportFragmentManager(), packetEntity,
                                        new ChatRedPacketDialog.OnRedPacketListener() {
                                            // Closing the dialog or a failed open answers status 0
                                            // with an empty payload, and a successful open answers
                                            // status 1. Server errors and network failures send
                                            // nothing.
                                            @Override
                                            public void dialogCancel() {
                                                JsBridge.callbackWithResult(iWebView, 0, "", openRedPackageCallback);
                                            }

                                            @Override
                                            public void openResult(boolean success) {
                                                if (success) {
                                                    JsBridge.callbackWithResult(iWebView, 1, "", openRedPackageCallback);
                                                } else {
                                                    JsBridge.callbackWithResult(iWebView, 0, "", openRedPackageCallback);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int id) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> entity, int code) {

                            }
                        });
            }
        });
    }

    /**
     * 发红包
     */
    @JavascriptInterface
    public void sendRedPackage(final String source, final String source_id, final String options, final String sendRedPackageCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickFilter.isFastClick(1000L)) {
                    return;
                }
                Logger.info(TAG, "sendRedPackage==>" + options);
                Logger.info(TAG, "sendRedPackageCallback==>" + sendRedPackageCallback);
                if (!isInWhiteList()) {
                    return;
                }
                // A source_id that is not a number falls back to 0 instead of ending the call.
                int sourceId;
                try {
                    sourceId = Integer.parseInt(source_id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sourceId = 0;
                }
                SendPacketEntity.RedPacketTargetType targetType = null;
                // The target type is the enum value whose index equals source; if several matched
                // the last would win, and no match leaves it null for SendPacketEntity.
                for (SendPacketEntity.RedPacketTargetType type : SendPacketEntity.RedPacketTargetType.values()) {
                    if (type.getIndex() == Integer.valueOf(source).intValue()) {
                        targetType = type;
                    }
                }
                // The send screen opens only when the phone-binding guard passes and payment is
                // enabled; otherwise nothing is sent back to the page.
                if (PhoneBindGuard.checkPhoneBound(AppContext.getContext(), 1) && AppSettings.getInstance().getOpenPay() == 1) {
                    SendPacketEntity packetEntity = new SendPacketEntity(targetType, sourceId);
                    packetEntity.setFromJs(true);
                    packetEntity.setFuncationName(sendRedPackageCallback);
                    // Sets forum_add_share_red_packet the first time a packet is started from a
                    // page; once true it is never rewritten here.
                    if (!CacheManager.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        CacheManager.getInstance().putBoolean("forum_add_share_red_packet", true);
                    }
                    Intent intent = new Intent(AppContext.getContext(), SendRedPacketActivity.class);
                    intent.putExtra("red_packet_entity", packetEntity);
                    activity.startActivity(intent);
                }
            }
        });
    }


    /**
     * 隐藏菜单按钮的显示
     *
     * @param hide 1时隐藏，其他不隐藏
     */
    @JavascriptInterface
    public void setMenu(final int hide) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setMenu");
                    // Both branches post the same event carrying hide and a source flag, 1 for
                    // host-checked bridges and 2 otherwise; they differ only in the log line, so
                    // any value other than 1 counts as show.
                    if (hide == 1) {
                        BaseJsEvent jsEvent = null;
                        if (needCheckHost) {
                            jsEvent = new QfH5_HideMenuEvent(hide, 1);
                        } else {
                            jsEvent = new QfH5_HideMenuEvent(hide, 2);
                        }
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setMenu", "隐藏WebView右上角菜单按钮");
                    } else {
                        BaseJsEvent jsEvent = null;
                        if (needCheckHost) {
                            jsEvent = new QfH5_HideMenuEvent(hide, 1);
                        } else {
                            jsEvent = new QfH5_HideMenuEvent(hide, 2);
                        }
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setMenu", "不隐藏WebView右上角菜单按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 隐藏外部浏览器打开按钮
     */
    @JavascriptInterface
    public void setOutOpen(final int hide) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setOutOpen");
                    // As in setMenu, both branches post the same tagged event with hide unchanged;
                    // only the log text differs.
                    if (hide == 1) {
                        BaseJsEvent jsEvent = new QfH5_SetOutOpenEvent(hide);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setOutOpen", "隐藏外部浏览器打开按钮）");
                    } else {
                        BaseJsEvent jsEvent = new QfH5_SetOutOpenEvent(hide);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setOutOpen", "不隐藏外部浏览器打开按钮");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 显示刷新图标
     *
     * @param show 1时显示  其他不显示
     */
    @JavascriptInterface
    public void setRefresh(final int show) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setRefresh");
                    BaseJsEvent jsEvent = null;
                    // show is forwarded unchanged inside a tagged event; deciding what each value
                    // means is left to the receiving screen.
                    jsEvent = new QfH5_ShowEvent(show);
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新页面
     *
     * @param refreshcookie 1时清除cookie后刷新，0时直接刷新
     */
    @JavascriptInterface
    public void refresh(final int refreshcookie) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "收到refresh  refreshcookie==>" + refreshcookie);
                if (!isInWhiteList()) {
                    return;
                }
                // A value of 1 clears stored user info and web cookies, then posts a tagged
                // refresh event for the host screen. A value of 0 reloads the web view directly,
                // and any other value does nothing.
                if (refreshcookie == 1) {
                    Logger.info("refresh", "刷新cookie");
                    AppSettings.getInstance().clearUserInfo();
                    SystemCookieUtil.removeCookie();
                    BaseJsEvent jsEvent = new QfH5_RefreshEvent();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                } else if (refreshcookie == 0) {
                    iWebView.reload();
                }
            }
        });
    }

    /**
     * 隐藏分享按钮（同时隐藏复制链接地址）
     *
     * @param hide
     */
    @JavascriptInterface
    public void setSharable(final int hide) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setSharable");
                    // Both branches again post the same tagged event with the raw value; only the
                    // log line changes.
                    if (hide == 1) {
                        BaseJsEvent jsEvent = new QfH5_SetSharableEvent(hide);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setSharable", "隐藏分享按钮（同时隐藏复制链接地址）");
                    } else {
                        BaseJsEvent jsEvent = new QfH5_SetSharableEvent(hide);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        Logger.info("setSharable", "不隐藏分享按钮（同时隐藏复制链接地址）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置自定义分享弹窗内容
     */
    @JavascriptInterface
    public void setShareDialog(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each array element becomes a CusShareEntity, in array order. Bad JSON is
                    // caught and nothing is posted; the event carries no tag and there is no
                    // whitelist check, so every listener receives it.
                    List<CusShareEntity> list = new ArrayList<>();
                    JSONArray array = JSON.parseArray(json);
                    for (int i = 0; i < array.size(); i++) {
                        list.add(array.getJSONObject(i).toJavaObject(CusShareEntity.class));
                    }
                    CusShareEvent event = new CusShareEvent();
                    event.setList(list);
                    MyApplication.getBus().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置是否显示扫码按钮
     */
    @JavascriptInterface
    public void setScan(final int isShowScan) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info(TAG, "收到setScan ===>" + isShowScan);
                // isShowScan is forwarded unchanged together with this view's tag.
                MyApplication.getBus().post(new QFH5IsShowScanEvent(isShowScan, getTag()));
            }
        });
    }

    /**
     * 设置页面标题
     *
     * @param title 标题
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setTitle");
                    // An empty title is ignored, so a page cannot clear the title through this
                    // call.
                    if (!StringUtils2.isEmpty(title)) {
                        BaseJsEvent jsEvent = new QfH5_SetTitleEvent("" + title);
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新金币等级
     */
    @JavascriptInterface
    public void shouldUpdateGoldLevel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 shouldUpdateGoldLevel");
                    // An EmptyPaiHolder with no payload is posted as the signal; the subscribers
                    // decide what to update.
                    MyApplication.getBus().post(new EmptyPaiHolder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新激励任务
     */
    @JavascriptInterface
    public void shouldUpdateInsipreTask() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted without a whitelist check whenever activity is present; the event
                    // carries only this view's tag.
                    BaseJsEvent jsEvent = new UpdateInsipreTask();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                }
            });
        }
    }


    /**
     * 底部混合按钮设置事件
     *
     * @param button 底部button
     */
    @JavascriptInterface
    public void bottomReplyComponent(final String button) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls within 1000 ms are dropped before the whitelist check. The button JSON
                // string is passed on unparsed for the subscriber to read.
                if (ClickFilter.isFastClick(1000L)) {
                    return;
                }

                Logger.info(TAG, "收到" + "button" + "  " + "button" + "==>" + button);
                if (!isInWhiteList()) {
                    return;
                }
                QFH5_Bottom_ReplyEvent replyEvent = new QFH5_Bottom_ReplyEvent();
                replyEvent.buttons = button;
                replyEvent.setTag(getTag());
                MyApplication.getBus().post(replyEvent);
            }
        });
    }

    /**
     * 回复组件，校验登录、手机绑定和禁言状态后下发事件
     */
    @JavascriptInterface
    public void replyComponent(final String replyConfig, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ClickFilter.isFastClick(1000L)) {
                    return;
                }
                Logger.info(TAG, "replyConfig" + replyConfig);
                if (!isInWhiteList()) {
                    return;
                }
                // The event itself parses replyConfig; its login requirement and forbid type drive
                // the checks that follow, in this order: login, phone binding, then the server's
                // forbid check.
                final QFH5_Reply_ComponentEvent replyEvent = new QFH5_Reply_ComponentEvent(replyConfig, jsCallbackName);
                replyEvent.setTag(getTag());
                // Guests are sent to login only when the config demands it. The start goes through
                // the application context, so the intent carries NEW_TASK.
                if (replyEvent.getReplyConfig().isNeedLogin() && !UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                    return;
                }
                // A failed phone-binding check stops here without telling the page.
                if (!PhoneBindGuard.checkPhoneBound(AppContext.getContext(), 3)) {
                    return;
                }
                ApiClient.getInstance().createService(UserApi.class)
                        .checkForbid(replyEvent.getReplyConfig().getForbid_type())
                        .enqueue(new ApiCallback<BaseEntity<ForbidEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<ForbidEntity> entity) {
                                // The reply event is released only when the server reports
                                // is_forbid 0; otherwise the forbid reason is shown as a toast.
                                // Server errors and network failures send nothing.
                                if (entity.getData().is_forbid == 0) {
                                    MyApplication.getBus().post(replyEvent);
                                } else {
                                    Toast.makeText(AppContext.getContext(), entity.getData().forbid_reason, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<ForbidEntity>> call, Throwable t, int id) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<ForbidEntity> entity, int code) {

                            }
                        });
            }
        });
    }


    /**
     * 打开小视频
     */
    @JavascriptInterface
    public void openSmallVideo(final int mode, final int target_type,
                               final int target_id, final int relate_id, final String smallVideoCallback) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The task event and an immediate status 1 callback with empty JSON go out
                    // before the video screen opens, so the page is answered even if the screen
                    // never appears.
                    BaseJsEvent jsEvent = new CircleTaskJsEvent();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                    JsBridge.callbackWithResult(iWebView, 1, new JSONObject().toJSONString(), smallVideoCallback);
                    // Any open VideoDetailActivity is finished first so the new one does not sit
                    // on top of an older one.
                    AppContext.finishActivity(VideoDetailActivity.class);
                    Intent intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("first_target_type", target_type);
                    intent.putExtra("first_target_id", "" + target_id);
                    intent.putExtra("first_relate_id", relate_id);
                    // Playback starts from cursor "0", with the first item given by target type,
                    // target id as a string, and relate id.
                    intent.putExtra("mCursor", "0");
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 打开激励视频
     */
    @JavascriptInterface
    public void openInspireVideo(final int type, final String jsCallbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A video is offered only when the in-review setting is 0; otherwise a toast
                    // appears and the page gets no callback.
                    if (AppSettings.getInstance().getInReview() == 0) {
                        MyApplication.getBus().post(new InspireVideoEvent(getTag(), type, jsCallbackName));
                    } else {
                        Toast.makeText(activity, "暂时没有视频哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 预加载激励视频
     */
    @JavascriptInterface
    public void preloadInspireVideo(final int type, final String jsCallbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same in-review gate as openInspireVideo, but a refusal is only logged as a
                    // warning, with no toast.
                    if (AppSettings.getInstance().getInReview() == 0) {
                        MyApplication.getBus().post(new PreloadInspireEvent(type, getTag(), jsCallbackName));
                    } else {
                        Logger.warn("InspireVideo", "审核期间激励视频不进行预加载");
                    }
                }
            });
        }
    }

    /**
     * 浏览大图
     */
    @JavascriptInterface
    public void viewImages(final int index, final String[] medias) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Taps inside ClickFilter's default window are dropped before the whitelist
                    // check.
                    if (ClickFilter.isFastClick()) {
                        return;
                    }
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 viewImages");
                    List<String> listRest = new ArrayList<>();
                    // A null or empty array does nothing: no event and no viewer.
                    if (medias != null && medias.length > 0) {
                        for (int i = 0; i < medias.length; i++) {
                            // Each entry is copied as text and later wrapped in a
                            // PhotoPreviewEntity with only src set; a null entry throws into the
                            // catch.
                            listRest.add("" + medias[i].toString());
                        }

                        List<PhotoPreviewEntity> imagesArr = new ArrayList<>();
                        for (String src : listRest) {
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = src;
                            imagesArr.add(entity);
                        }

                        BaseJsEvent jsEvent = new CircleTaskJsEvent();
                        jsEvent.setTag(getTag());
                        MyApplication.getBus().post(jsEvent);
                        if (imagesArr.size() > 0) {
                            // index is passed unchanged, so how an out-of-range value is handled
                            // is up to the viewer.
                            PhotoSeeAndSaveChatActivity.navToActivity(activity, imagesArr, index, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 浏览原图
     */
    @JavascriptInterface
    public void viewOriginImages(final int index, final String medias) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ClickFilter.isFastClick()) {
                        return;
                    }
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 viewImages" + medias);
                    BaseJsEvent jsEvent = new CircleTaskJsEvent();
                    jsEvent.setTag(getTag());
                    MyApplication.getBus().post(jsEvent);
                    // Here the page sends whole JSON objects, so fields beyond src can reach the
                    // viewer. Unlike viewImages, the task event is posted before the JSON is
                    // parsed.
                    List<PhotoPreviewEntity> imagesArr = JSON.parseArray(medias, PhotoPreviewEntity.class);
                    if (imagesArr.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(activity, imagesArr, index, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImage(final String url) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts the URL with this view's tag so the host screen can save it; there is
                    // no whitelist check.
                    MyApplication.getBus().post(new TagUrlPair(getTag(), url));
                }
            });
        }
    }

    /**
     * 全屏播放视频
     */
    @JavascriptInterface
    public void viewVideo(final String url) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the URL in the full-screen player with the long-press dialog off,
                    // no_loop false and isBackInit true.
                    Intent intent = new Intent(activity, VideoFullScreenActivity.class);
                    intent.putExtra("video_path", url);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("no_loop", false);
                    intent.putExtra("isBackInit", true);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 上传图片或视频
     */

    @JavascriptInterface
    public void uploadImageOrVideo(final int type, final String imgs, final String urlStr) {

        // All work is delegated to an UploadTask built with this bridge and the three arguments,
        // and run on the UI thread.
        activity.runOnUiThread(new UploadTask(WebAppInterface.this, type, imgs, urlStr));

    }

    /**
     * 获取分类详情
     */
    @JavascriptInterface
    public void getClassifyViewInfo(final int infoId, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 getClassifyViewInfo"+"\ninfoId=>"+infoId+"\njsCallbackName=>"+jsCallbackName);
                    // The info id and callback name travel in a tagged LabelInfo event; the
                    // subscriber is responsible for answering the page.
                    MyApplication.getBus().post(new LabelInfo(getTag(), infoId, jsCallbackName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置分类详情信息
     */
    @JavascriptInterface
    public void setClassifyDetail(final int source_id, final int author_id,
                                  final int is_collect, final int can_get_envelope,
                                  final int category_id, final int group_id,
                                  final int envelope_id, final int share_envelope) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setClassifyDetail"+"\nsource_id=>"+source_id+"\nauthor_id=>"+
                            author_id+"\nis_collect=>"+is_collect+"\ncan_get_envelope=>"+can_get_envelope+
                            "\ncategory_id=>"+category_id+"\ngroup_id=>"+group_id+"\nenvelope_id=>"+envelope_id
                            +"\nshare_envelope=>"+share_envelope
                    );
                    // All eight values are forwarded unchanged with the tag, without any range or
                    // consistency checks.
                    MyApplication.getBus().post(new ClassifyDetailEvent(getTag(), source_id,
                            author_id, is_collect, can_get_envelope,
                            category_id, group_id, envelope_id, share_envelope));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    public void jumpMiniProgram(final String wxUsername,
                                final String path, final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpMiniProgram"+"\nwxUsername=>"+
                            wxUsername+"\npath=>"+path+"\njsCallbackName=>"+jsCallbackName);
                    // jsCallbackName is only logged; the page is never answered.
                    NavigationHelper.openWxMiniProgram(wxUsername, path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置搜索框关键字
     */
    @JavascriptInterface
    public void setSearchInpKeyword(final String keyword) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posts the keyword with this view's tag, without a whitelist check.
                    MyApplication.getBus().post(new TagKeywordPair(getTag(), keyword));
                }
            });
        }
    }

    @JavascriptInterface
    public void jumpThreadGiftDialog(final int tid, final int fid, final int uid, final String callbackName) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Logger.info("tid------>" + tid + "\tfid---->" + fid + "\tuid----->" + uid,"\tjsCallbackName--->" + callbackName);
                // Guests are sent to login, and sending a gift to oneself only shows a toast.
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.openLogin(activity);
                } else {
                    if (UserManager.getInstance().getUid() == uid) {
                        Toast.makeText(activity, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        GiftDialog dialog = new GiftDialog();
                        GiftSourceEntity entity = new GiftSourceEntity();
                        entity.setTargetId(tid);
                        entity.setToUid(uid);
                        entity.setFid(fid);
                        // The gift source uses type 1 with the thread id, board id and receiver
                        // uid; callbackName and this view's tag travel with the dialog.
                        entity.setType(1);
                        dialog.showGift(((FragmentActivity) AppContext.getCurrentActivity()).getSupportFragmentManager(),
                                entity, callbackName, getTag());
                    }

                }
            }
        });
    }

    @JavascriptInterface
    public void jumpThreadGiftRank(final int tid) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isInWhiteList()) {
                    return;
                }
                Intent intent = new Intent(activity, GiftListActivity.class);
                intent.putExtra("target_id", tid);
                intent.putExtra("from_type", 1);
                // author_id is read from the cache with a default of 0, and the gift list is
                // opened for a result with request code 564.
                intent.putExtra("author_id", CacheManager.getInstance().getInt("author_id", 0));
                activity.startActivityForResult(intent, 564);
            }
        });
    }

    @JavascriptInterface
    public void allowOverScroll(final int isAllowOverScroll) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 allowOverScroll");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开阿里百川
     *
     * @param type "0"时授权，"1"时打开商品详情
     */
    @JavascriptInterface
    public void openAlibc(final String type, final String itemId, final String jsCallbackName) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("type" + type + "itemId" + itemId);
                    // Type "0" runs the login flow, and "1" checks login and then opens the item
                    // detail. Each answers status 1 on success or status 2 with the message; any
                    // other value does nothing.
                    if (type.equals("0")) {
                        AliBcManager.getInstance().login(new AliBcManager.AlibcCallback() {
                            @Override
                            public void error(String message) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", message);
                                JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), jsCallbackName);
                            }

                            @Override
                            public void success() {
                                JsBridge.callbackWithResult(iWebView, 1, new JSONObject().toJSONString(), jsCallbackName);
                            }
                        });
                    }
                    if (type.equals("1")) {
                        AliBcManager.getInstance().checkLogin(new AliBcManager.AlibcCallback() {
                            @Override
                            public void error(String message) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("error", message);
                                JsBridge.callbackWithResult(iWebView, 2, jsonObject.toJSONString(), jsCallbackName);
                            }

                            @Override
                            public void success() {
                                // The item detail is opened before the success callback is sent.
                                AliBcManager.getInstance().openItemDetail(activity, itemId);
                                JsBridge.callbackWithResult(iWebView, 1, new JSONObject().toJSONString(), jsCallbackName);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 打开地图导航列表
     */
    @JavascriptInterface
    public void openMapList(final String longitude, final String latitude) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls within 1000 ms are dropped before the whitelist check and before any
                // permission prompt.
                if (ClickFilter.isFastClick(1000L)) {
                    return;
                }
                Logger.info(TAG, "longitude" + longitude);
                Logger.info(TAG, "latitude" + latitude);
                if (!isInWhiteList()) {
                    return;
                }
                Permissions.checkLocationPermission(activity, new Permissions.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        LocationManager2.getLocationProvider().locate(AppContext.getContext(), new LocationListener() {
                            @Override
                            public void locationError(String msg) {
                                // On a locate error, and likewise without permission, the
                                // go-to-settings dialog is given a prompt about GPS, Wi-Fi and
                                // location permission.
                                Permissions.createGoSettingsDialog().setContent("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                            }

                            @Override
                            public void locationSuccess(LocationResultEntity location) {
                                double currentLatitude = location.getLatitude();
                                double currentLongitude = location.getLongitude();
                                String address = location.getAddress();
                                // The destination strings are parsed as doubles only here, after
                                // locating succeeds. Latitude is passed before longitude, while
                                // the JS method takes longitude first.
                                new MapNavDialog(AppContext.getContext(), currentLatitude, currentLongitude, address,
                                        Double.parseDouble(latitude), Double.parseDouble(longitude), "").show();
                            }
                        });
                    }

                    @Override
                    public void noPermission() {
                        Permissions.createGoSettingsDialog().setContent("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }
        });
    }

    /**
     * 显示通知开关弹窗
     */
    @JavascriptInterface
    public void showNotificationDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the dialog on the host activity with no whitelist check and no callback.
                new NotificationCloseDialog(activity, 0).show();
            }
        });
    }

    @JavascriptInterface
    public void showCustomEditor(String requestUrl, String additionalParams, String componentControl, String jsCallbackName) {
        final String str_1 = requestUrl;
        final String str_2 = additionalParams;
        final String str_3 = componentControl;
        final String str_Callback = jsCallbackName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.verbose("showCustomEditor-->requestUrl:" + str_1 +"\nadditionalParams：" +str_2
                        + "\ncomponentControl:" + str_3);
                // Guests get status 2 and are sent to login; a user without a bound phone gets
                // status 2 with no navigation.
                if (!UserManager.getInstance().isLogin()){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "请先登录");
                    JsBridge.callbackWithResult(iWebView, 2,
                            jsonObject.toJSONString(), str_Callback);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                if (!PhoneBindGuard.checkPhoneBound(activity, 3)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "请先绑定手机号");
                    JsBridge.callbackWithResult(iWebView, 2,
                            jsonObject.toJSONString(), str_Callback);
                    return;
                }
                JsCallbackEvent event = new JsCallbackEvent();
                event.setTag(getTag());
                // The inputs are stored under other names: requestUrl as the session id,
                // additionalParams as url and componentControl as title, and the subscriber must
                // read them that way.
                event.setSessionId(str_1);
                event.setUrl(str_2);
                event.setTitle(str_3);
                event.setJsCallbackName(str_Callback);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * 打开Web页面
     */
    @JavascriptInterface
    public void jumpNewWebview(String url, String functionName) {
        final String jumpUrl = url;
        final String newFunctionName = functionName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 jumpNewWebview 有functionName==》" + newFunctionName);

                    if (!TextUtils.isEmpty(jumpUrl)) {
                        // The bundle carries the callback name and this view's tag under
                        // newFunctionName and wap_tag for the page being opened.
                        Bundle bundle = new Bundle();
                        bundle.putString("newFunctionName", "" + newFunctionName);
                        bundle.putString("wap_tag", getTag());

                        Navigator.openWebUrl(activity, jumpUrl, bundle);
                    } else {
                        Toast.makeText(activity, "链接不能为空哦！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * 设置分享信息
     */
    @JavascriptInterface
    public void setShareInfo(String title, String img, String desc,
                             String urlStr, String callBackName, int shareType,
                             String shareAppLink, String WxMiniProgram) {
        final String mTitle = title;
        final String mHeadImg = img;
        final String mDesc = desc;
        final String mUrl = urlStr;
        final String secondName = callBackName;
        final int mShareType = shareType;
        final String mShareAppUrl = shareAppLink;
        final String wxProgram = WxMiniProgram;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isInWhiteList()) {
                        return;
                    }
                    Logger.info(TAG, "收到 setShareInfo");
                    WxParams wxParams = null;
                    // A missing or malformed mini program JSON leaves wxParams null instead of
                    // ending the share setup.
                    try {
                        wxParams = JSON.parseObject(wxProgram, WxParams.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    QfH5_SetShareInfoEvent shareInfoEvent = new QfH5_SetShareInfoEvent(getTag(), secondName, "" + mTitle, "" + mHeadImg, "" + mDesc, "" + mUrl, mShareType, mShareAppUrl, wxParams);
                    MyApplication.getBus().post(shareInfoEvent);
                    Logger.info("setShareInfo", "title" + "  " + mTitle + "\n" + "image" + "  " + mHeadImg + "\n" + "description" + "  " + mDesc + "\n" + "url" + "  " + mUrl + "\n" + "jsCallbackName" + "  " + secondName + "\n" + "shareType" + "  " + mShareType + "\n" + "shareAppLink" + "  " + mShareAppUrl + "\n" + "WxMiniProgram" + "  " + wxProgram + "\n" + "wxParams" + "  " + wxParams);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
    }

    /**
     * 代理网络请求
     *
     * @param params
     */

    @JavascriptInterface
    public void proxyRequest(final String params) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isInWhiteList()) {
                        Logger.warn(TAG, "不在白名单中");
                        return;
                    }
                    // An empty params string is logged and ignored, and no callback of any kind is
                    // sent.
                    if (TextUtils.isEmpty(params)) {
                        Logger.warn(TAG, "参数为空");
                        return;
                    }
                    Logger.verbose("调用了webAppInterface的 proxyRequest 方法");
                    Logger.verbose("请求参数raw:" + params);
                    Logger.json("请求参数", params);
                    // params must be a JSON object naming url, method, timeout, data, header and
                    // the success, fail and complete function names.
                    JSONObject jsonObject = JSON.parseObject(params);
                    if (jsonObject == null) {
                        Logger.warn(TAG, "参数解析错误");
                        return;
                    }
                    String url = jsonObject.getString("url");
                    String method = jsonObject.getString("method");
                    Long timeout = jsonObject.getLong("timeout");
                    // timeout is in milliseconds; a missing value becomes 30000, that is 30
                    // seconds.
                    long time = timeout != null ? timeout : 30000;
                    final String successFunctionName = jsonObject.getString("success");
                    final String failFunctionName = jsonObject.getString("fail");
                    final String completeFunctionName = jsonObject.getString("complete");
                    Map<String,Object> data;
                    // A missing data or header object becomes an empty map. getInnerMap exposes
                    // the parsed object's backing map, so the method entry added below is written
                    // into the parsed header object itself.
                    if (jsonObject.getJSONObject("data")==null){
                        data=new HashMap<>();
                    }else {
                        data = jsonObject.getJSONObject("data").getInnerMap();
                    }
                    Map<String,Object> header;
                    if (jsonObject.getJSONObject("header")==null){
                        header=new HashMap<>();
                    }else {
                        header = jsonObject.getJSONObject("header").getInnerMap();
                    }
                    // The HTTP verb travels as a header entry named method, defaulting to GET.
                    // Which API call is made depends only on whether data has entries.
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);

                    DownloadTokenApi downloadApi = ApiClient.getInstance().createRawService(DownloadTokenApi.class);
                    Flowable<Response<String>> flowable;
                    // Non-empty data selects the body variant, so an empty data object is treated
                    // exactly like missing data.
                    if (data != null && data.size() > 0) {
                        Logger.verbose("调用包含filed的方法");
                        flowable = downloadApi.postRawUrlWithBody(url, header, data);
                    } else {
                        Logger.verbose("调用不包含filed的方法");
                        flowable = downloadApi.postRawUrl(url, header);
                    }
                    flowable
                            .compose(SchedulerTransformers.applySchedulers())
                            .timeout(time, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // Demand is unbounded, so the response is delivered as soon as it
                            // arrives.
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(Response<String> entityResponse) {
                            // Only exactly 200 counts as success; any other code, such as 201 or
                            // 204, takes the fail branch.
                            if (entityResponse.code() == 200) {
                                JSONObject ret = new JSONObject();
                                try {
                                    // The body is parsed as JSON. If parsing fails, data is left
                                    // out and status, text and headers still go to the success
                                    // function.
                                    ret.put("data", JSON.parse(entityResponse.body()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ret.put("status", entityResponse.code());
                                ret.put("statusText", entityResponse.message());

                                JSONObject header = new JSONObject();
                                // Response headers are flattened to one value per name; for a
                                // repeated header, get returns the last value.
                                for (String key : entityResponse.headers().names()) {
                                    header.put(key, entityResponse.headers().get(key));
                                }
                                ret.put("headers", header);

                                if (!TextUtils.isEmpty(successFunctionName)) {
                                    JsBridge.callbackWithParam(iWebView, ret.toJSONString(), successFunctionName);
                                }
                            } else {
                                JSONObject ret = new JSONObject();
                                try {
                                    ret.put("data", entityResponse.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ret.put("status", entityResponse.code());
                                ret.put("statusText", entityResponse.message());

                                JSONObject header = new JSONObject();
                                for (String key : entityResponse.headers().names()) {
                                    header.put(key, entityResponse.headers().get(key));
                                }
                                ret.put("headers", header);

                                if (!TextUtils.isEmpty(failFunctionName)) {
                                    JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // An HttpException reply gets body, status, text and headers like the
                            // non-200 branch; any other error, such as the timeout, sends only
                            // statusText.
                            if (t instanceof HttpException) {
                                HttpException httpException = (HttpException) t;
                                JSONObject ret = new JSONObject();
                                try {
                                    ret.put("data", httpException.response().errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ret.put("status", httpException.code());
                                ret.put("statusText", httpException.response().message());

                                JSONObject header = new JSONObject();
                                for (String key : httpException.response().headers().names()) {
                                    header.put(key, httpException.response().headers().get(key));
                                }
                                ret.put("headers", header);

                                if (!TextUtils.isEmpty(failFunctionName)) {
                                    JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                }
                            } else {
                                JSONObject ret = new JSONObject();
                                ret.put("statusText", t.getMessage());
                                if (!TextUtils.isEmpty(failFunctionName)) {
                                    JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // complete is called through callbackRaw with no argument. Reactive
                            // streams never call onComplete after onError, so on error only fail
                            // runs.
                            if (!TextUtils.isEmpty(completeFunctionName)) {
                                JsBridge.callbackRaw(iWebView, completeFunctionName);
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * 设置数据请求，适用于 JSBridge.request 方法
     *
     * @param params
     */
    @JavascriptInterface
    public void request(final String params) {
        // Same flow as proxyRequest; only the reading of timeout differs, since the key is tested
        // with containsKey before getLong.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isInWhiteList()) {
                        Logger.warn(TAG, "不在白名单中");
                        return;
                    }
                    if (TextUtils.isEmpty(params)) {
                        Logger.warn(TAG, "参数为空");
                        return;
                    }
                    Logger.verbose("调用了webAppInterface的request方法");
                    Logger.verbose("请求参数raw:" + params);
                    Logger.json("请求参数", params);
                    JSONObject jsonObject = JSON.parseObject(params);
                    if (jsonObject == null) {
                        Logger.warn(TAG, "参数解析错误");
                        return;
                    }
                    String url = jsonObject.getString("url");
                    String method = jsonObject.getString("method");
                    // The default of 30000 ms applies only when the key is absent.
                    long time = 30000;
                    if (jsonObject.containsKey("timeout")) {
                        time = jsonObject.getLong("timeout");
                    }

                    final String successFunctionName = jsonObject.getString("success");
                    final String failFunctionName = jsonObject.getString("fail");
                    final String completeFunctionName = jsonObject.getString("complete");
                    Map<String, Object> data;
                    if (jsonObject.getJSONObject("data") == null) {
                        data = new HashMap<>();
                    } else {
                        data = jsonObject.getJSONObject("data").getInnerMap();
                    }
                    Map<String, Object> header;
                    if (jsonObject.getJSONObject("header") == null) {
                        header = new HashMap<>();
                    } else {
                        header = jsonObject.getJSONObject("header").getInnerMap();
                    }
                    header.put("method", TextUtils.isEmpty(method) ? "GET" : method);

                    DownloadTokenApi downloadApi = ApiClient.getInstance().createRawService(DownloadTokenApi.class);
                    Flowable<Response<String>> flowable;

                    if (data != null && data.size() > 0) {
                        Logger.verbose("调用包含filed的方法");
                        flowable = downloadApi.postRawUrlWithBody(url, header, data);
                    } else {
                        Logger.verbose("调用不包含filed的方法");
                        flowable = downloadApi.postRawUrl(url, header);
                    }
                    flowable
                            .compose(SchedulerTransformers.applySchedulers())
                            .timeout(time, TimeUnit.MILLISECONDS)
                            .subscribe(new Subscriber<Response<String>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(Response<String> entityResponse) {
                                    if (entityResponse.code() == 200) {
                                        JSONObject ret = new JSONObject();
                                        try {
                                            ret.put("data", JSON.parse(entityResponse.body()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ret.put("status", entityResponse.code());
                                        ret.put("statusText", entityResponse.message());

                                        JSONObject header = new JSONObject();
                                        for (String key : entityResponse.headers().names()) {
                                            header.put(key, entityResponse.headers().get(key));
                                        }
                                        ret.put("headers", header);

                                        if (!TextUtils.isEmpty(successFunctionName)) {
                                            JsBridge.callbackWithParam(iWebView, ret.toJSONString(), successFunctionName);
                                        }
                                    } else {
                                        JSONObject ret = new JSONObject();
                                        try {
                                            ret.put("data", entityResponse.errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ret.put("status", entityResponse.code());
                                        ret.put("statusText", entityResponse.message());

                                        JSONObject header = new JSONObject();
                                        for (String key : entityResponse.headers().names()) {
                                            header.put(key, entityResponse.headers().get(key));
                                        }
                                        ret.put("headers", header);

                                        if (!TextUtils.isEmpty(failFunctionName)) {
                                            JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    if (t instanceof HttpException) {
                                        HttpException httpException = (HttpException) t;
                                        JSONObject ret = new JSONObject();
                                        try {
                                            ret.put("data", httpException.response().errorBody().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        ret.put("status", httpException.code());
                                        ret.put("statusText", httpException.response().message());

                                        JSONObject header = new JSONObject();
                                        for (String key : httpException.response().headers().names()) {
                                            header.put(key, httpException.response().headers().get(key));
                                        }
                                        ret.put("headers", header);

                                        if (!TextUtils.isEmpty(failFunctionName)) {
                                            JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                        }
                                    } else {
                                        JSONObject ret = new JSONObject();
                                        ret.put("statusText", t.getMessage());
                                        if (!TextUtils.isEmpty(failFunctionName)) {
                                            JsBridge.callbackWithParam(iWebView, ret.toJSONString(), failFunctionName);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (!TextUtils.isEmpty(completeFunctionName)) {
                                        JsBridge.callbackRaw(iWebView, completeFunctionName);
                                    }
                                }
                            });

                }
            });
        }
    }
}
