/*
 * Adds one dot child per adapter page when a ViewPager is attached. It repaints all dots when a
 * page is selected or a skin replaces a drawable. updateDots gives the dot at the pager's current
 * item the selected drawable and every other dot the unselected one. Both drawables start as grey
 * ovals made by dot.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot drawn with the selected
 * background. Skins can swap both backgrounds.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        selectedDrawable = dot(Color.parseColor("#666666"));
        unselectedDrawable = dot(Color.parseColor("#CCCCCC"));
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
        // The dot count is read only once, here, so the pager needs its adapter before this call.
        // A pager with no adapter gets no dots.
        createDots();
    }

    public void setViewPager1(ViewPager viewPager) {
        setViewPager(viewPager);
    }

    public void setIndicatorBackgroundDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        updateDots();
    }

    public void setIndicatorUnselectedBackgroundDrawable(Drawable drawable) {
        unselectedDrawable = drawable;
        updateDots();
    }

    private void createDots() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // For example, at density 2 the size is 12 px and each margin 6 px, so one dot with its
        // margins takes 24 px.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(new View(getContext()), params);
        }
        updateDots();
    }

    private void updateDots() {
        // With no pager, current is -1, so every dot shows the unselected drawable.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i == current ? selectedDrawable : unselectedDrawable;
            // Each dot gets its own copy made from the constant state, so the dots never share one
            // drawable's bounds or state. A drawable without a constant state is shared as it is.
            getChildAt(i).setBackground(drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable());
        }
    }
}
