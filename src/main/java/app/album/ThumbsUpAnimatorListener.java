/*
 * Finishes a like once its click animation ends. It marks the tapped entry as liked, adds one to
 * its count, redraws the list, makes the like area clickable again, and then sends the request
 * through the adapter. The entity's source picks the request: likeThread for 0 and likeComment for
 * any other value.
 */
package app.album;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.qianfanyun.base.entity.my.ResultUserDynamicEntity;

public class ThumbsUpAnimatorListener extends AnimatorListenerAdapter {
    public final ThumbsUpClickListener clickListener;

    public ThumbsUpAnimatorListener(ThumbsUpClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The entry is read back from the adapter's list by position, so an entry with pingcount 4
        // shows 5 before the server replies.
        clickListener.adapter.getEntities().get(clickListener.position).setIs_liked(1);
        int pingcount = clickListener.adapter.getEntities().get(clickListener.position).getPingcount();
        clickListener.adapter.getEntities().get(clickListener.position).setPingcount(pingcount + 1);
        clickListener.adapter.notifyDataSetChanged();
        clickListener.holder.getZanLayout().setClickable(true);
        if (clickListener.entity.getSource() == 0) {
            clickListener.adapter.callLikeThread(String.valueOf(clickListener.entity.getAuthorid()), String.valueOf(clickListener.entity.getTid()), clickListener.entity.getSubject(), clickListener.position, clickListener.adapter.getEntities().get(clickListener.position).getFid());
        } else {
            clickListener.adapter.callLikeComment(String.valueOf(clickListener.entity.getTid()), clickListener.position, clickListener.entity.getContent());
        }
    }
}
