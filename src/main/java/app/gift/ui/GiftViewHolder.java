/*
 * Holds a gift list item whose image can pulse from normal size to 1.1 times and back, repeating
 * without end. setAnimating starts the pulse on the image or stops it and detaches the animator
 * from the view.
 */
package app.gift.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.base.R;

public class GiftViewHolder extends BaseViewHolder {

    public final AnimatorSet animatorSet;
    private ImageView giftImage;
    private final ObjectAnimator scaleXAnimator;
    private final ObjectAnimator scaleYAnimator;

    public GiftViewHolder(View rootView) {
        super(rootView);
        giftImage = getView(R.id.sdv_gift);
        // The keyframes 1 → 1.1 → 1 end each cycle at normal size, so repeats join without a jump.
        scaleXAnimator = ObjectAnimator.ofFloat(getView(R.id.sdv_gift), "scaleX", 1, 1.1f, 1);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator = ObjectAnimator.ofFloat(getView(R.id.sdv_gift), "scaleY", 1, 1.1f, 1);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        // The 2000 ms duration applies to both child animators, so one pulse takes 2 s. With
        // infinite repeat, it runs until setAnimating(false).
        animatorSet.setDuration(2000);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
    }

    public void setAnimating(boolean isAnimating) {
        if (isAnimating) {
            animatorSet.setTarget(giftImage);
            animatorSet.start();
        } else {
            // end() jumps to the last keyframe, scale 1. Clearing the target afterwards stops the
            // set from referencing the image.
            animatorSet.end();
            animatorSet.setTarget(null);
            giftImage.clearAnimation();
        }
    }
}
