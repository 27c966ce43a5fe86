/*
 * Lays its children out in a horizontal row, treats each as a tab, and keeps the selected index in
 * current, which is 0 until a tab is tapped. Every added child gets this layout as its click
 * listener, and a click stores that child's index. updateTabs then recolours the TextView children
 * and invalidates, so dispatchDraw paints the underline beneath the selected child after the
 * children are drawn.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs (its children) with a line under the selected one. A tap selects a tab; the
 * selected tab's text takes the select colour, and the line the indicator colour, both of which
 * the skin can set.
 */
public class CommonTabLayout extends LinearLayout implements View.OnClickListener {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#FF5A3C"));
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this);
        updateTabs();
    }

    @Override
    public void onClick(View v) {
        current = indexOfChild(v);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Children that aren't TextViews keep their own colours but can still be selected and
            // underlined.
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == current ? textSelectColor : textUnselectColor);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index outside the children, for example before any tab is
        // added, and then nothing is drawn.
        View tab = getChildAt(current);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            // The line is inset a quarter of the tab width on each side, so it covers the middle
            // half. A tab from 0 to 200px gets a line from 50 to 150, 2dp tall at the bottom edge
            // of the layout.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
