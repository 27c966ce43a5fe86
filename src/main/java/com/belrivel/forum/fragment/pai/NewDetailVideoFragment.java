/*
 * Drives a full-screen, vertically paging feed of short videos mixed with ad items, where only the
 * snapped page plays through the shared PlayerManager singleton. Pages are fetched by loadFeed,
 * and the load-more scroll listener asks for the next page when few items remain. The pager
 * callbacks pair up: onInitComplete or onPageSelected bind and start the new page, and
 * onPageRelease stops the old one, logs it and appends a watch record. Event-bus handlers patch
 * the entity and holder at the current snap position after rewards, payments, follows, deletions
 * and publish results. Static accessors expose private state and methods to anonymous callbacks
 * and other callers.
 */
package com.belrivel.forum.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.video.VideoRecommendActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.belrivel.forum.service.UpLoadService;
import com.belrivel.forum.wedgit.DragOutLayout;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.VideoLikeHintView;
import com.belrivel.forum.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.event.pai.SendShareRedPacketEvent;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.PaiShareEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRecommendVideoEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.video.VideoLog;
import com.qianfanyun.base.entity.video.VideoShareInfoEntity;
import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.ads.provider.AdManager;
import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.stat.StatProviderHolder;
import app.util.AdLoader;
import app.util.EventPoster;
import app.util.NetworkStatusUtil;
import app.util.UmengEventTracker;
import app.audio.PlayerManager;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.widget.share.ShareCallback;
import app.debug.DebugFunction;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.cache.CacheManager;
import app.util2.log.LogFileHelper;
import app.event.FollowUserPaiEvent;
import app.event.PaiRefreshEvent;
import app.model.publish.ModuleDataHolder;
import app.model.publish.SortHolder;
import app.live.LiveShiftPlayer;
import lib.forum.app.widget.preload.LoadMoreCallback;
import common.module.forum.widget.pager.OnViewPagerListener;
import app.redpacket.task.RedPacketJsEvent;
import app.redpacket.task.RedPacketTaskManager;
import app.ui.statusbar.ActivityThemeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Implements the pager listener, so the layout manager calls onInitComplete, onPageSelected and
 * onPageRelease. It also acts as the click listener for the back and share buttons and for the
 * adapter's share button.
 */
public class NewDetailVideoFragment extends BaseFragment implements OnViewPagerListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_back)
    public FrameLayout flBack;
    @BindView(R.id.fl_share)
    public FrameLayout flShare;
    @BindView(R.id.circle_task_progress)
    public CircleTaskProgress circle_task_progress;
    @BindView(R.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.dragOutLayout)
    public DragOutLayout dragOutLayout;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;

    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    /**
     * Vertical snapping layout manager created in initRecyclerView. Its getSnapPosition is how
     * most handlers find the item currently on screen.
     */
    private ViewPagerLayoutManager layoutManager;
    private NewDetailVideoAdapter adapter;
    /**
     * Index of the last selected page. recordWatchDuration uses it to choose which entity a watch
     * record describes, and onPageRelease only acts when the released position equals it.
     */
    private int currentIndex;
    /**
     * Read from the arguments; when it is positive, onInitComplete clicks the like button of the
     * first shown page.
     */
    private int replyId;
    private boolean fromRecommend;
    /**
     * Set true when loadFeed starts and false in its onAfter, so the load-more listener never
     * starts a second request while one is in flight.
     */
    private boolean loading = false;
    /**
     * Cleared when a page returns an empty feed or a request fails; after that, load-more stops
     * and reaching the end shows a toast.
     */
    private boolean hasMore = true;
    private List<PaiNewDetailEntity> recommendList;
    private ModuleDataEntity.DataEntity initData;
    /**
     * Feed mode sent to the server. A value of 2 also turns off the red-packet task progress view
     * in init, bindCurrentItem and the refresh handler.
     */
    private int feedMode;
    /**
     * The first-item fields are passed on every getSmallVideos call. applyModuleData overwrites
     * firstTargetId with the cursors of the initial data.
     */
    private int firstTargetType;
    private String firstTargetId;
    private int firstRelateId;
    private ForumShareDialog shareDialog;
    private boolean showRecommend = false;
    private boolean showUpload = false;
    /**
     * Set by the delete callback after scrolling to the previous page. The next onPageSelected
     * then removes the item below the newly selected one, which is the deleted item.
     */
    private boolean pendingScroll = false;
    private Custom2btnDialog mobileDataDialog;
    /**
     * Zero means no watch is being timed. It is set on the first AutoPlayStart and put back to
     * zero by recordWatchDuration, so each play produces at most one record.
     */
    private long watchStartTime = 0; //短视频的开始观看时间戳
    /**
     * Accumulates one JSON object per finished video. reportWatchRecords empties it only after a
     * successful upload, so records from a failed upload are sent again with the next batch.
     */
    private JSONArray watchRecords = new JSONArray();
    /**
     * Holds the position most recently released by onPageRelease, or -1 after init. onPageSelected
     * compares it with currentIndex to tell a real page change from a repeated selection.
     */
    private int lastIndex = -1;
    /**
     * True only while the user drags the seek bar; onProgressChanged seeks the player only in that
     * state.
     */
    public boolean isSeeking = false;
    /**
     * Red-packet order stored by the share event when it matches the current video; the payment
     * result handler compares its order id with the event's.
     */
    private SendShareRedPacketEntity.DataEntity redPacketEntity;
    /**
     * Paging cursor sent with each feed request and replaced by the server's cursors on every
     * successful load.
     */
    private String cursor = "0";
    private int pageNumber = 1;
    /**
     * In upload mode the first successful load replaces the adapter contents rather than
     * appending; this flag makes that happen only once.
     */
    private boolean firstLoad = true;
    private String scenario = null;

    //平台统计
    private long viewStartTime;
    /**
     * Start of the whole stay in this screen, taken in onInitComplete. reportVideoStat reports the
     * hold time in seconds from here, while viewStartTime resets on every page change.
     */
    private long holdStartTime;
    /**
     * View digest taken from each feed response's ext block; the same value is also passed to the
     * adapter as its source tag.
     */
    private String viewMd5;
    private PageSelectListener pageListener;
    private UpLoadService.LocalBinder uploadHandle;

    //播放进度
    public long playPosition;
    /**
     * Static, so the value is shared by every instance. It holds the state last reported by the
     * player listener, or 4 after pause and 5 after finishing a video. Starting and resuming
     * playback are skipped while it equals STATE_THIRD.
     */
    public static int playerState;

    private static final int STATE_FIRST = 1;
    private static final int STATE_SECOND = 2;
    private static final int STATE_THIRD = 3;

    /**
     * Timer that polls playback position for the like hint. It is replaced by scheduleLikeHint and
     * cancelled whenever the current video pauses or finishes.
     */
    private Timer hintTimer;

    /**
     * 设置播放器
     *
     * @param holder
     * @param position
     */
    private void initVideoPlayer(NewDetailVideoAdapter.VideoViewHolder holder, int position) {

        PlayerManager playerManager = PlayerManager.INSTANCE;
        // The scroll hint is shown while its cache flag is unset (default true) and the screen is
        // not in upload mode. In that branch this method does not start playback; the holder and
        // position are handed to the stub's inflate listener instead.
        if (CacheManager.getInstance().getBoolean("show_video_scroll_hint", true) && !showUpload) {

            holder.scrollHintStub.setOnInflateListener(new HintInflateListener(this, holder, position));
            holder.scrollHintStub.setVisibility(View.VISIBLE);
        } else {


            // The progress bar is reset first because the info listener below only ever raises it,
            // so a stale value from the previous video would otherwise stick.
            holder.seekBar.setProgress(0);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(adapter.getPlayUrl(position));

            // The initial scale mode comes from the adapter's stored item size, before the player
            // knows the real frame size.
            playerManager.setup(context, holder.videoView,
                    calculateScaleMode(adapter.getItemWidth(position), adapter.getItemHeight(position)), true);

            // Once the decoder reports the real frame size, the scale mode is computed again from
            // those dimensions, whatever the orientation.
            holder.videoView.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {

                    if (width > height) {
                        holder.videoView.setScaleModel(calculateScaleMode(width, height));
                    } else {
                        holder.videoView.setScaleModel(calculateScaleMode(width, height));
                    }
                }
            });

            // Records every state change in the static playerState, which startVideoOrPrompt and
            // onResume check before playing.
            holder.videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    playerState = newState;
                }
            });

            holder.videoView.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    // The zero check means only the first auto-play start after a finished record
                    // starts the watch timer. The like hint is scheduled at the same moment,
                    // unless it has already been shown or the screen is in upload mode.
                    if (infoBean.getCode() == InfoCode.AutoPlayStart && watchStartTime == 0) {

                        watchStartTime = System.currentTimeMillis();

                        if (CacheManager.getInstance().getBoolean("show_video_like_hint", true) && !showUpload) {
                            scheduleLikeHint(holder);
                        }

                    }

                    // The current position is stored in playPosition, which scheduleLikeHint and
                    // the video_init handler read. The bar only moves forward, so a user drag is
                    // not pulled back by a slightly older report; a loop start sets it back to 0.
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        //重置最后一次的时间点

                        playPosition = infoBean.getExtraValue();

                        if (playPosition > holder.seekBar.getProgress()) {
                            holder.seekBar.setProgress((int) playPosition);
                        }

                    }
                    if (infoBean.getCode() == InfoCode.LoopingStart) {
                        holder.seekBar.setProgress(0);
                    }

                }
            });

            holder.videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    // The cover image stays until the first frame renders. The bar's maximum is
                    // set to the player's duration so that progress values and seek positions use
                    // the same unit.
                    holder.coverView.setVisibility(View.GONE);

                    holder.seekBar.setMax((int) holder.videoView.getDuration());
                }
            });


            // seekBar的拖动监听
            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Builds the "current/total" label, both formatted as mm:ss. The label is
                        // only visible while dragging, and the try block keeps a formatting error
                        // from reaching the bar.
                        String currentLabel = LogFileHelper.formatTime(Long.valueOf("" + progress), "mm:ss");//当前
                        String totalLabel = LogFileHelper.formatTime(holder.videoView.getDuration(), "mm:ss");// 总时长
                        holder.durationView.setText(currentLabel + "/" + totalLabel);
                        // Seeks only for user drags during a touch. Progress set from the info
                        // listener also fires this callback, and without the check every position
                        // report would seek the player.
                        if (isSeeking && fromUser) {
                            holder.videoView.seekTo(progress, IPlayer.SeekMode.Inaccurate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // While dragging, the bar gets a larger thumb and touch drawables with shifted
                    // padding, the time label appears, and the info, option and bottom overlays
                    // are hidden. onStopTrackingTouch reverses each of these changes.
                    holder.seekBar.setPadding(ScreenUtils2.dp2px(context, 0.5f), ScreenUtils2.dp2px(context, 7f), ScreenUtils2.dp2px(context, 0.5f), ScreenUtils2.dp2px(context, 9f));
                    holder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_touch));
                    holder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video_touch));
                    isSeeking = true;
                    holder.durationView.setVisibility(View.VISIBLE);
                    holder.infoLayout.setVisibility(View.GONE);
                    holder.optionListLayout.setVisibility(View.GONE);
                    holder.bottomLayout.setVisibility(View.GONE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    holder.seekBar.setPadding(ScreenUtils2.dp2px(context, 0.5f), ScreenUtils2.dp2px(context, 10f), ScreenUtils2.dp2px(context, 0.5f), ScreenUtils2.dp2px(context, 6f));
                    holder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_video));
                    holder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video));
                    isSeeking = false;
                    holder.durationView.setVisibility(View.GONE);
                    holder.infoLayout.setVisibility(View.VISIBLE);
                    holder.optionListLayout.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                }
            });

            //开始播放
            playerManager.resumeRendering(true);
            // Plays the adapter's URL for this position and hides the manual play button shown on
            // mobile data.
            playerManager.play(urlSource);
            holder.playButton.setVisibility(View.GONE);
        }

    }

    /**
     * Cancelling and purging leaves the field set; scheduleLikeHint creates a new Timer because a
     * cancelled one cannot schedule again.
     */
    private void cancelHintTimer() {

        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }

    }

    /**
     * Builds the analytics record for the page being left. Any exception, including missing
     * attachments, is caught, so page release always continues.
     */
    private void reportVideoStat(int position) {

        try {

            PaiNewDetailEntity entity = adapter.getItem(position);
            if (entity == null)
                return;
            UmengContentDetailEntity contentDetailEntity = new UmengContentDetailEntity();
            UserManager userManager = UserManager.getInstance();
            contentDetailEntity.setUM_Key_Content_id(String.valueOf(entity.getTarget_id()));
            if (userManager.isLogin()) {
                contentDetailEntity.setUM_Key_User_ID(userManager.getUid());
                // Logged-in users are reported with a fixed level "0".
                contentDetailEntity.setUM_Key_User_Level("0");
            }

            contentDetailEntity.setUM_Key_Content_Type("小视频");

            // Tags are joined as "#name# " pairs; for tags A and B the text is "#A# #B# ".
            StringBuilder PartitionName = new StringBuilder();
            if (entity.getTags() != null)
                for (TopicEntity.DataEntity partition_data : entity.getTags()) {
                    PartitionName.append("#").append(partition_data.getName()).append("# ");
                }
            contentDetailEntity.setUM_Key_Content_talk(PartitionName.toString());
            contentDetailEntity.setUM_Key_Content_details(entity.getContent());
            contentDetailEntity.setUM_Key_Content_picnum(entity.getAttaches().size());
            // Watch length is the milliseconds since this page was selected. Hold duration is the
            // whole seconds since init, for example 125400 ms gives 125.
            contentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - viewStartTime);
            contentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - holdStartTime) / 1000);
            UmengEventTracker.trackContentDetail(context, contentDetailEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each static helper below reads or writes one private field or calls one private method of
     * the given instance, so anonymous callbacks can reach the fragment's state.
     */
    public static NewDetailVideoAdapter getAdapter(NewDetailVideoFragment instance) {
        return instance.adapter;
    }

    /**
     * Runs after a gift or reward event. If the user is logged in and the current page is a video,
     * the user is added to its reward list when not already present, and the comment count is
     * raised by one in both the entity and the holder.
     */
    private void addSelfReward() {

        if (UserManager.getInstance().isLogin()) {
            int currentPosition = layoutManager.getSnapPosition();
            if (recyclerView.findViewHolderForLayoutPosition(currentPosition) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
                PaiNewDetailEntity entity = adapter.getItem(currentPosition);
                boolean isRewarded = false;
                if (entity.getReward_list() != null) {
                    for (CommonUserEntity user : entity.getReward_list()) {
                        if (user.getUser_id() == UserManager.getInstance().getUid()) {
                            isRewarded = true;
                            break;
                        }
                    }
                } else {
                    // A missing reward list is replaced with an empty one, so the add below always
                    // has a list to work on.
                    entity.setReward_list(new ArrayList<CommonUserEntity>());
                }
                if (!isRewarded) {
                    CommonUserEntity currentUser = new CommonUserEntity();
                    currentUser.setUser_id(UserManager.getInstance().getUid());
                    currentUser.setAvatar(UserManager.getInstance().getAvatar());
                    entity.getReward_list().add(currentUser);
                    int rewardStrInt;
                    try {
                        // The shown count is the server's reward string plus one, for example "5"
                        // becomes 6. When the string is not an integer, the list size after the
                        // add is used instead.
                        rewardStrInt = Integer.parseInt(entity.getReward_str()) + 1;
                    } catch (Exception e) {
                        rewardStrInt = entity.getReward_list().size();
                    }
                    adapter.setRewardUsers(entity.getReward_list(), rewardStrInt);
                }

                // The comment count goes up even when the user was already in the reward list.
                int replyNumInt = entity.getReply_num() + 1;
                entity.setReply_num(replyNumInt);
                holder.setReplyCount(replyNumInt + "");
            }
        }
    }

    public static ViewPagerLayoutManager getLayoutManager(NewDetailVideoFragment instance) {
        return instance.layoutManager;
    }

    public static long getWatchStartTime(NewDetailVideoFragment instance) {
        return instance.watchStartTime;
    }

    public static long setWatchStartTime(NewDetailVideoFragment instance, long value) {

        instance.watchStartTime = value;
        return value;
    }

    public static void scheduleLikeHintFor(NewDetailVideoFragment instance, NewDetailVideoAdapter.VideoViewHolder holder) {

        instance.scheduleLikeHint(holder);
    }

    public static void cancelHintTimerFor(NewDetailVideoFragment instance) {

        instance.cancelHintTimer();
    }

    /**
     * Writes the cursor field, which becomes the paging cursor for the next loadFeed.
     */
    public static String setFirstTargetId(NewDetailVideoFragment instance, String value) {

        instance.cursor = value;
        return value;
    }

    public static String setViewMd5(NewDetailVideoFragment instance, String value) {

        instance.viewMd5 = value;
        return value;
    }

    public static boolean isFirstLoad(NewDetailVideoFragment instance) {
        return instance.firstLoad;
    }

    public static boolean setFirstLoad(NewDetailVideoFragment instance, boolean value) {

        instance.firstLoad = value;
        return value;
    }

    /**
     * Post-increment: it returns the current page and then advances it, so on page 1 it returns 1
     * and leaves 2.
     */
    public static int nextPage(NewDetailVideoFragment instance) {
        return instance.pageNumber++;
    }

    public static ForumShareDialog getShareDialog(NewDetailVideoFragment instance) {
        return instance.shareDialog;
    }

    public static boolean setPendingScroll(NewDetailVideoFragment instance, boolean value) {

        instance.pendingScroll = value;
        return value;
    }

    public static void resetContentPositionFor(NewDetailVideoFragment instance) {

        instance.restoreContentPosition();
    }

    public static boolean isLoading(NewDetailVideoFragment instance) {
        return instance.loading;
    }

    public static ModuleDataEntity.DataEntity setInitData(NewDetailVideoFragment instance, ModuleDataEntity.DataEntity value) {

        instance.initData = value;
        return value;
    }

    public static boolean setLoading(NewDetailVideoFragment instance, boolean value) {

        instance.loading = value;
        return value;
    }

    public static void applyModuleDataFor(NewDetailVideoFragment instance, ModuleDataEntity.DataEntity data, boolean loadInitData) {

        instance.applyModuleData(data, loadInitData);
    }

    public static JSONArray getWatchRecords(NewDetailVideoFragment instance) {
        return instance.watchRecords;
    }

    public static boolean isHasMore(NewDetailVideoFragment instance) {
        return instance.hasMore;
    }

    public static boolean setHasMore(NewDetailVideoFragment instance, boolean value) {

        instance.hasMore = value;
        return value;
    }

    public static boolean isShowRecommend(NewDetailVideoFragment instance) {
        return instance.showRecommend;
    }

    public static List getRecommendList(NewDetailVideoFragment instance) {
        return instance.recommendList;
    }

    public static boolean isShowUpload(NewDetailVideoFragment instance) {
        return instance.showUpload;
    }

    public static Custom2btnDialog getMobileDataDialog(NewDetailVideoFragment instance) {
        return instance.mobileDataDialog;
    }

    public static void initVideoPlayerFor(NewDetailVideoFragment instance, NewDetailVideoAdapter.VideoViewHolder holder, int position) {

        instance.initVideoPlayer(holder, position);
    }

    public static IPlayer.ScaleMode calculateScaleModeFor(NewDetailVideoFragment instance, int width, int height) {
        return instance.calculateScaleMode(width, height);
    }

    /**
     * Adds a debug action that sets the like-hint flag back to true, so the hint animation plays
     * again on the next video.
     */
    private void addDebugHintOption() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addDebugFunction(new DebugFunction("显示引导动画") {
                @Override
                public String call() throws Exception {

                    CacheManager.getInstance().putBoolean("show_video_like_hint", true);
                    return null;
                }
            });
        }

    }

    /**
     * Nothing happens unless a watch is being timed. Watch length is measured against the video
     * duration: under half is mode 1, up to two and a half times is mode 2, longer is mode 3. For
     * a 10000 ms video, 4000 gives 1, 20000 gives 2 and 30000 gives 3.
     */
    private void recordWatchDuration(long duration) {
        // 观看记录
        if (watchStartTime == 0)
            return;
        long watchLength = System.currentTimeMillis() - watchStartTime;
        int mode = 0;
        if (watchLength < duration / 2)
            mode = 1;
        else if (watchLength <= duration * 2 + duration / 2)
            mode = 2;
        else
            mode = 3;

        JSONObject watchRecord = new JSONObject();
        // The record refers to the item at currentIndex and its first attachment. The time is in
        // whole seconds, so 20500 ms is stored as 20.
        watchRecord.put("feed_id", adapter.getData().get(currentIndex).getFeed_id());
        watchRecord.put("relate_id", adapter.getData().get(currentIndex).getAttaches().get(0).getAid());
        watchRecord.put("mode", mode);
        watchRecord.put("time", watchLength / 1000);
        watchRecords.add(watchRecord);

        // Resetting the start time means a second call for the same play, such as from onDestroy
        // after a release, adds no duplicate record.
        watchStartTime = 0;

    }

    /**
     * Landscape screens and wide or square videos always fit. For portrait videos, the video is
     * scaled to screen width and 32dp is added; the result is compared with the screen height
     * minus 85dp. If it is shorter the video fits, otherwise it fills.
     */
    private IPlayer.ScaleMode calculateScaleMode(int videoWidth, int videoHeight) {
        // 横向
        if (ScreenUtils2.isLandscape(context)) {
            return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        } else {
            if (videoWidth >= videoHeight) {
                return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
            } else {

                // Example: on a 1080x2340 screen at 3x density the limit is 2340-255=2085. A
                // 720x1280 video scales by 1.5 to 1920, plus 96 is 2016, so it fits. A 720x1600
                // video gives 2496, so it fills.
                int width = ScreenUtils2.getScreenWidth(getActivity());
                int height = (ScreenUtils2.getScreenHeight(getActivity()) - ScreenUtils2.dp2px(context, 85));
                double viewScale = LiveShiftPlayer.INSTANCE.divide2(
                        width, videoWidth, 1);
                double videoHeightAll = viewScale * videoHeight + ScreenUtils2.dp2px(context, 32);
                if (videoHeightAll < height) {
                    return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                }
            }
        }

        return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
    }

    /**
     * Reverses showTopBar: the content slides back to zero offset over 400 ms and the upload bar
     * is hidden.
     */
    private void restoreContentPosition() {
        flContent.animate().translationY(0).setDuration(400).start();
        llTop.setVisibility(View.INVISIBLE);

    }

    /**
     * Only video holders are bound; ad pages skip all of this. The red-packet task circle appears
     * only on the first item when its target type is 1, the feed mode is not 2 and the view says
     * it should show.
     */
    private void bindCurrentItem(final int position) {
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity entity = adapter.getItem(position);

            if (position == 0 && entity.getTarget_type() == 1 && feedMode != 2) {
                if (circle_task_progress.shouldShow() && entity.getTarget_type() == 1) {
                    circle_task_progress.setVisibility(View.VISIBLE);
                } else {
                    circle_task_progress.setVisibility(View.GONE);
                }
            } else {
                circle_task_progress.setVisibility(View.GONE);
            }

            adapter.bindRedPacket(holder, entity.getHas_package());

            // Starts playback or, on mobile data, asks first; this runs after the red-packet badge
            // is bound for the same holder.
            startVideoOrPrompt(position, holder);

            // The range log's last argument is 0 here and 1 in onPageRelease, marking the start
            // and end of viewing the same target.
            StatProviderHolder.getProvider().logRange(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 0, 0);
        }
    }

    /**
     * The layout manager must be attached before the adapter, and both must exist before
     * applyModuleData or loadFeed touch the adapter, which is why init calls this first.
     */
    private void initRecyclerView() {

        flBack.setOnClickListener(this);
        flShare.setOnClickListener(this);

        layoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        layoutManager.setPageListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new NewDetailVideoAdapter(context, recyclerView, circle_task_progress, getActivity(), getFragmentManager(), new NewDetailVideoAdapter.AdFailListener() {
            @Override
            public void onAdFail(int position) {

                // A failed ad is removed from the list. If nothing remains, the screen closes;
                // otherwise the share button returns when the snapped page is a video.
                adapter.getData().remove(position);
                adapter.notifyItemRangeRemoved(position, 1);
                if (adapter.getData().size() == 0) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    int currentPosition = layoutManager.getSnapPosition();
                    if (recyclerView.findViewHolderForLayoutPosition(currentPosition) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                        flShare.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger up while still dragging at the first item, scrolling is stopped if
                // that item's top is at 0 and the list can move further down. Returning false
                // keeps normal touch handling.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    //手指移动过程中recyclerView处于滚动状态并移动在第一个item，手指抬起时立即停止recyclerView的滚动
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        int firstIndex = layoutManager.getSnapPosition();
                        if (firstIndex == 0) {
                            if (recyclerView.getChildAt(0).getY() == 0 && recyclerView.canScrollVertically(1)) {
                                recyclerView.stopScroll();
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Load-more listener that calls loadFeed when near the end, using a threshold of 4. Its
        // loading and hasMore checks read the fields that loadFeed maintains.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {

                loadFeed();

            }

            @Override
            public int getThreshold() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                String msg = "" + newState;
                // When scrolling stops on the last item, one of two things happens. In recommend
                // mode, recommendList is turned into id and first-image entries and the recommend
                // screen opens, subject to the fast-click guard. Otherwise a no-more-content toast
                // appears once hasMore is false, except in upload mode.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)) {
                    if ((layoutManager.getSnapPosition() + 1) == adapter.getItemCount()) {
                        if (showRecommend) {

                            ArrayList<PaiRecommendVideoEntity> videoEntities = new ArrayList<>();
                            for (PaiNewDetailEntity entity : recommendList) {
                                PaiRecommendVideoEntity detailEntity = new PaiRecommendVideoEntity();
                                detailEntity.setId(entity.getTarget_id());
                                if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                                    detailEntity.setImgUrl(entity.getAttaches().get(0).getUrl());
                                }
                                videoEntities.add(detailEntity);
                            }
                            if (ClickFilter.isFastClick())
                                return;

                            Intent intent = new Intent(context, VideoRecommendActivity.class);
                            intent.putExtra("recommendList", videoEntities);
                            startActivity(intent);
                            if (getActivity() != null)
                                getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
                        } else {
                            if (!hasMore && !showUpload) {
                                Toast.makeText(context, "没有更多内容啦!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //dx水平滚动距离 dy垂直滚动距离
                String msg = "dx==>" + dx + " dy==>" + dy;
            }
        });

    }

    /**
     * The flag is named loadMore, but callers pass whether initial data should be shown: init
     * passes true and the publish-success handler passes false. When true, the first feed entry is
     * parsed and shown alone as a type 127 item. Any non-empty feed replaces firstTargetId with
     * its cursors.
     */
    private void applyModuleData(ModuleDataEntity.DataEntity data, boolean loadMore) {
        if (data != null && data.getFeed() != null && data.getFeed().size() > 0) {
            if (loadMore) {
                PaiNewDetailEntity entity = (PaiNewDetailEntity) parseEntity(data.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                if (entity != null) {
                    entity.setType(127);
                    adapter.setSingleEntity(entity);
                }

            }

            firstTargetId = data.getCursors();
        }
    }

    /**
     * Packs all options under the keys that init reads back. A positive width later turns on the
     * drag-to-dismiss animation toward the given rectangle.
     */
    public static NewDetailVideoFragment newInstance(int mode, int target_type, String target_id, int relate_id, String cursor,
                                                     int replyId, boolean fromRecommend, boolean showUpload,
                                                     ModuleDataEntity.DataEntity initData, int targetX, int targetY, int width, int height, String scenario) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("first_target_type", target_type);
        args.putString("first_target_id", target_id);
        args.putInt("first_relate_id", relate_id);
        args.putString("cursor", cursor);
        args.putInt("REPLY_ID", replyId);
        args.putBoolean("FROM_RECOMMEND", fromRecommend);
        args.putBoolean("SHOW_UPLOAD", showUpload);
        args.putSerializable("INIT_DATA", initData);
        args.putInt("target_x", targetX);
        args.putInt("target_y", targetY);
        args.putInt("target_width", width);
        args.putInt("target_height", height);
        args.putString("SCENARIO", scenario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_video;
    }

    /**
     * The share button is hidden on ad pages. The early return skips a repeated selection of the
     * current page unless that page was just released: with currentIndex 3 and lastIndex -1,
     * selecting 3 does nothing, but after releasing 3 (lastIndex 3) it binds again.
     */
    @Override
    public void onPageSelected(int index, boolean isBottom) {

        if (recyclerView.findViewHolderForLayoutPosition(index) instanceof NewDetailVideoAdapter.GdtViewHolder) {
            flShare.setVisibility(View.GONE);
        } else {
            flShare.setVisibility(View.VISIBLE);
        }

        if (currentIndex == index && lastIndex != index)
            return;

        bindCurrentItem(index);

        // After a delete scrolled up one page, the item just below the new page is the deleted one
        // and is removed here. The flag is then cleared either way.
        if (pendingScroll) {
            adapter.removeItem(index + 1);
        }
        pendingScroll = false;

        if (pageListener != null) {
            pageListener.onPageSelected(index);
        }
        // Restarts the per-page watch timer used by reportVideoStat and records the new current
        // page.
        viewStartTime = System.currentTimeMillis();
        currentIndex = index;
    }

    /**
     * Gives the drag layout the on-screen rectangle the view shrinks toward. Reaching it closes
     * the activity with no transition, so the drag animation is the only visible exit.
     */
    private void setupDragOut(int targetX, int targetY, int width, int height) {

        dragOutLayout.setTargetX(targetX);
        dragOutLayout.setTargetY(targetY);
        dragOutLayout.setTargetWidth(width);
        dragOutLayout.setTargetHeight(height);
        dragOutLayout.applyTargetBounds();
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.OnArriveTargetListener() {
            @Override
            public void onArrive() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    getActivity().overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onLeave() {

            }
        });
    }

    /**
     * Runs once after the first layout. It binds position 0 whatever the first visible index is,
     * resets both statistics timers and sets lastIndex to -1, so the next selection of the same
     * page is treated as a repeat.
     */
    @Override
    public void onInitComplete() {
        int _CurrentIndex = layoutManager.findFirstVisibleItemPosition();
        if (_CurrentIndex != -1) {
            currentIndex = _CurrentIndex;
        }
        bindCurrentItem(0);
        if (pageListener != null) {
            pageListener.onPageSelected(0);
        }

        if (replyId > 0) {
            triggerLikeClick();
        }
        //平台统计
        viewStartTime = System.currentTimeMillis();
        holdStartTime = System.currentTimeMillis();
        lastIndex = -1;
    }

    // 释放广告
    public void releaseGdtAd(int position) {
        // The ad container is removed only while it is showing; the entity's view group reference
        // is then cleared so the ad is not removed twice.
        GdtAdEntity entity = adapter.getItem(position).getGdtAdEntity();
        ViewGroup currenViewGroup = entity.getViewGroup();
        if (currenViewGroup != null) {
            if (AdLoader.isAdShowing(currenViewGroup)) {
                AdLoader.removeContainer(currenViewGroup);
                entity.setViewGroup(null);
            }
        }
    }

    /**
     * Only the current page is finished. The watch record is written before the stats, and
     * currentIndex still points at this position, so the record describes the right entity.
     */
    @Override
    public void onPageRelease(boolean isNext, final int position) {
        if (currentIndex == position) {
            lastIndex = position;

            finishCurrentVideo(position);

            reportVideoStat(position);
            PaiNewDetailEntity temp = adapter.getItem(position);

            StatProviderHolder.getProvider().logRange(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(temp.getTarget_id()), temp.getContent(), 0, 1);
        }
    }

    /**
     * Requests the next page using feed mode, first-item fields, page number and cursor. On
     * success the cursor is replaced, ad items (501) and video items (127) are converted, and
     * other types are dropped.
     */
    public void loadFeed() {
        loading = true;
        ApiClient.getInstance().create(SideApi.class)
                .getSmallVideos(feedMode, firstTargetType, firstTargetId, firstRelateId, pageNumber, cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        cursor = entity.getData().getCursors();
                        List<ModuleItemEntity> list = entity.getData().getFeed();

                        // An empty response while the adapter is also empty shows a no-data toast
                        // and closes the screen.
                        if (list.size() == 0 && adapter.getItemCount() == 0) {
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                            getActivity().onBackPressed();
                        }

                        List<PaiNewDetailEntity> newList = new ArrayList<>();
                        for (ModuleItemEntity item : list) {

                            switch (item.getType()) {
                                case 501:
                                    GdtAdEntity gdtAdEntity = (GdtAdEntity) parseEntity(item.getData(), GdtAdEntity.class);
                                    PaiNewDetailEntity paiNewDetailEntity = new PaiNewDetailEntity();
                                    paiNewDetailEntity.setType(item.getType());
                                    paiNewDetailEntity.setGdtAdEntity(gdtAdEntity);
                                    newList.add(paiNewDetailEntity);
                                    break;
                                case 127:
                                    PaiNewDetailEntity detailEntity = (PaiNewDetailEntity) parseEntity(item.getData(), PaiNewDetailEntity.class);
                                    detailEntity.setType(item.getType());
                                    newList.add(detailEntity);
                                    break;
                                default:
                                    break;
                            }


                        }

                        viewMd5 = entity.getData().getExt().getView_md5();

                        // In upload mode the first load replaces the placeholder contents; every
                        // other load appends. An empty page sets hasMore to false; otherwise the
                        // page number advances.
                        if (showUpload && firstLoad) {
                            firstLoad = false;
                            adapter.replaceData(newList);
                        } else
                            adapter.addData(newList);
                        if (list.size() == 0) {
                            hasMore = false;
                        } else {
                            pageNumber++;
                            hasMore = true;
                        }
                        adapter.setSourceTag(entity.getData().getExt().getView_md5());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {

                        // A failed request stops further loading, since the load-more listener
                        // checks hasMore.
                        hasMore = false;
                    }

                    @Override
                    public void onAfter() {
                        // Runs after success or failure, so the loading flag and the loading view
                        // are always cleared.
                        loading = false;
                        if (loadingView != null && loadingView.isShown()) {
                            loadingView.dismissLoadingView();
                        }
                        notifyLoadFinish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {

                    }
                });

    }

    /**
     * Re-serializes the JSONObject and parses it into the requested class. If the input is not a
     * JSONObject, the cast fails and null is returned.
     */
    public <T> T parseEntity(Object param, Class ca) {
        try {
            return (T) JSON.parseObject(((JSONObject) param).toJSONString(), ca);

        } catch (ClassCastException e) {

        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_back) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.fl_share || id == R.id.imv_share) {
            if (ClickFilter.isFastClick())
                return;
            shareCurrentVideo();
        }
    }

    /**
     * Posts the red-packet event and unregisters from the bus. If the last page is a video, its
     * watch record is written, every pending record is uploaded and the player is reset; if it is
     * an ad, the ad provider is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        RedPacketJsEvent event = new RedPacketJsEvent();
        MyApplication.getBus().post(event);
        MyApplication.getBus().unregister(this);

        if (this.layoutManager != null) {
            int currentIndex = this.layoutManager.getSnapPosition();
            if (currentIndex >= 0 && this.recyclerView != null) {
                if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                    NewDetailVideoAdapter.VideoViewHolder videoViewHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                    if (videoViewHolder != null) {
                        recordWatchDuration(videoViewHolder.videoView.getDuration());
                        reportWatchRecords();
                        PlayerManager.INSTANCE.reset();
                    }
                } else if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.GdtViewHolder) {
                    AdManager.getAdProvider().destroy();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The red-packet task manager is released before the parent tears down the view that holds
        // its progress view.
        RedPacketTaskManager.getInstance().release();
        super.onDestroyView();
    }

    /**
     * Rebuilds the player for the current video and seeks to the last reported position. It is
     * used to restart playback after the player was released, for example after onPause.
     */
    public void onEvent(String event) {
        if ("video_init".equals(event)) {

            int currentIndex = this.layoutManager.getSnapPosition();

            if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder videoViewHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                initVideoPlayer(videoViewHolder, currentIndex);
                PlayerManager.INSTANCE.seekTo(playPosition);
            }
        }
    }

    @Override
    public void onPause() {
        // Pausing releases the player entirely rather than pausing it, and sets playerState to 4;
        // restarting therefore needs a fresh setup.
        super.onPause();
        int currentIndex = this.layoutManager.getSnapPosition();

        if (currentIndex >= 0) {
            pauseCurrentVideo(currentIndex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        int currentIndex = this.layoutManager.getSnapPosition();
        if (currentIndex >= 0) {
            if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {

                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);

                // The player resumes unless playerState equals STATE_THIRD, and the play button is
                // hidden. The adapter is then told to resume. On ad pages the ad provider resumes
                // instead, and the theme is applied in every case.
                if (holder != null && playerState != STATE_THIRD) {

                    PlayerManager.INSTANCE.resume();
                    holder.playButton.setVisibility(View.GONE);
                }

                adapter.resumeVideo();

            } else if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.GdtViewHolder) {
                AdManager.getAdProvider().resume();

            }
        }

        ActivityThemeUtil.applyTheme(getActivity());

    }

    /**
     * Simulates a tap on the current video's like button, used when the screen opens with a reply
     * id.
     */
    private void triggerLikeClick() {
        int currentIndex = layoutManager.getSnapPosition();
        if (currentIndex < 0)
            return;
        if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder =
                    (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
            if (holder != null)
                holder.likeButton.callOnClick();
        }
    }

    private void shareCurrentVideo() {
        try {
            int currentIndex = layoutManager.getSnapPosition();
            PaiNewDetailEntity entity = adapter.getItem(currentIndex);
            if (entity != null) {
                // The add-red-packet entry appears only for the logged-in author, with payment and
                // package sharing on and no package yet. The packet-record entry appears whenever
                // the video has a package.
                boolean isAddPacket = UserManager.getInstance().isLogin() && entity.getAuthor().getUser_id() == UserManager.getInstance().getUid() && AppSettings.getInstance().getOpenPay() == 1
                        && AppSettings.getInstance().getPackageShareStatus() == 1 && entity.getHas_package() == 0;

                boolean packageRecord = entity.getHas_package() != 0;

                shareDialog = new ForumShareDialog.Builder(context, 1)
                        .setShowCollect(true)
                        .setShowReport(true)
                        .setShowManage(AppSettings.getInstance().getIsAdmin() == 0 ? false : true)
                        .setShowDelete(UserManager.getInstance().isLogin() && entity.getAuthor().getUser_id() == UserManager.getInstance().getUid() && AppSettings.getInstance().getAllowSideDelete() == 1)
                        .setShowAddPacket(isAddPacket)
                        .setShowPacketRecord(packageRecord)
                        .setShowSavePhoto(true)
                        .build();
                // The dialog is shown at once with only the red-packet status. The full share data
                // is filled in when the share-info request returns, so the share targets appear
                // after a delay.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setRedPacketStatus(entity.getHas_package());
                shareDialog.showShareEntity(shareEntity);
                ApiClient.getInstance().create(SideApi.class).getShareInfo(entity.getTarget_type(), entity.getTarget_id(), scenario).enqueue(new ApiCallback<BaseEntity<VideoShareInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<VideoShareInfoEntity> shareInfoEntityBaseEntity) {
                        VideoShareInfoEntity videoShareInfoEntity = shareInfoEntityBaseEntity.getData();
                        PaiShareEntity paiShareEntity = videoShareInfoEntity.getShare();
                        String content_id = entity.getTarget_id() + "";
                        String desc = "";
                        // The description is read from the holder at the current adapter position, falling
                        // back to the entity content when that holder is not a bound video holder.
                        RecyclerView.ViewHolder currentHolder = recyclerView.findViewHolderForAdapterPosition(currentIndex);
                        NewDetailVideoAdapter.VideoViewHolder viewHolder = currentHolder instanceof NewDetailVideoAdapter.VideoViewHolder ? (NewDetailVideoAdapter.VideoViewHolder) currentHolder : null;
                        AppCompatTextView tvContent = viewHolder != null ? viewHolder.contentView : null;
                        if (tvContent != null) {
                            desc = tvContent.getText().toString();
                        } else {
                            desc = entity.getContent();
                        }
                        if (paiShareEntity != null) {
                            // An empty server title falls back to a "from <author>" text built
                            // with the configured content name. The content type is 0 for target
                            // type 1 and 1 for any other.
                            String shareText = !TextUtils.isEmpty(paiShareEntity.getTitle()) ? paiShareEntity.getTitle() : "来自" + entity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(context);
                            String url = !TextUtils.isEmpty(paiShareEntity.getUrl()) ? paiShareEntity.getUrl() : "";
                            String imgUrl = !TextUtils.isEmpty(paiShareEntity.getImage()) ? paiShareEntity.getImage() : "";
                            String video_url = entity.getAttaches().get(0).getOrigin_url();
                            int packet_id = videoShareInfoEntity.getRed_package() != null ? videoShareInfoEntity.getRed_package().getId() : 0;
                            int redPacket = entity.getHas_package();

                            ShareEntity shareEntity = new ShareEntity(content_id, shareText, url, desc, imgUrl, entity.getTarget_type() == 1 ? 0 : 1
                                    , packet_id, redPacket, 1, paiShareEntity.getUrl());
                            shareEntity.setWxParams(paiShareEntity.getWxMiniProgram());
                            LocalShareEntity localShareEntity = new LocalShareEntity(content_id, url
                                    , entity.getTarget_type() == 1 ? 0 : 1
                                    , packet_id, redPacket, videoShareInfoEntity.getCollect().intValue(), null);
                            localShareEntity.setReportUid(entity.getAuthor().getUser_id());
                            localShareEntity.setReportType(1);
                            localShareEntity.setReportBelongId(entity.getTarget_id());
                            localShareEntity.setVideoUrl(video_url);
                            localShareEntity.setPid(packet_id);
                            localShareEntity.setVideoAllow(videoShareInfoEntity.getDownload());
                            localShareEntity.settTitle(shareText);
                            getShareDialog(NewDetailVideoFragment.this).showLocalShare(shareEntity, localShareEntity);
                            getShareDialog(NewDetailVideoFragment.this).setListener(new ShareCallback() {

                                @Override
                                public void onCollectChanged(int isCollect) {
                                    super.onCollectChanged(isCollect);
                                    entity.setIs_collected(isCollect);
                                }

                                @Override
                                public void onDelete() {
                                    super.onDelete();
                                    EventPoster.postPaiDelete(entity.getTarget_id());
                                    // After a delete, the screen closes when this was the only
                                    // item or the first page. Otherwise the list scrolls to the
                                    // page above and sets pendingScroll, so the next
                                    // onPageSelected removes the deleted item; deleting item 4
                                    // scrolls to 3 and then removes 4.
                                    if (adapter.getData().size() == 1 || layoutManager.getSnapPosition() == 0) {
                                        if (getActivity() != null)
                                            getActivity().onBackPressed();
                                    } else {
                                        int targetIndex = adapter.indexOfTarget(entity.getTarget_id());
                                        if (targetIndex >= 1) {
                                            recyclerView.smoothScrollToPosition(targetIndex - 1);
                                            setPendingScroll(NewDetailVideoFragment.this, true);
                                        }
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<VideoShareInfoEntity>> call, Throwable error, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<VideoShareInfoEntity> baseEntity, int code) {

                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the upload bar first and measures it in a posted runnable, so its height is known
     * after layout. The content then slides down by that height over 400 ms.
     */
    private void showTopBar() {
        llTop.setVisibility(View.VISIBLE);
        llTop.post(new Runnable() {
            @Override
            public void run() {
                flContent.animate().translationY(llTop.getHeight()).setDuration(400).start();
            }
        });

    }

    @Override
    public void init() {

        // Reads back every option that newInstance stored. With no arguments, all fields keep
        // their defaults.
        if (getArguments() != null) {
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            replyId = getArguments().getInt("REPLY_ID");
            fromRecommend = getArguments().getBoolean("FROM_RECOMMEND");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            int targetX = getArguments().getInt("target_x");
            int targetY = getArguments().getInt("target_y");
            int width = getArguments().getInt("target_width");
            int height = getArguments().getInt("target_height");
            if (width > 0)
                setupDragOut(targetX, targetY, width, height);
            feedMode = getArguments().getInt("mode");
            firstTargetType = getArguments().getInt("first_target_type");
            firstTargetId = getArguments().getString("first_target_id");
            firstRelateId = getArguments().getInt("first_relate_id");
            cursor = getArguments().getString("cursor");
            scenario = getArguments().getString("SCENARIO");
        }

        MyApplication.getBus().register(this);

        if (showUpload) {
            showTopBar();
        }

        // The adapter must exist before applyModuleData. The feed is loaded right away only
        // outside upload and recommend modes; in upload mode the first load starts after the
        // publish-success event.
        initRecyclerView();
        if (initData != null) {
            applyModuleData(initData, true);
        }
        if (!showUpload && !fromRecommend) {
            loadingView.showLoading(false);
            loadFeed();
        }

        addDebugHintOption();

        if (feedMode != 2) {
            RedPacketTaskManager.getInstance().setProgressView(circle_task_progress);
            RedPacketTaskManager.getInstance().setCompleted(false);
        }

        // Moves the title bar below the status bar by setting its top margin to the status bar
        // height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = NetworkStatusUtil.getStatusBarHeight(getActivity());
        titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * Called with the page index from onPageSelected, and with 0 from onInitComplete.
     */
    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    public void onEvent(GiftResultEvent event) {
        addSelfReward();
    }

    public void onEvent(RewardSuccessEvent event) {
        addSelfReward();
    }

    /**
     * Keeps the red-packet order only when the event's side id equals the current video's target
     * id as a string. The payment handler later checks that order.
     */
    public void onEvent(SendShareRedPacketEvent event) {

        int currentIndex = layoutManager.getSnapPosition();
        if (currentIndex < 0)
            return;
        PaiNewDetailEntity entity = adapter.getItem(currentIndex);
        if (String.valueOf(entity.getTarget_id()).equals(event.getSideId())) {
            redPacketEntity = event.getDataEntity();
        }
    }

    public void onEvent(PayResultEvent event) {
        // Only result code 9000 with an order id matching the stored order marks the current video
        // as having a package and refreshes its badge.
        if (redPacketEntity != null && event.getResultCode() == 9000) {
            if (redPacketEntity.getOrder_id() == event.getOrderId()) {
                int currentIndex = layoutManager.getSnapPosition();
                if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                    PaiNewDetailEntity entity = adapter.getItem(currentIndex);
                    NewDetailVideoAdapter.VideoViewHolder holder =
                            (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                    if (holder != null) {
                        entity.setHas_package(1);
                        adapter.bindRedPacket(holder, 1);
                    }
                }
            }
        }
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        // Events of type 1 are ignored. Otherwise the current video's comment count drops by one
        // and never goes below zero, so 0 stays 0.
        if (event.getType() == 1)
            return;
        int currentIndex = layoutManager.getSnapPosition();
        if (currentIndex < 0)
            return;
        PaiNewDetailEntity entity = adapter.getItem(currentIndex);
        if (entity == null)
            return;
        if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            int replyNum = entity.getReply_num();
            replyNum = replyNum - 1;
            entity.setReply_num(replyNum < 0 ? 0 : replyNum);
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
            if (holder != null) {
                holder.setReplyCount(entity.getReply_num() + "");
            }
        }
    }

    public void onEvent(PaiRefreshEvent event) {
        // Completes a follow or like that waited for login, using the current page. When logged in
        // and the feed mode is not 2, the red-packet task is then refreshed and marked not
        // completed.
        if (adapter != null && adapter.isFollowLoginPending()) {
            int currentIndex = layoutManager.getSnapPosition();
            if (currentIndex >= 0 && recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder =
                        (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                adapter.toggleFollow(adapter.getItem(currentIndex), holder);
            }
        }
        if (adapter != null && adapter.isLikeLoginPending()) {
            int currentIndex = layoutManager.getSnapPosition();

            if (currentIndex >= 0 && recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder =
                        (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                adapter.playLikeAnimation(adapter.getItem(currentIndex), holder, true);
            }
        }

        if (UserManager.getInstance().isLogin() && feedMode != 2) {
            RedPacketTaskManager.getInstance().refresh(true);
            RedPacketTaskManager.getInstance().setCompleted(false);
        }
    }

    public void onEvent(FollowUserPaiEvent event) {

        // Updates the current page's follow button when its author matches, then sets the follow
        // flag on every loaded entry by the same author, so pages further down show the new state
        // when bound.
        int currentIndex = layoutManager.getSnapPosition();
        PaiNewDetailEntity entity = adapter.getItem(currentIndex);
        if (entity.getAuthor() != null && entity.getAuthor().getUser_id() == event.getFollowUid()) {
            entity.getAuthor().setIs_followed(event.isFollow());
            if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
                holder.updateFollowButton(event.isFollow(), true, entity, holder);
            }
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            PaiNewDetailEntity detailEntity = adapter.getData().get(i);
            if (detailEntity.getAuthor() != null && detailEntity.getAuthor().getUser_id() == event.getFollowUid()) {
                detailEntity.getAuthor().setIs_followed(event.isFollow());
            }
        }
    }

    /**
     * Handles a failed publish: the adapter marks the upload as failed, and the toast and layout
     * reset run on the UI thread.
     */
    public void onEvent(SortHolder holder) {
        Logger.log("devlogPublishFailure");
        adapter.markPublishFailed();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(context, "发布失败", Toast.LENGTH_SHORT).show();
                    resetContentPositionFor(NewDetailVideoFragment.this);
                }
            });
        }
    }

    /**
     * Handles a successful publish on the UI thread: progress goes to 100, the top bar slides away
     * and the cursor is taken from the new data. loadFeed then runs with firstLoad still true, so
     * in upload mode the placeholder is replaced.
     */
    public void onEvent(final ModuleDataHolder holder) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progressBar.setProgress(100);
                    resetContentPositionFor(NewDetailVideoFragment.this);
                    setInitData(NewDetailVideoFragment.this, holder.getData());
                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                    applyModuleDataFor(NewDetailVideoFragment.this, holder.getData(), false);
                    loadFeed();
                }
            });
        }
    }

    public void updatePublishProgress(long uploadId, double percent) {
        // Maps a fraction from 0 to 1 onto the first half of the bar, for example 0.5 becomes 25;
        // values above 1 cap at 50.
        progressBar.setProgress(percent <= 1 ? (int) (percent * 50) : 50);
    }

    public void updatePublishProgressOnUi(long uploadId, double percent) {
        Logger.log("devlogVideoUploadProgress");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If earlier progress exists, the fraction fills the 50 to 90 band, so 0.5
                    // becomes 70. Otherwise it maps onto 0 to 90. Values above 1 cap at 90,
                    // leaving 100 for the success event.
                    if (progressBar.getProgress() > 0) {
                        //进度0%-50%，50%-90%
                        progressBar.setProgress(percent <= 1 ? (int) (50f+percent * 40f) : 90);
                    }
                    else
                        progressBar.setProgress(percent <= 1 ? (int) (percent * 90) : 90);
                }
            });
        }
    }

    public void reportWatchRecords() {

        // The whole record array is sent as one string. It is cleared only in onSuc, so failed
        // uploads keep their records.
        VideoLog videoLog = new VideoLog(watchRecords.toString());
        ApiClient.getInstance().create(SideApi.class)
                .countSmallVideos(videoLog)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity> result) {
                        watchRecords.clear();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity>> call, Throwable error, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity> result, int code) {
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Releases the player for a video page, records state 4 and stops the like-hint polling; ad
     * pages are left alone.
     */
    private void pauseCurrentVideo(int currentIndex) {
        if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder videoViewHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
            if (videoViewHolder != null) {
                PlayerManager.INSTANCE.release();
                playerState = 4;
            }
            cancelHintTimer();
        }

    }

    /**
     * 启动播放器
     */
    private void startVideoOrPrompt(final int currentIndex, final NewDetailVideoAdapter.VideoViewHolder holder) {
        // Nothing starts while playerState equals STATE_THIRD. On mobile data without the app-wide
        // permission, the play button appears and the confirm dialog is built or shown again.
        if (holder != null
                && holder.videoView != null && playerState != STATE_THIRD) {

            if (NetworkStatusUtil.isMobileNetwork()
                    && !MyApplication.getPlayVideoAnyway()) {

                holder.playButton.setVisibility(View.VISIBLE);
                // The dialog and its listeners are created on the first call only, so the continue
                // button starts the holder and index captured at that time. Continue sets the
                // app-wide flag so later pages play directly; cancel clears it.
                if (mobileDataDialog == null) {
                    mobileDataDialog = new Custom2btnDialog(context);
                    mobileDataDialog.showInfo("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");
                    mobileDataDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MyApplication.setPlayVideoAnyway(false);
                            getMobileDataDialog(NewDetailVideoFragment.this).dismiss();
                        }
                    });
                    mobileDataDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MyApplication.setPlayVideoAnyway(true);
                            initVideoPlayerFor(NewDetailVideoFragment.this, holder, currentIndex);
                            getMobileDataDialog(NewDetailVideoFragment.this).dismiss();
                        }
                    });
                } else {
                    if (!mobileDataDialog.isShowing()) {
                        mobileDataDialog.show();
                    }
                }


            } else {
                initVideoPlayer(holder, currentIndex);
            }

        }

    }

    /**
     * Writes the watch record, shows the cover again, resets the player with state 5 and hides any
     * like hint. The hint timer is stopped for video pages.
     */
    private void finishCurrentVideo(int currentIndex) {
        if (recyclerView.findViewHolderForLayoutPosition(currentIndex) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder videoViewHolder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentIndex);
            if (videoViewHolder != null && videoViewHolder.videoView != null) {

                recordWatchDuration(videoViewHolder.videoView.getDuration());
                videoViewHolder.coverView.setVisibility(View.VISIBLE);
                PlayerManager.INSTANCE.reset();
                playerState = 5;
                if (videoViewHolder.likeHintStub != null) {
                    videoViewHolder.likeHintStub.setVisibility(View.GONE);
                }
            }

            cancelHintTimer();
        }

    }

    /**
     * Replaces any running timer. A fresh one ticks every 100 ms from now until playback passes
     * 6000 and the hint flag is still set.
     */
    private void scheduleLikeHint(final NewDetailVideoAdapter.VideoViewHolder holder) {

        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer.purge();
        }
        hintTimer = new Timer();

        TimerTask likeHintTask = new TimerTask() {
            @Override
            public void run() {
                if (playPosition > 6000
                        && CacheManager.getInstance().getBoolean("show_video_like_hint", true)
                        && !showUpload && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The flag is cleared before inflating, so the hint plays only once
                            // across videos. The animation is posted so it starts after the
                            // inflated view is laid out.
                            CacheManager.getInstance().putBoolean("show_video_like_hint", false);
                            holder.likeHintStub.setOnInflateListener(
                                    new ViewStub.OnInflateListener() {
                                        @Override
                                        public void onInflate(ViewStub stub, View inflated) {

                                            final VideoLikeHintView likeHintView = inflated.findViewById(R.id.videoLikeHintView);
                                            likeHintView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    likeHintView.playAnimation();
                                                }
                                            });
                                        }
                                    });
                            holder.likeHintStub.setVisibility(View.VISIBLE);

                        }
                    });
                    // Cancelled from the timer thread right after posting the UI work, so no later
                    // tick posts the hint a second time.
                    cancelHintTimer();
                }
            }
        };

        hintTimer.schedule(likeHintTask, 0, 100L);
    }

    /**
     * Receives the selected page index each time a page becomes current.
     */
    public interface PageSelectListener {
        void onPageSelected(int position);
    }


}
