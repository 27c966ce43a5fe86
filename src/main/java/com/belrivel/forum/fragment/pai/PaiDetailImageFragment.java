/*
 * Shows one post's detail page: a RecyclerView laid out by a VirtualLayoutManager and fed by
 * PaiNewDetailAdapter, plus a bottom bar for replies, likes, red packets and sharing. Data comes
 * either from the serialized initial data in the arguments or from a detail request keyed by
 * sideId and replyId. Either way parseDetail turns the first feed item into detailEntity and
 * redPackage, which every bottom-bar method then reads, so parsing must come before those updates.
 * Further replies are paged by loadMoreReplies using the page and cursor fields, gated by
 * canLoadMore and isLoadingMore. Event-bus handlers, registered in initView and unregistered in
 * onDestroy, patch or reload the page when publishing, replies, gifts, rewards or red packets
 * change.
 */
package com.belrivel.forum.fragment.pai;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiNewDetailAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.belrivel.forum.wedgit.PostAwardTip;
import com.belrivel.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.belrivel.forum.wedgit.postview.NewSharePosterView;
import com.quadalio.module.adapter.a_123.PaiReplyAdapter;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRedPackageEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.pai.PaiNewReplyView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.RedPacketApi;
import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.forum.event.PaiLikeEvent;
import app.forum.event.PaiRedPacketEvent;
import app.forum.event.publish.PaiDetailUpdateEvent;
import app.forum.event.publish.PaiPublishFailEvent;
import app.forum.event.publish.PaiPublishSuccessEvent;
import lib.app.core.view.video.VideoController;
import app.stat.StatProviderHolder;
import app.util.AdLoader;
import app.util.EventPoster;
import app.util.NotificationHelper;
import app.util.PhoneBindGuard;
import app.ui.statusbar.ActivityThemeUtil;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.widget.share.ShareCallback;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;

import java.util.List;

import retrofit2.Call;

public class PaiDetailImageFragment extends BaseFragment {

    @BindView(R.id.btn_finish)
    public RelativeLayout btnFinish;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    public RecyclerView rv_content;
    @BindView(R.id.imv_comment)
    public ImageView imvComment;
    @BindView(R.id.pai_comment_num)
    public TextView paiCommentNum;
    @BindView(R.id.pai_comment)
    public RelativeLayout paiComment;
    @BindView(R.id.imv_like)
    public ImageView imvLike;
    @BindView(R.id.pai_zan_num)
    public TextView paiZanNum;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.imv_red_packet)
    public ImageView imvRedPacket;
    @BindView(R.id.rl_red_packet)
    public RelativeLayout rlRedPacket;
    @BindView(R.id.rl_pai_detail_like)
    public RelativeLayout rlPaiDetailLike;
    @BindView(R.id.imv_share_new)
    public ImageView imvShareNew;
    @BindView(R.id.pai_share)
    public RelativeLayout relativeShare;
    @BindView(R.id.rl_share)
    public RelativeLayout rlShare;
    public VideoController videoController;
    @BindView(R.id.share_tip)
    public PostAwardTip share_tip;
    @BindView(R.id.lin_poi_detail_bottom)
    public LinearLayout linBottom;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public FrameLayout transparentLayout;
    /**
     * The publishing label cycles through these suffixes; the animated value 0..3 is taken modulo
     * the array length, so both 0 and 3 pick the single dot.
     */
    private String[] dots = {".", "..", "..."};
    private String publishingText = "发布中";
    private ModuleDataEntity.DataEntity initData;
    @BindView(R.id.tv_publish_status)
    public TextView tv_publish_status;
    private ValueAnimator publishAnimator;
    @BindView(R.id.vb_transparent)
    public ViewStub vb_transparent;
    private PaiNewDetailAdapter adapter;
    private Activity hostActivity;
    /**
     * A non-zero replyId is sent with the detail request and switches the footer to state 1109.
     * sideId starts from the "ID" argument and is overwritten by parseDetail with the parsed post
     * id.
     */
    private int replyId = 0, sideId;
    // 回复页码
    private int page = 1;
    // 回复分页游标
    private String cursors = "0";
    // 是否加载更多
    private boolean canLoadMore;
    // 是否需要定位到回复
    private boolean scrollToReply = false;
    // 是否来自热门Fragment
    private boolean fromHotFragment = false;
    // 默认没有红包
    private PaiRedPackageEntity redPackage = new PaiRedPackageEntity();
    // share_tip 是否已经提示过
    private boolean shareTipShown = false;
    // position
    private int position = -1;

    /**
     * Set in initView and used by reportContentView to compute how long the page was open.
     */
    private long startTime;
    /**
     * 是否显示上传进度布局
     */
    private boolean showUpload;
    /**
     * Set by the publish success and fail events; it decides whether a tap on the transparent
     * overlay opens the draft dialog or shows a toast.
     */
    private boolean publishFailed;
    private String pageTitle = "详情";
    /**
     * 是否正在加载更多评论
     */
    private boolean isLoadingMore = false;
    /**
     * True only when the "toComment" argument is exactly "1". It makes every scrollAfterLoad jump
     * to the reply section.
     */
    private boolean toComment;
    /**
     * Null until parseDetail succeeds. The like, reply, share and report code all dereference it,
     * so they assume a detail has been parsed.
     */
    private PaiNewDetailEntity detailEntity;

    /**
     * Runs on the main looper so that the footer click and the comment button can trigger reloads
     * on the UI thread. Message 1 reloads as is, 17 first clears replyId so the full reply list is
     * fetched, and 2052 opens the reply composer. updateRedPacket also uses it to hide the share
     * tip after a delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadDetail();
                    break;
                case 17:
                    replyId = 0;
                    loadDetail();
                    break;
                case 2052:
                    openReplyView();
                    break;

                default:
            }
        }
    };
    private VirtualLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_image;
    }

    @Override
    public void initView() {
        // Start of the viewing time reported in onDestroy.
        startTime = System.currentTimeMillis();
        hostActivity = (Activity) mContext;
        // The guard avoids a second registration if initView runs again on the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // 顶部安全距离
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityThemeUtil.getStatusBarHeight(hostActivity));
        v_status_bar.setLayoutParams(linearParams);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });

        // With arguments, the page is seeded from INIT_DATA further down and no request is made
        // here. Without arguments, a detail request is the only data source.
        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String sid = getArguments().getString("ID");
            replyId = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            fromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            toComment = "1".equals(getArguments().getString("toComment", "0"));
            // An empty id gives 0. A non-numeric id makes Integer.valueOf throw a
            // NumberFormatException.
            sideId = StringUtils2.isEmpty(sid) ? 0 : Integer.valueOf(sid);
            if (replyId != 0) {
                scrollToReply = true;
            } else {
                scrollToReply = false;
            }
            // When SHOW_UPLOAD is true, this starts the publishing animation and inflates the
            // blocking overlay before any content is shown.
            showPublishStatus(showUpload);
        } else {
            loadDetail();
        }

        toolbar.setContentInsetsAbsolute(0, 0);
        rlShare.setVisibility(View.INVISIBLE);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The layout manager has to exist before the adapter, which receives it in its
        // constructor.
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        // A zero change duration makes in-place item updates, such as like changes, redraw
        // immediately instead of cross-fading.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        adapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(), rv_content.getRecycledViewPool(), layoutManager);
        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        adapter.setFootEmptyText("没有更多回复");
        // This mirrors the success path of loadDetail. It relies on parseDetail filling
        // detailEntity from the first feed item, because the calls below read it directly.
        if (initData != null) {
            cursors = initData.getCursors();
            adapter.cleanData();
            adapter.addData(initData);// 初始化数据
            parseDetail(initData);// 获取圈子bean
            int replyNum = 0;
            if (initData.getExt() != null) {
                replyNum = initData.getExt().getReply_num();
            }
            // 设置分享
            rlShare.setVisibility(View.VISIBLE);
            // The reply count comes from ext. A missing ext counts as zero replies, which changes
            // the footer state chosen for a short first page.
            updateFooterState(initData.getFoot(), replyNum);
            updateRedPacket(redPackage);
            updateLikeNum(detailEntity.getLike_num());
            initLikeView();
            // Applies the reply or comment scrolling requested by the arguments, now that the
            // adapter holds data.
            scrollAfterLoad();
            updateReplyNum(detailEntity.getReply_num());
        }
        setTitleText(tvTitle, pageTitle);
        initListeners();

        // Logs page entry with flag "0". onDestroy logs the matching exit with flag "1".
        StatProviderHolder.getProvider().logEventWithParams(String.valueOf(UserManager.getInstance().getUid()),
                String.valueOf(sideId), pageTitle, "", "0");
    }

    /**
     * Each guard stops the flow before the composer opens: a fast repeat click, a logged-out user
     * (sent to login), an unbound phone, or a face-auth limit.
     */
    private void openReplyView() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (!PhoneBindGuard.checkPhoneBound(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.Companion.isLimited(1)) {
            return;
        }
        PaiNewReplyView paiReplyView = new PaiNewReplyView();
        paiReplyView.show(getChildFragmentManager(), sideId);
        paiReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {

            @Override
            public void onReplyPosted(PaiReplyCallBackEntity data) {

                // The footer is set to 1105 before the new reply is inserted, so the list no
                // longer ends in whatever state it showed before a reply existed.
                adapter.setFooterState(1105);

                adapter.addReply(data.getReply());
                EventPoster.postPaiNewReply(sideId, data.getReply().getData());
                // 更新回复的数量

                detailEntity.setReply_num(detailEntity.getReply_num() + 1);
                updateReplyNum(detailEntity.getReply_num());
                NotificationHelper.INSTANCE.showNotificationDialog(mContext, 1);
            }
        });
    }

    /**
     * 收藏分享对话框
     */
    private SharePosterDialog sharePosterDialog;
    private ForumShareDialog shareDialog;
    private ShareEntity shareEntity;// 分享bean
    /**
     * 红包分享开关
     */
    public boolean canSendRedPacket = false;

    /**
     * Builds the share entities from the current detailEntity and redPackage and opens the dialog.
     * It assumes shareDialog already exists, and onShareClick only calls it after creating the
     * dialog.
     */
    private void prepareShare() {
        String sid = "" + detailEntity.getId();
        String title;
        if (!TextUtils.isEmpty(detailEntity.getShare().getTitle())) {
            title = detailEntity.getShare().getTitle();
        } else {
            // With no server share title, the title is assembled from the author's name and the
            // configured name for this content type.
            title = "来自" + detailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
        }
        String content = "";
        // The adapter's share content is used when it is not empty; otherwise the post text is
        // taken.
        if (!StringUtils2.isEmpty(adapter.getShareContent())) {
            content = adapter.getShareContent();
        } else {
            content = detailEntity.getContent();
        }

        String url = detailEntity.getShare().getUrl();
        String img = detailEntity.getShare().getImage();
        // The share entity carries the red packet id and status, so the dialog reflects the packet
        // state at the moment of sharing.
        shareEntity = new ShareEntity(sid, title, url, content, img, 1, redPackage.getId(), redPackage.getStatus(), 1, detailEntity.getShare().getDirect());
        shareEntity.setWxParams(detailEntity.getShare().getWxMiniProgram());
        // The local share entity holds the collection state and the report target (author uid,
        // type 1, post id) used by the dialog's collect and report actions.
        LocalShareEntity eShare = new LocalShareEntity(sid, url, 1, redPackage.getId(), redPackage.getStatus(), detailEntity.getIs_collected(), null);
        eShare.setReportUid(detailEntity.getAuthor().getUid());
        eShare.setReportType(1);
        eShare.setReportBelongId(detailEntity.getId());
        eShare.settTitle(detailEntity.getShare().getTitle());

        shareDialog.show(shareEntity, eShare, null);
    }

    /**
     * The bundle keys here must match the keys read in initView. toComment is passed as a string
     * and only "1" turns on scrolling to the replies.
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity dataEntity, String sid, int replyId, int position,
                                                     boolean fromHot, boolean isFromClickUpload, String pagettitle, String toComment) {
        PaiDetailImageFragment fragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", dataEntity);
        bundle.putString("ID", sid);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putInt("position", position);
        bundle.putBoolean("source_from_hot_fragment", fromHot);
        bundle.putBoolean("SHOW_UPLOAD", isFromClickUpload);
        bundle.putString("pagettitle", pagettitle);
        bundle.putString("toComment", toComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 生成海报
     */
    private void showSharePoster() {
        // The poster is built from the adapter's current detail data and from the shareEntity last
        // built by prepareShare.
        NewSharePosterView posterView = new NewSharePosterView();
        posterView.initWithPai(adapter.getDetailData(), shareEntity, AppSettings.getInstance().isHidePosterContent());
        posterView.showPoster((BaseActivity) getActivity());
    }

    /**
     * The isListening flag stops repeated onResume calls from registering the callback twice. A
     * screenshot opens a crop-and-share dialog on the current top activity, using the shareEntity
     * last built by prepareShare.
     */
    private void startScreenshotListener() {
        videoController = VideoController.getInstance(mContext);
        if (!isListening && videoController != null) {
            videoController.setScreenshotCallback(new VideoController.ScreenshotCallback() {
                @Override
                public void onScreenshot(String res) {
                    CropScreenShareDialog shareDialog = new CropScreenShareDialog();
                    shareDialog.showShareDialog((BaseActivity) AppContext.getTopActivity(), res, shareEntity);
                }
            });
            videoController.startListening();
            isListening = true;
        }
    }

    /**
     * Paired with startScreenshotListener through onPause and onResume. The flag is cleared only
     * when a controller exists to stop.
     */
    public void stopScreenshotListener() {
        if (isListening) {
            if (videoController != null) {
                videoController.stopListening();
                isListening = false;
            }
        }
    }

    // 上报内容浏览统计
    private void reportContentView() {
        // Builds the content-view record sent from onDestroy. User id and level are set only for a
        // logged-in user.
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        UserManager userEntity = UserManager.getInstance();
        entity.setUM_Key_Content_id(String.valueOf(sideId));
        if (userEntity.isLogin()) {
            entity.setUM_Key_User_ID(userEntity.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("圈子");
        // Topics are joined as "#name# ". For example, topics A and B give "#A# #B# ".
        StringBuilder stringBuilder = new StringBuilder();
        if (detailEntity != null && detailEntity.getTopics() != null) {
            for (TopicEntity.DataEntity topic : detailEntity.getTopics()) {
                stringBuilder.append("#");
                stringBuilder.append(topic.getName());
                stringBuilder.append("# ");
            }
        }
        entity.setUM_Key_Content_talk(stringBuilder.toString());
        // Content and picture count are reported only when the detail has loaded.
        if (detailEntity != null) {
            entity.setUM_Key_Content_details(detailEntity.getContent());
            entity.setUM_Key_Content_picnum(detailEntity.getAttaches().size());
        }
        // The watch length is in milliseconds and the hold duration in whole seconds. For example,
        // 125400 ms gives 125.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);

        UmengEventTracker.trackContentView(mContext, entity);
    }

    // 是否正在监听截屏
    private boolean isListening = false;

    /**
     * Handles the bottom-bar and toolbar clicks. Only the share cases are filtered for fast
     * repeats here; reply and like do their own filtering.
     */
    @OnClick({R.id.rl_share, R.id.pai_share, R.id.rl_pai_detail_like,
            R.id.btn_finish, R.id.ll_write_comment, R.id.pai_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                // The keyboard is closed before leaving so it does not stay up over the previous
                // screen.
                hideSoftInput();
                hostActivity.onBackPressed();
                break;
            case R.id.ll_write_comment:
                openReplyView();
                break;
            case R.id.pai_comment:
                onCommentClick();
                break;
            case R.id.rl_share:
            case R.id.pai_share:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                hideSoftInput();
                onShareClick();
                break;

            case R.id.rl_pai_detail_like:
                onLikeClick();
                break;
            default:
        }
    }

    /**
     * 打开评论界面
     */
    private void onCommentClick() {
        // Three cases. A focused reply (replyId > 0) sends message 17, which clears replyId and
        // reloads the full list. A pending scrollToReply reloads, and scrollAfterLoad then scrolls
        // to the end. Otherwise the list jumps to the reply section, offset by 50 dp.
        if (replyId <= 0) {
            if (scrollToReply) {
                loadDetail();
            } else {
                int position = adapter.getReplyPosition();
                layoutManager.scrollToPositionWithOffset(position, ScreenUtils2.dpToPx(mContext, 50.0F));
            }
        } else {// 带了回复，重新加载
            this.handler.sendEmptyMessage(17);
        }
    }

    /**
     * 点赞功能
     */
    private void onLikeClick() {
        // The like toggle happens in two stages. The badge and icon change when the button
        // animation ends, then requestLike sends the request and reverts the UI if it does not
        // succeed.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        // 防止多次点击
        if (ClickFilter.isFastClick()) {
            return;
        }
        // The button stays disabled until requestLike's onAfter re-enables it, which blocks
        // overlapping toggles.
        rlPaiDetailLike.setEnabled(false);
        adapter.updateLikeInfo(detailEntity);

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext,
                R.animator.btn_like_click);
        set.setTarget(imvLike);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The count is read back from the badge text, with empty text as 0. isLike
                    // records the state before the tap, so 1 means "was liked". For example, a
                    // liked post showing 5 becomes 4 with isLike 1.
                    int zan_num = StringUtils2.isEmpty(paiZanNum.getText().toString()) ? 0
                            : Integer.parseInt(paiZanNum.getText().toString());
                    int isLike = 0;
                    if (detailEntity.getIs_liked() == 1) {// 已经赞过
                        detailEntity.setIs_liked(0);
                        zan_num--;
                        isLike = 1;
                    } else if (detailEntity.getIs_liked() == 0) {// 点赞
                        detailEntity.setIs_liked(1);
                        zan_num++;
                    }
                    // A count of zero or below hides the badge, but the number is still written so
                    // later reads of the text stay consistent.
                    if (zan_num <= 0) {
                        paiZanNum.setVisibility(View.INVISIBLE);
                        paiZanNum.setText(String.valueOf(zan_num));
                    } else {
                        paiZanNum.setText(String.valueOf(zan_num));
                        paiZanNum.setVisibility(View.VISIBLE);
                        adjustBadgePositions();
                    }
                    updateLikeIcon();
                    adapter.updateLikeInfo(detailEntity);
                    Logger.e("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + zan_num);
                    // The request is sent only after the local toggle, so the server call always
                    // follows the visible state.
                    requestLike(isLike);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rlPaiDetailLike.setEnabled(false);
                adapter.updateLikeInfo(detailEntity);
            }

        });
    }

    // 处理点赞
    // isLike：1 表示点赞前已经赞过
    private void requestLike(final int isLike) {
        // The callbacks undo the optimistic change unless the request succeeds.
        rlPaiDetailLike.setEnabled(false);
        adapter.updateLikeInfo(detailEntity);
        ApiClient.getInstance().create(SideApi.class).likeSide("" + detailEntity.getId(), 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                // On failure the previous liked flag is restored and the badge change is reversed.
                // For example, if the post was liked (isLike 1) and the badge had dropped from 5
                // to 4, it goes back to 5.
                detailEntity.setIs_liked(isLike);
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (isLike == 1) {
                    zan_num++;
                } else {
                    zan_num--;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    adjustBadgePositions();
                }
                updateLikeIcon();
            }

            @Override
            public void onSuc(BaseEntity<Void> doLikeEntity) {
                // On success the entity's own like_num and liked-user list are updated to match.
                // The badge text was already changed in the animation callback.
                int likeNum = detailEntity.getLike_num();
                boolean b = false;
                if (isLike == 1) {
                    detailEntity.setIs_liked(0);
                    detailEntity.setLike_num(likeNum - 1);
                    // Only the first liked-user entry matching the current uid is removed.
                    for (int i = 0; i < detailEntity.getLiked_users().size(); i++) {
                        if (detailEntity.getLiked_users().get(i).getUid() == UserManager.getInstance().getUid()) {
                            detailEntity.getLiked_users().remove(i);
                            break;
                        }
                    }
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()),
                            String.valueOf(detailEntity.getId()), detailEntity.getContent(), 1);
                } else if (isLike == 0) {
                    detailEntity.setLike_num(likeNum + 1);
                    detailEntity.setIs_liked(1);
                    CommonUserEntity user = new CommonUserEntity();
                    user.setUid(UserManager.getInstance().getUid());
                    user.setUsername("" + UserManager.getInstance().getUsername());
                    // The current user is put at the front of the liked-user list.
                    detailEntity.getLiked_users().add(0, user);
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()),
                            String.valueOf(detailEntity.getId()), detailEntity.getContent(), 2);
                }

                // 通知列表界面更新点赞状态
                PaiLikeEvent event = new PaiLikeEvent(position, detailEntity.getIs_liked());
                event.setFromHot(fromHotFragment);
                MyApplication.getBus().post(event);
                detailEntity.setIs_liked(detailEntity.getIs_liked());
                updateLikeIcon();
                b = detailEntity.getIs_liked() == 1;
                EventPoster.postPaiLike(sideId, b);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> doLikeEntity, int code) {
                // A non-success result rolls back exactly as the failure path does.
                detailEntity.setIs_liked(isLike);
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (isLike == 1) {
                    zan_num++;
                } else {
                    zan_num--;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    adjustBadgePositions();
                }
                updateLikeIcon();
            }

            // onAfter re-enables the like button and refreshes the adapter's like data whatever
            // the outcome.
            @Override
            public void onAfter() {
                rlPaiDetailLike.setEnabled(true);
                adapter.updateLikeInfo(detailEntity);
            }
        });
    }

    /**
     * Uses the toolbar's window token because any view attached to this window can be used to
     * dismiss the keyboard.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /**
     * 初始化圈子点赞的view
     */
    private void updateLikeIcon() {
        // Only the values 0 and 1 change the icon; any other value leaves it as it is. The liked
        // icon is tinted with the configured main color.
        try {
            if (detailEntity.getIs_liked() == 0) {// 没点赞
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            } else if (detailEntity.getIs_liked() == 1) {// 已经点赞
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected);
                drawable = DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(mContext));
                imvLike.setImageDrawable(drawable);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 初始化评论数
     */
    private void updateReplyNum(int num) {
        // The number is written in both branches, so the hidden badge still holds the current
        // count.
        if (num > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(num));
            adjustBadgePositions();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(num));
        }
    }

    /**
     * Sets the icon and then shows or hides the like badge. Only a non-zero count triggers badge
     * repositioning.
     */
    private void initLikeView() {
        updateLikeIcon();
        if (detailEntity.getLike_num() == 0) {// 没点赞
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustBadgePositions();
        }
    }

    // 根据回复列表更新是否还能加载更多及底部状态
    private void updateFooterState(List<ModuleItemEntity> list, int replyNum) {
        // Ten items is the page size threshold. A full page allows loading more (state 1104). A
        // short page stops loading more, with 1108 when replyNum is 0 and 1105 otherwise. No items
        // gives 1108. For example, 7 items with 12 replies gives 1105.
        if (list != null && list.size() > 0) {
            if (list.size() < 10) {
                if (replyNum == 0) {
                    canLoadMore = false;
                    adapter.setFooterState(1108);
                } else {
                    canLoadMore = false;
                    adapter.setFooterState(1105);
                }
            } else {
                canLoadMore = true;
                adapter.setFooterState(1104);
            }
        } else {
            canLoadMore = false;
            adapter.setFooterState(1108);
        }
    }

    // 把评论数、点赞数角标放到对应图标的右上角
    private void adjustBadgePositions() {
        // Each listener removes itself after the first layout pass, so each call repositions a
        // badge once. The badge is placed at the icon's right edge minus width / 2.5; for example,
        // an icon ending at 120 with a 30 px badge puts the badge at x = 108.
        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5F);
                // The integer division by 4 lifts the comment badge by a quarter of its height,
                // rounded toward zero.
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });
        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5F);
                Logger.i("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>"
                        + paiZanNum.getTranslationX() + "width===>" + paiZanNum.getWidth());
                // The like badge copies the comment badge's Y so that both badges sit on one line.
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
    }

    // 显示发布中状态及遮罩
    private void showPublishStatus(boolean show) {
        // The animator is created only once and then reused. It runs 0..3 over one second and
        // repeats indefinitely until a publish event cancels it.
        if (show) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (publishAnimator == null) {
                publishAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000L);
                publishAnimator.setRepeatCount(ValueAnimator.INFINITE);
                publishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int intValue = (Integer) animator.getAnimatedValue();
                        tv_publish_status.setText(publishingText + dots[intValue % dots.length]);
                    }
                });
            }
            publishAnimator.start();
            // ViewStub.inflate works only once per stub, and this path runs from initView. The
            // inflated overlay covers the content and takes taps while publishing.
            vb_transparent.inflate();
            FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.ll_transparent);
            transparentLayout = layout;
            if (layout != null) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After a failure, a tap offers the drafts screen; while still publishing,
                        // a tap only shows a toast.
                        if (publishFailed) {
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("内容发送失败，您可前往草稿箱查看", "去草稿箱", "取消");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View okView) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View cancelView) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }
    }

    /**
     * With a focused reply, the footer is set to 1109 (tapping it sends message 17) and the list
     * scrolls to the last item. scrollToReply stays set in that case. Without one, a pending
     * scroll runs once and the flag is cleared.
     */
    private void scrollAfterLoad() {
        if (replyId != 0) {
            adapter.setFooterState(1109);
            if (scrollToReply) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            if (scrollToReply) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
                scrollToReply = false;
            }
        }

        // Runs after every load, so each reload jumps back to the first reply adapter's position.
        if (toComment) {
            int dataPos = adapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(dataPos);
        }
        notifyLoadFinish();
    }

    /**
     * Pull-to-refresh removes the showing ads and restarts from page 1. The scroll listener pages
     * in replies, and the footer listener turns footer taps into handler messages.
     */
    private void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 移除广告
                removeGdtAds(adapter);
                page = 1;
                loadDetail();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动到底部且停止滚动时加载下一页回复
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                        && canLoadMore && !isLoadingMore && adapter.getFooterState() != 1110) {
                    isLoadingMore = true;
                    // The page is incremented before the request, and loadMoreReplies sends this
                    // new value.
                    page++;
                    loadMoreReplies();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last visible position is cached here because onScrollStateChanged does not
                // provide it.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // footer点击
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Footer state 1108 opens the composer and 1109 reloads without the reply focus.
                // Other states are ignored.
                switch (state) {
                    case 1108:
                        handler.sendEmptyMessage(2052);
                        break;
                    case 1109:
                        handler.sendEmptyMessage(17);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * The red packet icon shows whenever a packet exists, and the empty icon is used once status
     * is 2.
     */
    private void updateRedPacket(PaiRedPackageEntity redPackageEntity) {
        if (redPackageEntity != null && redPackageEntity.getStatus() != 0) {
            //0无红包 1红包未拆 2红包已拆完
            if (redPackageEntity.getStatus() == 2) {
                share_tip.setVisibility(View.GONE);
                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
            } else {
                //未拆红包时提示分享领红包
                if (!shareTipShown && AppSettings.getInstance().getInReview() == 0) {
                    shareTipShown = true;
                    share_tip.setText("分享领红包");
                    share_tip.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share_tip.setVisibility(View.GONE);
                        }
                    }, 5000);
                } else {
                    share_tip.setVisibility(View.GONE);
                }
                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
            }
        } else {
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        }
    }

    /**
     * The argument only chooses visibility; the text always comes from detailEntity's like_num.
     */
    private void updateLikeNum(int zan_num) {
        if (zan_num == 0) {// 没点赞
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(detailEntity.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustBadgePositions();
        }

    }

    /**
     * 移除广告
     *
     * @param adapter
     */
    public void removeGdtAds(PaiNewDetailAdapter adapter) {
        if (adapter == null || adapter.getAdapters() == null) {
            return;
        }
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter gdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                if (gdtAdapter != null && gdtAdapter.getAdEntity() != null && gdtAdapter.getAdEntity().getViewGroup() != null) {
                    ViewGroup parentView = gdtAdapter.getAdEntity().getViewGroup();
                    if (parentView != null && AdLoader.isAdShowing(parentView)) {
                        AdLoader.removeContainer(parentView);
                        gdtAdapter.getAdEntity().setViewGroup(null);
                    }
                }
            }
        }
    }

    // 分享：首次需要先拉取红包配置再创建分享对话框
    private void onShareClick() {
        // Nothing happens when the post has no share data. The first click fetches the packet
        // config and builds the dialog; later clicks reuse that dialog, so its options are fixed
        // at first build and only prepareShare refreshes the content.
        if (detailEntity.getShare() != null) {
            if (shareDialog != null) {
                prepareShare();
            } else {
                ApiClient.getInstance().create(RedPacketApi.class).getPackageConfig(0).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onAfter() {
                        // The dialog is built in onAfter, so it is built whatever the request
                        // outcome. canSendRedPacket keeps its previous value unless onSuc received
                        // data.
                        shareDialog = new ForumShareDialog.Builder(mContext, 1).showCollect(true).showReport(true)
                                .setShareStyle(AppSettings.getInstance().getShareStyle())
                                .showPoster(AppSettings.getInstance().isSharePosterOpen())
                                .showDelete(UserManager.getInstance().isLogin() && detailEntity.getAuthor().getUid()
                                        == UserManager.getInstance().getUid() && AppSettings.getInstance().getAllowSideDelete() == 1)
                                .showSendRedPacket(UserManager.getInstance().isLogin() && detailEntity.getAuthor().getUid()
                                        == UserManager.getInstance().getUid() && AppSettings.getInstance().getPackageShareStatus() == 1
                                        && (redPackage == null || redPackage.getStatus() == 0)
                                        && canSendRedPacket)
                                .showRedPacket(redPackage != null && redPackage.getStatus() != 0).build();
                        shareDialog.setListener(new ShareCallback() {
                            @Override
                            public void onCollectChanged(int isCollected) {
                                super.onCollectChanged(isCollected);
                                detailEntity.setIs_collected(isCollected);
                            }

                            @Override
                            public void onDelete() {
                                super.onDelete();
                                // After a delete, a delete event is posted for other screens, and
                                // the page closes through the back action.
                                EventPoster.postPaiDelete(detailEntity.getId());
                                ((Activity) mContext).onBackPressed();
                            }

                            @Override
                            public void onCreatePoster() {
                                super.onCreatePoster();
                                showSharePoster();
                            }
                        });
                        prepareShare();
                    }

                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                        PackageConfigEntity data = entity.getData();
                        if (data != null) {
                            if (data.share_status == 1) {
                                canSendRedPacket = true;
                            } else {
                                canSendRedPacket = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int code) {
                    }
                });
            }
        }
    }

    private void scrollToTop() {
        // The list scrolls to the top only on a double tap within one second on the title.
        if (ClickFilter.isDoubleClick(1000L)) {
            rv_content.smoothScrollToPosition(0);
        }
    }

    // 打赏、红包等变化后重新加载详情
    private void reloadDetail() {
        // Used after gift and red-packet changes. It clears the reply focus so the full detail
        // comes back, and shows the loading view.
        replyId = 0;
        mLoadingView.showLoading();
        loadDetail();
    }

    /**
     * 加载圈子详情
     */
    private void loadDetail() {
        // Fetches the detail for the current sideId and replyId and replaces the adapter content
        // on success. onAfter then runs scrollAfterLoad whatever the outcome, and it also ends the
        // refresh spinner.
        ApiClient.getInstance().create(SideApi.class).getSideDetail(sideId, replyId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    rlShare.setVisibility(View.INVISIBLE);
                    swiperefreshlayout.setRefreshing(false);
                    // The failed view retries with the same sideId and replyId.
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDetail();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataBaseEntity) {
                if (dataBaseEntity.getData() != null) {
                    rlShare.setVisibility(View.VISIBLE);
                    initData = dataBaseEntity.getData();
                    if (initData != null) {
                        cursors = initData.getCursors();
                        List<ModuleItemEntity> foot = initData.getFoot();
                        // As in initView, a reply without ext counts as no replies.
                        int replyNum = 0;// 回复数量
                        if (initData.getExt() != null) {
                            replyNum = initData.getExt().getReply_num();
                        }
                        // The footer state is set before the adapter is refilled, and parseDetail
                        // runs before any of the calls that read detailEntity.
                        updateFooterState(foot, replyNum);
                        adapter.cleanData();
                        adapter.addData(initData);// 初始化圈子数据
                        parseDetail(initData);
                        updateRedPacket(redPackage);
                        updateLikeNum(detailEntity.getLike_num());
                        initLikeView();
                        updateReplyNum(detailEntity.getReply_num());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataBaseEntity, int code) {
                // For return codes 1202 to 1205 the server's text is shown as a message; other
                // codes only hide the loading view. Sharing is disabled in both cases.
                if (dataBaseEntity.getRet() == 1202 || dataBaseEntity.getRet() == 1203 || dataBaseEntity.getRet() == 1204 ||
                        dataBaseEntity.getRet() == 1205) {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoading();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                    mLoadingView.showMessage(true, dataBaseEntity.getText());
                } else {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoading();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {
                swiperefreshlayout.setRefreshing(false);
                mLoadingView.dismissLoading();
                scrollAfterLoad();
            }

        });
    }

    /**
     * 加载下一页回复
     */
    private void loadMoreReplies() {
        // Requests the next page with the page counter and the last cursor. It appends results
        // without clearing the existing data.
        ApiClient.getInstance().create(SideApi.class).getReplyList(String.valueOf(sideId), page, cursors, 0).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> replyListData) {
                if (replyListData.getData() != null) {
                    List<ModuleItemEntity> items = replyListData.getData().getFeed();
                    if (items != null && items.size() > 0) {
                        // A short page marks the end. updateFooterState, called with -1, then also
                        // keeps canLoadMore false and state 1105, while a full page sets 1104.
                        if (items.size() < 10) {// 有数据，但是小于10条数据，说明已经没有了
                            adapter.setFooterState(1105);
                        }
                        updateFooterState(items, -1);
                        // The cursor is advanced only when items arrive, so an empty page leaves
                        // it as it was.
                        cursors = replyListData.getData().getCursors();
                        ModuleDataEntity.DataEntity dataEntity = replyListData.getData();
                        // 更新
                        adapter.addData(dataEntity);
                    } else {// 没有数据显示底部提示
                        adapter.setFooterState(1105);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> replyListData, int code) {
                //没有更多数据
                adapter.setFooterState(1105);
            }

            @Override
            public void onAfter() {
                // Clearing the flag lets the scroll listener start another request.
                isLoadingMore = false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
        // Pairs with onResume, so the screenshot callback is active only while the page is
        // visible.
        stopScreenshotListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        startScreenshotListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs page exit with flag "1", matching the entry logged in initView.
        StatProviderHolder.getProvider().logEventWithParams(String.valueOf(UserManager.getInstance().getUid()),
                String.valueOf(sideId), pageTitle, "", "1");
        if (layoutManager != null) {
            // The first item's view is looked up, and its first child's first child is removed as
            // an ad view. The null and type checks cover a header that has been recycled or has a
            // different shape.
            View view = layoutManager.findViewByPosition(0);
            // 滑动过了头部后view可能会被回收，这里需要防护一下
            if (view != null && view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() > 0) {
                    View child = viewGroup.getChildAt(0);
                    if (child instanceof ViewGroup) {
                        ViewGroup parentView = (ViewGroup) child;
                        if (parentView.getChildCount() > 0) {
                            View adView = parentView.getChildAt(0);
                            AdLoader.removeView(adView);
                        }
                    }
                }
            }
        }
        // 移除广告view
        removeGdtAds(adapter);
        MyApplication.getBus().unregister(this);
        if (publishAnimator != null) {
            publishAnimator.cancel();
        }
        // Reported last, so the durations cover the whole lifetime up to destruction.
        reportContentView();
    }

    /**
     * 解析圈子详情和红包信息
     */
    private void parseDetail(ModuleDataEntity.DataEntity item) {
        // Only the first feed item is converted. redPackage is replaced only when the new detail
        // has one, so an earlier packet survives a detail without one. Exceptions are swallowed,
        // which leaves the previous detailEntity in place.
        try {
            if (item.getFeed().size() > 0 && item.getFeed().get(0).getData() != null) {
                detailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                if (detailEntity.getRedpackage() != null) {
                    redPackage = detailEntity.getRedpackage();
                }
                sideId = detailEntity.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the composer aimed at a specific reply, but only for this post. Unlike openReplyView,
     * it neither bumps the reply count nor posts a new-reply event.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == sideId) {
            if (FaceAuthLimitUtil.Companion.isLimited(1)) {
                return;
            }
            PaiNewReplyView paiReplyView = new PaiNewReplyView();
            paiReplyView.showReply(getChildFragmentManager(), event.getSideId(), event.getReplyId(),
                    event.getReplyUsername(), detailEntity.getShare().getTitle());
            paiReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReplyPosted(PaiReplyCallBackEntity data) {
                    adapter.setFooterState(1105);
                    adapter.addReply(data.getReply());
                    NotificationHelper.INSTANCE.showNotificationDialog(mContext, 1);
                }
            });
        }
    }

    /**
     * The animator cancel and the status hide are posted to the UI thread. The overlay is hidden
     * only here, so after a failure it keeps intercepting taps.
     */
    public void onEvent(PaiPublishSuccessEvent event) {
        publishFailed = false;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
        Logger.d("发布成功");
        if (transparentLayout != null) {
            transparentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay stays up. With publishFailed set, a tap on it now offers the draft dialog.
     */
    public void onEvent(PaiPublishFailEvent event) {
        Logger.d("发布失败");
        publishFailed = true;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Replaces the adapter content and the parsed detail and drops the reply focus. The footer and
     * bottom-bar badges are not refreshed here.
     */
    public void onEvent(PaiDetailUpdateEvent event) {
        adapter.cleanData();
        adapter.addData(event.getData());
        parseDetail(event.getData());
        replyId = 0;
    }

    /**
     * Decrements the count and removes the reply. If no reply items remain, the footer switches to
     * state 1108, which opens the composer when tapped.
     */
    public void onEvent(PaiDeleteReplyEvent event) {
        detailEntity.setReply_num(detailEntity.getReply_num() - 1);
        updateReplyNum(detailEntity.getReply_num());
        adapter.deleteReply(event.getDeleteAdapter(), event.getReplyId());
        if (adapter.getReplyItems().size() == 0) {
            adapter.setFooterState(1108);
        }
    }

    /**
     * Only a successful gift triggers a reload.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            reloadDetail();
        }
    }

    /**
     * Reloads only for red packets whose target type is this content type and whose target id
     * matches this post.
     */
    public void onEvent(PaiRedPacketEvent event) {
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI && sideId == event.getTargetId()) {
            reloadDetail();
        }
    }

    /**
     * Uses the same matching as the packet event, but on the receive event's type and id fields.
     */
    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI && sideId == event.getId()) {
            reloadDetail();
        }
    }

    /**
     * Behaves like pull-to-refresh (ads removed, page reset, detail reloaded), but only for a
     * logged-in user and a non-null event.
     */
    public void onEvent(RewardSuccessEvent event) {
        if (UserManager.getInstance().isLogin() && event != null) {
            removeGdtAds(adapter);
            page = 1;
            loadDetail();
        }
    }

    /**
     * The title is set once in initView and is also the page name in the stat events.
     */
    private void setTitleText(TextView titleView, String title) {
        titleView.setText(title);
    }
}
