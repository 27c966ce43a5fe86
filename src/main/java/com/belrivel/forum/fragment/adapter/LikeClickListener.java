/*
 * Handles a tap on a short video row's like area. A logged-out user is sent to the login screen. A
 * logged-in tap that passes the fast-click filter plays the like animation on the icon and leaves
 * the rest to LikeAnimationListener, which reads this object's public fields. The area is made
 * unclickable at the start of each tap.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;

import app.database.user.UserManager;
import app.util2.ClickFilter;

     public class LikeClickListener implements View.OnClickListener {
        /**
         * Public so LikeAnimationListener can reach the row's adapter, views and video after the
         * animation ends.
         */
        public final ShortVideoListAdapter adapter;
        public final RelativeLayout layout;
        public final ShortVideoEntity video;
        public final ImageView likeIcon;
        public final TextView likeCount;
        /**
         * Position passed to onBindViewHolder for this row. sendLikeRequest later uses it as an
         * index into the adapter's data when a like is rejected.
         */
        public final int position;

        public LikeClickListener(ShortVideoListAdapter adapter, RelativeLayout layout, ShortVideoEntity video, ImageView likeIcon, TextView likeCount, int position) {
            this.adapter = adapter;
            this.layout = layout;
            this.video = video;
            this.likeIcon = likeIcon;
            this.likeCount = likeCount;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Made clickable again by the login branch below, by the request's onAfter, or right
            // away if the fast-click filter drops this click.
            layout.setClickable(false);
            //点赞
            if (UserManager.getInstance().isLogin()) {
                if (!ClickFilter.isFastClick() ) {
                    layout.setEnabled(false);
                    // Read before the animation starts, so the end handler knows whether this tap
                    // likes (0) or unlikes (1).
                    int likeStatus = video.getIs_liked();
                    // 加载动画
                    final android.animation.AnimatorSet animatorSet = (android.animation.AnimatorSet)
                            android.animation.AnimatorInflater.loadAnimator(
                                    ShortVideoListAdapter.getContext(adapter), R.animator.btn_like_click);
                    animatorSet.setTarget(likeIcon);

                    animatorSet.start();
                    animatorSet.addListener(new LikeAnimationListener(LikeClickListener.this, likeStatus));
                    // The area is enabled again right after the animation starts; sendLikeRequest
                    // disables it once more while the request is in flight.
                    layout.setEnabled(true);
                } else {
                    layout.setClickable(true);
                }
            } else {
                ShortVideoListAdapter.getContext(adapter).startActivity(new Intent(ShortVideoListAdapter.getContext(adapter), LoginActivity.class));
                layout.setClickable(true);
            }
        }
    }
