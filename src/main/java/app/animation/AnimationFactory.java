/*
 * Builds view animations, each wrapped in a new AnimationSet with fill-after on, so the view keeps
 * the final state. The fade pair moves alpha between 0 and 1 over a duration the caller picks. The
 * scale pair grows or shrinks the view about its centre over a fixed 300 ms and hands progress to
 * the given listener.
 */
package app.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory {
    private static final int DEFAULT_DURATION=300;
    private static final int SCALE_DURATION=300;
    public static Animation fadeIn(Context context,int duration){
        AnimationSet animationSet=new AnimationSet(context,null);
        animationSet.setFillAfter(true);

        AlphaAnimation alphaAnimation=new AlphaAnimation(0f,1f);
        // Any non-positive duration falls back to DEFAULT_DURATION, so fadeIn(ctx, 0) or
        // fadeIn(ctx, -5) runs for 300 ms.
        if(duration>0){
            alphaAnimation.setDuration(duration);
        }else{
            alphaAnimation.setDuration(DEFAULT_DURATION);
        }
        animationSet.addAnimation(alphaAnimation);
        return animationSet;

    }
    public static Animation fadeOut(Context context,int duration){
        AnimationSet animationSet=new AnimationSet(context,null);
        animationSet.setFillAfter(true);

        AlphaAnimation alphaAnimation=new AlphaAnimation(1f,0f);
        if(duration>0){
            alphaAnimation.setDuration(duration);
        }else{
            alphaAnimation.setDuration(DEFAULT_DURATION);
        }
        animationSet.addAnimation(alphaAnimation);
        return animationSet;

    }
    public static Animation scaleIn(Context context, Animation.AnimationListener listener){
        AnimationSet animationSet=new AnimationSet(context,null);
        animationSet.setFillAfter(true);
        // Both axes scale from 0 to 1 with pivots at 0.5 of the view's own size, so the view grows
        // out from its centre.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0f,1f,0f,1f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(SCALE_DURATION);
        // The listener is set on the outer set rather than on the inner scale, so its callbacks
        // follow the whole set.
        animationSet.setAnimationListener(listener);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }
    public static Animation scaleOut(Context context, Animation.AnimationListener listener){
        AnimationSet animationSet=new AnimationSet(context,null);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(listener);
        ScaleAnimation scaleAnimation=new ScaleAnimation(1f,0f,1f,0f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(SCALE_DURATION);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;

    }
}
