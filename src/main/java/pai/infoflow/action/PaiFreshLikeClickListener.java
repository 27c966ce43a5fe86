/*
 * Handles taps on a feed post's like button. It plays a press animation on the like icon, swaps
 * the icon when the animation ends, and then sends a like-toggle request. When that request
 * succeeds, the post entity's liked flag, like count and liker list are flipped in memory. The
 * icon and layout views are taken from the view holder on the first click and kept in fields.
 * postLike always calls likeSide with the same arguments, so whether the tap liked or unliked is
 * decided locally from is_liked. The feed is asked to redraw through callback in onAfter.
 */
package pai.infoflow.action;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.base.R;

import app.api.SideApi;
import app.feed.FeedItemListener;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.stat.StatProviderHolder;
import app.database.user.UserManager;
import app.net.url.media.DrawableTinter;
import app.util.UmengEventTracker;
import app.network.ApiClient;

import java.util.ArrayList;

public class PaiFreshLikeClickListener implements View.OnClickListener {
    private FeedItemListener callback;
    private InfoFlowPaiEntity entity;
    private Context context;
    /**
     * likeImage and likeLayout start null and are filled from holder on the first click, then
     * reused for every later click of this listener.
     */
    private ImageView likeImage;
    private LinearLayout likeLayout;
    private BaseViewHolder holder;


    public PaiFreshLikeClickListener(Context context, InfoFlowPaiEntity entity, FeedItemListener callback, BaseViewHolder holder) {
        this.context = context;
        this.callback = callback;
        this.entity = entity;
        this.holder = holder;
    }

    /**
     * content is the post id as a string. The layout is disabled while the request is in flight
     * and re-enabled in onSuc, onOtherRet and onAfter. The request arguments are identical for
     * liking and unliking, so the local state is toggled only after success, based on the current
     * is_liked.
     */
    private void postLike(String content, final LinearLayout layout) {

        // The rate event is tracked on every call, for unlikes as well as likes.
        UmengEventTracker.trackContentRate(entity.getId() + "", "圈子", "0", 1);

        layout.setEnabled(false);
        ApiClient.getInstance().create(SideApi.class).likeSide(content, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                layout.setEnabled(true);
                // is_liked still holds the pre-request value here. A value of 0 means the tap was
                // a like, so it becomes state 1 and is logged with code 1. A value of 1 means an
                // unlike, so it becomes state 0 and is logged with code 2. Any other value changes
                // nothing.
                if (entity.getIs_liked() == 0) {
                    updateLikeState(1);
                    // 点赞成功
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()),
                            entity.getContent(), 1);
                } else if (entity.getIs_liked() == 1) {
                    updateLikeState(0);
                    // 取消点赞成功
                    StatProviderHolder.getProvider().logStatus(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getId()),
                            entity.getContent(), 2);
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable err, int ret) {

            }

            @Override
            public void onAfter() {
                // onRefresh runs before the layout is re-enabled. If it throws, the exception is
                // printed and the setEnabled(true) on the next line is skipped.
                try {
                    callback.onRefresh();
                    layout.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int ret_code) {
                layout.setEnabled(true);
            }
        });
    }

    /**
     * 更新本地的点赞状态、点赞数和点赞头像列表
     *
     */
    public void updateLikeState(int state) {
        // Example: with like_num 5, state 1 gives 6 and inserts the current user's uid and avatar
        // at the head of likes. State 0 gives 4 and removes the first entry whose user_id equals
        // the current uid. Any other state only sets is_liked.
        entity.setIs_liked(state);
        int likeNum = entity.getLike_num();
        if (state == 1) { // 要点赞修改头像列表
            InfoFlowPaiEntity.Like newLikeUser = new InfoFlowPaiEntity.Like();
            newLikeUser.setUser_id(UserManager.getInstance().getUid());
            newLikeUser.setAvatar(UserManager.getInstance().getAvatar());
            // A null liker list is replaced with an empty one so the insert at position 0 can
            // proceed.
            if (entity.getLikes() == null) {
                entity.setLikes(new ArrayList<InfoFlowPaiEntity.Like>());
            }
            entity.getLikes().add(0, newLikeUser);
            entity.setLike_num(likeNum + 1);
        } else if (state == 0) { // 减少点赞先修改头像
            entity.setLike_num(likeNum - 1);
            // Only the first matching entry is removed, and the count has already been decremented
            // whether or not a match exists.
            for (int i = 0; i < entity.getLikes().size(); i++) {
                if (entity.getLikes().get(i).getUser_id() == UserManager.getInstance().getUid()) {
                    entity.getLikes().remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (this.likeLayout == null) {
            this.likeLayout = holder.getView(R.id.ll_zan_operation);
        }
        if (this.likeImage == null) {
            this.likeImage = holder.getView(R.id.img_zan);
        }
        // Logged-out users are sent to the login screen, and no animation or request happens.
        if (UserManager.getInstance().isLogin()) {
            // Clicks on the like layout stay blocked from the start of the animation until its
            // end.
            this.likeLayout.setClickable(false);
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.btn_like_click);
            animatorSet.setTarget(this.likeImage);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon is set to the state the tap should produce. A post that is
                    // currently liked gets the unselected icon. An unliked post gets the selected
                    // icon tinted with the main theme color.
                    if (entity.getIs_liked() == 1) {
                        likeImage.setImageResource(R.mipmap.icon_fresh_side_like_unselected);
                    } else if (entity.getIs_liked() == 0) {
                        likeImage.setImageDrawable(
                                DrawableTinter.tint(
                                        ContextCompat.getDrawable(context, R.mipmap.icon_fresh_side_like_selected),
                                        ConfigHelper.getColorMainInt(context)));
                    }
                    // Clickability is restored before postLike runs, and postLike then disables
                    // the layout itself until the request finishes.
                    likeLayout.setClickable(true);
                    // 请求点赞接口
                    postLike("" + entity.getId(), likeLayout);
                }
            });
        } else {
            AppNavigator.openLogin(this.context);
        }
    }
}
