/*
 * setViewPager registers one page listener and builds one equal-width TextView tab per adapter
 * page inside an inner LinearLayout. That listener records the pager's page and scroll fraction,
 * scrolls the strip to follow the moving tab, and forwards every event to an optional delegate.
 * onDraw reads the same page and fraction to place the indicator, while selectedPosition alone
 * decides the text colours. The pager's adapter must be set before setViewPager or
 * notifyDataSetChanged, or the strip stays empty.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, one per page title, with an indicator line under the current
 * tab that follows the pager's scrolling. Tapping a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * It holds only tab TextViews; updateTabStyles casts every child to TextView.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * setOnPageChangeListener replaces this; while it is null, events are not forwarded.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page at the indicator's left edge, updated on every onPageScrolled and read by onDraw
     * together with currentPositionOffset, the 0 to 1 fraction toward the next page.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * It changes only in onPageSelected or on a rebuild, not during a drag, so colours switch at
     * once while the indicator glides.
     */
    private int selectedPosition;
    private int textColor = Color.parseColor("#333333");
    private int unselectTextColor = Color.parseColor("#999999");
    /**
     * 2dp, converted to pixels once at construction.
     */
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to at least the strip's width, so a few weighted
        // tabs spread across it evenly.
        setFillViewport(true);
        // Without this, the view skips onDraw and the indicator would not be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // This keeps the moving tab about a third of the width in from the left.
                    // Example: tab left 300, width 200, offset 0.5 and strip width 900 give 300 +
                    // 100 - 300 = 100; a negative result is clamped to 0.
                    scrollTo(Math.max(0, tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 3), 0);
                }
                // Redraws so onDraw uses the new page and offset.
                invalidate();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs at once from the adapter the pager has now.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * Builds the tabs again from the pager adapter's titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // With no pager or adapter, the strip is left with no tabs.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Resyncs both indices to the pager so the indicator and the colours match the current
        // page after a rebuild.
        selectedPosition = currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setUnselectTextColor(int color) {
        unselectTextColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void updateTabStyles() {
        // Child index equals page index, because the container holds exactly one tab per page in
        // adapter order.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selectedPosition ? textColor : unselectTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, so with no tabs nothing is drawn.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // On the last page there is no next tab, so the indicator stays under the current one.
        if (next != null && currentPositionOffset > 0) {
            // Each edge moves linearly toward the next tab's edge. Example: left 0, next left 200
            // and offset 0.25 put the left edge at 50; the right edge follows the same way, so
            // tabs of unequal width morph smoothly.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The indicator spans the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
