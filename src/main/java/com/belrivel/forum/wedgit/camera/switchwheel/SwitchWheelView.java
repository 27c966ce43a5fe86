/*
 * Wraps a WheelViewPager centered in a RelativeLayout and forwards every touch this layout
 * receives to the pager, so swipes and taps on the wider area around the narrow pager still move
 * it.
 */
package com.belrivel.forum.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 滚轮水平滚动
 */

public class SwitchWheelView extends RelativeLayout {
    public SwitchWheelView(@NonNull Context context) {
        this(context, null);

    }

    public SwitchWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }


    /**
     * ViewPager
     */
    private WheelViewPager wheelViewPager;


    private void initLayout() {
        // Child clipping is off so neighbouring pages drawn outside the pager's bounds stay
        // visible.
        setClipChildren(false);

        wheelViewPager = new WheelViewPager(getContext());
        addView(wheelViewPager);

        // The cast holds because addView without explicit params gives the child RelativeLayout
        // params.
        LayoutParams params = (LayoutParams) wheelViewPager.getLayoutParams();
        params.addRule(CENTER_IN_PARENT);

    }

    public WheelViewPager getWheelViewPager() {
        return wheelViewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return wheelViewPager.dispatchTouchEvent(ev);
    }

    public void setAdapter(PagerAdapter adapter) {
        wheelViewPager.setAdapter(adapter);
    }
}
