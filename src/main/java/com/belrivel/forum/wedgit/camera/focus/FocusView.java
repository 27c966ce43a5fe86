/*
 * Shows a tap-to-focus marker. Touch events passed to handleTouchEvent go through a
 * GestureDetector. On a single tap the view is centered on the tap point, made visible and shrunk
 * from double to normal size over 400 ms, then hidden again when the animation ends. Taps that
 * arrive while that animation runs are ignored, and isAnimating reports the same state. After
 * starting the animation, a registered FocusTapListener receives the tap point.
 */
package com.belrivel.forum.wedgit.camera.focus;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class FocusView extends AppCompatImageView implements Animator.AnimatorListener {

    private AnimatorSet animatorSet;
    private FocusTapListener  focusListener;
    private GestureDetector   gestureDetector;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Hidden until a tap starts the animation; the animator callbacks below switch visibility
        // on start and off at the end.
        setVisibility(GONE);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.addListener(this);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // The running check drops repeated taps, so the marker is not moved mid-animation
                // and the listener fires once per accepted tap.
                if (!animatorSet.isRunning()) {
                    // Event coordinates are used directly as the position in the parent, so the
                    // events passed in must share the parent's coordinate space.
                    setX(e.getX() - getWidth() / 2.0f);
                    setY(e.getY() - getHeight() / 2.0f);

                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(FocusView.this, "scaleX", 2.0f, 1.0f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(FocusView.this, "scaleY", 2.0f, 1.0f);

                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.start();

                    // The tap coordinates are truncated to int, and the last two arguments are
                    // this view's width and height.
                    if (focusListener != null) {

                        //调用外部接口，使其对焦
                        focusListener.onFocusTap((int) e.getX(), (int) e.getY(), getWidth(), getHeight());
                    }
                }


                return super.onSingleTapUp(e);
            }
        });
    }

    public void setFocusListener(FocusTapListener focusListener) {
        this.focusListener = focusListener;
    }

    public void handleTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    public boolean isAnimating() {
        return animatorSet.isRunning();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        setVisibility(GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }


    public interface FocusTapListener {
        void onFocusTap(int x, int y, int p, int q);
    }
}
