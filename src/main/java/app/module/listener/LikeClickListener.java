/*
 * Handles a tap on a feed item's like button: after checking login it plays a click animation,
 * then toggles the like on the server and updates the adapter and view holder. onClick caches the
 * button views from the view holder, computes the new action from entity.is_like() once the
 * animation ends, and hands off to requestLike, which picks SideApi or ForumApi by target type. A
 * successful reply goes through updateLikeState, which changes the adapter's state and rebinds the
 * like views, and reports the like or unlike to the stat provider. onAfter also asks the presenter
 * to refresh.
 */
package app.module.listener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.forum.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.belrivel.forum.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.quadalio.module.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import app.api.ForumApi;
import app.api.SideApi;
import app.database.user.UserManager;
import app.dialog.RedPacketOpenDialog;
import app.feed.FeedItemListener;
import app.net.callback.ApiCallback;
import app.router.AppNavigator;
import app.stat.StatProviderHolder;

import app.network.ApiClient;

import retrofit2.Call;

public class LikeClickListener implements View.OnClickListener {
    private Context context;
    private FeedItemListener presenter;
    private InfoFlowFollowAdapter adapter;
    private InfoFollowEntity entity;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private InfoFlowFollowViewHolder viewHolder;
    private TextView likeCount;

    public LikeClickListener(Context context, InfoFollowEntity entity, InfoFlowFollowAdapter adapter, FeedItemListener presenter, InfoFlowFollowViewHolder viewHolder) {
        this.context = context;
        this.presenter = presenter;
        this.adapter = adapter;
        this.entity = entity;
        this.viewHolder = viewHolder;
    }

    /**
     * Disables the like layout while the request is pending to block repeat taps; onSuc and
     * onAfter both re-enable it.
     */
    private void requestLike(String id, int action, LinearLayout layout) {
        layout.setEnabled(false);
        // Target type 2 goes to SideApi.likeSide with fixed arguments; every other type goes to
        // ForumApi.pingThread, which carries action, the author's user ID, the target ID and the
        // feed title.
        if (entity.getTarget_type() == 2) {
            ApiClient.getInstance().create(SideApi.class).likeSide(id, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
                @Override
                public void onAfter() {
                    // The refresh and re-enable are wrapped so an exception from the presenter
                    // does not escape the callback; if onRefresh throws, the setEnabled call here
                    // is skipped.
                    try {
                        presenter.onRefresh();
                        layout.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuc(BaseEntity<Void> ret) {
                    layout.setEnabled(true);
                    // Action 1 marks the item liked and reports code 1; otherwise the item is
                    // unliked and reported with code 2, but only if the entity still reads as
                    // liked.
                    if (action == 1) {
                        updateLikeState(1);
                        StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getUser().getUser_id()), entity.getFeed().getTitle(), 1);
                    } else {
                        if (entity.is_like() == 1) {
                            updateLikeState(0);
                            StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getUser().getUser_id()), entity.getFeed().getTitle(), 2);
                        }
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> ret, int code) {

                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable tr, int code) {

                }
            });
        } else {
            ApiClient.getInstance().create(ForumApi.class).pingThread(action, String.valueOf(entity.getUser().getUser_id()), id, entity.getFeed().getTitle(), 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onAfter() {
                    try {
                        presenter.onRefresh();
                        layout.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                    layout.setEnabled(true);
                    if (action == 1) {
                        updateLikeState(1);
                        StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getUser().getUser_id()), entity.getFeed().getTitle(), 1);
                        // Only the forum branch passes the response data to RedPacketOpenDialog
                        // after a like.
                        RedPacketOpenDialog.showForTask(ret.getData());
                    } else {
                        if (entity.is_like() == 1) {
                            updateLikeState(0);
                            StatProviderHolder.getProvider().reportLike(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(entity.getUser().getUser_id()), entity.getFeed().getTitle(), 2);
                        }
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int code) {

                }

                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable tr, int code) {

                }
            });
        }
    }

    /**
     * Any state other than 1 is treated as 0. The view holder is rebound only when the adapter has
     * a follow entity, and from that entity rather than this listener's own.
     */
    public void updateLikeState(int state) {
        if (state == 1) {
            adapter.updateLikeState(1);
        } else {
            adapter.updateLikeState(0);
        }
        if (adapter.getFollowEntity() != null) {
            viewHolder.bindLike(context, adapter.getFollowEntity());
        }
    }

    @Override
    public void onClick(View v) {
        // The three views are looked up from the view holder on the first click and cached in
        // fields for later clicks.
        if (likeLayout == null) {
            likeLayout = viewHolder.getView(R.id.ll_zan_operation);
        }
        if (likeIcon == null) {
            likeIcon = viewHolder.getView(R.id.img_zan);
        }
        if (likeCount == null) {
            likeCount = viewHolder.getView(R.id.tv_zan);
        }
        // Logged-out users are sent to the login screen, and nothing is animated or requested.
        if (UserManager.getInstance().isLogin()) {
            // Clickability is turned off while the animation plays and restored when it ends, just
            // before the request starts.
            likeLayout.setClickable(false);
            final AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
            animatorSet.setTarget(likeIcon);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    /** 1:点赞, 0:取消点赞 */
                    int isLike = 0;
                    // is_like 0 becomes action 1 (like), 1 becomes 0 (unlike), and any other value
                    // leaves the default 0.
                    if (entity.is_like() == 0) {
                        isLike = 1;
                    } else {
                        if (entity.is_like() == 1) {
                            isLike = 0;
                        }
                    }
                    likeLayout.setClickable(true);
                    requestLike("" + entity.getTarget_id(), isLike, likeLayout);
                }
            });
        } else {
            AppNavigator.openLogin(context);
        }

    }

}
