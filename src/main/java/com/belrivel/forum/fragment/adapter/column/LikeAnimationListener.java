/*
 * Finishes a like tap when its animation ends. It adjusts the shown count, swaps the icon and
 * flips is_liked according to the state captured at tap time, then sends the like request through
 * ColumnTopicAdapter.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.url.media.DrawableTinter;

public class LikeAnimationListener extends AnimatorListenerAdapter {
    public final LikeClickListener owner;
    /**
     * The topic's is_liked value when the tap happened; 1 means the tap unlikes, and 0 means it
     * likes.
     */
    public final int wasLiked;

    public LikeAnimationListener(LikeClickListener likeClickListener, int wasLiked) {
        this.owner=likeClickListener;
        this.wasLiked = wasLiked;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Read before any change, this is the count that a rejected request restores.
        String likeNum = owner.topic.getLike_num();
        try {
            // Counts containing "w" are left untouched. A numeric count moves by one; for example,
            // "12" with wasLiked 0 becomes 13. An unparsable count is caught and left as is, while
            // the icon, state and request below still go ahead.
            if(!owner.topic.getLike_num().contains("w")){
                int likeNums = Integer.parseInt(owner.topic.getLike_num());
                if (wasLiked == 1) {
                    likeNums--;
                } else if (wasLiked == 0) {
                    likeNums++;
                }
                owner.topic.setLike_num(likeNums+"");
                owner.holder.likeNumText.setText("" + likeNums);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wasLiked == 1) {
            owner.holder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            owner.topic.setIs_liked(0);
        } else if (wasLiked == 0) {
            final Drawable drawable = ContextCompat.getDrawable(ColumnTopicAdapter.getContext(owner.adapter), R.mipmap.icon_like_small_pressed);
            owner.holder.likeIcon.setImageDrawable(DrawableTinter.tint(drawable, ConfigHelper.getColorMainInt(ColumnTopicAdapter.getContext(owner.adapter))));
            owner.topic.setIs_liked(1);
        }
        ColumnTopicAdapter.requestLikeFor(owner.adapter, owner.topic.getId(), owner.holder.likeLayout, owner.holder.likeNumText, likeNum, owner.topic);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
