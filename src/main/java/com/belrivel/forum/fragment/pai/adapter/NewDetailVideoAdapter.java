/*
 * Drives a full-screen, swipeable list of short-video posts with ad slots mixed in. Items of view
 * type 127 get a VideoViewHolder, whose overlay controls (like, reply, share, follow, reward,
 * topic, text, location) start network calls or open screens. Items of type 501 get a
 * GdtViewHolder, which loads an ad each time it is attached. All items live in dataList; each
 * holder keeps a reference to its entity, and the like, follow and reply handlers change that
 * entity in place so a later bind redraws the new counts and flags. Likes are optimistic: the end
 * of the like animation flips the flag and count, then requestLike sends the request and reverts
 * the change on a non-success result.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.RankListActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.GiftListActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Pai.RewardActivity;
import com.belrivel.forum.activity.adapter.LeaderboardAdapter;
import com.belrivel.forum.entity.live.userBean;
import com.belrivel.forum.fragment.pai.NewDetailVideoFragment;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.VideoLikeView;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.belrivel.forum.wedgit.video.ExpandTextView;
import com.belrivel.forum.wedgit.video.JsCommentListView;
import com.belrivel.forum.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.ads.provider.AdManager;
import app.ads.provider.VideoStateListener;
import app.api.ForumApi;
import app.api.SideApi;
import app.api.UserApi;
import app.common.DataCallback;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.stat.StatProviderHolder;
import app.util.AvatarImageLoader;
import app.util.EventPoster;
import app.util.NetworkStatusUtil;
import app.util.RichTextUtils;
import app.audio.PlayerManager;
import app.setting.base.AppSettings;
import app.dialog.ProgressDialogs;
import app.dialog.RedPacketOpenDialog;
import app.confirm.domain.WebPermissionHelper;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.live.LiveShiftPlayer;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.ColorUtils;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.image.ImageLoader;

/**
 * Extends the raw RecyclerView.Adapter, so every callback checks the holder's runtime class before
 * casting. Adapter position i is always dataList index i; there are no header or footer rows.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * The single backing list. setSingleEntity and replaceData refill it in place, addData appends
     * to it, and removeItem and removeByTargetId shrink it. getData hands out this same instance,
     * so any change made through that reference needs a matching notify call from the caller.
     */
    private List<PaiNewDetailEntity> dataList = new ArrayList<>();

    /**
     * Given unchanged to each holder's share button at bind time. Set it through setClickListener
     * before items are bound; a holder bound earlier keeps whatever listener was current when it
     * was bound.
     */
    private View.OnClickListener clickListener;
    private Context context;
    private Activity activity;
    private AdFailListener callback;
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    /**
     * One instance, built in the constructor, is assigned to the spacer view of every
     * VideoViewHolder. Its height is twice the status-bar height.
     */
    private LinearLayout.LayoutParams layoutParams;
    public CircleTaskProgress taskProgress;
    private ProgressDialog progressDialog;
    private FragmentManager fragmentManager;
    /**
     * Only passed to the native comment list in bindReplyButton. It is whatever the last
     * setRewardCount call stored; 0 if it was never called.
     */
    private int rewardCount;
    /**
     * Reassigned on every bindRewardList call, so it always refers to the reward list of the most
     * recently bound holder; setRewardUsers writes into that adapter.
     */
    private LeaderboardAdapter leaderboardAdapter;
    /**
     * Created on the first openComment that needs the JS reply path, then reused for every item.
     * Its listener is replaced on each open.
     */
    private JsReplyView jsReplyView;
    /**
     * Created lazily for the native reply path and shared by all items, just like jsReplyView
     * above.
     */
    private VideoCommentView videoCommentView;
    private String sourceTag;
    /**
     * Read only when the publishing overlay is tapped, not when it is shown, so setting it after
     * the overlay appears still changes the toast. Set by markPublishFailed and setPublishFailed;
     * nothing in this adapter clears it.
     */
    private boolean publishFailed = false;
    private GestureDetector gestureDetector;
    /**
     * Both flags are set only by the follow and like click handlers when the user is not logged
     * in. They are cleared only by clearLoginPending, so the host reads them with the two getters
     * and decides when to reset them.
     */
    private boolean followLoginPending = false;
    private boolean likeLoginPending = false;
    private Drawable likeDrawable;//点赞Drawable对象，用于setImageDrawable
    /**
     * Built once on the first JS reply in openComment; only the title suffix and the anonymity
     * flag are rewritten on later opens.
     */
    private ReplyConfig replyConfig;

    /**
     * taskProgress is not changed here; its visibility is read once by each VideoViewHolder
     * constructor to place the reward avatars. activity supplies the status-bar height, the screen
     * size and the request for startActivityForResult. callback receives the adapter position of
     * an ad that failed to load. Example: a status bar of 63 px gives every spacer view a height
     * of 126 px.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView,
                                 CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, AdFailListener callback) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        layoutInflater = LayoutInflater.from(context);
        this.callback = callback;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = NetworkStatusUtil.getStatusBarHeight(activity) * 2;
    }

    /**
     * Hides both follow buttons when is_followed is -1 or 1 or the author is the logged-in user,
     * so an already-followed author shows no button after a fresh bind. The other branch sets only
     * visibility and the listener; text and colour keep whatever the recycled holder last showed.
     * Also called from onViewAttachedToWindow, so after toggleFollow syncs the author's state
     * across dataList, other posts by that author lose the button when they scroll into view.
     */
    private void bindFollow(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 ||
                entity.getAuthor().getIs_followed() == 1 ||
                entity.getAuthor().getUser_id() == UserManager.getInstance().getUserId()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        Navigator.openLogin(context);
                        followLoginPending = true;
                    }
                }
            });
        }
    }


    /**
     * reward_mode 1 shows a tip button that opens RewardActivity, and 2 shows a gift button that
     * opens GiftDialog. Any other value hides the button. Both handlers require login and refuse
     * the author's own post with a toast before building the target description.
     */
    private void bindReward(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {//打赏
            holder.giftButton.setVisibility(View.VISIBLE);
            holder.giftButton.setImageResource(R.mipmap.video_send_reward);
            holder.giftTextView.setText("打赏");

            holder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        CommonUserEntity commonUserEntity = entity.getAuthor();
                        if (commonUserEntity.getUser_id() == UserManager.getInstance().getUserId()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(commonUserEntity.getUser_id());
                            // Target type 1 is passed on as 1, and every other value becomes 2.
                            // The gift dialog below and the ranking click in bindRewardList use
                            // the same mapping.
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }

                            //移除url
                            rewardDataEntity.setTargetLink("");
                            // The target link is left empty while setNeedUrl(true) is set, so the
                            // target is identified only by target id, type and source 0.
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    }

                }
            });
        } else if (entity.getReward_mode() == 2) {//送礼
            holder.giftButton.setVisibility(View.VISIBLE);
            holder.giftButton.setImageResource(R.mipmap.video_send_gift);
            holder.giftTextView.setText("送礼");
            holder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!UserManager.getInstance().isLogin()) { //如果没有登录
                        Navigator.openLogin(context);
                    } else {
                        if (UserManager.getInstance().getUserId() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            // Shown with the adapter's FragmentManager; a new dialog and source
                            // entity are built on every tap.
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    }
                }
            });
        } else {
            holder.giftButton.setVisibility(View.GONE);
        }
        // Runs after every branch, so the label always matches the button, including when
        // reward_mode hides it.
        holder.giftTextView.setVisibility(holder.giftButton.getVisibility());
    }


    /**
     * Both the avatar and the username (bindAuthor) open the author's direct link through
     * UrlRouter, without extras and with the same false flag.
     */
    private void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        AvatarImageLoader.INSTANCE.loadUrl(holder.avatarView, entity.getAuthor().getAvatar());
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(context, entity.getAuthor().getDirect(), false);
            }
        });
    }


    /**
     * The share button only receives the shared clickListener; reply and like get per-entity
     * handlers. The red-packet icon depends only on has_package.
     */
    private void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        //listener: share, reply, like.
        bindRedPacket(holder, entity.getHas_package());
    }

    /**
     * Location, content, IP, follow and topic each set their view's visibility in both branches,
     * so a recycled holder does not keep the previous item's views visible when the new item lacks
     * that data.
     */
    private void bindInfo(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    private void bindContent(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (StringUtils2.isEmpty(entity.getContent())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the content into a String before it goes to
            // RichTextUtils.
            String content = "" + entity.getContent();
            //判断是否进行显示，文本最大宽度为屏幕宽度-右侧button的宽度-间隔
            holder.contentView.setContent(RichTextUtils.getBoldTopicContentWithTag(context, holder.contentView, content, true, entity.getTags(),
                    entity.getFrom(), 1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false),
                    ScreenUtils2.dp2px(context, 290f), entity.isExpand(), entity.getTarget_type() == 2);
            // For target type 2 the text expands in place, and the flag is stored on the entity so
            // a rebind restores the expanded or collapsed state. For other types, "expand" instead
            // closes any SystemPostActivity and opens the full thread.
            holder.contentView.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        AppContext.finishActivity(SystemPostActivity.class);
                        // Example: with a target id of 8812 the URL is the app's pinyin scheme
                        // followed by "://thread/?tid=8812&replyid=0"; replyid is always 0 here.
                        UrlRouter.openUrlNoExtras(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=" + 0, false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Only thread posts (type 1) open the thread when the text itself is tapped; type 2
            // text relies on the expand listener alone.
            if (entity.getTarget_type() == 1) {//点击text跳转详情
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppContext.finishActivity(SystemPostActivity.class);
                        UrlRouter.openUrlNoExtras(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=" + 0, false);
                    }
                });
            }

        }
    }

    /**
     * Hidden when the entity has no location object. Otherwise the text is the location's string,
     * and a tap passes lat, lng and that string on as text.
     */
    private void bindLocation(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationView.setVisibility(View.GONE);
        } else {
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationView.setText("" + entity.getLocation().getString());
            holder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AppNavigator.MapNavigator) null).openMap(context,
                            "" + entity.getLocation().getLat(),
                            "" + entity.getLocation().getLng(),
                            entity.getLocation().getString(),
                            true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    /**
     * 点赞
     *
     * @param holder
     * @param entity
     */
    private void bindLikeButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        //设置点赞样式是否点赞
        if (entity.getIs_liked() == 1) {
            // The tinted liked icon is built once and then reused by later binds.
            // playLikeAnimation and requestLike instead tint a fresh drawable every time they
            // switch to liked.
            if (likeDrawable == null) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                likeDrawable = DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(context));
            }
            holder.likeButton.setImageDrawable(likeDrawable);
        } else {
            holder.likeButton.setImageResource(R.mipmap.video_zan_white);
        }
        // The count goes through setLikeCount, which shows the label "点赞" instead of 0.
        holder.setLikeCount("" + entity.getLike_num());

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are blocked until requestLike's onAfter restores them, or until the login
                // branch below restores them at once.
                holder.likeButton.setClickable(false);
                if (!UserManager.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeButton.setClickable(true);
                    likeLoginPending = true;
                    return;
                }

                // ClickFilter decides on timing alone; a filtered tap plays no animation and sends
                // no request.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                playLikeAnimation(entity, holder, false);
            }
        });
    }

    /**
     * Public so double-tap liking can share it, always with addComment false. Does nothing while
     * target_id <= 0, the same state onBindViewHolder treats as still publishing. The old count
     * text and the liked flag are captured before the animation, so the end callback and any later
     * revert use the values from the moment of the tap.
     */
    public void playLikeAnimation(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean addComment) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        final String oldLikeCount = "" + entity.getLike_num();
        // While disabled, onDoubleTap skips liking, so a second like cannot start before
        // requestLike's onAfter re-enables the button.
        holder.likeButton.setEnabled(false);
        final int is_liked = entity.getIs_liked();
        //添加点赞动画
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        // The animator set is loaded fresh from R.animator.btn_like_click for each tap and aimed
        // at this holder's like button.
        animatorSet.setTarget(holder.likeButton);
        animatorSet.start();

        //监听动画开始和结束
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // Example: like_num 12 with is_liked 0 becomes 13. like_num 0 with is_liked 1
                    // would be -1 and is clamped to 0. Any exception in this block is printed and
                    // the icon flip below still runs.
                    if (!("" + entity.getLike_num()).contains("w")) {
                        int num = entity.getLike_num();
                        if (is_liked == 1) { //取消点赞-1
                            num = num - 1;
                        } else if (is_liked == 0) { //点赞+1
                            num = num + 1;
                        }
                        if (num < 0) {
                            num = 0;
                        }
                        entity.setLike_num(num);
                        //显示更新的点赞数量
                        holder.setLikeCount("" + num);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The icon and flag are flipped only for is_liked 0 or 1; any other value leaves
                // both unchanged, and requestLike still runs.
                if (is_liked == 1) {
                    holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (is_liked == 0) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                    holder.likeButton.setImageDrawable(DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }

                // Called after the flip, so requestLike reads the new liked state as the value it
                // sends.
                requestLike(entity, holder, oldLikeCount, addComment);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * is_liked here is the state after the optimistic flip: 1 means the user has just liked.
     * Thread posts (type 1) go through ForumApi.pingThread; everything else goes through
     * SideApi.likeSide. Both callbacks share the same success, cleanup and revert steps.
     */
    private void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String oldLikeCount, final boolean addComment) {
        final int is_liked = entity.getIs_liked();
        holder.likeButton.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            // Sends the new liked flag with the author id, target id and content as strings, plus
            // a constant 3.
            ApiClient.getInstance().createService(ForumApi.class).pingThread(is_liked,
                    "" + entity.getAuthor().getUser_id(), "" + entity.getTarget_id(),
                    "" + entity.getContent(), 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {

                    if (entity.getTarget_type() == 1) { //帖子
                        // Broadcasts the target id and whether it is now liked, so other screens
                        // showing this post can update.
                        EventPoster.postPaiLike(entity.getTarget_id(), is_liked == 1);
                    } else {
                        if (addComment) {//对于评论来说
                            if (data.getData() != null) {
                                holder.setLikeCount(oldLikeCount);
                                // Integer.parseInt throws if oldLikeCount is not a plain number, such as a
                                // count with the "w" suffix.
                                int num = Integer.parseInt(oldLikeCount);
                                if (num < 0) {
                                    num = 0;
                                }
                                entity.setLike_num(num);
                            }

                        } else {
                            EventPoster.postPaiLike(entity.getTarget_id(), is_liked == 1);
                        }
                    }

                    // Status code 1 is logged when the post ends up not liked, and 2 when it ends
                    // up liked, with the user id, target id and content.
                    if (is_liked == 0) {
                        StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                    } else {
                        StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);
                    }

                    // Only a new like passes the returned ThumbsUpEntity to the red-packet task
                    // dialog; an unlike shows nothing.
                    if (is_liked == 1) {//点赞
                        //点赞成功后处理奖励
                        ThumbsUpEntity thumbsUpEntity = data.getData();

                        RedPacketOpenDialog.showForTask(thumbsUpEntity);
                    }

                }

                // Restores both flags that the click handler and playLikeAnimation turned off.
                @Override
                public void onAfter() {
                    holder.likeButton.setEnabled(true);
                    holder.likeButton.setClickable(true);
                }

                // A failed call changes nothing here; the count, flag and icon stay as the
                // animation left them.
                @Override
                public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int failNum) {
                }

                // A non-success result undoes the optimistic change: the old count from oldLikeCount is
                // restored and the liked flag and icon are flipped back.
                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    holder.setLikeCount(oldLikeCount);
                    int num = Integer.parseInt(oldLikeCount);
                    if (num < 0) {
                        num = 0;
                    }
                    entity.setLike_num(num);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        holder.likeButton.setImageDrawable(DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(context)));
                    }
                }
            });
        } else {
            // Sends the target id as a string, 1 when addComment is set and 0 otherwise, and a
            // constant 1.
            ApiClient.getInstance().createService(SideApi.class).likeSide(entity.getTarget_id() + "", addComment ? 1 : 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) { //帖子
                        EventPoster.postPaiLike(entity.getTarget_id(), is_liked == 1);
                    } else {
                        if (addComment) {//对于评论来说
                            if (data.getData() != null) {
                                holder.setLikeCount(oldLikeCount);
                                int num = Integer.parseInt(oldLikeCount);
                                if (num < 0) {
                                    num = 0;
                                }
                                entity.setLike_num(num);
                            }

                        } else {
                            EventPoster.postPaiLike(entity.getTarget_id(), is_liked == 1);
                        }
                    }

                    if (is_liked == 0) {
                        StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                    } else {
                        StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeButton.setEnabled(true);
                    holder.likeButton.setClickable(true);
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int failNum) {
                }

                // Same revert as the thread branch. Example: oldLikeCount "12" puts 12 back on the
                // entity and the label, and the liked flag and icon are flipped back.
                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    holder.setLikeCount(oldLikeCount);
                    int num = Integer.parseInt(oldLikeCount);
                    if (num < 0) {
                        num = 0;
                    }
                    entity.setLike_num(num);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.video_zan);
                        holder.likeButton.setImageDrawable(DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(context)));
                    }
                }
            });
        }
    }

    /**
     * The "say something" bar and the reply button open different views. The bar goes through
     * openComment and needs login; the reply button opens the comment list straight away. Both
     * paths add one to reply_num when a reply is posted.
     */
    private void bindReplyButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        holder.saySomethingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false is passed as the showInputFlag argument of openComment.
                openComment(holder, entity, false);
            }
        });

        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply_url selects the native list; any other value selects the JS list,
                // which is loaded from that URL.
                if (TextUtils.isEmpty(entity.getReply_url())) {//快速回复 Native回复列表
                    // A new list is created for every tap and kept on the holder;
                    // onViewDetachedFromWindow drops the reference.
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setReplyCallback(new VideoCommentListView.ReplyCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity paiReplyEntity) {
                            //显示更新的点评数量
                            int num = entity.getReply_num() + 1;
                            entity.setReply_num(num);
                            holder.setReplyCount("" + num);
                        }
                    });
                    holder.commentListView.show(context, fragmentManager, entity.getTarget_id(),
                            entity.getReply_num(), rewardCount, entity.getContent(),
                            entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)");
                } else {//JS回复列表
                    // Only the JS path filters fast taps, because building it creates a web-backed
                    // view.
                    if (ClickFilter.isFastClick()) {
                        return;
                    }
                    JsCommentListView commentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(),
                            entity.getTarget_id(), sourceTag, entity.getReply_url());
                    commentListView.setForumId(entity.getForum_id());
                    // Logs the whole entity as JSON through fastjson before the JS list is shown.
                    Logger.d("小视频帖子实体"+ JSON.toJSONString(entity));
                    commentListView.setReplyListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            //显示更新的点评数量
                            int num = entity.getReply_num() + 1;
                            entity.setReply_num(num);
                            holder.setReplyCount("" + num);
                            return null;
                        }
                    });
                    commentListView.show2();
                }
            }
        });
        // Runs on every bind, so a recycled holder always shows this entity's reply count,
        // whatever the previous item had.
        holder.setReplyCount("" + entity.getReply_num());

    }

    private void bindShareButton(VideoViewHolder holder) {
        holder.shareButton.setOnClickListener(clickListener);
    }


    /**
     * Leaves the list with exactly one item and redraws everything.
     */
    public void setSingleEntity(PaiNewDetailEntity singleEntity) {
        dataList.clear();
        dataList.add(singleEntity);
        notifyDataSetChanged();
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter.
     */
    public void replaceData(List<PaiNewDetailEntity> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }


    /**
     * The entity is stored on the holder first, so onViewAttachedToWindow can read it later. A
     * target_id <= 0 marks a post still being published: the interceptor overlay covers the item
     * and the decor layer is hidden, but all binds still run. Ad rows keep their entity and
     * position and load only on attach.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = dataList.get(position);
            videoViewHolder.setEntity(entity);

            if (entity.getTarget_id() <= 0) {
                showPublishStatus(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideStub(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }

            // Attaches a gesture detector only when the post has attachments; bindDoubleTapGesture
            // returns early otherwise.
            bindDoubleTapGesture(videoViewHolder, entity);

            bindActions(videoViewHolder, entity);
            bindInfo(videoViewHolder, entity);
            bindReward(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            gdtViewHolder.setAdEntity(dataList.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }

    /**
     * A new GestureDetector is made on every bind, and the video view's touch listener is replaced
     * with it, so gestures always act on the currently bound entity.
     */
    private void bindDoubleTapGesture(final VideoViewHolder videoViewHolder, final PaiNewDetailEntity entity) {
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { //表明有效
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // Reads a static state field on NewDetailVideoFragment. State 3 releases the
                // player and shows the play icon, and state 4 resumes it and hides the icon. Any
                // other state only passes the tap on.
                int playerState = NewDetailVideoFragment.playerState;
                if (playerState == 3) {
                    PlayerManager.INSTANCE.release();
                    videoViewHolder.playButton.setVisibility(View.VISIBLE);
                } else if (playerState == 4) {
                    PlayerManager.INSTANCE.resume();
                    videoViewHolder.playButton.setVisibility(View.GONE);
                }

                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                // The stub reference is still non-null after inflation, and ViewStub.setVisibility
                // then hides the inflated hint view.
                if (videoViewHolder.likeHintStub != null) {
                    videoViewHolder.likeHintStub.setVisibility(View.GONE);
                }

                if (UserManager.getInstance().isLogin()) {
                    // Centres the heart on the tap. Example: a tap at x 540 with a 200 px wide
                    // view puts its left edge at 440.
                    videoViewHolder.likeAnimView.setX(e.getX() - videoViewHolder.likeAnimView.getWidth() / 2);
                    videoViewHolder.likeAnimView.setY(e.getY() - videoViewHolder.likeAnimView.getHeight() / 2);

                    // The heart plays on every double tap by a logged-in user; the like request
                    // starts only if the post is not yet liked and no like is in flight, so a
                    // double tap never unlikes.
                    videoViewHolder.likeAnimView.startAnimation();
                    //点赞接口
                    if (entity.getIs_liked() == 0 && videoViewHolder.likeButton.isEnabled()) {
                        playLikeAnimation(entity, videoViewHolder, false);
                    }
                } else {
                    // Unlike the like button, this path does not set likeLoginPending.
                    Navigator.openLogin(context);
                }

                return super.onDoubleTap(e);
            }
        });

        videoViewHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result means the touch is consumed only when the
                // detector handled it.
                return detector.onTouchEvent(event);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 127 inflates the video page and 501 the ad page; the numbers must match what
        // getItemViewType returns.
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 127:
                view = layoutInflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 501:
                view = layoutInflater.inflate(R.layout.layout_video_detail_ad, parent, false);
                viewHolder = new GdtViewHolder(view);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollow(videoViewHolder, videoViewHolder.entity);
            if (videoViewHolder.entity.getAttaches() == null || videoViewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            CommonAttachEntity attachEntity = videoViewHolder.entity.getAttaches().get(0);
            adjustBottomMargin(videoViewHolder, attachEntity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            // Loads on every attach, so an ad row that scrolls out and back requests a new ad with
            // the position saved at bind.
            loadAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Drops the native comment list created by the reply button.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // Releases the shared ad provider, not only this holder's ad.
            AdManager.getAdProvider().release();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the video type 127; otherwise the entity's own type decides,
        // and onCreateViewHolder handles only 127 and 501.
        if (dataList == null || dataList.get(position) == null) {
            return 127;
        }
        return dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public List<PaiNewDetailEntity> getData() {
        return dataList;
    }


    /**
     * Shows at most three avatars, then one all-null entry that stands for "more". num is shown as
     * the total. Example: five users with num 12 give three avatars, one "more" entry and a total
     * of 12. A null or empty list leaves the leaderboard untouched.
     */
    public void setRewardUsers(List<CommonUserEntity> users, int num) {
        if (users != null && users.size() > 0) {
            int temp = users.size();
            if (temp > 3) {
                temp = 3;
            }
            List<userBean> list = new ArrayList<userBean>();

            //添加头像
            for (int i = 0; i < temp; i++) {
                CommonUserEntity entity = users.get(i);
                userBean userBean = new userBean(entity.getUser_id(), entity.getUser_id(), entity.getAvatar(), null, null,
                        null, null, null, null, null, null);
                list.add(userBean);
            }
            //添加更多
            userBean userBean = new userBean(null, null, null, null, null,
                    null, null, null, null, null, null);
            list.add(userBean);

            leaderboardAdapter.setItemsWithRewardCount(list, num);
        }

    }

    /**
     * A reversed horizontal layout, so the leaderboard fills from the right edge. A new adapter is
     * made on every bind and also stored in the leaderboardAdapter field.
     */
    private void bindRewardList(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        leaderboardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);

        holder.rewardList.setAdapter(leaderboardAdapter);
        //设置奖励头像
        int num = 0;
        // Example: reward_str "12" gives 12, and an empty string leaves 0. Text that does not
        // parse, such as "1.2w", falls back to the size of reward_list, or stays 0 if that list is
        // null.
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                num = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                num = entity.getReward_list().size();
            }
        }

        setRewardUsers(entity.getReward_list(), num);

        // Any leaderboard tap opens the tip ranking for mode 1 or the gift list for mode 2; other
        // modes do nothing.
        leaderboardAdapter.setOnItemClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {//奖励排行榜
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true); //是否拼接url
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {//礼物排行榜
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started from the activity with request code 0x234, so the result arrives in
                    // that activity's onActivityResult.
                    activity.startActivityForResult(intent, 0x234);
                }
                return null;
            }
        });

    }

    /**
     * Only the first tag is shown; its direct link opens on tap.
     */
    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicView.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openUrlNoExtras(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }

    }

    //用户名
    private void bindAuthor(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The name is shown with a leading "@".
        holder.usernameView.setText("@" + entity.getAuthor().getUsername());
        holder.usernameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Both null and "" hide the IP label.
     */
    private void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ipLocation = entity.getIp_location();
        if (TextUtils.isEmpty(ipLocation)) {
            holder.ipView.setVisibility(View.GONE);
        } else {
            holder.ipView.setVisibility(View.VISIBLE);
            holder.ipView.setText(ipLocation);
        }
    }

    /**
     * Any non-zero has_package shows the icon; only 0 hides it.
     */
    public void bindRedPacket(VideoViewHolder holder, int has_package) {
        if (has_package != 0) {//含有红包
            holder.redPacketView.setVisibility(View.VISIBLE);
            holder.redPacketView.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketView.setVisibility(View.GONE);
        }
    }


    /**
     * Resets both flags at once; they are not cleared anywhere else.
     */
    public void clearLoginPending() {
        followLoginPending = false;
        likeLoginPending = false;
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * Has the same effect as setPublishFailed.
     */
    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * Acts on the shared PlayerManager and ignores which item is visible.
     */
    public void resumeVideo() {
        PlayerManager.INSTANCE.resume();
    }

    /**
     * A negative position is ignored; a position past the end throws from ArrayList.remove.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * This and the two getters below read the first attachment only, and return 0, 0 or "" when
     * the post has none; index must be within dataList.
     */
    public int getItemHeight(int index) {
        List<CommonAttachEntity> attaches = dataList.get(index).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    public int getItemWidth(int index) {
        List<CommonAttachEntity> attaches = dataList.get(index).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    public String getPlayUrl(int index) {
        List<CommonAttachEntity> attaches = dataList.get(index).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }


    public PaiNewDetailEntity getItem(int index) {
        return dataList.get(index);
    }

    /**
     * Any exception, such as a missing author or an index out of range, is printed and an empty
     * string is returned.
     */
    public String getDirect2(int index) {
        try {
            return dataList.get(index).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //添加更多
    public void addData(List<PaiNewDetailEntity> dataList) {
        // Example: with 10 items and 5 added, the inserted range starts at 10 and has 5 items, so
        // existing rows are not redrawn.
        int lastPosition = this.dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(lastPosition, dataList.size());
    }

    /**
     * Linear search that returns the first match, or -1 when no item has that target id.
     */
    public int indexOfTarget(int targetId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A missing id gives -1, and nothing is removed or notified.
     */
    public void removeByTargetId(int targetId) {
        int position = indexOfTarget(targetId);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Inner, not static, so it can read the adapter's context, layoutParams and taskProgress in
     * its constructor, and its follow listener can call toggleFollow and set followLoginPending.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder before any other binding; onViewAttachedToWindow reads it, so it
         * must not be null when the holder is attached.
         */
        private PaiNewDetailEntity entity;
        private ConstraintLayout decorLayout;
        public AliyunRenderView videoView;
        public ImageView coverView;
        public FrameLayout videoContainer;
        private ProgressBar loadingBar;
        public ImageView likeButton;
        public TextView likeNumView;
        public ImageView replyButton;
        private TextView saySomethingView;
        public TextView replyNumView;
        public RelativeLayout shareButton;
        public RTextView locationView;
        public ExpandTextView contentView;
        private VideoCommentListView commentListView;

        public ImageView avatarView;
        public TextView usernameView;
        public VariableStateButton followButton;
        private VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicView;
        public ImageView giftButton;
        public TextView giftTextView;
        public RecyclerView rewardList;
        public ImageView playButton;
        public VideoLikeView likeAnimView;
        public ImageView redPacketView;
        private ViewStub interceptorStub; //拦截sub
        public ViewStub scrollHintStub;
        private LinearLayout pileLayout;
        private TextView ipView;
        public ViewStub likeHintStub; //提醒双击点赞
        public LinearLayout infoLayout;
        public LinearLayout optionListLayout; //选项列表
        public AppCompatSeekBar seekBar; //seekBar
        public RelativeLayout bottomLayout; //bottomLayout
        public TextView durationView; //duration
        private View spaceView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while this video view is shown.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeButton = itemView.findViewById(R.id.imv_like);
            likeNumView = itemView.findViewById(R.id.tv_like_num);
            replyButton = itemView.findViewById(R.id.imv_reply);
            replyNumView = itemView.findViewById(R.id.tv_reply_num);
            shareButton = itemView.findViewById(R.id.imv_share);
            locationView = itemView.findViewById(R.id.tv_location);
            contentView = itemView.findViewById(R.id.tv_content);
            avatarView = itemView.findViewById(R.id.ca_avatar);
            usernameView = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicView = itemView.findViewById(R.id.tv_topic);
            giftButton = itemView.findViewById(R.id.imv_gift);
            giftTextView = itemView.findViewById(R.id.tv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playButton = itemView.findViewById(R.id.imv_play);
            likeAnimView = itemView.findViewById(R.id.videoLikeView);
            redPacketView = itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipView = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationView = itemView.findViewById(R.id.duration_list_player);
            saySomethingView = itemView.findViewById(R.id.ll_say_something);
            // The hint under the reply bar is the configured guide tip, or the default video
            // comment hint when the setting is empty.
            if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
                saySomethingView.setText(R.string.video_comment_hint);
            } else {
                saySomethingView.setText(AppSettings.getInstance().getGuideReplyTip());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // All holders share the adapter's single layoutParams instance for this spacer.
            spaceView.setLayoutParams(layoutParams);

            // The left margin is decided once per holder: 44 dp when the task progress view is
            // GONE, 105 dp otherwise. Later visibility changes do not move reward avatars in
            // holders that already exist.
            ViewGroup.MarginLayoutParams pileLayoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            if (taskProgress.getVisibility() == View.GONE) {
                pileLayoutParams.leftMargin = ScreenUtils2.dp2px(context, 44f);
            } else {
                pileLayoutParams.leftMargin = ScreenUtils2.dp2px(context, 105f);
            }
            pileLayout.setLayoutParams(pileLayoutParams);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Followed shows "已关注" on the main theme colour at 60% alpha with the background button
         * visible; not followed shows "关注" on the full colour. toggleFollow passes false and
         * nulls, which keeps the listener that bindFollow already set.
         */
        public void updateFollowButton(int isFollowed, boolean needOnClickListener, PaiNewDetailEntity entity, final VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (isFollowed == 1) {//已关注
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {//未关注
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }

            if (needOnClickListener) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            Navigator.openLogin(context);
                            followLoginPending = true;
                        }
                    }
                });
            }

        }

        /**
         * Example: "0" shows "点赞", "37" shows "37", and text that does not parse, such as "1.2w",
         * also falls back to "点赞".
         */
        public void setLikeCount(String count) {
            try {
                if (Integer.parseInt(count) == 0) {
                    likeNumView.setText("点赞");
                } else {
                    likeNumView.setText("" + count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumView.setText("点赞");
            }
        }

        /**
         * Same rules as setLikeCount with the label "评论": "0" or text that does not parse shows
         * the label, and any other number shows as is.
         */
        public void setReplyCount(String count) {
            try {
                if (Integer.parseInt(count) == 0) {
                    replyNumView.setText("评论");
                } else {
                    replyNumView.setText(count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumView.setText("评论");
            }
        }
    }

    /**
     * is_followed 0 requests status 1 (follow); any other value requests 0 (unfollow). The same
     * value picks the progress message. The button stays disabled and the single progress dialog
     * stays up until onAfter.
     */
    public void toggleFollow(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int target_follow_status = 0;
        if (entity.getAuthor().getIs_followed() == 0) {//未关注
            target_follow_status = 1; //修改为关注
            showProgress("关注中...");
        } else {
            showProgress("取关中...");
        }

        ApiClient.getInstance().createService(UserApi.class).followUser(entity.getAuthor().getUser_id() + "", target_follow_status).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Even inside onSuc the ret field is checked, and only 0 changes state. The toast
                // and new state are chosen from the author's flag before it is updated, so the
                // toggle follows the same direction as the request.
                if (data.getRet() == 0) {
                    if (entity.getAuthor().getIs_followed() == 0) {//未关注
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(1, false, null, null);
                        entity.getAuthor().setIs_followed(1);
                    } else {//已关注
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // Copies the new state to every item whose author has this user id, so other
                    // posts by the same author show it when rebound or reattached. Items with a
                    // null author are skipped.
                    int user_id = entity.getAuthor().getUser_id();
                    //同步列表中同一作者的关注状态
                    for (int i = 0; i < dataList.size(); i++) {
                        PaiNewDetailEntity item = dataList.get(i);
                        if (item.getAuthor() != null && item.getAuthor().getUser_id() == user_id) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                item.getAuthor().setIs_followed(1);
                            } else {
                                item.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }

            }

            @Override
            public void onAfter() {
                // Re-enables the follow button and closes the progress dialog on every outcome.
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgress();
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int failNum) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }
        });
    }

    /**
     * Only dismisses; the dialog instance is kept for the next showProgress.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 查看视频评论
     */
    private void openComment(final VideoViewHolder holder, final PaiNewDetailEntity entity, boolean showInputFlag) {
        // Requires login, then stops silently when FaceAuthLimitUtil limits this action. An empty
        // reply_url uses the native VideoCommentView; anything else uses the JS reply view. Both
        // success callbacks add one to this entity's reply count and label.
        if (UserManager.getInstance().isLogin()) {

            if (FaceAuthLimitUtil.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                // One VideoCommentView is shared by all items; each open passes this item's
                // target, author label, content and anonymity setting.
                if (videoCommentView == null) {
                    videoCommentView = new VideoCommentView();
                }
                videoCommentView.showReply(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)"
                        , entity.getContent(), showInputFlag, entity.getReply_anonymous_type());
                // The listener is replaced on every open, so the count update always goes to the
                // item that opened the view.
                videoCommentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyEntity) {

                        //二级页面更新当前的评论数
                        int num = entity.getReply_num() + 1;
                        holder.setReplyCount("" + num);
                        entity.setReply_num(num);

                        // Also broadcasts the new reply data with the target id; the JS path below
                        // does not.
                        EventPoster.postPaiNewReply(entity.getTarget_id(), paiReplyEntity.getReply().getData());

                        return null;
                    }
                });
            } else {
                // The reply config is built only once, so the placeholder is taken from the first
                // item opened; title and anonymity are refreshed for each item.
                if (jsReplyView == null) {
                    jsReplyView = new JsReplyView();
                    replyConfig = new ReplyConfig();
                    replyConfig.page_title_pre = "回复 ";
                    replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                    if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
                        replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                    } else {
                        replyConfig.contentPlaceholder = AppSettings.getInstance().getGuideReplyTip();
                    }
                    replyConfig.hideUser = entity.getReply_anonymous_type();
                    replyConfig.login = 0;
                    replyConfig.content = 1; //是否支持content
                    replyConfig.style = 0;
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                    replyConfig.filter_type = 1;
                    replyConfig.callBackName = "";
                    replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                }
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                replyConfig.hideUser = entity.getReply_anonymous_type();

                // A new WebView is created for each open and handed to the shared JsReplyView
                // together with the config, forum id, target id, author uid and content.
                jsReplyView.showReply(fragmentManager, replyConfig, WebPermissionHelper.createWebView(context), true, 0, entity.getForum_id(),
                                entity.getTarget_id(), "0", "" + entity.getAuthor().getUid(), "0",
                        entity.getContent(), null);

                jsReplyView.setReplyListener(new JsReplyView.ReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity paiReplyEntity) {
                        //二级页面更新当前的评论数
                        int num = entity.getReply_num() + 1;
                        holder.setReplyCount("" + num);
                        entity.setReply_num(num);
                    }
                });

            }
        } else {
            Navigator.openLogin(context);
        }
    }

    /**
     * Safe to call before the stub is inflated; after inflation, setVisibility on the stub
     * reference hides the inflated overlay.
     */
    private void hideStub(VideoViewHolder videoViewHolder) {
        if (videoViewHolder.interceptorStub != null) {
            videoViewHolder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * The inflate listener is set on every call but only fires on the first inflation, which adds
     * the tap toast. That toast reads publishFailed when tapped, so it always shows the current
     * status.
     */
    private void showPublishStatus(VideoViewHolder videoViewHolder) {
        videoViewHolder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        videoViewHolder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Example: a 1080 × 2200 list gives 2.04 and counts as tall, while 1080 × 1920 gives 1.78 and
     * does not. With zero width the float division gives infinity (tall) or, with zero height too,
     * NaN (not tall).
     */
    private boolean isTallLayout() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        return ((float) height) / width >= 2f;
    }

    /**
     * FIT_CENTER is used when the device has a navigation bar, for landscape or square videos, and
     * for portrait videos whose scaled height fits. Otherwise CENTER_CROP fills the screen height.
     * The cover image is then loaded from the thumbnail URL.
     */
    private void loadCover(VideoViewHolder holder, CommonAttachEntity entity, int width, int height) {
        if (ScreenUtils2.hasNavigationBar(context)) {
            holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (entity.getWidth() >= entity.getHeight()) {
                holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                //计算视频缩放后的高度
                int availableWidth = ScreenUtils2.getScreenWidth(activity);//可用屏幕宽度
                // The scaled height is divide2's width ratio times the video height, plus 32 dp,
                // and it is compared with the screen height minus 85 dp. Example at density 3: a
                // 2340 px screen leaves 2085; a 720 × 1280 video with a ratio of 1.5 gives 1920 +
                // 96 = 2016, which fits, so FIT_CENTER is used.
                int availableHeight = ScreenUtils2.getScreenHeight(activity) - ScreenUtils2.dp2px(context, 64 + 21);
                double calculateHeight = LiveShiftPlayer.INSTANCE.divide2(availableWidth, entity.getWidth(), 1) * entity.getHeight()
                        + ScreenUtils2.dp2px(context, 18 + 14);
                if (calculateHeight < availableHeight) {
                    holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    //按照屏幕高度居中显示
                    holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        ImageLoader.INSTANCE.loadUrl(holder.coverView, "" + entity.getThumb_url());
    }

    /**
     * Posted to the RecyclerView so it runs after layout, when the list size and the bottom bar's
     * height are known. The container's bottom margin becomes the bar's height on tall screens or
     * with a navigation bar, and 0 otherwise. The layout params are reset only when the margin
     * changes, which avoids an extra layout pass.
     */
    private void adjustBottomMargin(VideoViewHolder holder, CommonAttachEntity attach) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams videoContainerParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();

                //底栏高度适配
                int bottomMargin = 0;
                if (isTallLayout() || ScreenUtils2.hasNavigationBar(context)) {
                    bottomMargin = holder.bottomLayout.getHeight();
                }
                //根据底栏高度，让videoContainer适配
                if (videoContainerParams.bottomMargin != bottomMargin) {
                    videoContainerParams.bottomMargin = bottomMargin;
                    holder.videoContainer.setLayoutParams(videoContainerParams);
                }
                // The cover is sized after the margin is decided, from the list size minus that
                // margin.
                loadCover(holder, attach, recyclerView.getWidth(), recyclerView.getHeight() - bottomMargin);
            }
        });
    }

    public void setPublishFailed() {
        publishFailed = true;
    }

    /**
     * One dialog is created lazily and reused; each call only changes the message and shows it
     * again.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Implemented by the host; receives the adapter position stored in the ad holder when that
     * slot fails to load.
     */
    public interface AdFailListener {
        void onAdFail(int position);
    }

    private void loadAd(final GdtViewHolder holder, String appId, final int adLocation) {
        // Clears the container first so a reattached slot does not keep the previous ad's views
        // alongside the new one.
        holder.adContainer.removeAllViews();
        AdManager.getAdProvider().loadAd(context, appId, holder.adContainer, new VideoStateListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onRetry() {
                holder.adRootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void loadFail() {
                // Reports the position saved at bind time, which can differ from the current one
                // if items were inserted or removed before this slot.
                callback.onAdFail(adLocation);
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Holds only the ad containers plus the ad entity and position stored in onBindViewHolder; the
     * ad itself is loaded in onViewAttachedToWindow.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public FrameLayout adRootView;
        public int adPosition;
        public GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRootView = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

}
