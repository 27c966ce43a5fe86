/*
 * Extends ViewPager so a short tap on a visible page other than the current one is reported
 * through OnItemClickListener, while every touch is still handed to the normal paging logic. The
 * pager sizes itself to the narrowest child's width and the tallest child's height, so one page
 * fills it. With clipping off, neighbours are drawn outside its bounds, where they can still be
 * tapped.
 */
package com.belrivel.forum.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 仅支持水平方向滚动
 * 没有角度的透视变换，没有缩放变化。仅仅平移变换
 */
public class WheelViewPager extends ViewPager {


    public WheelViewPager(@NonNull Context context) {
        this(context, null);
    }


    public WheelViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    private void configure() {
        setClipChildren(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    private long lastDownTime;
    public OnItemClickListener clickItemListener;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down time is kept across events so the matching up can measure how long the
            // finger stayed down.
            lastDownTime = System.currentTimeMillis();
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            long deltaTime = System.currentTimeMillis() - lastDownTime;
            //only touch duration less than 200 are regarded as click event
            if (deltaTime < 200) {
                View view = findChildAt(ev);
                if (view != null) //not click on blank area
                {

                    int targetPosition = indexOfView(view);
                    // Taps on the already current page are not reported, and the pager itself is
                    // not moved here; the listener has to call setCurrentItem.
                    if (getCurrentItem() != targetPosition && clickItemListener != null) {
                        clickItemListener.onItemClick(targetPosition);
                    }
                }
            }
        }

        // The event always reaches ViewPager afterwards, so click detection never blocks normal
        // swiping.
        return super.dispatchTouchEvent(ev);
    }

    private int indexOfView(View view) {
        // A child's adapter position is derived from its left edge, since each page is laid out
        // one client width plus page margin after the previous one.
        int x = view.getLeft() - getPaddingLeft();
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // For example, with no padding, a 100 px client width, no page margin and a child whose
        // left edge is at 200, the position is round(200 / 100) = 2.
        return Math.round((float) x / (clientWidth + getPageMargin()));
    }
    private View findChildAt(MotionEvent ev) {
        int count = getChildCount();
        int result[] = new int[2];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(result);
            int screenX = result[0];
            // Bounds and touch point are both taken on the screen, since the event may come in the
            // pager's or in the wider SwitchWheelView's own coordinates.
            int screenY = result[1];
            int screenRight = screenX + child.getWidth();
            int screenBottom = screenY + child.getHeight();

            float x = ev.getRawX();
            float y = ev.getRawY();
            // Strict comparisons leave touches exactly on a child's edge unmatched, and the first
            // child in child order that contains the point wins.
            if ((x > screenX && x < screenRight) && ((y > screenY) && y < screenBottom)) {
                return child;
            }
        }
        return null;
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //以子view的最小宽度和最大高度作为自身尺寸
        int maxHeight = 0;
        if (getChildCount() == 0) {
            // With no pages there is nothing to size from, so the specs are measured as given.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Halved so it cannot overflow.
        int minWidth = Integer.MAX_VALUE >> 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with the incoming specs, before they are replaced below.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int h = child.getMeasuredHeight();

            int w = child.getMeasuredWidth();
            if (h > maxHeight) maxHeight = h;
            if (w < minWidth) minWidth = w;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OnItemClickListener getClickItemListener() {
        return clickItemListener;
    }

    public void setClickItemListener(OnItemClickListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
