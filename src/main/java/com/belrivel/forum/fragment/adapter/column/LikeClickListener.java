/*
 * Handles a tap on a post's like area. A logged-in user whose tap passes ClickFilter gets the like
 * animation, whose end LikeAnimationListener handles; a user who is not logged in is sent to
 * LoginActivity.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.entity.home.TopicItemEntity;

import app.database.user.UserManager;
import app.util2.ClickFilter;

public class LikeClickListener implements View.OnClickListener {
    public final ColumnTopicAdapter adapter;
    public final ColumnTopicAdapter.TopicViewHolder holder;
    public final TopicItemEntity topic;

    public LikeClickListener(ColumnTopicAdapter columnTopicAdapter, ColumnTopicAdapter.TopicViewHolder topicViewHolder, TopicItemEntity topicItemEntity) {
        this.adapter = columnTopicAdapter;
        this.holder = topicViewHolder;
        this.topic = topicItemEntity;
    }

    @Override
    public void onClick(final View v) {
        // Stays unclickable until the request's onAfter; a fast click that is filtered out makes
        // it clickable again.
        holder.likeLayout.setClickable(false);
        if (UserManager.getInstance().isLogin()) {
            if (!ClickFilter.isFastClick()) {
                holder.likeLayout.setEnabled(false);
                // Captured before the animation runs, so LikeAnimationListener toggles from the
                // state at tap time.
                final int wasLiked = topic.getIs_liked();
                new AnimatorInflater();
                AnimatorSet likeAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(ColumnTopicAdapter.getContext(adapter),
                        R.animator.btn_like_click);
                //view 参与动画
                likeAnimatorSet.setTarget(holder.likeIcon);
                likeAnimatorSet.start();
                // The listener is attached right after start; LikeAnimationListener acts only on
                // onAnimationEnd.
                likeAnimatorSet.addListener(new LikeAnimationListener(LikeClickListener.this, wasLiked));
                // Enabled again straight away; repeat taps are held off by clickable, which stays
                // false until the request's onAfter.
                holder.likeLayout.setEnabled(true);
            } else {
                holder.likeLayout.setClickable(true);
            }
        } else {
            ColumnTopicAdapter.getContext(adapter).startActivity(new Intent(ColumnTopicAdapter.getContext(adapter), LoginActivity.class));
            // Restored at once because no request runs on this path.
            holder.likeLayout.setClickable(true);
        }
    }
}
