/*
 * Applies a like tap once its button animation ends: it updates the row's like count and icon,
 * flips the video's liked flag, then has the adapter send the request. LikeClickListener builds
 * it, and its public fields supply the video, views, adapter and row position. The liked state
 * passed in is the one read at tap time, before any change.
 */
package com.belrivel.forum.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.url.media.DrawableTinter;

     public class LikeAnimationListener extends AnimatorListenerAdapter {
        private final LikeClickListener clickListener;
        /**
         * Liked flag as read at tap time. 1 means this tap unlikes and 0 means it likes; any other
         * value changes neither the count, the icon nor the flag.
         */
        private final int likedState;

        public LikeAnimationListener(LikeClickListener clickListener, int likedState) {
            this.clickListener = clickListener;
            this.likedState = likedState;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Count text from before this tap, kept so a rejected request can put it back. For
            // example, liking at 12 shows 13 here, while "12" travels on to sendLikeRequest.
            String allText = clickListener.video.getLike_num() + "";
            try {
                if (!(clickListener.video.getLike_num() + "").contains("w")) {
                    int likeNum = clickListener.video.getLike_num();
                    if (likedState == 1) {
                        likeNum--;
                    } else if (likedState == 0) {
                        likeNum++;
                    }
                    clickListener.video.setLike_num(likeNum);
                    clickListener.likeCount.setText(likeNum + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (likedState == 1) {
                clickListener.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
                clickListener.video.setIs_liked(0);
            } else if (likedState == 0) {
                Drawable articleLike = ContextCompat.getDrawable(ShortVideoListAdapter.getContext(clickListener.adapter), R.mipmap.icon_short_video_list_like);
                clickListener.likeIcon.setImageDrawable(DrawableTinter.tint(articleLike, ConfigHelper.getColorMainInt(ShortVideoListAdapter.getContext(clickListener.adapter))));
                clickListener.video.setIs_liked(1);
            }
            // Runs after the flag has been flipped, so the request callbacks read the new state.
            ShortVideoListAdapter.toggleLike(clickListener.adapter, clickListener.video, clickListener.layout, clickListener.likeCount, allText, clickListener.position);
        }
    }
