package com.belrivel.forum.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import app.database.LocalDatabase;
import lib.common.data.user.UserManager;
import lib.common.net.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.web.bridge.JsBridge;
import app.stat.StatProviderHolder;
import app.setting.base.AppSettings;
import lib.ui.app.poster.shot.PostDetailHelper;
import app.callback2.ImageCallback;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import app.like.button.LikeButtonHelper;
import lib.ui.app.widget.video.VideoController;
import java.util.HashMap;
import java.util.Map;

import u.d;

public class SystemPostActivity extends BaseActivity {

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


    private PagePopupWindow pagePopup;
    private String shareContent;

    private final static int TYPE_POST = 1;
    private final static int PAGE_SIZE_LIMIT = 2;
    private static final int LIKE_ON = 1;
    private static final int LIKE_OFF = 2;
    private static final int MODE_DEFAULT = 3;


    private String pageTitle;
    private String photoPath;
    private String avatarUrl;
    private JumpPageDialog dialogHelper;

    private LikeButtonHelper dialogHelper2;
    private int currentPage2;

    private PostDetailHelper loadingDialog;

    private WxParams wxParams;

    private WapAppInterface wapAppInterface;

    private int shareType;

    private String threadId = null;
    private String currentPostId = "0";
    private int postId;
    private int forumId;
    private int forumType;
    private String forumName, forumName2;
    private String pageKey;

    private int anonymousFlag = 0;
    private int hideFlag = 0;
    private String authorName;
    private String authorAvatar;


    private int likeState;
    private boolean followRequesting = false;

    private String replyStyle;
    private float scrollRatio;
    private boolean autoScroll = true;
    private String extraParams = "";
    private String titleSuffix = "";
    private JsReplyView jsReplyView;
    private boolean reloading = false;

    private boolean pendingFlag = false;
    private boolean enabled = true;
    private int isLocked = 0;
    private int orientationMode = 2;
    private int errorCount = 0;
    private ReplyConfig replyConfig;
    private WebView webView;
    private int currentPage = 1;
    private int maxPage = 1;
    private int maxPage2;

    private int currentTab = 0;
    private long lastPostTime = 0L;
    private int currentPage3;
    public VideoController collectHelper;
    public long lastClickTime = 0L;

    private boolean hasPreloadInspire = false;
    private ProgressDialog progressDialog;

    private boolean isShareDialogShown = false;
    public ImageView headerImage;
    public ViewStub loadingStub;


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
            public void onFail(d<BaseEntity<ThumbsUpEntity>> call, Throwable t, int errorType) {
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                setFollowRequesting(SystemPostActivity.this, false);
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> thumbsUpEntityBaseEntity, int ret) {
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                if (getLikeState(SystemPostActivity.this) == 0) {
                    headerImage.setImageResource(com.belrivel.forum.R.mipmap.ic_forum_like_unselected);
                } else {
                    headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this), com.belrivel.forum.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getLikeTintContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> thumbsUpEntityBaseEntity) {
                String uid = "" + UserManager.getCurrentUser().getUid();
                String username = "" + UserManager.getCurrentUser().getUsername();
                String token = "" + UserManager.getCurrentUser().getToken();
                PaiPostLikeEvent paiPostLikeEvent = new PaiPostLikeEvent();
                paiPostLikeEvent.setFid(Integer.valueOf(getContentId(SystemPostActivity.this)));
                paiPostLikeEvent.setLike(getLikeState(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(paiPostLikeEvent);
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
                notifyLikeChanged(SystemPostActivity.this);
                if (isFullScreen(SystemPostActivity.this)) {
                    headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getLikeSelectedContext(SystemPostActivity.this), com.belrivel.forum.R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getLikeColorContext(SystemPostActivity.this))));
                    JsBridge.evaluateRawJs(getWebview(SystemPostActivity.this), callbackName + "(" + uid + "," + username + "," + token + ");");
                } else {
                    getWebview(SystemPostActivity.this).loadUrl("javascript:client_ping_thread(" + uid + ",\"" + username + "\",\"" + token + "\")");
                }

                if (getLikeState(SystemPostActivity.this) == 0) {
                    likeState = 1;
                } else {
                    likeState = 0;
                }
                dialogHelper2.setLikeMode(getLikeState(SystemPostActivity.this));
                // 统计点赞数量
                if (action == 1) {
                    StatProviderHolder.getProvider().recordAction(String.valueOf(UserManager.getCurrentUser().getUid()), getContentId(SystemPostActivity.this), getShareSummary(SystemPostActivity.this), 1);
                } else {
                    StatProviderHolder.getProvider().recordAction(String.valueOf(UserManager.getCurrentUser().getUid()), getContentId(SystemPostActivity.this), getShareSummary(SystemPostActivity.this), 2);
                }

                if (action == 1 && thumbsUpEntityBaseEntity.getData() != null && thumbsUpEntityBaseEntity.getData().task_info != null) {
                    postBottomRedPacket.bindTaskInfo(thumbsUpEntityBaseEntity.getData().task_info);
                    postBottomRedPacket.showTaskInfo(thumbsUpEntityBaseEntity.getData().task_info);
                }
            }
        });
    }

    private void resetPaging() {
        isLocked = 0;
        orientationMode = 2;
        errorCount = 0;
        currentPage = 1;
        maxPage = 1;
        currentPage = 1;
    }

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

    private void updatePageText(int maxPageToShow, int page) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(page + "/" + maxPageToShow);
        tvPage.setVisibility(View.VISIBLE);
    }

    private void setSwipeRefreshEnabled(boolean enable) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(enable);
    }

    private void saveReadHistory(Params params) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false))
            return;
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getCurrentUser().getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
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

        if (jsReplyView == null) jsReplyView = new JsReplyView();
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        ApiClient.getInstance().create(ForumApi.class).checkAnonymous(new HashMap() {
            {
                put("fid", forumId);
                put("tid", threadId);
            }
        }).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                getReplyConfig(SystemPostActivity.this).page_title_pre = titlePre;
                getReplyConfig(SystemPostActivity.this).page_title_after = titleNext;
                if (TextUtils.isEmpty(AppSettings.getInstance().getReplyHint())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getDialogContext(SystemPostActivity.this).getResources().getString(com.belrivel.forum.R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getReplyHint();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;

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
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;
                getJsReplyView(SystemPostActivity.this).showReply(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getWebview(SystemPostActivity.this), true, hideUser,
                        getVideoPosition(SystemPostActivity.this), Integer.parseInt(getContentId(SystemPostActivity.this)), authName, "" + getReplyCount(SystemPostActivity.this), imgAttachOptions, getShareSummary(SystemPostActivity.this), map);
            }

            @Override
            public void onFail(d<BaseEntity<CheckAnonymous>> call, Throwable t, int errorType) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> checkAnonymousBaseEntity, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> checkAnonymousBaseEntity) {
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

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int setLikeState(SystemPostActivity activity, int likeState) {
        activity.likeState = likeState;
        return likeState;
    }

    public static LoadingView getMainLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LikeButtonHelper getLikeButtonHelper(SystemPostActivity activity) {
        return activity.dialogHelper2;
    }

    public static LoadingView getPageLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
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

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String setAuthorName(SystemPostActivity activity, String authorName) {
        activity.authorName = authorName;
        return authorName;
    }

    public static void invokeReloadPage(SystemPostActivity activity) {
        activity.reloadPage();
    }

    public static Context getWindowContext(SystemPostActivity activity) {
        return activity.mContext;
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

    public static String setAuthorAvatar(SystemPostActivity activity, String authorAvatar) {
        activity.authorAvatar = authorAvatar;
        return authorAvatar;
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

}
