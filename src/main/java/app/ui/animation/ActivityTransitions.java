/*
 * Plays entrance, exit and attention animations either on an activity's root content view or on
 * any given view, and can finish an activity when an animation ends. Most methods get a preset
 * view Animation from AnimationFactory, optionally apply the shared duration and fill-after,
 * attach a shared end listener, and start it. The flip-center methods instead build a
 * Rotate3dAnimation around a computed pivot, and the rotationX methods drive an ObjectAnimator.
 * All state is static: each Activity overload records its activity so the two finish listeners can
 * later call finish on it, and each call overwrites the stored animation or animator. The playSafe
 * methods print and swallow any exception raised while building or starting the animation.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import app.ui.Rotate3dAnimation;

/**
 * Declared abstract and holding only static members, so callers use its static methods directly.
 */
public abstract class ActivityTransitions {

    /**
     * Length in milliseconds (600 means 0.6 s) that the fade, flip, turn, swipe, curl,
     * drop-in/out, glide and rotationX methods apply. It is read at each call, so changing it
     * affects only animations created afterwards. playDefault, playDefaultAlt, playTimedAnimation
     * and the playSafe methods don't apply it; their lengths come from AnimationFactory.
     */
    public static long duration = 600;
    public static long longDuration = 1000;

    /**
     * Last animator built by playRotationXIn or playRotationX; each of those calls replaces it.
     */
    private static ObjectAnimator animator;

    /**
     * Most recent view Animation created by an Animation-based method. Every such call overwrites
     * it, so it only reflects the latest one.
     */
    private static Animation animation;

    /**
     * Activity that finishAnimationListener and finishAnimatorListener finish when they fire.
     * Every Activity overload sets it and the View overloads leave it unchanged. A View call with
     * finishing enabled therefore finishes whichever activity was stored last, and throws
     * NullPointerException at the end if none was stored or clearActivity ran.
     */
    private static Activity activity;
    private static View view;

    /**
     * Fades in the activity's root content view. When withFinish is true, the activity is finished
     * as soon as the fade ends. Fill-after keeps the end state, so the view doesn't snap back to
     * its pre-animation look when the animation stops.
     */
    public static void playFadeIn(Activity activity, boolean withFinish, Interpolator interpolator) {
        // Stored before the listener is attached so that onAnimationEnd can reach this activity.
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.fadeIn(interpolator);
        animation.setDuration(duration);
        if (withFinish)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        // If the activity has no content set, getContentView returns null and this call throws
        // NullPointerException. The fade methods have no try/catch.
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Same fade as the Activity overload but on the given view. The stored activity is not
     * updated, so finishing applies to the activity recorded by an earlier Activity call.
     */
    public static void playFadeIn(View view, boolean withFinish, Interpolator interpolator) {
        animation = AnimationFactory.fadeIn(interpolator);
        animation.setDuration(duration);
        if (withFinish)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Fades the root content out. Fill-after keeps it at its faded end state instead of
     * reappearing, which matters when withFinish is false and the activity stays alive.
     */
    public static void playFadeOut(Activity activity, boolean withFinish, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.fadeOut(interpolator);
        animation.setDuration(duration);
        if (withFinish)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * View counterpart of the fade-out; finishing, if requested, targets the activity stored
     * earlier, not one derived from the view.
     */
    public static void playFadeOut(View view, boolean withFinish, Interpolator interpolator) {
        animation = AnimationFactory.fadeOut(interpolator);
        animation.setDuration(duration);
        if (withFinish)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Returns the last activity stored by an Activity overload, or null before any such call or
     * after clearActivity. Both finish listeners call finish on this value, so they throw if it is
     * null when they fire.
     */
    public static Activity getActivity() {
        return activity;
    }

    /**
     * Rotates the root content around the center of the default display using Rotate3dAnimation
     * with false as its third argument; playFlipInCenter passes true. Unlike the factory-based
     * methods, it sets no fill-after.
     */
    public static void playFlipOutCenter(Activity activity, boolean withFinish, Interpolator interpolator) {

        ActivityTransitions.activity = activity;

        // The pivot comes from the size of the default display, not from the content view's own
        // size.
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Integer halves: a 1080 x 1920 display gives centerX=540 and centerY=960. An odd width
        // such as 1081 also gives 540, because the remainder is dropped.
        int centerX = display.getWidth() / 2;
        int centerY = display.getHeight() / 2;

        Animation animation = new Rotate3dAnimation(centerX, centerY, false);

        // A null interpolator leaves the animation's own default in place instead of being passed
        // on.
        if (interpolator != null)
            animation.setInterpolator(interpolator);

        animation.setDuration(duration);
        // Built in a local first, then published to the shared field so the field still records
        // the latest animation.
        ActivityTransitions.animation = animation;

        if (withFinish) {
            animation.setAnimationListener(finishAnimationListener);
        }

        getContentView(ActivityTransitions.activity).setAnimation(ActivityTransitions.animation);
        getContentView(ActivityTransitions.activity).startAnimation(ActivityTransitions.animation);
    }

    /**
     * Flips a single view around its own center. getLeft and getTop are relative to the view's
     * parent. Before the view is laid out, all four position and size values are 0, so the pivot
     * is (0, 0).
     */
    public static void playFlipOutCenter(View view, boolean withFinish, Interpolator interpolator) {

        // Pivot for the view flip. For example, left=100 and width=200 give 100 + 100 = 200,
        // and top=50 and height=80 give 50 + 40 = 90.
        int centerX = view.getLeft() + (view.getWidth() / 2);
        int centerY = view.getTop() + (view.getHeight() / 2);

        // false selects the same Rotate3dAnimation mode as the Activity overload of
        // playFlipOutCenter.
        Animation animation = new Rotate3dAnimation(centerX, centerY, false);

        if (interpolator != null)
            animation.setInterpolator(interpolator);

        animation.setDuration(duration);
        ActivityTransitions.animation = animation;

        if (withFinish) {
            animation.setAnimationListener(finishAnimationListener);
        }

        view.setAnimation(ActivityTransitions.animation);
        view.startAnimation(ActivityTransitions.animation);
    }

    /**
     * Mirror of playFlipOutCenter(Activity) that passes true as the third Rotate3dAnimation
     * argument. For example, a 720 x 1280 display gives the pivot (360, 640).
     */
    public static void playFlipInCenter(Activity activity, boolean withFinish, Interpolator interpolator) {

        ActivityTransitions.activity = activity;

        Display display = activity.getWindowManager().getDefaultDisplay();

        int centerX = display.getWidth() / 2;
        int centerY = display.getHeight() / 2;

        Animation animation = new Rotate3dAnimation(centerX, centerY, true);

        if (interpolator != null)
            animation.setInterpolator(interpolator);

        animation.setDuration(duration);
        ActivityTransitions.animation = animation;

        if (withFinish) {
            animation.setAnimationListener(finishAnimationListener);
        }

        getContentView(ActivityTransitions.activity).setAnimation(ActivityTransitions.animation);
        getContentView(ActivityTransitions.activity).startAnimation(ActivityTransitions.animation);
    }

    /**
     * View flip with true as the third Rotate3dAnimation argument. Like the other View overloads,
     * it does not store an activity, so finishing targets the one recorded earlier.
     */
    public static void playFlipInCenter(View view, boolean withFinish, Interpolator interpolator) {
        // Same pivot arithmetic as playFlipOutCenter(View). For example, left=100 and width=200
        // give centerX=200.
        int centerX = view.getLeft() + (view.getWidth() / 2);
        int centerY = view.getTop() + (view.getHeight() / 2);

        Animation animation = new Rotate3dAnimation(centerX, centerY, true);

        if (interpolator != null)
            animation.setInterpolator(interpolator);

        animation.setDuration(duration);
        ActivityTransitions.animation = animation;

        if (withFinish) {
            animation.setAnimationListener(finishAnimationListener);
        }

        view.setAnimation(ActivityTransitions.animation);
        view.startAnimation(ActivityTransitions.animation);
    }

    /**
     * Plays the factory default animation on the root content with whatever duration and fill the
     * factory gives it. It never attaches a finish listener, but it still records the activity, so
     * a later View call with finishing enabled finishes this one.
     */
    public static void playDefault(Activity activity) {
        animation = AnimationFactory.defaultAnimation();
        ActivityTransitions.activity = activity;
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * View counterpart of playDefault; it leaves the stored activity untouched.
     */
    public static void playDefaultView(View view) {
        animation = AnimationFactory.defaultAnimation();
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Like playDefault but with the alternate factory animation and an optional finish when it
     * ends. No duration or fill-after is applied here.
     */
    public static void playDefaultAlt(Activity activity, boolean wantFinish) {
        animation = AnimationFactory.defaultAltAnimation();
        ActivityTransitions.activity = activity;
        if (wantFinish)
            animation.setAnimationListener(finishAnimationListener);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * View version of playDefaultAlt. With wantFinish true, it finishes the activity stored by an
     * earlier Activity call.
     */
    public static void playDefaultAltView(View view, boolean wantFinish) {
        animation = AnimationFactory.defaultAltAnimation();
        if (wantFinish)
            animation.setAnimationListener(finishAnimationListener);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Returns the root of the activity's own layout. android.R.id.content is the framework
     * container that setContentView fills, and child 0 is the view placed there. If no content has
     * been set, getChildAt returns null, and callers fail when they use the result; only the
     * playSafe methods catch that.
     */
    public static View getContentView(Activity activity) {
        ViewGroup group = activity.findViewById(android.R.id.content);
        return group.getChildAt(0);
    }

    /**
     * The duration parameter shadows the static field, so this call passes the caller's length to
     * AnimationFactory.timedAnimation instead of using the shared 600 ms.
     */
    public static void playTimedAnimation(Activity activity, boolean wantFinish, Interpolator interpolator, Integer duration) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.timedAnimation(interpolator, duration);
        // Fill-after is set only when finishing. Without finishing, the view returns to its
        // original state once the animation ends.
        if (wantFinish) {
            animation.setAnimationListener(finishAnimationListener);
            animation.setFillAfter(true);
        }
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * View counterpart of playTimedAnimation, with the same rule that fill-after is tied to
     * wantFinish.
     */
    public static void playTimedAnimation(View view, boolean wantFinish, Interpolator interpolator, Integer duration) {
        animation = AnimationFactory.timedAnimation(interpolator, duration);
        if (wantFinish) {
            animation.setAnimationListener(finishAnimationListener);
            animation.setFillAfter(true);
        }
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Spins the root content. Any exception, including a null content view, is printed and
     * swallowed, so the caller carries on. If the failure happens before startAnimation, the
     * listener never fires and the activity is not finished.
     */
    public static void playSafeSpin(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        try {
            // Stored inside the try, so the activity stays recorded even if building or starting
            // the spin then fails.
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.spin(interpolator);
            if (finishAfterAnimation) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no finish option: it only plays the spin and swallows any exception.
     */
    public static void playSafeSpin(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.spin(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same structure as playSafeSpin with the bounce preset. Length and fill come from the
     * factory, not from the shared field.
     */
    public static void playSafeBounce(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.bounce(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bounce on a single view, with no finishing; failures are only printed.
     */
    public static void playSafeBounce(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.bounce(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swing preset on the root content, with optional finish and exceptions caught.
     */
    public static void playSafeSwing(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.swing(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swing on a single view; no finish listener is ever attached here.
     */
    public static void playSafeSwing(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.swing(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Twist preset on the root content; setup errors are caught and printed instead of
     * propagating.
     */
    public static void playSafeTwist(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.twist(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Twist on a single view, with no finishing.
     */
    public static void playSafeTwist(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.twist(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulse preset on the root content, with optional finish and exceptions caught.
     */
    public static void playSafePulse(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.pulse(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulse on a single view, with no finishing.
     */
    public static void playSafePulse(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.pulse(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a property animator instead of a view Animation. rotationX on the root view goes from
     * -180 to 0 degrees, so the view starts turned over about its horizontal axis and ends
     * upright. Because the property itself changes, the final value 0 remains without any
     * fill-after.
     */
    public static void playRotationXIn(Activity activity, boolean wantFinish, Interpolator interpolator) {
        ActivityTransitions.activity = activity;

        View view = getContentView(activity);

        animator = ObjectAnimator.ofFloat(view,
                "rotationX", -180.0f, 0f);

        // Skipped for null, so the animator keeps its own default interpolator.
        if(interpolator != null)
            animator.setInterpolator(interpolator);

        animator.setDuration(duration);

        if (wantFinish) {
            // Property animators take an Animator.AnimatorListener, so the separate
            // finishAnimatorListener is attached instead of finishAnimationListener.
            animator.addListener(finishAnimatorListener);
        }

        // The set holds only this animator, so starting the set starts the rotation.
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(animator);

        animatorSet.start();

    }

    /**
     * Shake preset on the root content, with optional finish and exceptions caught.
     */
    public static void playSafeShake(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.shake(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the view a full 360 degrees about its horizontal axis, so it ends looking as it began
     * while its rotationX property is left at 360. A second call still animates from 0, because
     * both start and end values are given explicitly. With wantFinish true, it finishes the
     * activity stored by an earlier Activity call.
     */
    public static void playRotationX(View view, boolean wantFinish, Interpolator interpolator) {

        animator = ObjectAnimator.ofFloat(view,
                "rotationX", 0f, 360f);

        if(interpolator != null)
            animator.setInterpolator(interpolator);

        animator.setDuration(duration);

        if (wantFinish) {
            animator.addListener(finishAnimatorListener);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(animator);

        animatorSet.start();

    }

    /**
     * Shake on a single view, with no finishing.
     */
    public static void playSafeShake(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.shake(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the factory turn-in animation. setDuration replaces whatever length the factory set
     * with the shared duration, and fill-after keeps the end state.
     */
    public static void playTurnIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.turnIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }


    /**
     * Wobble preset on the root content, with optional finish and exceptions caught.
     */
    public static void playSafeWobble(Activity activity, boolean wantFinish, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.wobble(interpolator);
            if (wantFinish) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turn-in on a single view with the shared duration and fill-after.
     */
    public static void playTurnIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.turnIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Wobble on a single view, with no finishing.
     */
    public static void playSafeWobble(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.wobble(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turn-out on the root content. When finishAfterAnimation is false, fill-after leaves the
     * content at the animation's end state while the activity stays alive.
     */
    public static void playTurnOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.turnOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Unlike playDropIn and playDropOut, this applies neither the shared duration nor fill-after,
     * and it catches exceptions.
     */
    public static void playSafeDrop(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        try {
            ActivityTransitions.activity = activity;
            animation = AnimationFactory.drop(interpolator);
            if (finishAfterAnimation) {
                animation.setAnimationListener(finishAnimationListener);
            }
            getContentView(ActivityTransitions.activity).setAnimation(animation);
            getContentView(ActivityTransitions.activity).startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turn-out on a single view, with the shared duration and fill-after.
     */
    public static void playTurnOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.turnOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Drop on a single view, with no finishing; failures are only printed.
     */
    public static void playSafeDrop(View view, Interpolator interpolator) {
        try {
            ActivityTransitions.view = view;
            animation = AnimationFactory.drop(interpolator);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swipe-in on the root content, with the shared duration and fill-after.
     */
    public static void playSwipeIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.swipeIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Drops the stored activity reference. Call it only when no finish-on-end animation is
     * pending, because either listener firing afterwards calls finish on null and throws
     * NullPointerException.
     */
    public static void clearActivity() {
        if (activity != null)
            activity = null;
    }


    /**
     * Swipe-in on a single view; finishing targets the activity stored earlier.
     */
    public static void playSwipeIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.swipeIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Swipe-out on the root content; fill-after keeps the final frame if the activity is not
     * finished.
     */
    public static void playSwipeOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.swipeOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Swipe-out on a single view, with the shared duration and fill-after.
     */
    public static void playSwipeOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.swipeOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Curl-in on the root content. The shared duration overrides the factory's length.
     */
    public static void playCurlIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.curlIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Curl-in on a single view; it doesn't change the stored activity.
     */
    public static void playCurlIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.curlIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Curl-out on the root content, with optional finish when it ends.
     */
    public static void playCurlOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.curlOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Curl-out on a single view, with the shared duration and fill-after.
     */
    public static void playCurlOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.curlOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Drop-in on the root content. Unlike playSafeDrop, it applies the shared duration and
     * fill-after and does not catch exceptions.
     */
    public static void playDropIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.dropIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Drop-in on a single view, with the shared duration and fill-after.
     */
    public static void playDropIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.dropIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Drop-out on the root content, with optional finish when it ends.
     */
    public static void playDropOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.dropOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Drop-out on a single view; finishing targets the activity stored earlier.
     */
    public static void playDropOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.dropOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }


    /**
     * Factory flip-in on the root content. This is distinct from playFlipInCenter, which builds
     * its own Rotate3dAnimation and sets no fill-after.
     */
    public static void playFlipIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.flipIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Factory flip-in on a single view, with the shared duration and fill-after.
     */
    public static void playFlipIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.flipIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Factory flip-out on the root content, with optional finish when it ends.
     */
    public static void playFlipOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.flipOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Factory flip-out on a single view, with the shared duration and fill-after.
     */
    public static void playFlipOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.flipOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Glide-in on the root content, with the shared duration and fill-after.
     */
    public static void playGlideIn(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.glideIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Glide-in on a single view; it doesn't change the stored activity.
     */
    public static void playGlideIn(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.glideIn(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * Glide-out on the root content, with optional finish when it ends.
     */
    public static void playGlideOut(Activity activity, boolean finishAfterAnimation, Interpolator interpolator) {
        ActivityTransitions.activity = activity;
        animation = AnimationFactory.glideOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        getContentView(ActivityTransitions.activity).setAnimation(animation);
        getContentView(ActivityTransitions.activity).startAnimation(animation);
    }

    /**
     * Glide-out on a single view, with the shared duration and fill-after.
     */
    public static void playGlideOut(View view, boolean finishAfterAnimation, Interpolator interpolator) {
        animation = AnimationFactory.glideOut(interpolator);
        animation.setDuration(duration);
        if (finishAfterAnimation)
            animation.setAnimationListener(finishAnimationListener);
        animation.setFillAfter(true);
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    /**
     * One shared listener for every view Animation that should finish the activity. It reads the
     * activity when the animation ends, not when the listener is attached. If another Activity
     * overload runs while an animation is still playing, the earlier animation's end finishes the
     * newer activity.
     */
    private static Animation.AnimationListener finishAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation arg0) {
            getActivity().finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    };

    /**
     * Counterpart for the rotationX methods, which need an Animator.AnimatorListener. Its start,
     * cancel and repeat callbacks do nothing; only onAnimationEnd calls finish on getActivity().
     */
    private static Animator.AnimatorListener finishAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            getActivity().finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
}
