/*
 * Handles a tap on a row's like area. Signed-out users are sent to LoginActivity, and signed-in
 * users with an unliked entry get a click animation whose end sends the like. Each instance
 * captures the adapter, entity, holder and position of one bind.
 */
package app.album;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.belrivel.forum.activity.LoginActivity;
import com.quadalio.baidu.R;
import com.qianfanyun.base.entity.my.ResultUserDynamicEntity;

import app.database.user.UserManager;

public class ThumbsUpClickListener implements View.OnClickListener {
    public final DynamicAdapter adapter;
    public final ResultUserDynamicEntity.UserDynamicEntity entity;
    public final DynamicAdapter.ItemHolder holder;
    public final int position;

    public ThumbsUpClickListener(DynamicAdapter adapter, ResultUserDynamicEntity.UserDynamicEntity entity, DynamicAdapter.ItemHolder holder, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.getInstance().isLogin()) {
            // An entry whose is_liked is not 0 ignores the tap, so a tap cannot resend a like once
            // the entry is marked liked.
            if (entity.getIs_liked() == 0) {
                // The like area stays unclickable until ThumbsUpAnimatorListener makes it
                // clickable again at animation end, which blocks a second tap during the
                // animation.
                holder.getZanLayout().setClickable(false);
                AnimatorSet btnLikeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(DynamicAdapter.getContext(adapter), R.animator.btn_like_click);
                btnLikeAnimator.setTarget(holder.getLikeIcon());
                btnLikeAnimator.start();
                btnLikeAnimator.addListener(new ThumbsUpAnimatorListener(this));
            }
        } else {
            Intent intent = new Intent(DynamicAdapter.getContext(adapter), LoginActivity.class);
            DynamicAdapter.getContext(adapter).startActivity(intent);
        }

    }
}
