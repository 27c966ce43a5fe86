/*
 * Shows one forum thread. It reads a thread id from a link or from intent extras, builds an X5 or
 * stock webview, and fetches the thread with ForumApi. The returned HTML is loaded into the
 * webview, and the returned params are copied into fields that drive the bottom bar, the page
 * indicator and the share dialogs. Calls run in a fixed order: init requests settings, then
 * initWebview runs, then loadSettingsThenPage calls fetchPostDetail, and every page finish injects
 * the bridge scripts. Most event-bus handlers send results back to page JavaScript, and most of
 * them act only when the event tag equals cacheKey.
 */
package com.belrivel.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.belrivel.forum.wedgit.PostAwardTip;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.dbhelper.model.ForumViewStateEntity;

import lib.ui.app.poster.shot.PostDetailHelper;
import app.dialog2.ImageSaver;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import lib.app.core.view.panel.ForumPanel;
import lib.app.core.view.video.VideoController;
import app.draft.DraftDao;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import lib.common.base.widget.callback.ShareCallback;
import app.dialog.ForumShareDialog;
import app.database.user.UserManager;
import app.util2.Logger;
import app.net.url.media.DrawableTinter;
import lib.util.web.WebViewHolder;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import app.runtime.AppConfig;
import app.api.ForumApi;
import app.draft.DraftDao;
import app.net.callback.ApiCallback;
import app.host.HostHolder;
import app.chat.notify.PreviewTimer;
import lib.app.core.view.video.VideoController;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import core.kit.web.PageJumpDialog;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.StringUtils2;
import app.web.bridge.JsBridge;
import app.stat.StatProviderHolder;
import lib.ui.app.poster.shot.PostDetailHelper;
import app.callback2.ImageCallback;
import app.like.button.LikeButtonHelper;
import lib.app.core.view.video.VideoController;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import com.belrivel.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import app.util.UmengEventTracker;
import app.host.UrlPaths;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.chat.notify.UrlRouter;
import lib.app.core.view.video.VideoController;
import app.common.web.IWebView;
import core.kit.web.PageJumpDialog;
import lib.ui.app.poster.shot.PostDetailHelper;
import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;
import app.debug.DebugFunction;
import app.database.user.UserManager;
import lib.app.core.view.video.VideoController;
import lib.ui.app.poster.shot.PostDetailHelper;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.cache.CacheManager;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.belrivel.forum.js.WebAppInterface;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import app.util.DeviceInfo;
import app.util.FontScaleHelper;
import app.web.bridge.WebViewUtils;
import lib.web.view.WebViewBuilder;
import lib.web.view.WebScrollListener;
import app.lib.webview.x5.X5FileChooser;
import lib.web.view.x5.X5WebViewClient;
import app.media.web.callback.X5ChromeClient;
import lib.web.view.x5.X5ResourceInterceptor;
import app.lib.webview.system.SystemFileChooser;
import lib.web.view.system.SystemWebViewClient;
import lib.web.view.system.SystemChromeClient;
import lib.web.view.system.SystemResourceInterceptor;
import app.chat.notify.WebConfig;
import app.confirm.domain.PermissionRequestX5Adapter;
import app.confirm.domain.WebPermissionHelper;
import app.confirm.domain.PermissionRequestAdapter;
import app.redpacket.task.RedPacketTaskManager;
import app.offline.OfflineH5Manager;
import butterknife.ButterKnife;
import com.belrivel.forum.js.AndroidJsUtil;
import com.belrivel.forum.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import app.setting.base.BaseSettingListener;
import app.base.core.widget.dialog.DialogStyle;
import app.database.user.UserManager;
import app.forum.main.device.ScreenOrientationUtil;
import lib.ui.app.poster.shot.PostDetailHelper;
import app.forum.main.widget.dialog.PostDialog;
import java.net.MalformedURLException;
import java.net.URL;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.Window;
import butterknife.OnClick;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import app.api.UserApi;
import app.util.BelongRequests;
import app.util.NavigationHelper;
import app.util.NotificationHelper;
import app.util.ShareHelper;
import lib.app.main.event.CaptureEvent;
import app.event.LogoutEvent;
import app.event.PaiRefreshEvent;
import app.event.ToastHelper;
import lib.app.main.event.WebviewLoginEvent;
import app.event.js.BareJsEvent;
import app.event.js.CallbackJsEvent;
import app.event.js.CodedJsEvent;
import app.event.js.CountJsEvent;
import app.event.js.PidTextJsEvent;
import app.event.js.ResultJsEvent;
import app.event.js.ShareJsEvent;
import app.utils.lib.BitmapUtils;
import lib.app.core.view.video.VideoController;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.TaskExecutor;
import core.kit.web.PageJumpDialog;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alibaba.fastjson.JSONArray;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.activity.advertisement.RewardVideoActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import app.util.CloudAdUtils;
import app.event.WebViewUtil;
import app.event.js.NoopJsEvent;
import app.event.js.TypeJsEvent;
import app.model.pai.PaiDetailHolder;
import app.model.pai.SignedResult;
import app.model.publish.ForumPublishInfo;
import app.model.publish.PaiPublishResult;
import app.model.publish.PositionHolder;
import app.model.publish.SortHolder;
import app.forum.publish.JsCallbackEvent;
import app.redpacket.task.CircleTaskJsEvent;
import app.redpacket.task.RedPacketJsEvent;
import app.request.model.TagUrlPair;
import app.database.user.UserManager;
import java.util.List;
import static app.web.bridge.JsBridge.callbackWithResult;

/**
 * 帖子详情页
 *
 * Post detail screen that shows a thread in a webview, either the X5 build or the stock one. It
 * wires the comment bar, like button, jump-to-page dialog and screenshot sharing to the page state
 * stored here.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * The likeState value meaning the viewer has liked the thread. In that state toggleLike sends
     * action 0, otherwise action 1, and after success it flips likeState between 1 and 0.
     */
    private static final int LIKE_ON = 1;
    private static final int LIKE_OFF = 2;
    /**
     * Passed to PreviewTimer.startPreview as the content type once a thread has loaded.
     */
    private static final int TYPE_POST = 1;
    private static final int TYPE_REPLY = 2;
    private static final int MODE_DEFAULT = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * After a load this holds params.getAuthor(). A non-empty value makes the share dialog show
     * its edit entry, and the value is copied into LocalShareEntity.
     */
    private String authorName;
    private String posterName;
    private String shareAppLink;
    /**
     * Share description. It comes from params.getSharecontent() through setShareTitle, or from the
     * page's setShareInfo event, whichever ran last.
     */
    private String shareContent;
    /**
     * Total reply count as a decimal string, from params.getReplies() through setShareContent.
     * ForumReplySuccessEvent parses it, adds one and recomputes maxPage from the result.
     */
    private String picUrl;
    /**
     * buildShareDialog replaces this dialog after every successful load. Settings applied to the
     * old instance (setSelfOnly, setManageable, updateShareItems) do not carry over to the new
     * one.
     */
    private ForumShareDialog shareDialog;
    private SharePosterDialog sharePosterDialog;
    private WebViewHolder webViewHolder;
    /**
     * Built by showShareDialog and by the chat branch of QfH5_OpenShareEvent. loadShareWeb reads
     * whichever entity was built last.
     */
    private ShareEntity shareEntity;
    public ViewStub loadingStub;
    /**
     * Page-jump dialog. initView creates it before initListener attaches the confirm and cancel
     * handlers that use it.
     */
    private JumpPageDialog dialogHelper;
    private WebView webView;
    /**
     * Shared by the collect and follow requests. showProgressDialog replaces it on each call, and
     * each request dismisses it in onAfter unless the activity is finishing.
     */
    private ProgressDialog progressDialog;
    public VideoController videoController;
    /**
     * Share link. It comes from params.getSharelink() or from the URL in the page's setShareInfo
     * event.
     */
    private String pageTitle;
    /**
     * Created in init. Long-pressing an image in the page gives it the thread id, the title and
     * the image URL.
     */
    private ImageSaver imageSaver;
    /**
     * initView looks this up from R.id.imv_like, the same view ButterKnife binds to imvLike, so
     * both fields repaint one icon.
     */
    public ImageView headerImage;
    public FrameLayout webContainer;
    /**
     * Bridge object exposed to page JavaScript as QFNewPost. After each load, fetchPostDetail
     * pushes the fid, tid, author id and anonymous flag into this same object.
     */
    private WapAppInterface wapAppInterface;
    /**
     * Callback name from the last QfH5_SetShareWordEvent. That handler answers it with 1, or with
     * 2 when the word is empty.
     */
    private String shareLinkUrl;
    @BindView(R.id.cover)
    public View cover;
    private PagePopupWindow pagePopup;
    /**
     * params.getIs_hide_poster_content(), or the share type from the page. loadShareWeb passes
     * shareType == 1 to the poster view.
     */
    private int shareType;
    private String forumMode;
    /**
     * params.getIs_hide_poster(), stored through setCommentCount2. The share dialog offers the
     * poster entry only while this is 0.
     */
    private int forumType;
    /**
     * JavaScript callback name from PostSideEvent. PaiPublishResult and SortHolder report to it
     * and do nothing while it is empty.
     */
    private String forumName;
    private int shareWay;
    /**
     * Created by the first file-chooser request from either engine and reused for later ones.
     */
    private PhotoDialog photoDialog;
    private int position;
    @BindView(R.id.img_write_comment)
    public ImageView imgWriteComment;
    @BindView(R.id.imv_collect)
    public ImageView imvCollect;
    @BindView(R.id.imv_red_packet)
    public ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    public ImageView imvShareNew;
    private float textScale;
    private String shareTitle;
    /**
     * 0 until a thread that is not deleted has loaded, then 1. While it is 0, replyToPost shows
     * the loading toast and opens no reply box.
     */
    private int loadStatus;
    @BindView(R.id.ll_say_post)
    public RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    public LinearLayout ll_novideo;
    /**
     * Chooses the red packet icon in fetchPostDetail: 0 hides it, 1 shows the full icon, 2 shows
     * the empty one. The share dialog offers adding a packet only while this is 0.
     */
    private int redPacketState;
    private int userId;
    private boolean scrollToComment;
    private String shareWord;
    private long enterTime;
    private int fid;
    /**
     * Stock-engine callback for fullscreen video. It is kept so onHideCustomView and onBackPressed
     * can tell the engine the custom view is gone. FullVideoSizeEvent acts only while it is set.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.post_comment)
    public RelativeLayout post_comment;
    @BindView(R.id.post_share)
    public RelativeLayout post_share;
    @BindView(R.id.praise_tip)
    public PostAwardTip praise_tip;
    private int webScrollY;
    /**
     * X5 counterpart of customViewCallback. The X5 onHideCustomView calls it and then clears it.
     */
    private IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.rel_root)
    public LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    @BindView(R.id.rl_red_packet)
    public RelativeLayout rlRedPacket;
    @BindView(R.id.rl_forum_detail_like)
    public RelativeLayout rl_forum_detail_like;
    private String postUrl;
    /**
     * Created on the first reply and reused for later ones. showReplyDialog shows it with
     * replyConfig over the webview.
     */
    private JsReplyView jsReplyView;
    @BindView(R.id.share_tip)
    public PostAwardTip share_tip;
    private String jumpUrl;
    /**
     * Reused between replies. showReplyDialog rewrites the fields it sets in onAfter on each call,
     * while hideUser is written by the anonymity-check callbacks.
     */
    private ReplyConfig replyConfig;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_say_post)
    public TextView tvWriteComment;
    /**
     * A value unique to this screen instance: the creation time in milliseconds followed by the
     * thread id, so time 5000 and tid 42 give "500042". Event handlers drop events whose tag
     * differs, so two open screens of one thread do not answer each other's page calls.
     */
    private String cacheKey;
    private ForumPanel forumPanel;
    private String replyContent;
    private int replyCount;
    private PostDetailHelper postDetailHelper;
    /**
     * Mini-program parameters from params.getWxMiniProgram(). They go into every ShareEntity and
     * ShareHelper built here.
     */
    private WxParams wxParams;
    private int sortType;
    private String shareDesc;
    /**
     * Thread id as a string. It is read from the intent, replaced by params.getTid() after each
     * load, and parsed with Integer.parseInt or Integer.valueOf in several places, which throw for
     * a non-numeric value.
     */
    private String threadId = null;
    private String sourceType = "0";
    /**
     * Compared with 0 in buildShareDialog. At 0 or below the add-packet entry may show; above 0
     * the packet-record entry shows instead.
     */
    private int packetCount = 0;
    private int rewardCount = 0;
    private boolean shareFromNewJs = false;
    private boolean isReplyToComment = true;
    private String draftContent = "";
    private String draftImages = "";
    /**
     * CallbackJsEvent sets this to true and the bottom like button sets it to false. toggleLike
     * reads it to choose between the page's named callback and client_ping_thread.
     */
    private boolean isFullScreen = false;
    private boolean isLoadFinished = false;
    private boolean isRefreshing = false;
    private boolean isFirstLoad = true;
    private boolean canScroll = true;
    private boolean isPaused = false;
    private int orderType = 0;
    private int pageMode = 2;
    private int jumpPage = 0;
    private int pageIndex = 1;
    private int pageCount = 1;
    private int retryCount = 0;
    private boolean replyOpen = false;
    /**
     * Runs the 5-second hide of the share and praise tips. onDestroy clears its queue, so no
     * pending hide touches released views.
     */
    private Handler handler = new Handler();
    /**
     * Time of the previous isFastDoubleClick call, in milliseconds. It starts at 0, so the first
     * tap is always accepted.
     */
    private long lastClickTime = 0L;
    private long stayTime = 0L;
    private int videoState = 0;
    private boolean isShareLoading = false;
    private boolean hasReported = false;
    /**
     * True when params.package_open is 1. It is one of the conditions for the add-packet entry in
     * the share dialog.
     */
    public boolean isSettingsLoaded = false;
    public boolean isVideoPlaying = false;
    public long startLoadTime = 0L;
    private boolean hasRestoredScroll = false;
    private boolean isDestroyed = false;
    public boolean showBottomBar = true;
    private boolean isLiked = false;
    /**
     * True while the screenshot callback is registered. It stops showShareDialog2 from registering
     * twice on repeated resumes, and lets stopScreenShotListen stop only a listener that is
     * running.
     */
    private boolean isShareDialogShown = false;

    /**
     * The static accessors below let the anonymous callbacks in this class reach private state.
     * Every *Context variant returns the same mContext.
     */
    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLoadStatus(SystemPostActivity activity) {
        return activity.loadStatus;
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Scroll position saved for this thread, 0 when nothing was saved.
    private int getSavedScrollY() {
        ForumViewStateEntity entity = DraftDao.getForumViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int setLoadStatus(SystemPostActivity activity, int status) {
        activity.loadStatus = status;
        return status;
    }

    public static Context getPosterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // "楼主" label, followed by the poster's name when it is known.
    private String getPosterLabel() {
        return !TextUtils.isEmpty(posterName) ? "楼主(" + posterName + ")" : "楼主";
    }

    public static Context getVideoContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getRedPacketState(SystemPostActivity activity) {
        return activity.redPacketState;
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Handles both bottom-bar reply entries. The checks run in order: a tap within 1000 ms of the
     * previous one is ignored, a guest is sent to LoginActivity, a thread not yet loaded gets a
     * toast, and then phone binding and the face-auth limit can each stop the reply.
     */
    private void replyToPost() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (loadStatus == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            isReplyToComment = false;
            // A false result from PhoneBindGuard.check ends the reply here. Nothing is queued to
            // open later.
            if (!PhoneBindGuard.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            // Opens the reply box for the thread itself. authName is "0", the title is "回复 "
            // followed by the poster label, and there is no style, so the default emoji, @ and
            // attachment settings apply.
            showReplyDialog("0", "回复 ", getPosterLabel(), "" + userId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public static boolean setShareFromNewJs(SystemPostActivity activity, boolean fromNewJs) {
        activity.shareFromNewJs = fromNewJs;
        return fromNewJs;
    }

    public static int setRedPacketState(SystemPostActivity activity, int state) {
        activity.redPacketState = state;
        return state;
    }

    public static Handler getHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    /**
     * Wires the share and comment buttons of the bottom bar. It is called once from initView.
     */
    private void setupBottomClicks() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.this.showShareDialog();
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPostId is "0" or empty when the screen shows the whole thread; then the
                // page is asked to scroll to its replies. When the screen was opened at one reply,
                // a new instance for the same thread is started with toComment set and no reply
                // id. It opens unanchored and jumps to the replies once its scripts are injected.
                if (TextUtils.isEmpty(getCurrentPostId(SystemPostActivity.this)) || getCurrentPostId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        // setScrollToComment sets isPageLoading, the flag injectPageScripts checks
                        // after injecting the bridge scripts. Setting it here means a later page
                        // finish also calls client_view_reply, if that function exists.
                        setScrollToComment(SystemPostActivity.this, true);
                        setReplyOpen(SystemPostActivity.this, true);
                        getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    if (webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + getContentId(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }

                }

            }
        });

    }

    public static Context getPhotoContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity activity) {
        return activity.wapAppInterface;
    }

    public static void requestBuildShareDialog(SystemPostActivity activity) {
        activity.buildShareDialog();
    }

    /**
     * Creates a fresh ForumShareDialog whose entries follow the loaded thread. Manage shows for
     * admins. Delete shows when the screen was opened with point 1 and the viewer's uid equals
     * userId. Edit shows when authorName is non-empty. Add-packet shows only when packetCount <=
     * 0, the viewer is userId, payment is open, package_open was 1 and redPacketState is 0. The
     * poster entry shows when forumType is 0.
     */
    private void buildShareDialog() {
        (shareDialog = new ForumShareDialog.Builder(mContext, 0).setShowManage(AppSettings.getInstance().getIsAdmin() != 0)
                .setShowDelete(currentTab == 1 && UserManager.getInstance().getUid() == userId).setShowEdit(!TextUtils.isEmpty(authorName))
                .setShowAddPacket(packetCount <= 0 && UserManager.getInstance().getUid() == userId && AppSettings.getInstance().getOpenPay() == 1 && isSettingsLoaded && redPacketState == 0)
                .setShowPacketRecord(packetCount > 0).setShowMakePoster(forumType == 0).build())
                .setExtra(getIWebview());
        // These callbacks change the request parameters (currentPage, errorCount, orientationMode,
        // pageProgress) and then reload through retryLoadSettings, so the next getThreadDetail
        // call carries the new values.
        shareDialog.setListener(new ShareCallback() {
            @Override
            public void onPageChanged(int select) {
                super.onPageChanged(select);
                // select becomes collectState. The collect icon is tinted with the main color for
                // 1 and drawn grey for any other value.
                SystemPostActivity.setCurrentPage(SystemPostActivity.this, select);
                if (SystemPostActivity.getCurrentPage(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(SystemPostActivity.getDetailContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getActivityContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(SystemPostActivity.getActivityContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getActivityContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                SystemPostActivity.this.finish();
            }

            @Override
            public void onPageJumpRequested() {
                super.onPageJumpRequested();
                // Clears the previous entry and shows the current page over maxPage, for example
                // "当前2/5页", then opens the dialog with the keyboard shown.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageEdit().setText(null);
                String s = "当前" + SystemPostActivity.getCurrentTargetPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getMaxPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getCurrentPageView().setText(s);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onPageSelected(int selecteditem) {
                super.onPageSelected(selecteditem);
                // Stores selecteditem in errorCount; the value 1 also sets orientationMode to 2.
                // Paging restarts at page 1 before the reload.
                SystemPostActivity.setPanelState(SystemPostActivity.this, selecteditem);
                if (SystemPostActivity.getPanelState(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrientationMode(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setTargetPage(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onRefreshRequested() {
                super.onRefreshRequested();
                // refreshViews only saves the scroll position, so a refresh clears the paging
                // state, stores the position and then reloads.
                SystemPostActivity.invokeResetPaging(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onOrientationToggled() {
                super.onOrientationToggled();
                // Flips pageProgress between 0 and 1, then resets paging, saves the position and
                // reloads, the same way a refresh does.
                if (SystemPostActivity.getPageProgress(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setPageProgress(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setPageProgress(SystemPostActivity.this, 0);
                }
                SystemPostActivity.invokeResetPaging(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onShareLoad() {
                super.onShareLoad();
                Logger.e("cost_time_load", "" + System.currentTimeMillis());
                // isWebviewLoaded returns isLoadingError, which only the debug entry in initView
                // toggles. While it is true the poster uses a fixed thread URL; otherwise it uses
                // share_poster_url from the last load.
                if (SystemPostActivity.isWebviewLoaded(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://share.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getShareUrl(activity));
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                // progress becomes orientationMode for the next request, and paging starts again
                // from page 1.
                SystemPostActivity.setOrientationMode(SystemPostActivity.this, progress);
                SystemPostActivity.setTargetPage(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }
        });
    }

    public static Context getPacketContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPraiseContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Static, so the praise tip shows at most once per process, across every post screen.
     */
    public static boolean hasShowPraise = false;
    /**
     * Static, so the "分享领红包" tip shows at most once per process.
     */
    public static boolean hasShowShareIcon = false;
    /**
     * Set by showShareDialog2 to VideoController.getInstance(mContext). stopScreenShotListen stops
     * it when the screen pauses.
     */
    public VideoController collectHelper;

    /**
     * getScore() stored by a PaiDetailHolder event with view count 3. It is passed to
     * client_reward_success when the matching payment reports success.
     */
    private float scrollRatio;
    /**
     * Page callback for share results, set by QfH5_SetShareInfoEvent. The share success and
     * failure handlers report to it and do nothing while it is empty.
     */
    private String shareFunctionName;
    public ViewStub viewStub;
    private JumpPageDialog jumpPageDialog;
    /**
     * Thread author's uid from params.getTouid(). It is the follow target, goes into like requests
     * and share entities, and is cached under author_id.
     */
    private int postId;

    /**
     * Forum id from params. It stays 0 until the first successful load, and the reply, like, share
     * and screenshot paths treat 0 as still loading.
     */
    private int forumId;
    /**
     * Sent to getThreadDetail. It is written by the share dialog's page selection and by
     * WebViewUtil events, and reset to 0 by resetPaging.
     */
    private int errorCount = 0;
    /**
     * Lets the first onResume, which runs right after init, skip the reply task fetch. Later
     * resumes fetch it again.
     */
    public boolean skipFirstResume = true;
    /**
     * Request parameter for getThreadDetail. WebViewUtil events set it, resetPaging returns it to
     * 0, and it reaches LocalShareEntity as isLocked == 1.
     */
    private int isLocked = 0;
    /**
     * Request parameter. It starts at 2 and returns to 2 on resetPaging; the share dialog's
     * callbacks and WebViewUtil events change it.
     */
    private int orientationMode = 2;
    /**
     * Like state from params.getIsping(): 1 means liked, 0 not liked. toggleLike flips it only
     * after the server accepts the request.
     */
    private int likeState;
    private String shareLink;

    /**
     * params.getPackage_status(). getLikeCount reads it back, and it goes into the share entities.
     */
    private int hideFlag = 0;
    /**
     * Reply id the thread is anchored at, "0" for none. It is sent with getThreadDetail and reset
     * to "0" when a page is picked from the page popup.
     */
    private String currentPostId = "0";

    private int commentCount;
    /**
     * 1-based page requested from getThreadDetail. The page indicator and the jump dialog read it,
     * and CountJsEvent updates it from the page.
     */
    private int currentPage = 1;

    /**
     * Request parameter that the share dialog flips between 0 and 1. resetPaging leaves it
     * unchanged.
     */
    private int pageProgress = 0;

    /**
     * Busy flag shared by toggleLike and the follow handler, so a like and a follow are never in
     * flight together. Each request clears it when it ends.
     */
    private boolean followRequesting = false;
    /**
     * Together with extraParams, decides the pid sent to client_comment_user after a reply.
     * ShareJsEvent sets it true with the comment's pid, and BareJsEvent sets it false so "0" is
     * sent.
     */
    private boolean autoScroll = true;

    private String extraParams = "";

    /**
     * JavaScript callback name from PostThreadEvent. The thread publish success and failure events
     * report to it.
     */
    private String forumName2;
    /**
     * getTitle() stored by a PaiDetailHolder event with view count 3. It is the last argument of
     * client_reward_success.
     */
    private String avatarUrl;
    private boolean reloading = false;

    private boolean isPending = false;

    /**
     * True until the first fetch. Only that first call shows the loading view; later reloads run
     * without it.
     */
    private boolean enabled = true;
    /**
     * The intent's point extra. A value of 1 allows the share dialog's delete entry for the
     * author.
     */
    private int currentTab = 0;

    public boolean isPageVisible = false;

    /**
     * Holder of the lazily created webview. onDestroy clears it after releasing the webview.
     */
    private PageJumpDialog iWebviewHolder;
    private String authorAvatar;

    // Requests the post, renders its HTML and applies the returned params to the page.
    private void fetchPostDetail() {
        // The first call shows the loading view and clears enabled, so refreshes and page jumps do
        // not cover the page again.
        try {
            if (enabled) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                enabled = false;
            }
            final Map<String, String> params = new HashMap<>();
            // admin is 1 for any non-zero admin setting, so a setting of 2 also sends 1.
            final int admin;
            if (AppSettings.getInstance().getIsAdmin() == 0) {
                admin = 0;
            } else {
                admin = 1;
            }
            params.put("screen-width", "" + AppConfig.screenWidth);
            // The request carries the current paging state: currentPage, isLocked, errorCount,
            // orientationMode, currentPostId and pageProgress. Changing any of them and then
            // calling loadSettingsThenPage changes the page that is fetched.
            Call<BaseEntity<PostData>> call = ApiClient.getInstance().create(ForumApi.class).getThreadDetail(params, threadId, currentPage, isLocked, errorCount, orientationMode, admin, currentPostId, pageProgress);
            call.enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (getLoadingView(SystemPostActivity.this) != null) {
                        getPausedLoadingView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body leaves the page and every field untouched; only the
                    // loading view is dismissed.
                    String data = entity.getData().getData();
                    if (!TextUtils.isEmpty(data)) {
                      // webContainer is null once onDestroy has run, so a response that arrives
                      // late is dropped.
                      if (webContainer==null){
                          return;
                      }
                            // The HTML is loaded with the host's v5_0/ path as base URL, so
                            // relative links in it resolve against the server.
                            getWebview(SystemPostActivity.this).loadDataWithBaseURL(HostHolder.host + "v5_0/", "" + data, "text/html", "utf-8", null);
                    Params params = entity.getData().getParams();

                    // A deleted thread hides share, collect and the bottom bar and skips the rest.
                    // loadStatus and forumId keep their old values, so on a first load replies
                    // stay blocked.
                    if (params.getIs_delete()==1){
                        icon_share.setVisibility(View.GONE);
                        rlCollect.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);

                    }else {
                        icon_share.setVisibility(View.VISIBLE);
                        rlCollect.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);

                        // Each setter below writes one field; read its body rather than its name.
                        // For example, setCurrentPage writes collectState and setShareContent
                        // writes picUrl.
                        setContentId(SystemPostActivity.this, ""+params.getTid());
                        setForumId(SystemPostActivity.this, params.getFid());
                        setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                        // The QFNewPost bridge gets fid, author id, anonymous flag and tid, so
                        // page calls through it see the loaded thread.
                        getWapAppInterface(SystemPostActivity.this).setFid(getForumId(SystemPostActivity.this));
                        setPostId(SystemPostActivity.this, params.getTouid());
                        getWapAppInterface(SystemPostActivity.this).setAuthorId(getPostId(SystemPostActivity.this));
                        // authorUid is the gift receiver used by onActivityResult.
                        authorUid = getPostId(SystemPostActivity.this);
                        getWapAppInterface(SystemPostActivity.this).setAnonymous(getAnonymous(SystemPostActivity.this));
                        getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());

                        setShareSummary(SystemPostActivity.this, params.getThreadTitle());
                        setLikeState(SystemPostActivity.this, params.getIsping());
                        // The like button shows the state from isping immediately, before any tap.
                        getLikeButtonHelper(SystemPostActivity.this).setLikeMode(getLikeState(SystemPostActivity.this));
                        setCurrentPage(SystemPostActivity.this, params.getIsfavor());
                        setPageTitle(SystemPostActivity.this, params.getSharelink());
                        setReplyTarget(SystemPostActivity.this, params.getShareimg());
                        setShareTitle(SystemPostActivity.this, params.getSharecontent());
                        setWxParams(SystemPostActivity.this, params.getWxMiniProgram());
                        setShareContent(SystemPostActivity.this, ""+params.getReplies());
                        setCurrentPage2(SystemPostActivity.this, params.getTotalReplies());
                        setMaxPage(SystemPostActivity.this, params.getTotalpages());
                        setScrollPosition(SystemPostActivity.this, params.getIs_can_del());

                        setCommentCount(SystemPostActivity.this, params.getPackage_id());
                        setLikeCount(SystemPostActivity.this, params.getPackage_status());
                        setShareCoverImage(SystemPostActivity.this, params.getDirect());
                        // setCurrentUrl and setAuthorName both write authorName. setAuthorName
                        // runs second, so the field ends up holding the author.
                        setCurrentUrl(SystemPostActivity.this, params.getAllow_edit_url());
                        setAuthorName(SystemPostActivity.this, params.getAuthor());
                        setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                        setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                        setCommentCount2(SystemPostActivity.this, params.getIs_hide_poster());
                        setShareType(SystemPostActivity.this, params.getIs_hide_poster_content());


                        // Saves the thread to the local read history unless the
                        // not_save_read_history switch is on.
                        callApplyParams(SystemPostActivity.this, params);
                        // The thread has loaded: the bottom bar's reply may open now.
                        setLoadStatus(SystemPostActivity.this, 1);

                        // The reply badge is INVISIBLE for 0 replies, so it keeps its space.
                        // Otherwise it shows the count and both badges are realigned after layout.
                        if (getCurrentPage2(SystemPostActivity.this)==0){
                            tv_reply_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_reply_num.setVisibility(View.VISIBLE);
                            tv_reply_num.setText(String.valueOf(getCurrentPage2(SystemPostActivity.this)));
                            callAlignCounters(SystemPostActivity.this);
                        }
                        // The like badge is GONE when pingnum is 0. Otherwise it shows the count
                        // and is realigned.
                        if (params.getPingnum()==0){
                            post_zan_num.setVisibility(View.GONE);
                        }else {
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(params.getPingnum()+"");
                            callAlignCounters(SystemPostActivity.this);
                        }
                        Logger.e("Client_get_paramsEvent", "totalPages==>" + getMaxPage(SystemPostActivity.this));
                        // Only states 1 and 0 set the icon here; any other value leaves the icon
                        // as it was.
                        if (getLikeState(SystemPostActivity.this) == LIKE_ON) {
                            headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getSettingsContext(SystemPostActivity.this))));
                        } else if (getLikeState(SystemPostActivity.this) == 0) {
                            headerImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                        }

                        callUpdateViewState(SystemPostActivity.this, getMaxPage(SystemPostActivity.this), getLikeCount(SystemPostActivity.this));

                        if (getCurrentPage(SystemPostActivity.this) == 1) {
                            imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getGiftContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getLoginContext(SystemPostActivity.this))));
                        } else {
                            imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getActivityContext(SystemPostActivity.this), R.color.color_666666)));
                        }

                        CacheManager.getInstance().putInt("author_id", getPostId(SystemPostActivity.this));
                        // The share red dot shows only for the logged-in author of a non-anonymous
                        // thread, while package sharing is on and the dot has never been
                        // dismissed. Tapping icon_share sets forum_has_show_share_red_point, which
                        // hides the dot from then on.
                        if (UserManager.getInstance().isLogin() && getPostId(SystemPostActivity.this) == UserManager.getInstance().getUid() && AppSettings.getInstance().getPackageShareStatus() == 1
                                && !CacheManager.getInstance().getBoolean("forum_has_show_share_red_point", false) && getAnonymous(SystemPostActivity.this) == 0) {
                            imvShareNew.setVisibility(View.VISIBLE);
                        } else {
                            imvShareNew.setVisibility(View.GONE);

                        }
                        // State 2 shows the empty packet icon and hides the share tip. State 1
                        // shows the full icon plus a 5-second "分享领红包" tip, shown once per process
                        // and never during review. State 0 hides both. Any other non-zero value
                        // leaves the icon unchanged.
                        if (getRedPacketState(SystemPostActivity.this)!=0) {
                            if (getRedPacketState(SystemPostActivity.this)== 2) {
                                share_tip.setVisibility(View.GONE);

                                rlRedPacket.setVisibility(View.VISIBLE);
                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                            } else if (getRedPacketState(SystemPostActivity.this) == 1) {
                                if (hasShowShareIcon == false && AppSettings.getInstance().getInReview() == 0){
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");
                                    getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    },5 * 1000);

                                    hasShowShareIcon = true;
                                }else {
                                    share_tip.setVisibility(View.GONE);
                                }

                                rlRedPacket.setVisibility(View.VISIBLE);
                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);

                            }

                        } else {
                            rlRedPacket.setVisibility(View.GONE);
                            share_tip.setVisibility(View.GONE);

                        }




                        // package_open gates the add-packet entry, so the share dialog is rebuilt
                        // right after with the new value.
                        if (params.package_open ==1){
                            isSettingsLoaded =true;
                        }else {
                            isSettingsLoaded = false;
                        }

                        requestBuildShareDialog(SystemPostActivity.this);

                        // Outside review, the floating frame and the reply-task info come from
                        // params. The praise tip shows for 5 seconds when the task has ping_open
                        // 1, the share tip is not showing and the praise tip has not shown in this
                        // process.
                        if (AppSettings.getInstance().getInReview() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.bindTaskInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskInfo(params.getTask_reply_info());

                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5 * 1000);

                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }



                                }
                        }
                        // Starts the preview timer for this thread. A non-numeric threadId throws
                        // inside Integer.valueOf, and the exception is only logged.
                        try {
                            PreviewTimer.getInstance().startPreview(TYPE_POST, Integer.valueOf(getContentId(SystemPostActivity.this)), getForumId(SystemPostActivity.this));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    }


                    Logger.e("onResponse", "" + entity.getData().getData());
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int errorCode) {
                    // Server error codes show the failed state with that code. Tapping it calls
                    // fetchPostDetail directly, without the settings check.
                    if (getLoadingView(SystemPostActivity.this) != null) {
                        getMainLoadingView(SystemPostActivity.this).dismissLoadingView();
                        getSecondaryLoadingView(SystemPostActivity.this).showFailed(errorCode);
                        getTertiaryLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                loadPageContent(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onAfter() {
                }

                // Network failures are handled like server errors, with the same retry on tap.
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int errorCode) {
                    if (getLoadingView(SystemPostActivity.this) != null) {
                        getLoadingView(SystemPostActivity.this).dismissLoadingView();
                        getLoadingView(SystemPostActivity.this).showFailed(errorCode);
                        getPageLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                loadPageContent(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request; errors from the
            // callbacks do not reach it.
            e.printStackTrace();
        }
    }
    /**
     * On success the local state flips from its own current value: 0 becomes 1 with the tinted
     * icon and a success toast, and any other value becomes 0. Failures change nothing, and
     * onAfter closes the progress dialog the collect button opened.
     */
    private void toggleCollect(int type, int tid) {
        Call<BaseEntity<Void>> call = ApiClient.getInstance().create(ForumApi.class).collectThread(type, tid);
        call.enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                if (getCurrentPage(SystemPostActivity.this) == 0) {
                    setCurrentPage(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getActivityContext(SystemPostActivity.this))));
                    Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    setCurrentPage(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getActivityContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int errorCode) {
            }

            @Override
            public void onAfter() {
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {

            }
        });

    }



    // Stores the web view's scroll position for this thread.
    private void saveReadingPosition() {
        // Inserts a row keyed by the thread id on the first save and updates scrollY on later
        // ones. Integer.parseInt throws for a non-numeric threadId. The webview must still exist,
        // or getIWebview builds a new, unloaded one.
        ForumViewStateEntity forumViewStateEntity = DraftDao.getViewState(Integer.parseInt(threadId));
        if (forumViewStateEntity == null) {
            DraftDao.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            LocalDatabase.getInstance().update(forumViewStateEntity);
        }
    }

    /**
     * True from PreloadInspireEvent until SignedResult arrives. It is passed to
     * RewardVideoActivity as has_preload.
     */
    private boolean hasPreloadInspire = false;


    public static boolean isShareFromNewJs(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareFromNewJs;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.progressDialog;
    }

    public static LoadingView getMainLoadingView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getLikeState(SystemPostActivity systemPostActivity) {
        return systemPostActivity.likeState;
    }

    public static LoadingView getTertiaryLoadingView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static int getPostId(SystemPostActivity systemPostActivity) {
        return systemPostActivity.postId;
    }

    public static int setPostId(SystemPostActivity systemPostActivity, int postId) {
        systemPostActivity.postId = postId;
        return postId;
    }

    public static LoadingView getSecondaryLoadingView(SystemPostActivity systemPostActivity) {
        return systemPostActivity.mLoadingView;
    }

    public static String getShareFunctionName(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareFunctionName;
    }

    @BindView(com.belrivel.forum.R.id.imv_comment)
    public ImageView imvComment;
    @BindView(com.belrivel.forum.R.id.imv_like)
    public ImageView imvLike;
    @BindView(com.belrivel.forum.R.id.tv_page)
    public TextView tvPage;

    @BindView(com.belrivel.forum.R.id.tv_reply_num)
    public TextView tv_reply_num;
    @BindView(com.belrivel.forum.R.id.fl_poster_loading)
    public RelativeLayout pbPoster;
    @BindView(com.belrivel.forum.R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.belrivel.forum.R.id.post_zan_num)
    public TextView post_zan_num;
    @BindView(com.belrivel.forum.R.id.post_bottom_redPacket)
    public PostBottomRedPacket postBottomRedPacket;
    private final static int PAGE_SIZE_LIMIT = 2;
    private String photoPath;

    /**
     * Like button helper bound in initListener. setLikeMode repaints it, and the failure paths of
     * toggleLike use it to restore the stored state.
     */
    private LikeButtonHelper dialogHelper2;
    /**
     * params.getIs_hot_pings(), stored through setHotPings and passed into LocalShareEntity.
     */
    private int currentPage2;

    private PostDetailHelper loadingDialog;
    /**
     * Thread title from params.getThreadTitle(), or the page's share title. It is the share title
     * and is sent with the like, collect and browse statistics.
     */
    private String pageKey;

    /**
     * 1 when the thread was posted anonymously. A non-zero value hides the share red dot.
     * getAnonymous and getCommentCount both return it.
     */
    private int anonymousFlag = 0;

    private String replyStyle;
    private String titleSuffix = "";

    private boolean pendingFlag = false;
    /**
     * Total pages from params.getTotalpages(). After each reply, calculatePageCount recomputes it
     * from the reply count.
     */
    private int maxPage = 1;
    private int maxPage2;
    /**
     * Time of the second toolbar tap, compared with loadStartTime to detect a double tap.
     */
    private long lastPostTime = 0L;
    /**
     * Reply count shown in tv_reply_num. It starts from params.getTotalReplies() and each
     * successful reply adds one.
     */
    private int currentPage3;


    /**
     * Likes or unlikes the thread. Nothing is sent while followRequesting is set. action is 0 when
     * likeState is 1 and 1 otherwise. callbackName matters only when isFullScreen is true, which
     * CallbackJsEvent sets.
     */
    private void toggleLike(String callbackName) {
        if (followRequesting) {
            return;
        }
        int action;
        if (likeState == LIKE_ON) {
            action = 0;
        } else {
            action = 1;
        }
        followRequesting = true;
        ApiClient.getInstance().create(ForumApi.class).pingThread(action, "" + postId, "" + threadId, pageKey, 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onAfter() {
                setFollowRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                // On failure the button returns to the mode stored in likeState, undoing the
                // provisional mode set when it was tapped.
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                setFollowRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> thumbsUpEntityBaseEntity, int ret) {
                // Other server replies do the same and also repaint the icon from likeState.
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                if (getLikeState(SystemPostActivity.this) == 0) {
                    headerImage.setImageResource(com.belrivel.forum.R.mipmap.ic_forum_like_unselected);
                } else {
                    headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), com.belrivel.forum.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getActivityContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> thumbsUpEntityBaseEntity) {
                String uid = "" + UserManager.getCurrentUser().getUid();
                String username = "" + UserManager.getCurrentUser().getUsername();
                String token = "" + UserManager.getCurrentUser().getToken();
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                // Posts a PaiPostLikeEvent with the thread id. like is true when the state before
                // this request was 0.
                paiPostLikeEvent.setFid(Integer.valueOf(getContentId(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(getLikeState(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
                // The badge count is read back from its own text. Liking adds one, with empty text
                // counting as 0. Unliking subtracts one and hides the badge at 0 or below, so "1"
                // becomes hidden and empty.
                if (getLikeState(SystemPostActivity.this) == 0) {
                    int num = StringUtils2.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                    num += 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(String.valueOf(num));
                } else {
                    int num = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                    if (num <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(String.valueOf(num));
                    }
                }
                callAlignCounters(SystemPostActivity.this);
                // When the like came from page JavaScript, the page's own callback receives uid,
                // username and token as JSON strings; otherwise client_ping_thread is called.
                if (isFullScreen(SystemPostActivity.this)) {
                    headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), com.belrivel.forum.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getActivityContext(SystemPostActivity.this))));
                    JsBridge.evaluateRawJs(getWebview(SystemPostActivity.this), callbackName + "(" + uid + "," + toJsString(username) + "," + toJsString(token) + ");");
                } else {
                    getWebview(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + ",\"" + username + "\",\"" + token + "\")");
                }

                // likeState flips only after the page has been told, so the branches above still
                // see the state before the request.
                if (getLikeState(SystemPostActivity.this) == 0) {
                    likeState = 1;
                } else {
                    likeState = 0;
                }
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                // 统计点赞数量
                if (action == 1) {
                    StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getCurrentUser().getUid()), getContentId(SystemPostActivity.this), getShareSummary(SystemPostActivity.this), 1);
                } else {
                    StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getCurrentUser().getUid()), getContentId(SystemPostActivity.this), getShareSummary(SystemPostActivity.this), 2);
                }

                // Only a new like can carry reply-task info; when present it refreshes the bottom
                // red packet bar.
                if (action == 1 && thumbsUpEntityBaseEntity.getData() != null && thumbsUpEntityBaseEntity.getData().task_info != null) {
                    postBottomRedPacket.bindTaskInfo(thumbsUpEntityBaseEntity.getData().task_info);
                    postBottomRedPacket.showTaskInfo(thumbsUpEntityBaseEntity.getData().task_info);
                }
            }
        });
    }

    /**
     * Returns the request parameters to first-page defaults: page 1, maxPage 1, isLocked 0,
     * orientationMode 2, errorCount 0. pageProgress and currentPostId keep their values.
     */
    private void resetPaging() {
        isLocked = 0;
        orientationMode = 2;
        errorCount = 0;
        currentPage = 1;
        maxPage = 1;
        currentPage = 1;
    }

    /**
     * Places both badges after the next layout pass, when their widths are known; each listener
     * removes itself so it runs once. The reply badge's left edge goes width/2.2 left of the
     * comment icon's right edge, so right edge 300 and width 22 give x 290. It is then raised by a
     * quarter of its height, with integer division, so height 30 raises it 7.
     */
    private void alignCounters() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                float x = imvComment.getRight() - tv_reply_num.getWidth() / 2.2f;
                tv_reply_num.setX(x);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
            }

        });
        // The like badge is placed the same way against imvLike and takes the reply badge's y, so
        // the two sit on one line.
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                float x = imvLike.getRight() - post_zan_num.getWidth() / 2.2f;
                post_zan_num.setX(x);
                Logger.logDebug("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setY(tv_reply_num.getY());
            }

        });
    }

    /**
     * Shows the indicator as page/max, so the arguments (5, 2) give "2/5".
     */
    private void updatePageText(int maxPageToShow, int page) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(page + "/" + maxPageToShow);
        tvPage.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh is allowed only while the page is at the top; the scroll listeners pass true
     * for y <= 1.
     */
    private void setSwipeRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Writes one history row per load: type 1, the thread id, title and reply count, and -1 for
     * likes.
     */
    private void saveReadHistory(Params params) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false))
            return;
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getCurrentUser().getUid());
        viewHistoryItemEntity.setSide_id("" + params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        LocalDatabase.getInstance().insert(viewHistoryItemEntity);
    }

    /**
     * 显示回复框
     */
    private void showReplyDialog(String authName, String titlePre, String titleNext, String imgAttachOptions, String style, final int hideUser, Map<String, String> map) {

        // The reply view and its config are created once and kept, so every field set in onAfter
        // is written again on each call.
        if (jsReplyView == null) jsReplyView = new JsReplyView();
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        // Asks the server whether this forum and thread allow anonymous replies before the box
        // opens.
        ApiClient.getInstance().create(ForumApi.class).checkAnonymous(new HashMap() {
            {
                put("fid", forumId);
                put("tid", threadId);
            }
        }).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                // onAfter fills the config and shows the box whatever the check returned; hideUser
                // has already been set by the other callbacks.
                getReplyConfig(SystemPostActivity.this).page_title_pre = titlePre;
                getReplyConfig(SystemPostActivity.this).page_title_after = titleNext;
                // The placeholder is the configured guide tip, or the video_comment_hint string
                // when no tip is set.
                if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getDialogContext(SystemPostActivity.this).getResources().getString(com.belrivel.forum.R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getGuideReplyTip();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;

                // With no style, emoji and @ are on and attach is 3. A style JSON turns emoji, at
                // and section each to 1 or 0. A textPlaceholder replaces the title with "回复给" plus
                // the placeholder with "回复" removed, so "回复楼主" gives "楼主".
                if (TextUtils.isEmpty(style)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;

                } else {
                    JSONObject jsonObject = JSON.parseObject(style);
                    if (jsonObject.getBoolean("emoji")) {
                        getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).emoticon = 0;
                    }
                    if (jsonObject.getBoolean("at")) {
                        getReplyConfig(SystemPostActivity.this).at = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).at = 0;
                    }
                    if (jsonObject.getBoolean("section")) {
                        getReplyConfig(SystemPostActivity.this).attach = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).attach = 0;
                    }
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                // Fixed attachment options: up to 9 uploads, picMaxSize 1280, compressOption 80,
                // with the camera offered.
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;
                // Opens the box over the webview with the forum id, thread id, author uid, thread
                // title and the caller's hideUser, attach options and map.
                getJsReplyView(SystemPostActivity.this).showReply(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getWebview(SystemPostActivity.this), true, hideUser,
                        getForumId(SystemPostActivity.this), Integer.parseInt(getContentId(SystemPostActivity.this)), authName, "" + getPostId(SystemPostActivity.this), imgAttachOptions, getShareSummary(SystemPostActivity.this), map);
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int errorType) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> checkAnonymousBaseEntity, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> checkAnonymousBaseEntity) {
                // anonymous 1 allows anonymous replies: hideUser is 2 when select_anonymous_btn is
                // 1 and 1 otherwise. Any other value gives 0. The whole response is also stored in
                // the config.
                if (checkAnonymousBaseEntity.getData().anonymous == 1) {
                    if (checkAnonymousBaseEntity.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    getReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(checkAnonymousBaseEntity.getData());
            }
        });
    }

    private void createPosterShot(WebView webView) {
        if (loadingDialog == null) {
            loadingDialog = new PostDetailHelper.Builder(this).setWebView(webView).setFullPage(true).setTimeout(10).setCallback(new ImageCallback() {
                @Override
                public void onStart() {
                    final String TAG = getClass().getSimpleName();
                }

                @Override
                public void onLoaded(Bitmap bitmap, boolean isEmpty) {
                    pbPoster.setVisibility(View.GONE);
                    forwardBitmap(SystemPostActivity.this, bitmap);
                    Logger.logTiming("cost_time_pic_merg", "" + System.currentTimeMillis());
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onError(final int porder, String errorMsg) {
                    pbPoster.setVisibility(View.GONE);
                    final String TAG = getClass().getSimpleName();
                    String failMessage = "onFail = " + errorMsg;
                }
            }).build();
        }
        loadingDialog.start();
    }

    public static int setLikeState(SystemPostActivity activity, int likeState) {
        activity.likeState = likeState;
        return likeState;
    }

    public static LikeButtonHelper getLikeButtonHelper(SystemPostActivity activity) {
        return activity.dialogHelper2;
    }

    public static LoadingView getPageLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getMaxPage2(SystemPostActivity activity) {
        return activity.maxPage2;
    }

    public static LoadingView getContentLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int setMaxPage2(SystemPostActivity activity, int maxPage2) {
        activity.maxPage2 = maxPage2;
        return maxPage2;
    }

    /**
     * Used by the URL-string form of shouldOverrideUrlLoading in both engines.
     */
    public static boolean invokeAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static String getAuthorName(SystemPostActivity activity) {
        return activity.authorName;
    }

    public static LoadingView getHostLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String setAuthorName(SystemPostActivity activity, String authorName) {
        activity.authorName = authorName;
        return authorName;
    }

    public static void invokeReloadPage(SystemPostActivity activity) {
        activity.loadSettingsThenPage();
    }

    public static String getAuthorAvatar(SystemPostActivity activity) {
        return activity.authorAvatar;
    }

    public static void invokeResetPaging(SystemPostActivity activity) {
        activity.resetPaging();
    }

    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static PagePopupWindow getPagePopup(SystemPostActivity activity) {
        return activity.pagePopup;
    }

    public static Context getScreenContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareContent(SystemPostActivity activity) {
        return activity.shareContent;
    }

    public static Context getUiContext(SystemPostActivity activity) {
        return activity.mContext;
    }
    private boolean commentVisible;
    private boolean isLoadingError = false;
    private boolean firstLoad = true;
    private boolean isDetailLoaded = false;
    private String shareFrom;
    private long startTime;
    private int targetPosition;
    private int targetType;
    public boolean isStopped = false;
    public long stopTime = 0L;

    /**
     * 监听截屏，截屏后弹出带帖子信息的分享框
     */
    private void showShareDialog2() {
        // Runs on every resume and registers a screenshot callback unless one is active. A
        // screenshot taken before the first load (forumId 0) only shows a toast. Otherwise a
        // crop-and-share dialog opens on the top activity with the same share data showShareDialog
        // uses.
        collectHelper = VideoController.getInstance(mContext);

        if (!isShareDialogShown) {
            if (collectHelper != null) {
                collectHelper.setScreenshotCallback(new VideoController.ScreenshotCallback() {
                    @Override
                    public void onScreenshot(String imgDia) {
                        if (getForumId(SystemPostActivity.this) == 0) {
                            Toast.makeText(getToastContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ShareEntity shareEntity = new ShareEntity(getContentId(SystemPostActivity.this) + "", getShareSummary(SystemPostActivity.this) + "", getPageTitle(SystemPostActivity.this) + "", getShareContent(SystemPostActivity.this) + "",
                                getReplyTarget(SystemPostActivity.this) + "", 0, getCommentCount(SystemPostActivity.this), getLikeCount(SystemPostActivity.this), getShareType(SystemPostActivity.this),
                                getShareCoverImage(SystemPostActivity.this) + "", UrlPaths.buildUrl(UrlPaths.WAP_VIEW_THREAD_PATH) + getContentId(SystemPostActivity.this), getShareImageUrl(SystemPostActivity.this),
                                getWxParams(SystemPostActivity.this));
                        CropScreenShareDialog dialog = new CropScreenShareDialog();
                        dialog.showShareDialog((BaseActivity) AppContext.getTopActivity(), imgDia, shareEntity);

                    }


                });
                collectHelper.startListening();
                // The flag is set only after listening starts; onPause clears it through
                // stopScreenShotListen.
                isShareDialogShown = true;
            }
        }


    }
    private String shareContent2;
    private boolean isShareEnabled = false;
    public ImageView imgHeader;

    private ImageSaver pageHelper;
    private long loadStartTime = 0L;
    private boolean isPageLoading = false;
    private int pageLockState = 0;


    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(this.mContext);

    }

    public static Context getPageContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    /**
     * Stores its argument in shareContent, the share description.
     */
    public static String setShareTitle(SystemPostActivity shareActivity, String shareTitle) {
        shareActivity.shareContent = shareTitle;
        return shareTitle;
    }


    public static Context getActivityContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    /**
     * 上报页面详细数据
     */
    private void reportContentDetail() {

        // Reports the visit when the screen is destroyed. Both durations start from init's
        // startTime, one in milliseconds and one in whole seconds, so 95,400 ms also gives 95.
        UmengContentDetailEntity detailEntity = new UmengContentDetailEntity();
        detailEntity.setUM_Key_Content_id(threadId);
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            detailEntity.setUM_Key_User_ID(userManager.getUserId());
            detailEntity.setUM_Key_User_Level("0");
        }
        detailEntity.setUM_Key_Content_Type("帖子");
        detailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        detailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        detailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UmengEventTracker.trackContentView(mContext, detailEntity);
    }

    public static void forwardBitmap(SystemPostActivity shareActivity, Bitmap bitmap) {
        shareActivity.handleBitmap(bitmap);
    }

    public static WxParams getWxParams(SystemPostActivity shareActivity) {
        return shareActivity.wxParams;
    }

    public static Context getWindowContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static WxParams setWxParams(SystemPostActivity shareActivity, WxParams wxParams) {
        shareActivity.wxParams = wxParams;
        return wxParams;
    }

    public static Context getHostContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static int getShareType(SystemPostActivity shareActivity) {
        return shareActivity.shareType;
    }

    /**
     * Stores its argument in picUrl, the reply count string.
     */
    public static String setShareContent(SystemPostActivity shareActivity, String shareContent) {
        shareActivity.picUrl = shareContent;
        return shareContent;
    }

    public static String getCurrentPostId(SystemPostActivity shareActivity) {
        return shareActivity.currentPostId;
    }

    /**
     * Returns shareFrom, the share word from QfH5_SetShareWordEvent.
     */
    public static String getShareImageUrl(SystemPostActivity shareActivity) {
        return shareActivity.shareFrom;
    }

    /**
     * Returns the reply count kept in currentPage3.
     */
    public static int getCurrentPage2(SystemPostActivity shareActivity) {
        return shareActivity.currentPage3;
    }

    /**
     * This overload takes a String and writes currentPostId; the int overload writes postId.
     */
    public static String setPostId(SystemPostActivity shareActivity, String postId) {
        shareActivity.currentPostId = postId;
        return postId;
    }

    public static WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity shareActivity) {
        return shareActivity.customViewCallback;
    }

    public static int setCurrentPage2(SystemPostActivity shareActivity, int currentPage2) {
        shareActivity.currentPage3 = currentPage2;
        return currentPage2;
    }

    /**
     * Shows a progress dialog whose text is the argument.
     */
    public static void loadPageUrl(SystemPostActivity pageLoader, String url) {
        pageLoader.showProgressDialog(url);
    }

    public static WebChromeClient.CustomViewCallback setCustomViewCallback(SystemPostActivity shareActivity, WebChromeClient.CustomViewCallback customViewCallback) {
        shareActivity.customViewCallback = customViewCallback;
        return customViewCallback;
    }


    public static Context getMainContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    /**
     * Used by the X5 request form of shouldOverrideUrlLoading.
     */
    public static boolean shouldOverrideRequest(SystemPostActivity jsInterface, WebResourceRequest request) {
        return jsInterface.shouldOverrideRequest(request);
    }

    public static Context getDialogContext2(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }


    public static int getMaxPage(SystemPostActivity shareActivity) {
        return shareActivity.maxPage;
    }

    /**
     * Applies the same top-of-page rule as the scroll listeners: pull-to-refresh only while
     * scrollY <= 1.
     */
    public static void updateUrl(SystemPostActivity re, int scrollY, int oldScrollY) {
        re.setSwipeRefreshEnabled(scrollY <= 1);
    }

    /**
     * Used by the stock engine's request form of shouldOverrideUrlLoading.
     */
    public static boolean afterOverrideUrlLoading(SystemPostActivity re, android.webkit.WebResourceRequest mCur) {
        return re.afterShouldOverrideUrlLoading(mCur);
    }

    public static int setMaxPage(SystemPostActivity shareActivity, int maxPage) {
        shareActivity.maxPage = maxPage;
        return maxPage;
    }

    /**
     * Returns firstLoad, which stays true until the first page finish. The toolbar double tap
     * works only after that.
     */
    public static boolean isReady(SystemPostActivity u) {
        return u.firstLoad;
    }


    /**
     * Routes a navigation from the stock webview. tel: opens the dialer and app-scheme URLs go to
     * UrlRouter, both returning true. For http(s) below Android O the thread is fetched again and
     * true is returned; from O on, false lets the webview load the URL itself. Other schemes open
     * an external app when one resolves, and the same API-level rule sets the return value.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest mCur) {
        Logger.logError("aaaa", "" + mCur.getUrl().toString());
        String url = "" + mCur.getUrl().toString();
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadSettingsThenPage();
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean onShowFileChooser(SystemPostActivity webViewClient, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewClient.showFileChooser(valueCallback, fileChooserParams);
    }

    /**
     * Stores its argument in retryCount; fetchPostDetail passes params.getIs_can_del().
     */
    public static int setScrollPosition(SystemPostActivity pageLoadHistory, int scrollY) {
        pageLoadHistory.retryCount = scrollY;
        return scrollY;
    }

    public static long getPageLoadStart(SystemPostActivity shareActivity) {
        return shareActivity.loadStartTime;
    }

    public static IWebView getWebview(SystemPostActivity systemPostActivity) {
        return systemPostActivity.getIWebview();
    }

    /**
     * Returns anonymousFlag, the same value getAnonymous returns.
     */
    public static int getCommentCount(SystemPostActivity shareActivity) {
        return shareActivity.anonymousFlag;
    }

    public static long setPageLoadStart(SystemPostActivity shareActivity, long loadStartTime) {
        shareActivity.loadStartTime = loadStartTime;
        return loadStartTime;
    }

    public static String getContentId(SystemPostActivity shareActivity) {
        return shareActivity.threadId;
    }

    /**
     * End time of the toolbar double tap, kept in lastPostTime.
     */
    public static long getPageLoadEnd(SystemPostActivity shareActivity) {
        return shareActivity.lastPostTime;
    }

    public static String setContentId(SystemPostActivity shareActivity, String threadId) {
        shareActivity.threadId = threadId;
        return threadId;
    }

    /**
     * Returns hideFlag, the package status value from params.
     */
    public static int getLikeCount(SystemPostActivity shareActivity) {
        return shareActivity.hideFlag;
    }

    public static long setPageLoadEnd(SystemPostActivity shareActivity, long lastPostTime) {
        shareActivity.lastPostTime = lastPostTime;
        return lastPostTime;
    }

    public static void setupWebview(SystemPostActivity shareActivity) {
        shareActivity.initWebview();
    }

    /**
     * Called on every page finish in both engines; it injects the bridge scripts and re-enables
     * sharing.
     */
    public static void refreshPage(SystemPostActivity shareActivity) {
        shareActivity.injectPageScripts();
    }

    public static int setLikeCount(SystemPostActivity shareActivity, int hideFlag) {
        shareActivity.hideFlag = hideFlag;
        return hideFlag;
    }

    public static boolean setCommentVisible(SystemPostActivity shareActivity, boolean commentVisible) {
        shareActivity.commentVisible = commentVisible;
        return commentVisible;
    }

    public static boolean onShowX5FileChooser(SystemPostActivity webViewClientX5, com.tencent.smtt.sdk.ValueCallback valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewClientX5.showX5FileChooser(valueCallback, fileChooserParams);
    }

    /**
     * Returns pageKey, the thread title.
     */
    public static String getShareSummary(SystemPostActivity shareActivity) {
        return shareActivity.pageKey;
    }

    /**
     * Returns shareAppLink, which holds params.getDirect() or the page's share app link.
     */
    public static String getShareCoverImage(SystemPostActivity shareActivity) {
        return shareActivity.shareAppLink;
    }

    /**
     * Returns the debug fixed-poster flag kept in isLoadingError.
     */
    public static boolean isWebviewLoaded(SystemPostActivity shareActivity) {
        return shareActivity.isLoadingError;
    }

    /**
     * Every webview access in this class goes through here, so the first call creates the webview.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * 按需创建webview，开启X5内核时使用X5版本
     */
    private PageJumpDialog getWebviewStrategy() {


        // Builds the holder on first use, and again once its webview is gone. The X5 setting is
        // read at that moment: when enabled a CustomWebviewX5 is created, otherwise a
        // CustomWebview. After onDestroy clears the holder, any later call creates a new webview
        // that is not attached.
        if (iWebviewHolder == null || iWebviewHolder.getWebview() == null) {
            IWebView iWebView;
            if (AppSettings.getInstance().isX5CoreEnabled()) {
                iWebView = new CustomWebviewX5(this);

            } else {
                iWebView = new CustomWebview(this);

            }
            iWebviewHolder = new PageJumpDialog(iWebView);
        }
        return iWebviewHolder;
    }

    public static JumpPageDialog getPageJumpDialog(SystemPostActivity shareActivity) {
        return shareActivity.dialogHelper;
    }

    public static String setShareSummary(SystemPostActivity shareActivity, String pageKey) {
        shareActivity.pageKey = pageKey;
        return pageKey;
    }

    public static String setShareCoverImage(SystemPostActivity shareActivity, String shareAppLink) {
        shareActivity.shareAppLink = shareAppLink;
        return shareAppLink;
    }

    public static boolean setWebviewLoaded(SystemPostActivity shareActivity, boolean isLoadingError) {
        shareActivity.isLoadingError = isLoadingError;
        return isLoadingError;
    }

    public static Context getDetailContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static ImageSaver getShareHelper(SystemPostActivity shareActivity) {
        return shareActivity.imageSaver;
    }

    /**
     * Writes authorName. fetchPostDetail calls it before setAuthorName, which overwrites the same
     * field.
     */
    public static String setCurrentUrl(SystemPostActivity shareActivity, String authorName) {
        shareActivity.authorName = authorName;
        return authorName;
    }

    public static int getPageProgress(SystemPostActivity shareActivity) {
        return shareActivity.pageProgress;
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the focused view's window, or through the jump dialog's page
        // field when nothing has focus. Nothing happens while the input method is not active.
        if (inputMethodManager.isActive()) {
            if (SystemPostActivity.this.getCurrentFocus() != null) {
                if (SystemPostActivity.this.getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            SystemPostActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(dialogHelper.getPageEdit().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initListener() {

        // Both reply entries, the text bar and the icon, lead to replyToPost; initView shows only
        // one of them.
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyToPost();
            }
        });
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyToPost();
            }
        });
        // Binds the like button. A tap here always clears isFullScreen, so toggleLike tells the
        // page through client_ping_thread.
        dialogHelper2 = new LikeButtonHelper();
        dialogHelper2.bind(rl_forum_detail_like, new LikeButtonHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                setFullScreen(SystemPostActivity.this, false);
                if (!UserManager.getInstance().isLogin()) {
                    //去登录
                    Intent intent = new Intent(getActivityContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // forumId 0 means the thread has not loaded, so no like is sent.
                    if (getForumId(SystemPostActivity.this) == 0) {
                        Toast.makeText(getFileChooserContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Mode 2 or 3 is shown during the request, depending on the current state;
                    // toggleLike's failure paths restore the mode from likeState.
                    if (getLikeState(SystemPostActivity.this) == 0) {
                        getLikeButtonHelper(SystemPostActivity.this).setLikeMode(2);
                    } else {
                        getLikeButtonHelper(SystemPostActivity.this).setLikeMode(3);
                    }
                    // The click animation runs on the like icon, and the request starts only when
                    // the animation ends, with a null callback name.
                    AnimatorSet like = (AnimatorSet) AnimatorInflater.loadAnimator(getActivityContext(SystemPostActivity.this), R.animator.btn_like_click);
                    like.setTarget(headerImage);
                    like.start();
                    like.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Paints the icon for the state about to be set; likeState still holds
                            // the old state, because toggleLike flips it only after success.
                            try {
                                //点赞
                                if (getLikeState(SystemPostActivity.this) == 0) {
                                    headerImage.setImageDrawable(
                                            DrawableTinter.tint(ContextCompat.getDrawable(getPhotoContext(SystemPostActivity.this),
                                                    R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getShareDialogContext(SystemPostActivity.this))));
                                } else {
                                    //取消点赞
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }


                                showShareWeb(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });

        // Checks the typed page before jumping. Empty input gets its own toast. Text that is not a
        // number parses to 0 and fails the range check, as does a page above maxPage, so "7" with
        // 5 pages shows "请输入正确的页数".
        dialogHelper.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageText = getPageJumpDialog(SystemPostActivity.this).getPageEdit().getText().toString();
                if (StringUtils2.isEmpty(pageText.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try {
                    page = Integer.valueOf(pageText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (page < 1 || page > getMaxPage(SystemPostActivity.this)) {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The jump stores the page as currentPage and reloads through the settings check.
                setTargetPage(SystemPostActivity.this, page);
                hideKeyboardFor(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
                retryLoadSettings(SystemPostActivity.this);
            }
        });
        dialogHelper.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardFor(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });


    }
    /** The share picture: the thread's shareimg (setReplyTarget), or the one the page's setShareInfo gives. */
    private String author;
    private int selectedIndex;
    private float contentScale;

    private boolean shareDialogShown = false;
    private int pageDirection = 0;

    /**
     * Sets up the toolbar, page popup, jump dialog and button handlers, and registers this
     * activity on the event bus. It runs only when a thread id was found. dialogHelper must exist
     * before initListener runs at the end.
     */
    private void initView() {
        setSupportActionBar(this.toolbar);
        this.rel_root.setFitsSystemWindows(true);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.headerImage = (ImageView) findViewById(R.id.imv_like);
        this.pagePopup = new PagePopupWindow(this.mContext);
        this.dialogHelper = new JumpPageDialog(this.mContext);
        StoreHouseHeader header = new StoreHouseHeader(SystemPostActivity.this);
        header.setPadding(0, ScreenUtils2.dp2px(SystemPostActivity.this, 20.0F), 0, ScreenUtils2.dp2px(SystemPostActivity.this, 20.0F));
        header.initWithString(ResourceUtils.getString(R.string.post_string));//设置显示的单词
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull shows the bottom bar again, saves the scroll position, resets paging and reloads.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.this.refreshViews(
                        SystemPostActivity.this);
                SystemPostActivity.this.invokeResetPaging(
                        SystemPostActivity.this);
                SystemPostActivity.this.retryLoadSettings(
                        SystemPostActivity.this);
            }
        });

        this.tvPage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Tapping the page indicator opens the page list under the toolbar, with the total
                // and current page.
                SystemPostActivity.this.getPagePopup(SystemPostActivity.this).showAtAnchor(SystemPostActivity.this.getMaxPage(SystemPostActivity.this), SystemPostActivity.this.getCurrentTargetPage(
                        SystemPostActivity.this), SystemPostActivity.this.toolbar);
            }
        });


        // While the list is open a cover fades in behind it and the arrow points up; dismissing
        // reverses both.
        this.pagePopup.setOnPageSelectListener(new PagePopupWindow.OnPageSelectListener() {
            public void onShow() {
                SystemPostActivity.this.cover.setVisibility(View.VISIBLE);
                SystemPostActivity.this.cover.startAnimation(
                        SystemPostActivity.this.getPagePopup(
                                SystemPostActivity.this).createFadeInAnimation(
                                SystemPostActivity.this.getWindowContext(
                                        SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.this
                        .getActivityContext(SystemPostActivity.this),
                        R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }


            public void onDismiss() {
                SystemPostActivity.this.cover.startAnimation(
                        SystemPostActivity.this.getPagePopup(
                                SystemPostActivity.this).createFadeOutAnimation(
                                SystemPostActivity.this.getActivityContext(
                                        SystemPostActivity.this)));
                SystemPostActivity.this.cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.this
                        .getHostContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }


            // Picking a page drops any reply anchor (currentPostId "0") before reloading, so the
            // page opens from its top.
            public void onPageSelected(int position) {
                SystemPostActivity.this.setTargetPage(SystemPostActivity.this,
                        position);
                SystemPostActivity.this.setPostId(SystemPostActivity.this, "0");
                SystemPostActivity.this.retryLoadSettings(
                        SystemPostActivity.this);
            }
        });


        this.rlCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // collectState 1 means the thread is collected, so the tap removes it; otherwise
                // it collects and records a collect statistic. Both show a progress dialog that
                // toggleCollect closes in onAfter.
                if (SystemPostActivity.this.getCurrentPage(
                        SystemPostActivity.this) == 1) {
                    SystemPostActivity.this.loadPageUrl(
                            SystemPostActivity.this, "正在取消收藏...");
                    SystemPostActivity.this.handleScrollChange(SystemPostActivity.this,
                            Integer.parseInt(SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.this.loadPageUrl(
                            SystemPostActivity.this, "正在收藏...");
                    StatProviderHolder.getProvider().trackCollect(
                            String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this), SystemPostActivity.this.getShareSummary(
                                    SystemPostActivity.this), "0");
                    SystemPostActivity.this.handleScrollChange(SystemPostActivity.this,
                            Integer.parseInt(SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this)), 1);
                }
            }
        });
        // Registered here and unregistered in onDestroy, so events arrive only on screens that
        // found a thread id.
        MyApplication.getBus().register(this);

        this.icon_share.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opening share from the toolbar also hides the red dot for good by setting
                // forum_has_show_share_red_point.
                SystemPostActivity.this.showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                CacheManager.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        setupBottomClicks();
        initListener();

        // Two toolbar taps less than 200 ms apart scroll the page to the top, but only after the
        // first page finish. The first tap records its time. Taps at 1000 and 1150 ms scroll (150
        // < 200) and clear the stored time; taps at 1000 and 1300 ms just move the stored time to
        // 1300.
        this.toolbar.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!SystemPostActivity.this.isReady(
                        SystemPostActivity.this)) {
                    if (SystemPostActivity.this.getPageLoadStart(
                            SystemPostActivity.this) > 0) {

                        SystemPostActivity.this.setPageLoadEnd(
                                SystemPostActivity.this, System.currentTimeMillis());
                        if (SystemPostActivity.this.getPageLoadEnd(
                                SystemPostActivity.this) - SystemPostActivity.this.getPageLoadStart(
                                SystemPostActivity.this) < 200) {
                            SystemPostActivity.this.getWebview(
                                    SystemPostActivity.this).scrollTo(0, 0);
                            SystemPostActivity.this.setPageLoadStart(
                                    SystemPostActivity.this, 0);
                            SystemPostActivity.this.setCommentVisible(
                                    SystemPostActivity.this, true);
                            return;
                        }
                    }

                    SystemPostActivity.this.setPageLoadStart(
                            SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.this.setCommentVisible(
                            SystemPostActivity.this, false);
                }
            }
        });

        // With no guide tip only the compact icon shows; otherwise the text bar shows the tip.
        if(TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())){
            llWriteComment.setVisibility(View.GONE);
            imgWriteComment.setVisibility(View.VISIBLE);
        }else{
            llWriteComment.setVisibility(View.VISIBLE);
            imgWriteComment.setVisibility(View.GONE);
            tvWriteComment.setText(AppSettings.getInstance().getGuideReplyTip());
        }
        // Debug entry that toggles isLoadingError, which switches the poster source between a
        // fixed URL and share_poster_url.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                SystemPostActivity.setWebviewLoaded(activity, !SystemPostActivity.isWebviewLoaded(activity));
                if(SystemPostActivity.isWebviewLoaded(SystemPostActivity.this)){
                    return "固定地址";
                }else{
                    return "正常地址";
                }
            }
        });
    }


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

    /**
     * Holds the same value as cacheKey. It is passed to the webview builder and to the QFNewPost
     * bridge.
     */
    private String pageUrl;
    /**
     * getPageIndex() stored by a PaiDetailHolder event with view count 3. PayResultEvent compares
     * it with the paid order id.
     */
    private int curPage = 1;
    private String replyTarget;
    private String replySuffix = "";
    private boolean hasCache = false;
    /**
     * Poster URL from params.getShare_poster_url(), used by onShareLoad when the debug flag is
     * off.
     */
    private String shareUrl;

    private int sortIndex = 0;
    private int viewMode = 2;
    private int tipCount = 0;
    private String nextCursor;

    private int originalHeight;
    private int modifiedHeight;

    private int loadRetryCount = 1;

    private boolean progressSuppressed = false;

    private JsReplyView replyView;

    private float screenDensity;

    private int tempCount = 0;

    private void initWebview() {
        // Builds the webview after the settings request has answered. The view fills webContainer,
        // cookies are synced for the site domain, and the user agent gets AppConfig.userAgent
        // appended. Both engines get the same settings and bridges; only the client classes
        // differ.
        webContainer.addView(getIWebview().getIView(),
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceUtils.getString(R.string.site_domain));
        String userAgent = getIWebview().getUserAgentString() +  "; " + AppConfig.userAgent;
        // The QFNewPost bridge is created before the builder registers it. fetchPostDetail later
        // updates this same object, so the page sees thread data without a second registration.
        wapAppInterface = new WapAppInterface(this, getIWebview(), pageUrl);
        if (WebViewUtils.useX5WebView(getIWebview())) {
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                //视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            // QFNew and QFH5 each get their own WebAppInterface with the thread id and 50 dp
            // converted to pixels. Both are built from threadId as it stands now, before the first
            // load replaces it.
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
                                    // At the top of the page (y <= 1) pull-to-refresh is enabled,
                                    // elsewhere disabled. Every scroll restarts the red packet
                                    // task countdown.
                                    if (t <= 1) {
                                        callSetBottomVisible(SystemPostActivity.this, true);
                                    } else {
                                        callSetBottomVisible(SystemPostActivity.this, false);
                                    }
                                    RedPacketTaskManager.getInstance().restartCountdown();
                                }
                            })
                            .setX5FileChooser(new X5FileChooser() {
                                @Override
                                public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadMsgs, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                    return onShowX5FileChooser(SystemPostActivity.this, uploadMsgs, fileChooserParams);
                                }
                            }).setX5WebViewClient(new X5WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            // URL-string navigations never load inside the webview, because the
                            // handler they reach always returns true.
                            return invokeAfterShouldOverrideUrlLoading(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return shouldOverrideRequest(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onJsAlert(String url, String message, JsResult jsResult) {
                            // Page alerts become a dialog that cannot be cancelled; the page's
                            // script waits until "好" confirms the result.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivityContext(SystemPostActivity.this)).setTitle("提示")
                                    .setMessage(message)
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
                            // Each page finish checks for the bridge scripts, injects them when
                            // missing and re-enables sharing.
                            refreshPage(SystemPostActivity.this);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            // Loading stays paused until the user picks "确定" or "取消"; both cancel it
                            // on the handler.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getMainContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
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
                            // Tells X5 the fullscreen view is gone, then restores the normal
                            // layout.
                            if (getX5CustomViewCallback(SystemPostActivity.this) != null) {
                                getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                setX5CustomViewCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            Logger.e("Debug", "onShowCustomViewX5");
                            // Fullscreen video swaps the normal layout for the engine's view
                            // inside frame_full_video.
                            setX5CustomViewCallback(SystemPostActivity.this, customViewCallback);
                            frame_full_video.removeAllViews();
                            frame_full_video.addView(view);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Audio permission requests go to WebPermissionHelper, wrapped in an
                            // adapter for the X5 request type.
                            WebPermissionHelper.handleAudioPermission(getActivityContext(SystemPostActivity.this), new PermissionRequestX5Adapter(request));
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
                                // Sharing stays disabled from page start until injectPageScripts
                                // runs, so share results are not sent to the page before its
                                // scripts exist.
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
                            // The intercept callbacks may run off the main thread, so the cookie
                            // sync is posted to the UI thread. From Lollipop on, the request form
                            // syncs for the request URL, and the response comes from
                            // OfflineH5Manager.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + webResourceRequest.getUrl().toString());
                                    }
                                }
                            });

                            return OfflineH5Manager.INSTANCE.shouldInterceptLegacy(webResourceRequest);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The URL-string form syncs cookies only below Lollipop and
                                    // always returns null, leaving the request to the network.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + url);
                                    }

                                }
                            });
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
                    // Downloads go to any app that can view the URL. With none installed, nothing
                    // happens.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
                                        callSetBottomVisible(SystemPostActivity.this, true);
                                    } else {
                                        callSetBottomVisible(SystemPostActivity.this, false);
                                    }
                                    RedPacketTaskManager.getInstance().restartCountdown();
                                }
                            })
                            .setFileChooser(new SystemFileChooser() {
                                @Override
                                public boolean onShowFileChooser(ValueCallback<Uri[]> uploadMsgs, WebChromeClient.FileChooserParams fileChooserParams) {
                                    return SystemPostActivity.onShowFileChooser(SystemPostActivity.this, uploadMsgs, fileChooserParams);
                                }
                            }).setWebViewClient(new SystemWebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            return invokeAfterShouldOverrideUrlLoading(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                            return afterOverrideUrlLoading(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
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
                            // Leaving fullscreen video in the stock engine also forces portrait,
                            // undoing the landscape switch FullVideoSizeEvent may have made.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            fl_all.setVisibility(View.VISIBLE);
                            frame_full_video.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            // Same choice as the X5 branch, using the system engine's handler
                            // type.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getPosterContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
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
                            // Wrapped in PermissionRequestAdapter so the same dialog helper used
                            // for X5 requests can handle it.
                            WebPermissionHelper.handleAudioPermission(getDialogContext2(SystemPostActivity.this), new PermissionRequestAdapter(request));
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
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivityContext(SystemPostActivity.this)).setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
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
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + request.getUrl().toString());
                                    }
                                }
                            });

                            // The stock engine uses OfflineH5Manager.shouldInterceptRequest here,
                            // while the X5 branch calls shouldInterceptLegacy.
                            return OfflineH5Manager.INSTANCE.shouldInterceptRequest(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, "" + url);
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
                // A long press on an image, plain or inside a link, gives imageSaver the thread
                // id, the title and the image URL. Returning false keeps the webview's own
                // long-press handling.
                if (WebViewUtils.useX5WebView(getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    Logger.log("长按事件触发" + ",type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getShareHelper(SystemPostActivity.this).setShareInfo("" + getContentId(SystemPostActivity.this), "" + getShareSummary(SystemPostActivity.this), 0);
                        getShareHelper(SystemPostActivity.this).loadImageFile(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = getWebview(SystemPostActivity.this).getHitTestResult2();
                    Logger.log("长按事件触发" + ",type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        getShareHelper(SystemPostActivity.this).setShareInfo("" + getContentId(SystemPostActivity.this), "" + getShareSummary(SystemPostActivity.this), 0);
                        getShareHelper(SystemPostActivity.this).loadImageFile(result.getExtra());
                    }
                }
                return false;
            }
        });

        // The drawing cache is kept so the share dialogs can pass the current page bitmap.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // The first thread request starts only after every client and bridge is set.
        loadSettingsThenPage();
    }


    /**
     * Returns author, the share picture.
     */
    public static String getReplyTarget(SystemPostActivity instance) {
        return instance.author;
    }

    public static int setSortIndex(SystemPostActivity instance, int sortIndex) {
        instance.sortIndex = sortIndex;
        return instance.sortIndex;
    }

    public static String setReplyTarget(SystemPostActivity instance, String replyTarget) {
        instance.author = replyTarget;
        return instance.author;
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

    /**
     * Returns isPageLoading, the pending scroll-to-replies flag.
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
    @BindView(com.belrivel.forum.R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;
    @BindView(com.belrivel.forum.R.id.icon_share)
    public RelativeLayout icon_share;
    private int totalPage;
    @BindView(com.belrivel.forum.R.id.lin_poi_detail_bottom)
    public LinearLayout linBottom;
    private int likeCount;
    private int authorUid;
    private boolean pageFinished;
    @BindView(com.belrivel.forum.R.id.progressbar)
    public ProgressBar progressbar;
    private int rewardPostId;
    private int itemLikeCount;
    private PostDialog postDialog;
    private int keyboardHeight;
    private int totalReplyCount;
    private boolean needRefresh = true;
    private boolean isGoToMain = false;
    private boolean progressStopped = false;
    private boolean isX5Loaded = false;
    public boolean isReplyShowing = false;
    private boolean videoFullScreen = false;

    /**
     * Writes isPageLoading, which injectPageScripts reads once the bridge scripts are in.
     */
    public static boolean setScrollToComment(SystemPostActivity activity, boolean scroll) {
        return activity.isPageLoading = scroll;
    }

    public static int setOrientationMode(SystemPostActivity activity, int mode) {
        return activity.orientationMode = mode;
    }

    public static void callCheckAndLoadPage(SystemPostActivity activity) {
        activity.loadSettingsThenPage();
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
        // Records a browse start ("0") on every page finish; onDestroy records the end with "1".
        StatProviderHolder.getProvider().reportBrowse(String.valueOf(UserManager.getInstance().getUid()), threadId, pageKey, "", "0");
        try {
            if (WebViewUtils.useX5WebView(getIWebview())) {
                // The bridge scripts go in only when the page has no QF function yet, so one
                // document is not injected twice. The four evaluations are chained through
                // callbacks, so each starts after the previous one finishes: video JS, wap JS, the
                // main JS, then QFH5ready if the page defines it.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            // 未注入过js，依次注入后调用QFH5ready
                            Logger.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getActivityContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getActivityContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getMainContext(SystemPostActivity.this)), null, new com.tencent.smtt.sdk.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    JsBridge.evaluateRawJsWithCallback(getWebview(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            // Only after QFH5ready, a pending scroll request
                                                            // (toComment or the comment button) is cleared and
                                                            // client_view_reply is called if it exists. When QF
                                                            // was already present this step is skipped and the
                                                            // flag stays set.
                                                            if (isLoadingPage(SystemPostActivity.this)) {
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
                // The same chain for the stock engine. Its evaluateRawJsWithCallback takes the
                // callback before the trailing null.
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
                                                                                    if (isLoadingPage(SystemPostActivity.this)) {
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
            // After every page finish the refresh spinner stops, sharing is enabled again and
            // firstLoad becomes false.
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

    private void updateProgress(int progress) {
        try {
            if (!progressStopped) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // At 100 the bar is hidden, the bottom bar is shown and
                // the pull-to-refresh spinner stops. Any other value keeps the bar visible.
                if (progress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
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
     * Hands the page's file request to the shared PhotoDialog and returns true. By the
     * WebChromeClient contract, true means this side will answer filePathCallback.
     */
    private boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public static void loadPageContent(SystemPostActivity activity) {
        activity.fetchPostDetail();
    }

    public static void callApplyParams(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }

    private boolean showX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileChooser(filePathCallback, fileChooserParams);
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
     * X5 version of the request routing, with the same outcomes as the stock version. Other
     * schemes are checked before the API-level reload.
     */
    private boolean shouldOverrideRequest(WebResourceRequest request) {
        Logger.info("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // 应用自身的scheme交给内部路由处理
        if (url.startsWith(getString(com.belrivel.forum.R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            loadSettingsThenPage();
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static void callSetBottomVisible(SystemPostActivity activity, boolean visible) {
        activity.setSwipeRefreshEnabled(visible);
    }

    public static LoadingView getSettingsLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    // 每页10条，计算总页数
    private int calculatePageCount(int count) {
        // Ceiling of count/10, with at least one page: 0 gives 1, 20 gives 2, 25 gives 2 + 1 = 3.
        int extraPage = 1;
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : extraPage);
    }

    public static LoadingView getRetryLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getSettingsContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Calls the page's client_reward_jump. ToastHelper events trigger it on every open screen,
     * since that handler has no tag check.
     */
    private void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public static Context getShareDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getErrorLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Returns currentPage, the page being requested.
     */
    public static int getCurrentTargetPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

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
        // Settings count as complete when the share host and wap token are set and the cookie
        // allowed-domain list is not empty; otherwise they are requested first. A failed settings
        // request shows the failed view with code 9999, and tapping it repeats this whole check.
        if (!TextUtils.isEmpty(AppSettings.getInstance().getShareHost()) && !TextUtils.isEmpty(AppSettings.getInstance().getWapToken())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            fetchPostDetail();
        } else {
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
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
        activity.updatePageText(likeStatusInfo, replyCount);
    }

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

    /**
     * -1 when the device auto-rotates and 2 otherwise; passed to both webview builders.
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

    private String getHostFromUrl(String strUrl) {
        String strHost = "";
        try {
            URL url = new URL(strUrl);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return strHost;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // startTime is the base for the durations reported in onDestroy.
        startTime = System.currentTimeMillis();
        setContentView(com.belrivel.forum.R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        imageSaver = new ImageSaver(mContext);
        // A VIEW intent comes from a link: tid and replyid come from its query. isGoToMain is set
        // when this screen is the task root or AppContext says the main activity is needed, so
        // back leads there. Other intents give tid, reply_id, target_page, point and toComment
        // through extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else if (AppContext.needsMainActivity()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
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
                currentPage = getIntent().getExtras().getInt("target_page", 1);
                currentTab = getIntent().getExtras().getInt("point", 0);
                // toComment fills isPageLoading, which makes injectPageScripts jump to the replies
                // after the first page finish.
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
        if (!StringUtils2.isEmpty(threadId)) {
            // cacheKey and pageUrl get the same unique value, so time 5000 and tid 42 give
            // "500042".
            pageUrl = cacheKey = System.currentTimeMillis() + threadId;
            initView();

            LoadingView mLoadingView = this.mLoadingView;
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // The webview is built once the settings request answers, whether it succeeded or not;
            // loadSettingsThenPage then checks the settings again before fetching.
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    // 无论设置加载成功与否，都继续加载内容
                    SystemPostActivity.setupWebview(SystemPostActivity.this);
                }
            });
        }
        // The red packet task manager is set up even when no thread id was found.
        RedPacketTaskManager.getInstance().setTaskId(threadId);
        RedPacketTaskManager.getInstance().setProgressView(circle_task_progress);
        RedPacketTaskManager.getInstance().refresh(true);
    }

    /**
     * True when called within 1000 ms of the previous call. Every call updates lastClickTime, so
     * with taps 800 ms apart every tap after the first is rejected.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;
    }

    /**
     * Builds the share poster from a page URL and the entity from the last showShareDialog;
     * shareType 1 is passed as true.
     */
    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.initWithWebUrl(url, shareEntity, shareType == 1);
        newSharePosterView.showPoster(SystemPostActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 564 with RESULT_OK (-1) opens the gift dialog for the thread (to its author). Any
        // other result code for 564 is ignored.
        if (requestCode != 564) {
            // 选择位置后回调给页面js
            if (requestCode == 621 && data != null) {
                // Location result for the page. poi_name "显示位置" means nothing was chosen, and the
                // callback gets code 2 with an error. Otherwise it gets code 1 with address,
                // latitude and lontitude. Nothing is sent when the intent carries no callback
                // name.
                String poiName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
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
        } else if (resultCode == RESULT_OK) {
            GiftDialog dialog = new GiftDialog();
            GiftSourceEntity entity = new GiftSourceEntity();
            entity.setType(1);
            entity.setToUid(authorUid);
            entity.setTargetId(Integer.parseInt(threadId));
            entity.setFid(forumId);
            dialog.showGiftDialog(getSupportFragmentManager(), entity);
        }
    }

    @Override
    public void onBackPressed() {
        // 全屏视频时先退出全屏
        FrameLayout frame_full_video = this.frame_full_video;
        // While fullscreen video is showing, back only leaves it. The stock engine's callback is
        // told and the normal layout comes back.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            WebChromeClient.CustomViewCallback callback = customViewCallback;
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            this.frame_full_video.removeAllViews();
            this.frame_full_video.setVisibility(View.GONE);
            return;
        }
        // Screens opened from a link as task root go to the main screen instead of just closing.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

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
    /**
     * Set by PaiRefreshEvent. The next onResume resets and refreshes the red packet task manager,
     * then clears it.
     */
    public boolean isFullScreen2 = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the status bar and landscape hides it; other orientation values change
        // nothing.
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
            // Order matters here. The browse end is recorded and the scroll position saved while
            // the webview still exists; then the bus registration and the window's views are
            // dropped, and only then is the webview released.
            StatProviderHolder.getProvider().reportBrowse(String.valueOf(UserManager.getInstance().getUid()), threadId, pageKey, "", "1");

            saveReadingPosition();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();

                // With the holder cleared after release, any later getIWebview call would build a
                // new webview.
                iWebviewHolder = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            // Drops pending tip-hiding runnables so they do not touch released views.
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

    /**
     * Not tag-filtered, so every open post screen saves its position and reloads from page 1.
     * isFullScreen2 makes the next onResume reset the red packet task manager.
     */
    public void onEvent(PaiRefreshEvent event) {
        Logger.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPaging();
            saveReadingPosition();
            loadSettingsThenPage();
        }
        isFullScreen2 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshot watching runs only while the screen is in front; onResume starts it again.
        stopScreenShotListen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after init and skips the reply task fetch.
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
        // Translucent window, no title bar, and hardware acceleration on API 11 and above.
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public void showShareDialog() {
        // forumId 0 means no thread has loaded yet. The entities are rebuilt from the current
        // fields on every call, so data from a later load or a setShareInfo event is used. The
        // page bitmap comes from the webview's drawing cache.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (shareDialog == null) {
                buildShareDialog();
            }
            // ShareEntity arguments in order: thread id, title (pageKey), link (pageTitle),
            // description, picture (author), 0, anonymous flag, package status, share type, direct
            // link, thread URL, share word and mini-program params.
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
                collectHelper.stopListening();
                isShareDialogShown = false;
            }
        }
    }

    /**
     * Only failure is reported here: if the user is still not logged in, the named page function
     * gets 0 and an error object.
     */
    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        Logger.e("onEvent", "收到WebviewLoginEvent");
        String funName = event.getFunctionName();
        if (webContainer != null && (!UserManager.getInstance().isLogin()) && !TextUtils.isEmpty(funName)) {
            JSONObject result = new JSONObject();
            result.put("error", "登录失败");
            String url = "javascript:" + funName + "(" + 0 + "," + result.toString() + ");";
            getIWebview().evaluateJs(url);
        }
    }

    /**
     * Success returns uid, name, face, encoded app key and phone with code 1, then reloads the
     * thread; failure returns code 0.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject result = new JSONObject();
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = "" + UserManager.getInstance().getUid();
            String etUserName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getFaceUrl();
            String deviceid = "" + UrlRouter.getEncodedAppKey();
            String phone = "" + UserManager.getInstance().getPhone();
            result.put("uid", uid);
            result.put("etUserName", etUserName);
            result.put("face", face);
            result.put("deviceid", deviceid);
            result.put("phone", phone);
            JsBridge.callbackWithResult(getIWebview(), 1, result.toString(), event.getFunctionName());
            loadSettingsThenPage();
        } else {
            result.put("error", "绑定手机失败");
            JsBridge.callbackWithResult(getIWebview(), 0, result.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    // 根据条件判断是否在当前 WebView 中加载页面
    private boolean afterShouldOverrideUrlLoading(String url) {
        // Always returns true, so a URL-string navigation never loads in the webview. http(s)
        // opens SystemWebviewActivity in a new task, tel: opens the dialer, the app scheme goes to
        // UrlRouter, and other schemes open an external app when one resolves.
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
        // Content equal to the fixed cancel marker means the scan was cancelled (code 2); any
        // other content is returned with code 1.
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        String code = event.getContent();

        if (!code.equals("quadalio##1024")) {
            //扫描正常，返回扫描结果
            JSONObject result = new JSONObject();
            result.put("content", event.getContent());
            JsBridge.callbackWithResult(getIWebview(), 1, result.toString(), event.getFunctionName());
        } else {
            //点击取消按钮
            JSONObject result = new JSONObject();
            result.put("error", "取消了扫一扫");
            JsBridge.callbackWithResult(getIWebview(), 2, result.toString(), event.getFunctionName());
        }
    }

    /**
     * Same checks as replyToPost, except that forumId, not loadStatus, is the loaded test and
     * there is no double-tap guard. autoScroll false makes the later client_comment_user call use
     * pid "0".
     */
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
            boolean canReply = !FaceAuthLimitUtil.isLimited(1);
            if (!canReply) {
                return;
            }
            // Passes the author uid (postId) where replyToPost passes userId.
            showReplyDialog("0", "回复 ", getPosterLabel(), postId + "", null, 1, null);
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

    /**
     * Like started by the page. isFullScreen true makes toggleLike answer through the page's
     * callback name.
     */
    public void onEvent(CallbackJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        isFullScreen = true;
        toggleLike(event.getJsCallbackName() + "");
    }

    public void onEvent(ToastHelper event) {
        jumpToReward();
    }

    public void onEvent(CodedJsEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // 1 表示关注，0 表示取消关注
        int action = (event.getStatus() == 1) ? 0 : 1;
        // Status 1 from the page means already following, so action 0 unfollows. The busy flag
        // shared with toggleLike drops a second request.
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

        // followUser targets postId, the thread author.
        ApiClient.getInstance().create(UserApi.class).followUser("" + postId, action).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                try {
                    // onAfter posts its cleanup to the UI thread: it clears the busy flag and
                    // closes the dialog.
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
                // Only ret 0 tells the page, through the function named by event.getMessage(),
                // which action was taken; a follow also shows the notification prompt. Other
                // replies and failures leave the page untold.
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
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int what) {
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent event) {
        try {
            // Filtered by threadId, not cacheKey, so every open screen of the same thread adds the
            // reply.
            if (!event.getTag().equals(threadId)) {
                return;
            }
            NotificationHelper.INSTANCE.showNotificationDialog(mContext, 4);
            // pid is the comment replied to when ShareJsEvent started the reply, else "0".
            String pid = autoScroll ? extraParams : "0";
            replyContent = event.getReplyContent() + "";

            // Each [s:N] emoji token with a known image, such as "[s:12]", becomes an inline 24×24
            // base64 PNG. Line breaks are stripped only when at least one token was replaced.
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

            // Anonymous replies reach the page with no face and the name "匿名用户". Every argument is
            // quoted by toJsString.
            boolean anonymous = event.getHide_user() == 1;
            String url = "javascript:client_comment_user(" + toJsString(pid) + "," + toJsString(anonymous ? "" : UserManager.getInstance().getFaceUrl()) + "," +
                    toJsString(anonymous ? "匿名用户" : UserManager.getInstance().getUserName()) + "," + toJsString(replyContent) + "," + toJsString(event.getReply_username()) +
                    "," + toJsString(event.getReply_avatar()) + ")";
            Logger.e("ForumReplySuccessEvent", "url: " + url);
            // From KitKat on, the script runs through evaluateJavascript on the active engine;
            // older systems use evaluateJs.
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

            // The badge count goes up by one. picUrl, the total reply count, goes up too and
            // maxPage is recomputed, so 20 replies become 21 and maxPage becomes 3.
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
                        postBottomRedPacket.bindTaskInfo(event.getTask_reply_info());
                        postBottomRedPacket.showTaskInfo(event.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns any value into a JSON string literal, with quotes and escapes, so it can sit inside a
     * JavaScript call. null becomes the quoted text "null".
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    /**
     * Guests go to login. Otherwise thread id, text and pid must be decimal integers, since
     * Integer.valueOf is applied to each without a catch.
     */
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

    /**
     * The page reports the page in view. It is stored only while currentPage does not exceed
     * maxPage, and the indicator then shows page/max, such as 3/5.
     */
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

    /**
     * Reply to a comment, started by the page. After the loaded, phone-bind and face-auth checks,
     * the box opens with the comment pid and a title from the share URL, with "(楼主)" added when
     * the share image text contains it. autoScroll and extraParams carry that pid to
     * client_comment_user.
     */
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
        boolean canReply = !FaceAuthLimitUtil.isLimited(1);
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

    /**
     * Opens the reward list for this thread, with tid 0 when threadId is empty, type 1 and the
     * event detail as header.
     */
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

    /**
     * Refresh requested by the page: paging goes back to page 1 and the thread reloads.
     */
    public void onEvent(QfH5_RefreshEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        resetPaging();
        loadSettingsThenPage();
    }

    /**
     * Not tag-filtered, so every open post screen reloads from page 1.
     */
    public void onEvent(LogoutEvent event) {
        resetPaging();
        loadSettingsThenPage();
    }

    /**
     * 打开指定平台分享的事件
     */
    public void onEvent(QfH5_OpenShareEvent event) {

        // Shares straight to the platform the page chose, using the current share fields and the
        // page bitmap. Codes 1 to 6 map to the calls below, and 6 goes to chat. Any other code
        // reports an error to the share callback when one is set.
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
                    JSONObject result = new JSONObject();
                    result.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsBridge.callbackWithResult(getIWebview(), 0, result.toString(), shareFunctionName);
                }
                break;
        }
    }

    /**
     * 设置分享信息回调事件
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // Replaces the share fields that fetchPostDetail filled; whichever of the two ran last
        // supplies the next share.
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
    private int postType;

    private boolean hasLoaded = false;
    private boolean hasCollected = false;

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // Not tag-filtered. It needs a share callback name, then reports the platform type after
        // 500 ms, only while sharing is enabled.
        if (StringUtils2.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.error("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject data = new JSONObject();
                        data.put("type", event.getPlatType());
                        if (isShareEnabled(SystemPostActivity.this)) {
                            callbackWithResult(getWebview(SystemPostActivity.this),1, data.toString(), getShareFunctionName(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        // Failure is reported the same way, with code 0 and the reason.
        if (StringUtils2.isEmpty(shareFunctionName)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.error("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject errorData = new JSONObject();
                    errorData.put("error", "" + event.getFailedReason());
                    if (isShareEnabled(SystemPostActivity.this)) {
                        callbackWithResult(getWebview(SystemPostActivity.this),0, errorData.toString(), getShareFunctionName(SystemPostActivity.this));
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        // Only type 2 applies: hideMenu 1 hides share and collect, and any other value shows them.
        if (!event.getTag().equals(cacheKey)) return;
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        // hide 1 calls setSelfOnly(true) on the current dialog and any other value calls
        // setSelfOnly(false). The setting lasts until the next load rebuilds the dialog.
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            Logger.error("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(true);
            }
        } else {
            Logger.error("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setSelfOnly(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        // Same pattern with setManageable; it also lasts only until the dialog is rebuilt.
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        if (event.getHideOut() == 1) {
            Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setManageable(true);
            }
        } else {
            Logger.error("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setManageable(false);
            }
        }
    }

    public void onEvent(TypeJsEvent event) {
        // Always closes this screen. Type 1 first opens the main tab screen in a new task.
        if (!event.getTag().equals(cacheKey)) return;
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The tag is read from getNickname, and only likeCount 1 passes. With replyCount 1 and
     * viewCount 4, a success with gold from getScore and desc from the latest reply goes to the
     * callback named by getAvatarUrl. viewCount 3 stores getPageIndex, getScore and getTitle for
     * PayResultEvent. replyCount 2 sends an error.
     */
    public void onEvent(PaiDetailHolder paiDetailHolder) {
        if (!paiDetailHolder.getNickname().equals(cacheKey)) return;
        if (paiDetailHolder.getLikeCount() != 1) return;
        if (paiDetailHolder.getReplyCount() == 1) {
            if (paiDetailHolder.getViewCount() == 4) {
                try {
                    String desc = paiDetailHolder.getLatestReply().getContent();
                    if (StringUtils2.isEmpty(desc) && StringUtils2.isEmpty(desc = paiDetailHolder.getLatestReply().getContent())) {
                        desc = "";
                    }
                    JSONObject data = new JSONObject();
                    data.put("order_id", 0);
                    data.put("cash", 0);
                    data.put("gold", paiDetailHolder.getScore());
                    data.put("desc", desc);
                    callbackWithResult(getIWebview(),1, data.toString(), paiDetailHolder.getAvatarUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (paiDetailHolder.getViewCount() == 3) {
                curPage = Integer.parseInt(paiDetailHolder.getPageIndex());
                scrollRatio = paiDetailHolder.getScore();
                avatarUrl = paiDetailHolder.getTitle();
            }
        } else if (paiDetailHolder.getReplyCount() == 2) {
            JSONObject errorData = new JSONObject();
            errorData.put("error", "" + paiDetailHolder.getContent());
            callbackWithResult(getIWebview(),2, errorData.toString(), paiDetailHolder.getAvatarUrl());
        }
    }

    /**
     * Wraps the event object, or an empty one, with open and err in a one-element array. open is
     * also used as the status code.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject;
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            array.add(jsonObject);
            callbackWithResult(getIWebview(),event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(RedPacketJsEvent event) {
        //更新悬浮任务
        RedPacketTaskManager.getInstance().bindProgress(circle_task_progress, threadId);
    }

    /**
     * Only result code 9000 counts as success here. A success for the order stored from
     * PaiDetailHolder (curPage) calls client_reward_success with uid, nickname, avatar, 2,
     * scrollRatio and avatarUrl. Any other successful order reports its id after 200 ms. Other
     * codes go back as the status with the result text.
     */
    public void onEvent(PayResultEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }

        if (event.getResultCode() == 9000 && curPage == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + toJsStringLiteral(UserManager.getInstance().getNickname()) +
                    "," + toJsStringLiteral(UserManager.getInstance().getAvatarUrl()) + ",2," + scrollRatio + "," + toJsStringLiteral(avatarUrl) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else {
            if (event.getResultCode() == 9000) {
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject data = new JSONObject();
                        data.put("order_id", event.getOrderId());
                        callbackWithResult(getWebview(SystemPostActivity.this),1, data.toString(), event.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject errorData = new JSONObject();
                errorData.put("error", event.getResultText());
                callbackWithResult(getIWebview(),event.getResultCode(), errorData.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * Stores new request parameters without reloading; the next fetch uses them.
     */
    public void onEvent(WebViewUtil event) {
        if (!event.getTag().equals(cacheKey)) return;
        isLocked = event.getLocked();
        orientationMode = event.getOrientation();
        errorCount = event.getErrorCount();
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(cacheKey)) return;

        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a publish to the PostSideEvent callback. Nothing happens until that name is set, and
     * there is no tag check.
     */
    public void onEvent(PaiPublishResult paiPublishResult) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        String sid = "" + paiPublishResult.getPublishId();
        String uid = "" + UserManager.getInstance().getUid();
        JSONObject data = new JSONObject();
        data.put("sid", sid);
        data.put("uid", uid);
        callbackWithResult(getIWebview(),1, data.toString(), forumName);
        Logger.error("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * Failure counterpart: code 0 with the local publish name and "发布失败".
     */
    public void onEvent(SortHolder sortHolder) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        JSONObject data = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        data.put("error", "" + error);
        callbackWithResult(getIWebview(),0, data.toJSONString(), forumName);
        Logger.error("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent postSideEvent) {
        if (!cacheKey.equals(postSideEvent.getTag())) {
            return;
        }
        this.forumName = postSideEvent.getFunctionName();
    }

    /**
     * Thread publish failure goes to the PostThreadEvent callback with code 2.
     */
    public void onEvent(PositionHolder positionHolder) {
        if (TextUtils.isEmpty(forumName2)) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("error", "帖子发布失败");
        callbackWithResult(getIWebview(),2, data.toString(), forumName2);
        Logger.error("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * Thread publish success returns tid, fid, title and the viewer's uid with code 1.
     */
    public void onEvent(ForumPublishInfo forumPublishInfo) {
        if (TextUtils.isEmpty(forumName2)) {
            return;
        }
        String tid = "" + forumPublishInfo.getTopic();
        String fid = "" + forumPublishInfo.getSummary();
        String title = "" + forumPublishInfo.getDescription();
        String uid = "" + UserManager.getInstance().getUid();

        JSONObject data = new JSONObject();
        data.put("tid", tid);
        data.put("fid", fid);
        data.put("title", title);
        data.put("uid", uid);
        callbackWithResult(getIWebview(),1, data.toString(), forumName2);
        Logger.error("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * Reports code 1 to the page that opened another webview; fromTag must equal this screen's
     * cacheKey.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.error("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!cacheKey.equals(event.getFromTag())) {
            return;
        }
        callbackWithResult(getIWebview(),1, "", event.getFunctionName());
    }

    public void onEvent(PostThreadEvent postThreadEvent) {
        if (!cacheKey.equals(postThreadEvent.getTag())) {
            return;
        }
        this.forumName2 = postThreadEvent.getFunctionName();
    }

    //送出礼物结果
    public void onEvent(GiftResultEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();

        // Success returns order id, gift name and count with code 1; failure sends code 0 with an
        // empty object.
        if (event.getIsSuccess() == 1) {
            data.put("order_id", event.getOrderId());
            data.put("name", event.getDisplayEntity().getGiftName());
            data.put("num", event.getDisplayEntity().getGiftCount());
            callbackWithResult(getIWebview(),1, data.toString(), event.getJsCallbackName());
            Logger.debug("赠送礼物成功");

        } else {
            callbackWithResult(getIWebview(),0, data.toString(), event.getJsCallbackName());
            Logger.debug("赠送礼物失败");
        }

    }


    /**
     * A red packet event for this thread, with a post target and a matching id, reloads the
     * thread.
     */
    public void onEvent(app.event.ShareHelper shareHelper) {
        if (shareHelper.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(shareHelper.getId())
        ) {
            loadSettingsThenPage();
        }
    }

    /**
     * Receiving a packet on this thread reloads it in the same way.
     */
    public void onEvent(RedPacketReceiveEvent receiveEvent) {
        if (receiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                && threadId.equals(Integer.toString(receiveEvent.getId()))
        ) {
            loadSettingsThenPage();
        }
    }

    public void onEvent(JsUploadEvent event) {

        // The upload state becomes the status and the URL list JSON is sent as data.
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webview", "收到JsUploadEvent==》" + event.getFunctionName());

        String functionName = event.getFunctionName();
        callbackWithResult(getIWebview(),event.getState(), event.getJsonUrls(), functionName);

    }

    /**
     * Stores the share word, the last ShareEntity argument, and answers 1, or 2 with an error when
     * the word is empty.
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        Logger.error("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\n" + "JsCallbackName==>" + event.getJsCallbackName());

        shareFrom = event.getWord();
        shareLinkUrl = event.getJsCallbackName();

        if (!TextUtils.isEmpty(shareFrom)) {
            //成功了
            callbackWithResult(getIWebview(),1, "", shareLinkUrl);
        } else {
            JSONObject errorData = new JSONObject();
            errorData.put("error", "口令不能为空哦");
            callbackWithResult(getIWebview(),2, errorData.toString(), shareLinkUrl);
        }
    }

    /**
     * Not tag-filtered; every open screen forwards the order and package ids.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject data = new JSONObject();
        data.put("order_id", event.getOrder_id());
        data.put("package_id", event.getPackage_id());
        callbackWithResult(getIWebview(),1, data.toString(), event.getFuncationName());
    }


    //回复帖子
    public void onEvent(JsCallbackEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // Returns without opening the reply dialog when FaceAuthLimitUtil.isLimited(1) is true.
            if (FaceAuthLimitUtil.isLimited(1)) return;
            // The map passes the page's extra parameters, request URL, callback name and this
            // screen's tag to the reply box. event.getTitle() is the style JSON, and hideUser is
            // 2.
            Map<String, String> data = new HashMap<>();
            data.put("additionalParams", event.getUrl());
            data.put("requestUrl", event.getSessionId());
            data.put("callbackName", event.getJsCallbackName());
            data.put("jsTag", cacheKey);
            showReplyDialog("", "回复 ", getPosterLabel(), "0", event.getTitle(), 2, data);
        }

    }

    // 帖子回复成功回调
    public void onEvent(CustomForumReplyEvent event) {
        // Adds one to the reply badge and forwards the callback parameters plus is_anonymous to
        // the page function named in the event.
        if (cacheKey.equals(event.getTag())) {
            currentPage3++;
            tv_reply_num.setText(String.valueOf(currentPage3));
            JSONObject data = JSON.parseObject(event.getCallbackParams());
            data.put("is_anonymous", event.getAnonymous());
            JsBridge.callJsWithString(getIWebview(),data.toString(), event.getCallbackName());


        }
    }

    public void onEvent(UpdateInsipreTask paiUpdate) {
        if (cacheKey.equals(paiUpdate.getTag())) {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> list = cusShareEvent.getList();
        // shareDialog is used here without a tag check. Like the other share handlers, nothing
        // happens if the dialog has not been created yet.
        if (shareDialog == null) {
            return;
        }
        shareDialog.updateShareItems(list);
        shareDialog.setExtra(getIWebview());
    }


    /**
     * Acts only during stock-engine fullscreen video on this screen. A video wider than it is tall
     * switches to landscape, and onHideCustomView restores portrait.
     */
    public void onEvent(FullVideoSizeEvent event) {
        Logger.error("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        if (customViewCallback == null) {
            return;
        }
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        if (event.getWidth() > event.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Deprecated
    public void onEvent(NoopJsEvent event) {

    }
    private String inspireCallbackName;

    /**
     * Preloads a reward video for this screen's tag and marks it, so InspireVideoEvent can tell
     * RewardVideoActivity.
     */
    public void onEvent(PreloadInspireEvent event) {
        Logger.error("webview", "PreloadInspireEvent==》"+event.getType()+event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())){
            hasPreloadInspire = true;
            CloudAdUtils.INSTANCE.loadRewardVideo(mContext,event.getType(),cacheKey);
        }
    }

    /**
     * Opens the reward video screen with this tag and the preload flag, and keeps the callback
     * name for SignedResult.
     */
    public void onEvent(InspireVideoEvent event) {
        Logger.error("webview", "收到InspireVideoEvent==》"+event.getType()+event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())){
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", cacheKey);
            intent.putExtra("has_preload", hasPreloadInspire);
            mContext.startActivity(intent);
        }
    }

    /**
     * Sends result and nonce to the stored callback and clears the preload flag.
     */
    public void onEvent(SignedResult signedResult) {
        if (signedResult != null && cacheKey.equals(signedResult.getTag())) {
            hasPreloadInspire = false;
            CloudAdUtils.INSTANCE.callWebWithSign(getIWebview(),signedResult.getResult(),signedResult.getNonce(),inspireCallbackName);
        }
    }

    public void onEvent(CircleTaskJsEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        RedPacketTaskManager.getInstance().restartCountdown();
    }

    /**
     * Saves an image URL sent by the page, asking for permission first, and shows a toast with the
     * outcome.
     */
    public void onEvent(TagUrlPair event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        app.util.ImageSaver.saveImageWithPermissionDialog(event.getUrl(), new app.util.ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                Toast.makeText(SystemPostActivity.getActivityContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(SystemPostActivity.getPageContext(SystemPostActivity.this), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void handleBitmap(Bitmap resource) {
    }

    /**
     * JSON-quotes the value, then also escapes % and the U+2028 and U+2029 separators. Those two
     * separators end lines inside older JavaScript string literals, and a bare % could be decoded
     * when the script travels as a javascript: URL.
     */
    private static String toJsStringLiteral(String value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public static int getForumId(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static int setForumId(SystemPostActivity activity, int forumId) {
        return activity.forumId = forumId;
    }

    public static int getAnonymous(SystemPostActivity activity) {
        return activity.anonymousFlag;
    }

    public static int setAnonymous(SystemPostActivity activity, int anonymous) {
        return activity.anonymousFlag = anonymous;
    }

    // 1 when the thread is in the user's collection
    private int collectState;

    /**
     * Returns collectState, where 1 means collected.
     */
    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.collectState;
    }

    public static int setCurrentPage(SystemPostActivity activity, int collectState) {
        return activity.collectState = collectState;
    }

    public static String getPageTitle(SystemPostActivity activity) {
        return activity.pageTitle;
    }

    public static String setPageTitle(SystemPostActivity activity, String pageTitle) {
        return activity.pageTitle = pageTitle;
    }

    public static String getShareUrl(SystemPostActivity activity) {
        return activity.shareUrl;
    }

    public static String setSharePosterUrl(SystemPostActivity activity, String shareUrl) {
        return activity.shareUrl = shareUrl;
    }

    /**
     * Returns errorCount, the request parameter.
     */
    public static int getPanelState(SystemPostActivity activity) {
        return activity.errorCount;
    }

    public static int setPanelState(SystemPostActivity activity, int state) {
        return activity.errorCount = state;
    }

    public static int setHotPings(SystemPostActivity activity, int hotPings) {
        return activity.currentPage2 = hotPings;
    }

    public static int setCommentCount2(SystemPostActivity activity, int hidePoster) {
        return activity.forumType = hidePoster;
    }

    public static boolean setReplyOpen(SystemPostActivity activity, boolean replyOpen) {
        return activity.replyOpen = replyOpen;
    }

    public static boolean setFollowRequesting(SystemPostActivity activity, boolean requesting) {
        return activity.followRequesting = requesting;
    }

    public static boolean isFullScreen(SystemPostActivity activity) {
        return activity.isFullScreen;
    }

    public static boolean setFullScreen(SystemPostActivity activity, boolean fullScreen) {
        return activity.isFullScreen = fullScreen;
    }

    public static int setPageProgress(SystemPostActivity activity, int pageProgress) {
        return activity.pageProgress = pageProgress;
    }

    public static boolean isShareEnabled(SystemPostActivity activity) {
        return activity.isShareEnabled;
    }

    /**
     * Saves the scroll position; nothing is redrawn.
     */
    public static void refreshViews(SystemPostActivity activity) {
        activity.saveReadingPosition();
    }

    public static void handleScrollChange(SystemPostActivity activity, int tid, int collect) {
        activity.toggleCollect(tid, collect);
    }
}
