/*
 * Handles a tap on the like area of a compact video row. A signed-out user is sent to
 * LoginActivity. A signed-in user gets the like-click animation on the icon and a
 * LikeAnimatorListener that receives the like state read at tap time, unless ClickFilter reports a
 * fast repeat tap.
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

public class CompactLikeListener implements View.OnClickListener {
    public final ColumnVideoAdapter adapter;
    public final ColumnVideoAdapter.CompactVideoHolder holder;
    public final ShortVideoEntity entity;
    public final int position;

    public CompactLikeListener(ColumnVideoAdapter columnVideoAdapter, ColumnVideoAdapter.CompactVideoHolder compactVideoHolder, ShortVideoEntity shortVideoEntity, int position) {
        this.adapter = columnVideoAdapter;
        this.holder = compactVideoHolder;
        this.entity = shortVideoEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clickable is turned off before any check so a second tap cannot start another pass. The
        // login and fast-click branches turn it back on, while the animation branch leaves it off
        // here.
        this.holder.likeLayout.setClickable(false);
        if (!UserManager.getInstance().isLogin()) {
            ColumnVideoAdapter.getContext(this.adapter).startActivity(new Intent(ColumnVideoAdapter.getContext(this.adapter), LoginActivity.class));
            this.holder.likeLayout.setClickable(true);
        } else if (!ClickFilter.isFastClick()) {
            this.holder.likeLayout.setEnabled(false);
            // Read before the animation runs, so the end handler acts on the state the user tapped
            // and not on any later change.
            int is_liked = this.entity.getIs_liked();
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(ColumnVideoAdapter.getContext(this.adapter), R.animator.btn_like_click);
            animatorSet.setTarget(this.holder.likeIcon);
            animatorSet.start();
            animatorSet.addListener(new LikeAnimatorListener(this, is_liked));
            this.holder.likeLayout.setEnabled(true);
        } else {
            this.holder.likeLayout.setClickable(true);
        }
    }
}
