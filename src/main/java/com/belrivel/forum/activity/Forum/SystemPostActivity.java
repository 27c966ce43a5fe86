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

import lib.app.core.module.post.PostDetailHelper;
import app.dialog2.ImageSaver;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import lib.app.core.view.panel.ForumPanel;
import lib.app.core.view.video.VideoController;
import lib.common.base.db.DraftDao;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import lib.common.base.widget.callback.ShareCallback;
import app.dialog.ForumShareDialog;
import lib.util.data.account.UserManager;
import app.util2.Logger;
import app.net.url.media.DrawableTinter;
import lib.util.web.WebViewHolder;

public class SystemPostActivity extends BaseActivity {
    private static final int LIKE_ON = 1;
    private static final int LIKE_OFF = 2;
    private static final int TYPE_POST = 1;
    private static final int TYPE_REPLY = 2;
    private static final int MODE_DEFAULT = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    private String authorName;
    private String posterName;
    private String shareAppLink;
    private String shareContent;
    private String picUrl;
    private ForumShareDialog shareDialog;
    private SharePosterDialog sharePosterDialog;
    private WebViewHolder webViewHolder;
    private ShareEntity shareEntity;
    public ViewStub loadingStub;
    private JumpPageDialog dialogHelper;
    private WebView webView;
    private ProgressDialog progressDialog;
    public VideoController videoController;
    private String pageTitle;
    private ImageSaver imageSaver;
    public ImageView headerImage;
    public FrameLayout webContainer;
    private WapAppInterface wapAppInterface;
    private String shareLinkUrl;
    @BindView(R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    public View cover;
    private PagePopupWindow pagePopup;
    private int shareType;
    private String forumMode;
    private int forumType;
    private String forumName;
    private int shareWay;
    @BindView(R.id.fl_all)
    public FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    public FrameLayout frame_full_video;
    private PhotoDialog photoDialog;
    private int position;
    @BindView(R.id.icon_share)
    public RelativeLayout icon_share;
    @BindView(R.id.img_write_comment)
    public ImageView imgWriteComment;
    @BindView(R.id.imv_collect)
    public ImageView imvCollect;
    @BindView(R.id.imv_comment)
    public ImageView imvComment;
    @BindView(R.id.imv_like)
    public ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    public ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    public ImageView imvShareNew;
    private float textScale;
    private String titleSuffix;
    private String shareTitle;
    private int loadStatus;
    @BindView(R.id.lin_poi_detail_bottom)
    public LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    public RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    public LinearLayout ll_novideo;
    private int redPacketState;
    private int userId;
    private boolean scrollToComment;
    private String shareWord;
    private long enterTime;
    private int fid;
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.fl_poster_loading)
    public RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    public PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    public RelativeLayout post_comment;
    @BindView(R.id.post_share)
    public RelativeLayout post_share;
    @BindView(R.id.post_zan_num)
    public TextView post_zan_num;
    @BindView(R.id.praise_tip)
    public PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    private int webScrollY;
    private IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    private int currentTab;
    @BindView(R.id.rel_root)
    public LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    @BindView(R.id.rl_red_packet)
    public RelativeLayout rlRedPacket;
    @BindView(R.id.rl_forum_detail_like)
    public RelativeLayout rl_forum_detail_like;
    private String postUrl;
    private JsReplyView jsReplyView;
    @BindView(R.id.share_tip)
    public PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private String jumpUrl;
    private ReplyConfig replyConfig;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_page)
    public TextView tvPage;
    @BindView(R.id.tv_say_post)
    public TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    public TextView tv_reply_num;
    private String cacheKey;
    private ForumPanel forumPanel;
    private String replyContent;
    private int replyCount;
    private PostDetailHelper postDetailHelper;
    private WxParams wxParams;
    private int sortType;
    private String shareDesc;
    private String threadId = null;
    private String sourceType = "0";
    private int packetCount = 0;
    private int rewardCount = 0;
    private boolean shareFromNewJs = false;
    private boolean isReplyToComment = true;
    private String draftContent = "";
    private String draftImages = "";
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
    private Handler handler = new Handler();
    private long lastClickTime = 0L;
    private long stayTime = 0L;
    private int videoState = 0;
    private boolean isShareLoading = false;
    private boolean hasReported = false;
    public boolean isSettingsLoaded = false;
    public boolean isVideoPlaying = false;
    public long startLoadTime = 0L;
    private boolean hasRestoredScroll = false;
    private boolean isDestroyed = false;
    public boolean showBottomBar = true;
    private boolean isLiked = false;
    private boolean isShareDialogShown = false;

    /**
     * These static accessors expose private state to code outside this class. All the Context
     * getters return the same mContext.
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
        // threadId must hold a decimal integer before this runs: it starts as null, and
        // Integer.parseInt throws NumberFormatException on null or non-numeric text.
        ForumViewStateEntity entity = DraftDao.getForumViewState(Integer.parseInt(threadId));
        // No saved view state for the thread means the page opens at the top, not at a stale
        // offset.
        return entity == null ? 0 : entity.getScrollY();
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * The setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static int setLoadStatus(SystemPostActivity activity, int status) {
        activity.loadStatus = status;
        return status;
    }

    public static Context getPosterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // "楼主" label, followed by the poster's name when it is known.
    private String getPosterLabel() {
        // The poster's name is used as stored. An empty or null name falls back to the bare label.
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

    private void replyToPost() {
        // Repeated taps are dropped before any login or state check, so at most one dialog or
        // login screen opens per burst.
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A loadStatus of 0 means the page has not finished loading. Replying is refused until
            // then so the dialog never opens without the post data it needs.
            if (loadStatus == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Clear this before the bind and face-auth gates so the dialog that follows targets
            // the post itself, not a comment. The flag stays cleared even when a gate stops the
            // reply here.
            isReplyToComment = false;
            // The phone-binding check runs before the face-auth limit. When either one returns
            // early, no reply dialog is shown.
            if (!PhoneBindGuard.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            // The reply target id "0" with type 1 addresses the thread itself. The label names the
            // poster when known, e.g. "楼主(abc)", else just "楼主".
            showReplyDialog("0", "回复 ", getPosterLabel(), "" + userId, null, 1, null);
        } else {
            // Guests are sent to login instead of the reply dialog. The reply is not resumed
            // afterwards.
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
                // An empty post id, or the id "0", means this screen is showing the whole thread.
                // The comment list is then scrolled to in place through the page's JavaScript. Any
                // other post id opens a fresh copy of this activity for the content id, with
                // toComment set.
                if (TextUtils.isEmpty(getPostId(SystemPostActivity.this)) || getPostId(SystemPostActivity.this).equals("0")) {
                    // Nothing is done while the web container is null. Without this check the
                    // JavaScript call would have no page to run in.
                    if (webContainer != null) {
                        setScrollToComment(SystemPostActivity.this, true);
                        setReplyOpen(SystemPostActivity.this, true);
                        // Both flags are set before the script call, so the page's response sees
                        // the reply area as open and the scroll as pending.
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
     * The dialog is rebuilt from the current state on each request, so the visibility flags below
     * reflect this moment's values.
     */
    private void buildShareDialog() {
        (shareDialog = new ForumShareDialog.Builder(mContext, 0).setShowManage(AppSettings.getInstance().getIsAdmin() != 0)
                .setShowDelete(currentTab == 1 && UserManager.getInstance().getUid() == userId).setShowEdit(!TextUtils.isEmpty(authorName))
                .setShowAddPacket(packetCount <= 0 && UserManager.getInstance().getUid() == userId && AppSettings.getInstance().getOpenPay() == 1 && isSettingsLoaded && redPacketState == 0)
                .setShowPacketRecord(packetCount > 0).setShowMakePoster(forumType == 0).build())
                .setExtra(getIWebview());
        shareDialog.setListener(new ShareCallback() {
            @Override
            public void onPageChanged(int select) {
                super.onPageChanged(select);
                SystemPostActivity.setCurrentPage(SystemPostActivity.this, select);
                // The collect icon follows the selected page value. A value of 1 gives the filled
                // icon in the theme's main color; any other value gives the outline icon in grey
                // 666666.
                if (SystemPostActivity.getCurrentPage(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(SystemPostActivity.getDetailContext(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getShareContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(SystemPostActivity.getReplyContext(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getCommentContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                // Closing from the share dialog ends the whole activity, not just the dialog.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onPageJumpRequested() {
                super.onPageJumpRequested();
                // The page input is cleared on each open so a previous entry is not reused. The
                // label reads as "当前3/10页" for page 3 of 10.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getPageEdit().setText(null);
                String s = "当前" + SystemPostActivity.getCurrentTargetPage(SystemPostActivity.this) + "/"
                        + SystemPostActivity.getMaxPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getCurrentPageView().setText(s);
                // The soft keyboard is requested as the dialog opens so the page number can be
                // typed at once.
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onPageSelected(int selecteditem) {
                super.onPageSelected(selecteditem);
                SystemPostActivity.setPanelState(SystemPostActivity.this, selecteditem);
                // Panel state 1 also forces orientation mode 2. Every selection restarts from
                // target page 1 before reloading.
                if (SystemPostActivity.getPanelState(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrientationMode(SystemPostActivity.this, 2);
                }
                SystemPostActivity.setTargetPage(SystemPostActivity.this, 1);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onRefreshRequested() {
                super.onRefreshRequested();
                // Paging is reset before views are refreshed and settings reloaded, so the reload
                // begins from the first page.
                SystemPostActivity.resetPagingState(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onOrientationToggled() {
                super.onOrientationToggled();
                // This toggles page progress between 0 and 1. Any nonzero value goes to 0. The
                // paging state is then reset and the content reloaded, as on refresh.
                if (SystemPostActivity.getPageProgress(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setPageProgress(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setPageProgress(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetPagingState(SystemPostActivity.this);
                SystemPostActivity.refreshViews(SystemPostActivity.this);
                SystemPostActivity.retryLoadSettings(SystemPostActivity.this);
            }

            @Override
            public void onShareLoad() {
                super.onShareLoad();
                // The click time is logged so share-load latency can be measured.
                Logger.e("cost_time_load", "" + System.currentTimeMillis());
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
                // A progress change is stored as the tab state and reloads from page 1, the same
                // way a page selection does.
                SystemPostActivity.setTabState(SystemPostActivity.this, progress);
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
}
