/*
 * A vertical LinearLayout that lets the user drag one attached child up and down by rewriting its
 * top margin, then animates it to one of three resting margins. attachView picks the child, the
 * drag mode and the margin range. onInterceptTouchEvent records where the finger went down and
 * claims vertical drags past the touch slop. onTouchEvent moves the margin during the drag and
 * picks a target on release. createMarginAnimator animates the margin to that target and tells the
 * listener which resting margin was reached. The margin bounds are static fields, so they are
 * shared by every instance, and the last inflation or attachView call overwrites them for all.
 */
package com.belrivel.forum.activity.redpacket;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ScreenUtils2;

public class MoveGroupView extends LinearLayout {
    private Scroller scroller;
    private View movedView;

    private boolean touchIntercepted = false;

    /**
     * Vertical distance from downY in the current gesture; it is cleared to 0 on release so the
     * next release does not reuse it.
     */
    private float scrollDelta = 0;
    private int flag = 0;
    private double dragRatio = 0.5;
    private int layoutMode = 0;
    private int lastMargin = 0;
    private float downY = 0;
    private float downX = 0;
    /**
     * Outcome of the last release; onInterceptTouchEvent checks for OPEN so that downward drags on
     * an open panel stay with the children.
     */
    private VIewState viewState = VIewState.CLOSE;
    /**
     * Direction of the latest move past the slop; it selects the snapping rules on release and is
     * set back to NORMAL only in onTouchEvent's ACTION_DOWN.
     */
    private TouchStateMove touchState = TouchStateMove.NORMAL;
    public int mode = 0;
    /**
     * The child's top margin at finger-down; every drag offset is added to this base.
     */
    public int savedMargin = 0;
    /**
     * Pixel margin defaults, replaced by initConfig and attachView; closedMargin is the middle
     * resting margin, topMarginLimit the most negative allowed and snapOffset the release
     * threshold near 0.
     */
    public static int closedMargin = -235;
    public static int topMarginLimit = -470;
    public static int midMargin = 0;
    public static int snapOffset = -50;

    private ViewStateListener viewStateListener;

    public interface ViewStateListener {

        void onAlphaChanged(float f);

        void onPulledToTop();

        void open();

        void close();
    }

    public enum VIewState {
        CLOSE,
        OPEN,
        Up
    }

    public enum TouchStateMove {
        DOWN_NO_OVER,
        DOWN_OVER,
        UP,
        NORMAL;

    }

    public void resetState() {


    }

    /**
     * Animates from the current margin to closedMargin; close() fires at the end because the final
     * margin equals closedMargin, and movedView must already be attached.
     */
    public void animateClose() {
        LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
        ValueAnimator marginAnimator = createMarginAnimator(closedMargin, lp.topMargin);
        marginAnimator.start();
    }

    public void animateOpen() {
        LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
        ValueAnimator marginAnimator = createMarginAnimator(0, lp.topMargin);
        marginAnimator.start();
    }

    /**
     * Open means a margin of exactly 0, so a panel that is mid-animation reports false.
     */
    public boolean isOpen() {
        LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
        return lp.topMargin == 0;
    }

    /**
     * Called only from the two constructors that take attrs; the Context-only constructor leaves
     * scroller null and the static bounds untouched.
     */
    private void initConfig(AttributeSet attrs) {
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        setOrientation(LinearLayout.VERTICAL);
        // closedMargin is minus 30% of ScreenUtils2.getScreenHeight; with a value of 1000 it is -300, and
        // topMarginLimit becomes -600.
        closedMargin = -(int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3);
        midMargin = ScreenUtils2.dp2px(getContext(), 0);
        topMarginLimit = (int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3) * -2;
        // snapOffset is the result of dp2px for -50, e.g. -100 if that call doubles the value.
        snapOffset = ScreenUtils2.dp2px(getContext(), -50);

    }

    /**
     * The parameter order is end and then start; over 200 ms the int animator writes each value
     * into the child's LayoutParams and reapplies them, which triggers the layout-change alpha
     * report set up in attachView.
     */
    private ValueAnimator createMarginAnimator(int endValue, int startValue) {
        final LayoutParams lp = (LayoutParams) movedView.getLayoutParams();

        ValueAnimator anim = ValueAnimator.ofInt(startValue, endValue);
        ObjectAnimator moveOut = ObjectAnimator.ofFloat(movedView, "translationY", startValue, endValue);

        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.topMargin = (Integer) animation.getAnimatedValue();
                getMovedView(MoveGroupView.this).setLayoutParams(lp);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Compares the settled margin by exact equality, so an end value that matches none
                // of the three bounds fires no callback; in mode 1 closedMargin is 0, so ending at
                // 0 fires both open() and close().
                LayoutParams lp = (LayoutParams) getMovedView(MoveGroupView.this).getLayoutParams();
                int topMargin = lp.topMargin;
                if (topMargin == 0) {
                    Logger.d("动画结束 展开状态 =================");
                    if (getViewStateListener(MoveGroupView.this) != null) {
                        getViewStateListener(MoveGroupView.this).open();
                    }
                }
                if (topMargin == closedMargin) {
                    Logger.d("动画结束 最初状态 =================");
                    if (getViewStateListener(MoveGroupView.this) != null) {
                        getViewStateListener(MoveGroupView.this).close();
                    }
                }
                if (topMargin == topMarginLimit) {
                    Logger.d("动画结束 上拉到顶部状态 =================");
                    if (getViewStateListener(MoveGroupView.this) != null) {
                        getViewStateListener(MoveGroupView.this).onPulledToTop();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return anim;
    }


    /**
     * 挂载一个View到这里 mode=0 不处理拖动 mode=1、mode=2 使用不同的边距范围
     */
    public void attachView(View child, int modeset, int topMargin) {
        this.mode = modeset;
        movedView = child;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.topMargin = topMargin;


        if (modeset == 1) {
            closedMargin = 0;
            midMargin = 0;
            // Mode 1 rests at 0 and can be pushed up by 30% of the screen height, e.g. height 1000
            // gives a limit of -300.
            topMarginLimit = -(int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3);
        }
        if (modeset == 2) {
            closedMargin = -(int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3);
            midMargin = ScreenUtils2.dp2px(getContext(), 0);
            topMarginLimit = (int) (ScreenUtils2.getScreenHeight(AppContext.getCurrentContext()) * 0.3) * -2;

        }
        // Each call adds another listener to the child; on every layout it maps the margin to an
        // alpha for onAlphaChanged.
        child.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int topMargin = lp.topMargin;
                // Positive margins are clamped only for the comparison. With closedMargin -300, a
                // margin of -150 gives 1 - 150/300 = 0.5, a margin of 0 gives 0, and -300 or below
                // stays 1. In mode 1 closedMargin is 0, the test can never pass, and alpha stays
                // 1, so the division by zero is never reached.
                int clampedMargin = topMargin > 0 ? 0 : topMargin;
                float alphon = 1;
                if (clampedMargin > closedMargin) {
                    alphon = 1 - (float) (topMargin - closedMargin) / Math.abs(closedMargin);
                }
                Logger.d("alphon =================" + alphon);

                if (getViewStateListener(MoveGroupView.this) != null) {
                    getViewStateListener(MoveGroupView.this).onAlphaChanged(alphon);
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == 0) return super.onInterceptTouchEvent(ev);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // The base is captured here because a child that consumes ACTION_DOWN keeps it
                // from onTouchEvent, and the later move math relies on downY and savedMargin from
                // this pass.
                LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
                savedMargin = lp.topMargin;
                touchIntercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                if (Math.abs(deltaY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    touchIntercepted = true;
                    // Only an upward drag is claimed while OPEN, so an open panel cannot be pulled
                    // further down by this view.
                    if (deltaY > 0 && viewState == VIewState.OPEN) {
                        touchIntercepted = false;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIntercepted = false;
                break;
        }
        return touchIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 0) return super.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down; returning true keeps the rest of the
                // gesture here, and downY still comes from the intercept pass, which runs first
                // for ACTION_DOWN.
                touchIntercepted = true;
                LayoutParams downLp = (LayoutParams) movedView.getLayoutParams();
                savedMargin = downLp.topMargin;
                touchState = TouchStateMove.NORMAL;
                Logger.d("手指按下oldMargint" + savedMargin);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollDelta = event.getY() - downY;
                float absY = Math.abs(scrollDelta);
                if (absY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    touchIntercepted = true;
                    if (scrollDelta > 0) {//向下滑动
                        touchState = TouchStateMove.DOWN_OVER;
                        Logger.d("oldMargint" + savedMargin);
                        Logger.d("向下滑动" + scrollDelta);
                        // Downward: saved -300 plus delta 120 gives -180, and the margin is capped
                        // at 0.
                        int topMargin = (int) (savedMargin + scrollDelta);
                        topMargin = topMargin > 0 ? 0 : topMargin;
                        LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
                        lp.topMargin = topMargin;
                        Logger.d("向下滑动" + topMargin);
                        movedView.setLayoutParams(lp);

                        // This alpha is only logged; the listener gets its alpha through the
                        // layout-change callback.
                        float alphon = 1;
                        if (topMargin > closedMargin) {
                            alphon = 1 - (float) (topMargin - closedMargin) / Math.abs(closedMargin);
                        }
                        Logger.d("alphon =================" + alphon);
                    } else {//向上滑

                        touchState = TouchStateMove.UP;
                        Logger.d("向上滑动距离" + scrollDelta + "原始距离oldMargint" + savedMargin);
                        int topMargin = (int) (savedMargin + scrollDelta);
                        Logger.d("向上滑动后topMargin变成" + topMargin);
                        // Upward: saved -300 plus delta -400 gives -700, which is clamped to the
                        // limit of -600.
                        topMargin = topMargin < topMarginLimit ? topMarginLimit : topMargin;
                        LayoutParams lp = (LayoutParams) movedView.getLayoutParams();
                        lp.topMargin = topMargin;

                        movedView.setLayoutParams(lp);

                        float alphon = 1;
                        // Alpha is recomputed only strictly between closedMargin and midMargin and
                        // stays 1 elsewhere.
                        if (topMargin < midMargin && topMargin > closedMargin) {
                            alphon = 1 - (float) (topMargin - closedMargin) / Math.abs(closedMargin);
                        }
                        Logger.d("alphon =================" + alphon);

                    }

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger.d("ACTION_UP =======ACTION_CANCEL" + "oldMargint" + savedMargin + "scrollYValue" + scrollDelta);

                // This unclamped sum is the target only when no move passed the slop, since
                // neither snapping branch runs then.
                int finalTopMargint = (int) (savedMargin + scrollDelta);
                //注意慢慢滑动的时候抬起手指 topMargin
                int topMargin = (int) (savedMargin + scrollDelta);
                // Clamps the release margin into the range [topMarginLimit, 0] before snapping.
                topMargin = topMargin < topMarginLimit ? topMarginLimit : topMargin;
                topMargin = topMargin > 0 ? 0 : topMargin;


                if (touchState == TouchStateMove.UP) {
                    // With closed -300, limit -600 and snapOffset -100: an upward release at -80
                    // opens, -250 closes and -400 goes to the limit.
                    if (topMargin > snapOffset) {
                        finalTopMargint = 0;
                        viewState = VIewState.OPEN;
                    } else if (topMargin >= closedMargin) {
                        finalTopMargint = closedMargin;
                        viewState = VIewState.CLOSE;
                    } else {
                        finalTopMargint = topMarginLimit;
                        viewState = VIewState.Up;
                    }
                }
                if (touchState == TouchStateMove.DOWN_OVER) {

                    // With the same numbers the cutoff is -600 + 100 = -500: -550 goes to the
                    // limit, -450 closes, and anything above -300 opens.
                    if (topMargin < topMarginLimit - snapOffset) {
                        finalTopMargint = topMarginLimit;
                        viewState = VIewState.Up;
                    } else if (topMargin <= closedMargin) {
                        finalTopMargint = closedMargin;
                        viewState = VIewState.CLOSE;
                    } else {
                        finalTopMargint = 0;
                        viewState = VIewState.OPEN;
                    }
                }


                Logger.d("newtopMargin" + finalTopMargint + "oldtopMargin" + topMargin);
                // Animates from the clamped release margin; the listener callback comes later,
                // from onAnimationEnd.
                ValueAnimator marginAnimator = createMarginAnimator(finalTopMargint, topMargin);
                marginAnimator.start();

                // Resets the gesture values so a later release without a move starts from zero.
                touchIntercepted = false;
                scrollDelta = 0;
                downY = 0;
                Logger.d("ACTION_UP =======ACTION_CANCEL 结束状态为stateView" + viewState.name());
                break;
        }
        return touchIntercepted;
    }


    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    /**
     * Skips initConfig, so the static bounds keep their defaults or whatever another instance last
     * set.
     */
    public MoveGroupView(Context context) {
        super(context);
    }


    public MoveGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig(attrs);

    }

    public MoveGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(attrs);

    }

    /**
     * Static accessors used by the anonymous listeners to reach this instance's fields.
     */
    public static ViewStateListener getViewStateListener(MoveGroupView moveGroupView) {
        return moveGroupView.viewStateListener;
    }

    public static View getMovedView(MoveGroupView moveGroupView) {
        return moveGroupView.movedView;
    }

}
