/*
 * Shows a paid video's detail page for the video id passed in the intent. getData fetches the page
 * and binds the first head item to a web or native player, the title, the counters and the praise
 * state. It feeds the remaining head items, hot comments and the comment feed into a delegate
 * adapter. Paging runs through getData, which sends the server's cursors string and uses pageIndex
 * to tell the first response from later ones; the scroll loader, footer clicks and failure retries
 * all call it. Replies open a reused VideoCommentView whose success callback patches the adapter
 * and the comment counters, and logged-in users get a delayed view report that onDestroy cancels.
 */
package com.belrivel.forum.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.infoflowmodule.ContentPayVideoInfo;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowVideoEntity;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.playvideo.ContentPayVideoPlayView;
import com.belrivel.forum.wedgit.playvideo.WebViewPlayView;
import com.belrivel.forum.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.VideoApi;
import app.net.callback.ApiCallback;
import app.dialog.ForumShareDialog;
import app.database.user.UserManager;
import app.util2.TaskExecutor;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.base.core.ui.click.NoDoubleClickListener;
import app.chat.notify.Navigator;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PayContentVideoDetailActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView commentCountText;
    public TextView bottomCommentCountText;
    public TextView praiseCountText;
    public ContentPayVideoPlayView contentPlayView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentButton;
    public LinearLayout praiseButton;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    /**
     * Tinted lazily in updatePraiseView on the first liked state, then reused for both praise
     * icons so the tint is computed once.
     */
    private Drawable praiseSelectedDrawable;
    public TextView titleText;
    public TextView topTitleText;
    public TextView viewCountText;
    public TextView descriptionText;

    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public ImageView backButton;
    public ImageView shareButton;
    public RelativeLayout shareLayout;
    public RImageView avatarView;

    public VideoCommentView commentView;
    private ForumShareDialog shareDialog;

    /**
     * Read from the "videoId" extra; sent as a string to getVideoView and parsed with
     * Integer.valueOf for the praise, report and reply calls.
     */
    public String videoId;
    /**
     * Set true when a request starts and cleared in onAfter; the scroll loader reads it through
     * its callback.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Starts at "0" and is replaced by the server's cursor after every successful response, so
     * each request continues from the last one.
     */
    public String cursors = "0";
    /**
     * While it is 1, the next response is handled as the first page, with head, hot comments,
     * titles and share; it grows only when a feed page is non-empty.
     */
    private int pageIndex = 1;

    public PayContentVideoDetailAdapter adapter;
    /**
     * Stays null when the user is not logged in, because scheduleViewReport returns before
     * creating it.
     */
    public Runnable refreshRunnable;

    /**
     * Puts the id under the same "videoId" key that init reads back.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * 将 JSONObject 转换为指定类型的对象，object 不是 JSONObject 时返回 null
     */
    public static <T> T getInfoFlowEntity(Object object, Class entity) {
        T t = null;
        try {
            String json = ((JSONObject) object).toJSONString();
            t = (T) JSON.parseObject(json, entity);
        } catch (ClassCastException e) {
            return null;
        }
        return t;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The guard keeps the bus from registering this activity twice; registration is what lets
        // onEvent receive ReplyInfoEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        videoId = getIntent().getStringExtra("videoId");

        titleText = findViewById(R.id.tv_title);
        topTitleText = findViewById(R.id.tv_top_title);
        viewCountText = findViewById(R.id.tv_view_count);
        descriptionText = findViewById(R.id.tv_jianjian_title);
        commentCountText = findViewById(R.id.tv_comment_number);
        praiseCountText = findViewById(R.id.tv_praise_number);
        contentPlayView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentButton = findViewById(R.id.ll_comment);
        praiseButton = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountText = findViewById(R.id.tv_bottom_comments_num);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);

        // Shows the current user's avatar cropped to a 200 by 200 circle, with the default avatar
        // both while loading and on error.
        ImageLoader.INSTANCE.loadUrlWithOptions(avatarView, UserManager.getInstance().getAvatar(), ImageOptions.Companion.builder()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .override(200,200)
                .circleCropOption()
                .build());

        // The delegate adapter is given this VirtualLayoutManager and the shared view pool, so the
        // manager must be set before the adapter is built.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes items redraw at once on notifyItemChanged instead of
            // cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new PayContentVideoDetailAdapter(PayContentVideoDetailActivity.this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // onLoadFailed sets 1106 when a later page fails, so this click retries with the
                // unchanged cursors and pageIndex.
                if (footerState == 1106) {
                    // failed
                    getData();
                } else if (footerState == 1109) {
                    // Resets paging to its first-page values so the next response rebuilds the
                    // head section. The adapter is cleared before fetching because every response
                    // only appends.
                    pageIndex = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoadingView();
                } else if(footerState == 1108) {
                    //评论
                    showBottomReplyView();
                }
            }
        });

        // The callbacks expose the activity's paging flags to the loader, with no preload offset
        // and never disabled. onLoadMore sets footer state 1103 before fetching.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                adapter.setFooterState(1103);
                getData();
            }

            @Override
            public int getPreloadOffset() {
                return 0;
            }

            @Override
            public boolean isDisabled() {
                return false;
            }
        }));

        // The comment bar and the 1108 footer both open a reply aimed at the video itself, not at
        // any comment.
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showBottomReplyView();
            }
        });

        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The comment icon only scrolls to the comment section and opens no input.
                adapter.scrollToComment();
            }
        });

        backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });

        // The full-page loading view stays up until the first response or failure dismisses or
        // replaces it.
        mLoadingView.showLoading(true);
        getData();
        scheduleViewReport();
    }

    /**
     * 登录状态下，延迟 15 秒后针对当前视频向服务端发送一次请求
     */
    private void scheduleViewReport() {
        // Views are reported only for logged-in users.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Every callback is empty, so the report's result and any failure are ignored.
                ApiClient.getInstance().create(VideoApi.class).addVideoExp(Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<Void>>() {

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int e) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }
        };

        // Runs once, 15000 ms after init.
        TaskExecutor.getInstance().postDelayed(refreshRunnable, 15000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending report before super.onDestroy keeps it from firing after the page
        // closes; it is passed even when refreshRunnable is null.
        TaskExecutor.getInstance().removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    public void onEvent(ReplyInfoEvent event) {
        // Reacts only to "comment" events whose side id matches this video, then opens a reply
        // aimed at the event's reply id and username.
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    private void getData() {
        // Set before the request so a scroll during it does not start a second load; onAfter
        // clears it.
        isLoading = true;
        ApiClient.getInstance().create(VideoApi.class).getVideoView(videoId, cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // The first response builds the whole page; any later one only appends feed items.
                if (pageIndex == 1) {
                    // The first head item carries the video itself and is removed after binding,
                    // so the adapter gets only the remaining head modules.
                    List<ModuleItemEntity> head = data.getData().getHead();
                    if (head.size() > 0) {
                        // 第一项为视频信息，单独展示
                        ModuleItemEntity itemEntity = head.get(0);
                        InfoFlowVideoEntity infoFlowVideoEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowVideoEntity.class);
                        PayContentVideoDetailActivity.this.bindVideoInfo(infoFlowVideoEntity);
                        head.remove(0);
                    }
                    adapter.addData(head);

                    List<ModuleItemEntity> hotComments = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                    if (hotComments != null && hotComments.size() > 0) {
                        ModuleItemEntity hotL = new ModuleItemEntity();
                        hotL.setLine(0);
                        hotL.setType(999999);
                        InfoFlowTitleModelEntity hotT = new InfoFlowTitleModelEntity();
                        hotT.title = "热门评论";
                        hotL.setData(hotT);
                        hotComments.add(0, hotL);
                        adapter.addData(hotComments);
                    }

                    // The full comment feed gets its own title item. For example, two feed items
                    // add three rows, raise pageIndex to 2 and set footer 1104.
                    List<ModuleItemEntity> lineItems = data.getData().getFeed();
                    if (lineItems != null && lineItems.size() > 0) {
                        ModuleItemEntity l = new ModuleItemEntity();
                        l.setLine(0);
                        l.setType(999999);
                        InfoFlowTitleModelEntity t = new InfoFlowTitleModelEntity();
                        t.title = "全部评论";
                        l.setData(t);
                        lineItems.add(0, l);
                        adapter.addData(lineItems);
                        pageIndex++;
                        hasMore = true;
                        adapter.setFooterState(1104);
                    } else {
                        // With no comments the footer becomes 1108, whose click opens the reply
                        // input; pageIndex stays 1 and load-more stops.
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }

                    // Both share controls appear and work only when ext carries share data, and
                    // each opens the same dialog with that data.
                    if (data.getData().getExt() != null) {
                        ForumPlateShareEntity share = data.getData().getExt().getShare();
                        if (share != null) {
                            shareButton.setVisibility(View.VISIBLE);
                            shareButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShareDialog(share);
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    showShareDialog(share);
                                }
                            });
                        }
                    }

                } else {
                    // Later pages are appended without a title item; an empty one stops load-more
                    // and sets footer 1105.
                    List<ModuleItemEntity> feed = data.getData().getFeed();
                    if (feed.size() > 0) {
                        adapter.addData(feed);
                        hasMore = true;
                        pageIndex++;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }
                }

                // Updated on both branches, including an empty later page.
                cursors = data.getData().getCursors();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int e) {
                // A network failure and a non-success return code both end in onLoadFailed with
                // their code.
                onLoadFailed(e);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                onLoadFailed(ret);
            }

            @Override
            public void onAfter() {
                isLoading = false;
            }
        });
    }

    /**
     * The dialog is built once and reused; each call builds a fresh ShareEntity from the current
     * share data, with the same 8 the dialog was built with.
     */
    private void showShareDialog(ForumPlateShareEntity share) {
        if (shareDialog == null) {
            shareDialog = new ForumShareDialog.Builder(mContext, 8).build();
        }
        ShareEntity shareEntity = new ShareEntity(videoId + "", share.getTitle(), share.getUrl(), share.getDesc(), share.getImg(), 8, 0, 0, 1, share.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(share.getUrl(), null);
        shareDialog.showShareWithLocal(shareEntity, localShareEntity, null);
    }

    private void onLoadFailed(int ret) {
        try {
            // If the first page fails, the full-page failed view appears with the code. A later
            // page instead sets footer 1106, which the footer click retries.
            if (pageIndex == 1) {
                mLoadingView.showFailed(ret);
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
            // Retrying from the failed view calls getData without resetting cursors or pageIndex.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    mLoadingView.showLoadingView();
                    getData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindVideoInfo(InfoFlowVideoEntity entity) {
        // An entity with no items leaves the player hidden and the comment and praise buttons
        // without listeners.
        if (entity.getItems().size() > 0) {
            ContentPayVideoInfo itemEntity = entity.getItems().get(0);
            // 有外部播放地址时使用网页播放，否则使用原生播放器
            if (!StringUtils2.isEmpty(itemEntity.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(itemEntity.getUrl());
            } else {
                contentPlayView.setVisibility(View.VISIBLE);
                contentPlayView.bindData(itemEntity, videoId);
            }
            titleText.setText(itemEntity.getTitle());
            topTitleText.setText(itemEntity.getTitle());

            // A view count of "0" shows a fixed label instead of the number.
            if (!itemEntity.getView_num().equals("0")) {
                viewCountText.setText("" + itemEntity.getView_num());
            } else {
                viewCountText.setText("播放");
            }
            descriptionText.setText(itemEntity.getDescription());

            updateReplyNum(itemEntity.getReply_num());

            updatePraiseView(itemEntity);

            // The praise listeners capture this itemEntity, so requestPraise changes the same
            // object that updatePraiseView later reads.
            commentButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    showBottomReplyView();
                }
            });

            praiseButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    requestPraise(itemEntity);

                }
            });

            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    requestPraise(itemEntity);
                }
            });
        }
    }

    /**
     * Always sends pingVideo with 0 and the video id. Only success changes the UI: the item is
     * marked liked and takes the server's like count. Failures leave the icon as it was.
     */
    private void requestPraise(ContentPayVideoInfo itemEntity) {
        ApiClient.getInstance().create(VideoApi.class).pingVideo(0, Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onSuc(BaseEntity<PraiseResult> data) {
                itemEntity.setIs_like(true);
                itemEntity.setLike_num(data.getData().getLike_num());
                updatePraiseView(itemEntity);
            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable throwable, int e) {
            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Expects a non-null string. For example "12" shows 12 on both counters, while "0" shows a
     * label on the top counter and clears the bottom one.
     */
    private void updateReplyNum(String replyCount) {
        if (!replyCount.equals("0")) {
            this.commentCountText.setText("" + replyCount);
            this.bottomCommentCountText.setText("" + replyCount);
        } else {
            this.commentCountText.setText("评论");
            this.bottomCommentCountText.setText("");
        }
    }

    private void updatePraiseView(ContentPayVideoInfo itemEntity) {
        // Liked uses the main-colour tinted icon and count text; not liked uses the plain icon and
        // #222222 text.
        if (itemEntity.getIs_like()) {
            if (praiseSelectedDrawable == null) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected);
                praiseSelectedDrawable = DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(mContext));
            }
            this.praiseIcon.setImageDrawable(praiseSelectedDrawable);
            this.bottomPraiseIcon.setImageDrawable(praiseSelectedDrawable);
            this.praiseCountText.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            this.praiseIcon.setImageResource(R.mipmap.praise_icon);
            this.bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            this.praiseCountText.setTextColor(Color.parseColor("#222222"));
        }

        // A like count of "0" shows a label instead of the number.
        if (!itemEntity.getLike_num().equals("0")) {
            this.praiseCountText.setText("" + itemEntity.getLike_num());
        } else {
            this.praiseCountText.setText("点赞");
        }

    }

    public void showBottomReplyView() {
        // Replying needs a login, so guests are sent to the login screen. Reply id 0 sends the
        // reply to the code path that adds a new top-level comment.
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            Navigator.openLogin(mContext);
        }
    }

    public void showReplyView(int sideId, int replyId, String replyUsername) {
        // Does nothing while the face-auth limit for type 1 applies.
        if (FaceAuthLimitUtil.Companion.isLimited(1)) {
            return;
        }

        // One comment view is kept and reused. The success listener is set again on each call so
        // it captures this call's replyId.
        if (commentView == null) {
            commentView = new VideoCommentView();
        }
        commentView.setSourceType(1);
            commentView.showReply(getSupportFragmentManager(), sideId, replyId, replyUsername, "", false, 0);
        commentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A positive replyId means a reply to an existing comment. Inside the loop,
                // adapter is the VideoCommentAdapter loop variable, not the activity's field.
                if (replyId > 0) {
                    // 回复某条评论：更新该评论的回复数，最多展示 3 条回复
                    List<VideoCommentAdapter> adapters = adapter.findAdaptersByType(VideoCommentAdapter.class);

                    for (VideoCommentAdapter adapter : adapters) {
                        PaiReplyEntity replyEntity = adapter.getReplyEntity();
                        if (replyEntity.getId() == replyId) {
                            List<PaiReplyEntity> itemReplies = replyEntity.getItems();
                            // The count is stored as a string, so "4" becomes "5". The new reply
                            // is shown only while fewer than 3 replies are listed, and the count
                            // goes up either way.
                            replyEntity.setReply_num("" + (Integer.valueOf(replyEntity.getReply_num()) + 1));
                            if (itemReplies.size() < 3) {
                                itemReplies.add(paiReplyCallBackEntity.getReply().getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply goes into the list. A footer still in the no-comments
                    // state 1108 becomes 1105, so its click no longer opens the input.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // Both counters take the total from the callback, not a local increment.
                updateReplyNum(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
