/*
 * Runs the like toggle for a full video row: it checks sign-in and fast repeat taps, then plays
 * the like-click animation on the icon and lets VideoLikeAnimationListener update the entity and
 * views when it ends. The steps match the compact row's handler and differ only in holder type and
 * end listener.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;

import app.database.user.UserManager;
import app.util2.ClickFilter;

/**
 * Click handler for the like button of a full video row. VideoLikeAnimationListener reads its fields
 * when the tap animation ends.
 */
public class VideoLikeListener implements View.OnClickListener {
    public final ColumnVideoAdapter adapter;
    public final ShortVideoEntity entity;
    public final ColumnVideoAdapter.VideoHolder holder;
    public final int position;

    public VideoLikeListener(ColumnVideoAdapter columnVideoAdapter, ColumnVideoAdapter.VideoHolder videoHolder, ShortVideoEntity shortVideoEntity, int position) {
        this.adapter = columnVideoAdapter;
        this.holder = videoHolder;
        this.entity = shortVideoEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Turned off before any check so repeat taps are ignored; only the login and fast-click
        // branches turn it back on here.
        this.holder.likeLayout.setClickable(false);
        if (!UserManager.getInstance().isLogin()) {
            ColumnVideoAdapter.getContext(this.adapter).startActivity(new Intent(ColumnVideoAdapter.getContext(this.adapter), LoginActivity.class));
            this.holder.likeLayout.setClickable(true);
        } else if (!ClickFilter.isFastClick()) {
            this.holder.likeLayout.setEnabled(false);
            // Captured now and handed to the end listener, which treats 1 as unlike and 0 as like.
            int is_liked = this.entity.getIs_liked();
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(ColumnVideoAdapter.getContext(this.adapter), R.animator.btn_like_click);
            animatorSet.setTarget(this.holder.likeIcon);
            animatorSet.start();
            // The listener keeps this object and reads its adapter, entity, holder and position
            // when the animation ends.
            animatorSet.addListener(new VideoLikeAnimationListener(this, is_liked));
            this.holder.likeLayout.setEnabled(true);
        } else {
            this.holder.likeLayout.setClickable(true);
        }
    }
}
