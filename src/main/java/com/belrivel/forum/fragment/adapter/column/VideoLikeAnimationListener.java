/*
 * Finishes a like toggle once the tap animation on a full video row ends. It reads the entity,
 * holder, adapter and position from the VideoLikeListener that created it. It then adjusts the
 * stored like count and liked flag by the action captured at tap time, swaps the icon, and passes
 * the previous count text to ColumnVideoAdapter.animateLike.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.ShortVideoEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.url.media.DrawableTinter;

public class VideoLikeAnimationListener extends AnimatorListenerAdapter {
    /**
     * The entity's is_liked value at tap time: 1 means the tap undoes a like, 0 means it adds one,
     * and any other value leaves count, icon and flag unchanged.
     */
    public final int action;
    public final VideoLikeListener videoLike;

    public VideoLikeAnimationListener(VideoLikeListener videoLikeListener, int action) {
        this.videoLike = videoLikeListener;
        this.action = action;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Captured before the count changes so animateLike receives the old text.
        String oldLikeCount = "" + this.videoLike.entity.getLike_num();
        try {
            if (!(this.videoLike.entity.getLike_num() + "").contains("w")) {
                int delta;
                int like_num = this.videoLike.entity.getLike_num();
                // For example, a count of 12 with action 1 becomes 11, and with action 0 becomes
                // 13.
                if (this.action == 1) {
                    delta = -1;
                } else {
                    delta = this.action == 0 ? 1 : 0;
                }
                int newLikeNum = delta + like_num;
                this.videoLike.entity.setLike_num(newLikeNum);
                this.videoLike.holder.likeNum.setText("" + newLikeNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.action == 1) {
            this.videoLike.holder.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
            this.videoLike.entity.setIs_liked(0);
        } else if (this.action == 0) {
            // The liked icon is the same image tinted with the main theme color from ConfigHelper,
            // whereas the unliked state uses it untinted.
            this.videoLike.holder.likeIcon.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(ColumnVideoAdapter.getContext(this.videoLike.adapter), R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(ColumnVideoAdapter.getContext(this.videoLike.adapter))));
            this.videoLike.entity.setIs_liked(1);
        }
        ColumnVideoAdapter columnVideoAdapter = this.videoLike.adapter;
        ShortVideoEntity shortVideoEntity = this.videoLike.entity;
        ColumnVideoAdapter.VideoHolder videoHolder = this.videoLike.holder;
        ColumnVideoAdapter.animateLike(columnVideoAdapter, shortVideoEntity, videoHolder.likeLayout, videoHolder.likeNum, oldLikeCount, this.videoLike.position);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
