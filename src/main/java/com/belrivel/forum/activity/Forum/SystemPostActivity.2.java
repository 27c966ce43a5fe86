package com.belrivel.forum.activity.Forum;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.belrivel.forum.wedgit.PostAwardTip;
import com.belrivel.forum.wedgit.PostBottomRedPacket;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.ForumViewStateEntity;

import app.runtime.AppConfig;
import app.api.ForumApi;
import app.core.base.db.DraftDao;
import app.net.callback.ApiCallback;
import app.host.HostHolder;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.chat.notify.PreviewTimer;
import app.dialog2.JumpPageDialog;
import app.forum.common.widget.video.VideoController;
import app.database.LocalDatabase;
import app.framework.data.user.UserManager;
import app.framework.http.ApiClient;
import app.util2.Logger;
import app.framework.utils.cache.CacheManager;
import app.net.url.media.DrawableTinter;
import app.framework.web.PageJumpDialog;
import java.util.HashMap;
import java.util.Map;

import u.d;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    @BindView(R.id.tv_reply_num)
    public TextView tv_reply_num;

    @BindView(R.id.post_zan_num)
    public TextView post_zan_num;

    @BindView(R.id.icon_share)
    public RelativeLayout icon_share;


    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;

    @BindView(R.id.imv_collect)
    public ImageView imvCollect;

    @BindView(R.id.praise_tip)
    public PostAwardTip praise_tip;

    @BindView(R.id.share_tip)
    public PostAwardTip share_tip;

    /**
     * Both flags are static and never reset in this class. They therefore persist across activity
     * instances for the life of the process.
     */
    public static boolean hasShowPraise = false;
    public static boolean hasShowShareIcon = false;

    @BindView(R.id.imv_share_new)
    public ImageView imvShareNew;

    @BindView(R.id.rl_red_packet)
    public RelativeLayout rlRedPacket;
    @BindView(R.id.imv_red_packet)
    public ImageView imvRedPacket;

    @BindView(R.id.post_bottom_redPacket)
    public PostBottomRedPacket postBottomRedPacket;
    public boolean isSettingsLoaded = false;
    public VideoController collectHelper;
    private ShareEntity shareEntity;


    private final static int MODE_DEFAULT = 3;

    private float scrollRatio;

    private ForumShareDialog shareDialog;
    private String shareFunctionName;


    private static final int LIKE_ON = 1;

    private String replyContent;

    public ImageView headerImage;
    public FrameLayout webContainer;
    public ViewStub viewStub;
    private WebView webView;
    private JumpPageDialog jumpPageDialog;
    private int curPage;

    private String threadId = null;
    private int postId;

    private int forumId;
    private int forumType;
    private int replyCount;
    private int errorCount = 0;
    public boolean skipFirstResume = true;
    private boolean shareFromNewJs = false;
    private int isLocked = 0;
    private int orientationMode = 2;
    private int likeState;
    private String pageTitle;
    private String shareLink;

    private SharePosterDialog sharePosterDialog;

    private int hideFlag = 0;
    private String currentPostId = "0";

    private int commentCount;
    private int currentPage = 1;

    private int pageProgress = 0;

    private boolean followRequesting = false;
    private boolean autoScroll = true;

    private String extraParams = "";

    private String forumName2;
    private String avatarUrl;
    private boolean reloading = false;

    private boolean isLoadFinished = false;

    private boolean isPending = false;

    private boolean enabled = true;
    private int currentTab = 0;
    private static final int TYPE_POST = 1;
    private String forumName;

    public boolean isPageVisible = false;
    public long lastClickTime = 0L;
    private boolean isRefreshing = false;

    private PageJumpDialog iWebviewHolder;
    private WapAppInterface wapAppInterface;
    private String authorAvatar;

    // Requests the post, renders its HTML and applies the returned params to the page.
    private void fetchPostDetail() {
        // The loading view is shown only on the first request. Clearing enabled keeps later
        // reloads from covering a page that is already rendered.
        try {
            if (enabled) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                enabled = false;
            }
            final Map<String, String> params = new HashMap<>();
            // Any non-zero admin value from the settings is reduced to 1, so the request only ever
            // sends 0 or 1.
            final int admin;
            if (AppSettings.getInstance().getIsAdmin() == 0) {
                admin = 0;
            } else {
                admin = 1;
            }
            params.put("screen-width", AppConfig.screenWidth);
            d<BaseEntity<PostData>> call = ApiClient.getInstance().create(ForumApi.class).getPostDetail(params, threadId, currentPage, isLocked, errorCount, orientationMode, admin, currentPostId, pageProgress);
            call.g(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (getSharedLoadingView(SystemPostActivity.this) != null) {
                        getPausedLoadingView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty body skips everything below. The page, bottom bar and counters then
                    // keep whatever state they had before.
                    String data = entity.getData().getData();
                    if (!TextUtils.isEmpty(data)) {
                      // A missing web container ends the callback here, before any params are
                      // applied.
                      if (webContainer==null){
                          return;
                      }
                            // Relative URLs inside the returned HTML resolve against the host plus
                            // "v5_0/".
                            getWebview(SystemPostActivity.this).loadDataWithBaseURL(HostHolder.host + "v5_0/", "" + data, "text/html", "utf-8", null);
                    Params params = entity.getData().getParams();

                    // For a deleted post (is_delete 1), the share, collect and bottom bar are
                    // hidden and none of the remaining params are applied.
                    if (params.getIs_delete()==1){
                        icon_share.setVisibility(View.GONE);
                        rlCollect.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);

                    }else {
                        icon_share.setVisibility(View.VISIBLE);
                        rlCollect.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);

                        setThreadId(SystemPostActivity.this, ""+params.getTid());
                        setForumId(SystemPostActivity.this, params.getFid());
                        setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                        getWapAppInterface(SystemPostActivity.this).setFid(getForumId(SystemPostActivity.this));
                        setPostId(SystemPostActivity.this, params.getTouid());
                        getWapAppInterface(SystemPostActivity.this).setAuthorId(getPostId(SystemPostActivity.this));
                        getWapAppInterface(SystemPostActivity.this).setAnonymous(getAnonymous(SystemPostActivity.this));
                        getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());

                        setShareSummary(SystemPostActivity.this, params.getThreadTitle());
                        setLikeState(SystemPostActivity.this, params.getIsping());
                        getLikePresenter(SystemPostActivity.this).updateLikeState(getLikeState(SystemPostActivity.this));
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
                        setCurrentUrl(SystemPostActivity.this, params.getAllow_edit_url());
                        setAuthorName(SystemPostActivity.this, params.getAuthor());
                        setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                        setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                        setCommentCount2(SystemPostActivity.this, params.getIs_hide_poster());
                        setShareType(SystemPostActivity.this, params.getIs_hide_poster_content());


                        // This runs after all the individual setters, so whatever it does sees the
                        // values stored just above.
                        applyParams(SystemPostActivity.this, params);

                        // A zero here makes the reply count INVISIBLE, which keeps its space in
                        // the layout. A zero like count below uses GONE instead.
                        if (getCurrentPage2(SystemPostActivity.this)==0){
                            tv_reply_num.setVisibility(View.INVISIBLE);
                        }else {
                            tv_reply_num.setVisibility(View.VISIBLE);
                            tv_reply_num.setText(String.valueOf(getCurrentPage2(SystemPostActivity.this)));
                            refreshBottomCounts(SystemPostActivity.this);
                        }
                        if (params.getPingnum()==0){
                            post_zan_num.setVisibility(View.GONE);
                        }else {
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(params.getPingnum()+"");
                            refreshBottomCounts(SystemPostActivity.this);
                        }
                        Logger.e("Client_get_paramsEvent", "totalPages==>" + getMaxPage(SystemPostActivity.this));
                        // Only states 1 and 0 change the header image. Any other value leaves the
                        // previous icon in place.
                        if (getLikeState(SystemPostActivity.this) == LIKE_ON) {
                            headerImage.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getTabContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getSettingsContext(SystemPostActivity.this))));
                        } else if (getLikeState(SystemPostActivity.this) == 0) {
                            headerImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                        }

                        updateViewState(SystemPostActivity.this, getMaxPage(SystemPostActivity.this), getLikeCount(SystemPostActivity.this));

                        // A value of 1 shows the tinted selected collect icon. Every other value
                        // shows the grey unselected one.
                        if (getCurrentPage(SystemPostActivity.this) == 1) {
                            imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getGiftContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getLoginContext(SystemPostActivity.this))));
                        } else {
                            imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getCollectContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getCollectColorContext(SystemPostActivity.this), R.color.color_666666)));
                        }

                        // The author id is cached on every successful load, so the last post
                        // opened overwrites the previous value.
                        CacheManager.getInstance().putInt("author_id", getPostId(SystemPostActivity.this));
                        // The share red dot appears only when all of these hold: the viewer is
                        // logged in and is the author, the feature is switched on, the dot has not
                        // been shown before, and the post is not anonymous.
                        if (UserManager.getInstance().isLogin() && getPostId(SystemPostActivity.this) == UserManager.getInstance().getUid() && AppSettings.getInstance().getShareRedPointOpen() == 1
                                && !CacheManager.getInstance().getBoolean("forum_has_show_share_red_point", false) && getAnonymous(SystemPostActivity.this) == 0) {
                            imvShareNew.setVisibility(View.VISIBLE);
                        } else {
                            imvShareNew.setVisibility(View.GONE);

                        }
                        // State 0 hides the red packet entry. State 2 shows the empty packet icon.
                        // State 1 shows the active icon and may show the share tip. Other non-zero
                        // values change nothing here.
                        if (getPausedLoadingViewState(SystemPostActivity.this)!=0) {
                            if (getPausedLoadingViewState(SystemPostActivity.this)== 2) {
                                share_tip.setVisibility(View.GONE);

                                rlRedPacket.setVisibility(View.VISIBLE);
                                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                            } else if (getPausedLoadingViewState(SystemPostActivity.this) == 1) {
                                // hasShowShareIcon is static, so the share tip appears at most
                                // once per process across all instances of this screen.
                                if (hasShowShareIcon == false && AppSettings.getInstance().getRedPacketHidden() == 0){
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");
                                    // The tip hides itself after 5 * 1000 = 5000 ms.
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




                        // Only package_open == 1 sets the flag. Any other value clears it, and
                        // updateBottomView then reads it.
                        if (params.package_open ==1){
                            isSettingsLoaded =true;
                        }else {
                            isSettingsLoaded = false;
                        }

                        updateBottomView(SystemPostActivity.this);

                        // With red packets hidden in the settings, the float frame and reply-task
                        // views are left untouched.
                        if (AppSettings.getInstance().getRedPacketHidden() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.bindTaskReply(params.getTask_reply_info());
                                    postBottomRedPacket.updateTaskReply(params.getTask_reply_info());

                                    // The praise tip is shown only while the share tip is not
                                    // visible, so the two never appear together. The static
                                    // hasShowPraise limits it to once per process.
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
                        // Integer.valueOf throws on a non-numeric content id. The catch keeps that
                        // failure from ending the rest of this callback.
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
                    // On a non-success result, the loading view shows the error code, and tapping
                    // it reloads the page through loadPageContent.
                    if (getSubLoadingViewTwo(SystemPostActivity.this) != null) {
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

                @Override
                public void onFail(d<BaseEntity<PostData>> call, Throwable t, int errorCode) {
                    // Network failures get the same failed view and retry behaviour as non-success
                    // results.
                    if (getSubLoadingView(SystemPostActivity.this) != null) {
                        getLoadingViewOne(SystemPostActivity.this).dismissLoadingView();
                        getLoadingViewTwo(SystemPostActivity.this).showFailed(errorCode);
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
            e.printStackTrace();
        }
    }

    private ProgressDialog progressDialog;
    /**
     * Sends a collect request of the given type for the thread tid. On success the local state is
     * flipped from its previous value (0 becomes 1, anything else becomes 0), not read from the
     * response.
     */
    private void toggleCollect(int type, int tid) {
        d<BaseEntity<Void>> call = ApiClient.getInstance().create(ForumApi.class).collectThread(type, tid);
        call.g(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                if (getCurrentPage(SystemPostActivity.this) == 0) {
                    setCurrentPage(SystemPostActivity.this, 1);
                    imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getActivityContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(getShareContext(SystemPostActivity.this))));
                    Toast.makeText(SystemPostActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    setCurrentPage(SystemPostActivity.this, 0);
                    imvCollect.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(getReplyContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(getCommentContext(SystemPostActivity.this), R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
            }

            // Non-success results and failures leave the collect icon and state unchanged.
            @Override
            public void onOtherRet(BaseEntity<Void> entity, int errorCode) {
            }

            @Override
            public void onAfter() {
                // The progress dialog is dismissed after every outcome, but only while the
                // activity is still alive and the dialog exists.
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(d<BaseEntity<Void>> call, Throwable t, int errorCode) {

            }
        });

    }



    // Stores the web view's scroll position for this thread.
    private void saveReadingPosition() {
        // Integer.parseInt throws if threadId is null or not numeric, so this must only run after
        // a thread id has been set.
        ForumViewStateEntity forumViewStateEntity = DraftDao.getViewState(Integer.parseInt(threadId));
        // When no row exists yet, one is inserted with the current scroll and a flag of 1.
        // Otherwise only the scroll value of the existing row is updated.
        if (forumViewStateEntity == null) {
            DraftDao.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            forumViewStateEntity.setScrollY(getIWebview().getScrollY2());
            LocalDatabase.getInstance().update(forumViewStateEntity);
        }
    }

    private boolean hasPreloadInspire = false;


    /**
     * Static accessors let the anonymous callbacks and other classes reach private state through
     * an explicit activity reference.
     */
    public static boolean isShareFromNewJs(SystemPostActivity systemPostActivity) {
        return systemPostActivity.shareFromNewJs;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity systemPostActivity) {
        return systemPostActivity.progressDialog;
    }

    /**
     * Several of these getters return the same mLoadingView field, so a null check through one of
     * them applies to all.
     */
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

    /**
     * Returns the value just stored, so the call can be used inline as an expression.
     */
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

}
