/*
 * Finishes a like toggle on a compact card once its animation ends. It moves the entity's like
 * count by one, swaps the icon and text colour, flips the liked flag, and then sends the request
 * through ColumnVideoAdapter.animateLike. The action comes from the creator: 1 undoes a like and 0
 * adds one. It reaches the card through the CompactLikeListener's entity, holder, adapter and
 * position fields.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.url.media.DrawableTinter;

public class  LikeAnimatorListener extends AnimatorListenerAdapter {
    public final CompactLikeListener compactListener;
    /**
     * Other action values change neither the count nor the icon, but the request is still sent.
     */
    public final int action;

    public LikeAnimatorListener(CompactLikeListener compactListener, int action) {
        this.compactListener = compactListener;
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // oldNum is captured before the change so that requestLike can put the text back when the
        // server returns another code.
        String oldNum = compactListener.entity.getLike_num()+"";
        try {
            String num = compactListener.entity.getLike_num()+"";
            // The count changes only when its text has no "w"; for example, 12 with action 0
            // becomes 13. Any exception is printed, and the icon still updates.
            if (!num.contains("w")) {
                int value = compactListener.entity.getLike_num();
                if (action == 1) {
                    value -= 1;
                } else if (action == 0) {
                    value += 1;
                }
                compactListener.entity.setLike_num(value);
                compactListener.holder.likeNum.setText(value + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The unlike colours match bindCompactVideo: white, or the normal icon with grey text for
        // style 2.
        if (action == 1) {
            int id = R.mipmap.icon_like_small_white;
            int color = Color.WHITE;
            if (ColumnVideoAdapter.getStyleId(compactListener.adapter) == 2) {
                id = R.mipmap.icon_like_small_normal;
                color = Color.parseColor("#888888");
            }
            compactListener.holder.likeIcon.setImageResource(id);
            compactListener.entity.setIs_liked(0);
            compactListener.holder.likeNum.setTextColor(color);
        } else if (action == 0) {
            Drawable drawable = DrawableTinter.tint(ContextCompat.getDrawable(ColumnVideoAdapter.getContext(compactListener.adapter),
                    R.mipmap.icon_short_video_list_like),
                    ConfigHelper.getColorMainInt(ColumnVideoAdapter.getContext(compactListener.adapter)));
            compactListener.holder.likeIcon.setImageDrawable(drawable);
            compactListener.entity.setIs_liked(1);
            compactListener.holder.likeNum.setTextColor(ConfigHelper.getColorMainInt(ColumnVideoAdapter.getContext(compactListener.adapter)));
        }
        // The request is sent only after the flag has changed, so requestLike's success log sees
        // the new value.
        ColumnVideoAdapter.animateLike(compactListener.adapter, compactListener.entity, compactListener.holder.likeLayout, compactListener.holder.likeNum, oldNum, compactListener.position);
    }

}
