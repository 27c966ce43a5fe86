/*
 * Keeps a row of tabs in step with a ViewPager. notifyDataSetChanged builds one tab per page
 * title, a page-change listener tracks the current tab and scroll offset, updateTabStyles restyles
 * titles and tab widths, and onDraw paints a rounded indicator that slides between tabs as the
 * pager scrolls. setViewPager must come first for anything to be built, and tab clicks move the
 * pager, whose callbacks then update the tabs. Each tab is a FrameLayout holding the title at
 * child 0 and the dot at child 1, and getTitleView, showDot and hideMsg rely on that order.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.tab.TabSelectListener;

/**
 * Sliding tabs for a ViewPager, one per page title, with an indicator under the current tab.
 * Sizes are in dp (text sizes in sp). The indicator is as wide as the tab, as its title, or half
 * its title; bold 1 makes the selected title bold, 2 every title. Titles longer than the limit
 * are cut with an ellipsis. A tab can show a red dot until hideMsg.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    /**
     * The single child of the scroll view; it holds the tabs in page order, so a child index
     * equals a page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager viewPager;
    private TabSelectListener listener;
    private int currentTab;
    /**
     * The fraction, from 0 to under 1, of the way from currentTab to the next page; onDraw uses it
     * to slide the indicator.
     */
    private float currentPositionOffset;
    private float indicatorHeight = 2;
    private float indicatorCornerRadius;
    /**
     * Left, top, right and bottom, in dp; onDraw reads left, right and bottom.
     */
    private float[] indicatorMargin = new float[4];
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private float tabPadding = 12;
    private boolean tabSpaceEqual;
    private int textBold;
    private float textSize = 15;
    private float textUnselectSize = 15;
    private boolean tabUnselectZoomOut;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    /**
     * 0 or less means no limit.
     */
    private int tabTextLimitLength;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab container stretch to the full width when the tabs need less room, which the
        // equal-space mode depends on.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; the indicator is drawn there, so drawing is turned
        // on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called continuously while swiping; only a redraw is needed, because onDraw
                // computes the indicator position.
                currentTab = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the titles and scrolls the chosen tab into view once a page is settled
                // on.
                currentTab = position;
                updateTabStyles();
                scrollToCurrentTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the tabs again from the pager adapter's titles.
     */
    public void notifyDataSetChanged() {
        // Rebuilding drops every shown dot, so showDot must be called again after this.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager or no adapter, the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setSingleLine(true);
            title.setGravity(Gravity.CENTER);
            CharSequence text = adapter.getPageTitle(i);
            title.setText(limit(text == null ? "" : text.toString()));
            // The title is added first and the dot second; other methods read these child indexes.
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(Color.RED);
            dot.setBackground(dotShape);
            dot.setVisibility(GONE);
            int dotSize = dp(6);
            // A 6 dp dot at the tab's top end corner, 8 dp down from the top.
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
            dotParams.topMargin = dp(8);
            tab.addView(dot, dotParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab only reports a reselect. Otherwise listeners hear
                    // unselect for the old page, the pager moves (its onPageSelected restyles the
                    // tabs), and then they hear select for the new page.
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        if (listener != null) {
                            listener.onTabUnselect(viewPager.getCurrentItem());
                        }
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab);
        }
        // Taken from the pager, so the restyle highlights the page the pager already shows.
        currentTab = viewPager == null ? 0 : viewPager.getCurrentItem();
        updateTabStyles();
    }

    private String limit(String title) {
        if (tabTextLimitLength > 0 && title.length() > tabTextLimitLength) {
            // Example: limit 4 and title "Recommended" give "Reco…".
            return title.substring(0, tabTextLimitLength) + "…";
        }
        return title;
    }

    private void updateTabStyles() {
        // Equal spacing makes the container fill the width and gives each tab weight 1 with width
        // 0, so the tabs share the width evenly; otherwise each tab wraps its title plus padding.
        tabsContainer.setLayoutParams(new LayoutParams(tabSpaceEqual ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(dp(tabPadding), 0, dp(tabPadding), 0);
            tab.setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            TextView title = getTitleView(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // The unselected size applies only when zoom-out is on; otherwise every title uses
            // textSize.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected || !tabUnselectZoomOut ? textSize : textUnselectSize);
            // Example: textBold 1 bolds only the selected title, 2 bolds all titles, and any other
            // value bolds none.
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab: left 300 and width 100 in a 400-wide view scroll to 300 - 150 =
            // 150; the result is clamped at 0 near the start.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public TextView getTitleView(int position) {
        // position must be a tab that has been built; child 0 of that tab is its title.
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // With a pager, its onPageSelected follows when the page changes, and that also scrolls
        // the tab into view.
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    /**
     * Out-of-range positions are ignored; the dot stays until hideMsg or a rebuild.
     */
    public void showDot(int position) {
        if (position >= 0 && position < getTabCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < getTabCount()) {
            ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(GONE);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * The indicator's shape style; every style is drawn as a rounded bar here.
     */
    public void setIndicatorStyle(int style) {
        invalidate();
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorCornerRadius(float radius) {
        indicatorCornerRadius = radius;
        invalidate();
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        indicatorMargin = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equalTitle) {
        indicatorWidthEqualTitle = equalTitle;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean halfTitle) {
        indicatorWidthHalfTitle = halfTitle;
        invalidate();
    }

    public void setTabPadding(float padding) {
        tabPadding = padding;
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean spaceEqual) {
        tabSpaceEqual = spaceEqual;
        updateTabStyles();
    }

    public void setTabFillParent(boolean fillParent) {
        setTabSpaceEqual(fillParent);
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setTextsize(float textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setTextUnselectSize(float textSize) {
        textUnselectSize = textSize;
        updateTabStyles();
    }

    public void setTabUnselectZoomOut(boolean zoomOut) {
        tabUnselectZoomOut = zoomOut;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setTabTextLimitLength(int length) {
        tabTextLimitLength = length;
        // Rebuilds the tabs, because titles are cut only when tabs are made.
        notifyDataSetChanged();
    }

    public void setTabTextMaxLength(int length) {
        setTabTextLimitLength(length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, or with a current page beyond them, no indicator is drawn.
        if (currentTab < 0 || currentTab >= getTabCount()) {
            return;
        }
        float left = indicatorLeft(currentTab);
        float right = indicatorRight(currentTab);
        // Example: the tab 0 indicator spans 10 to 50 and tab 1 spans 110 to 150; at offset 0.25
        // the indicator spans 35 to 75.
        if (currentPositionOffset > 0 && currentTab + 1 < getTabCount()) {
            left += currentPositionOffset * (indicatorLeft(currentTab + 1) - left);
            right += currentPositionOffset * (indicatorRight(currentTab + 1) - right);
        }
        // The bottom margin lifts the bar, and the left and right margins pull its ends inward.
        float bottom = getHeight() - dp(indicatorMargin[3]);
        indicatorRect.set(left + dp(indicatorMargin[0]), bottom - dp(indicatorHeight), right - dp(indicatorMargin[2]), bottom);
        canvas.drawRoundRect(indicatorRect, dp(indicatorCornerRadius), dp(indicatorCornerRadius), indicatorPaint);
    }

    private float indicatorLeft(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Centres the indicator in the tab: tab left 200, width 104 and indicator 40 give 200 + 32
        // = 232.
        return tab.getLeft() + (tab.getWidth() - indicatorWidth(position)) / 2f;
    }

    private float indicatorRight(int position) {
        return indicatorLeft(position) + indicatorWidth(position);
    }

    private float indicatorWidth(int position) {
        View tab = tabsContainer.getChildAt(position);
        float titleWidth = getTitleView(position).getWidth();
        // Half-title wins over equal-title; with neither, the indicator spans the whole tab,
        // padding included. Example: title 80 and tab 104 give 40, 80 or 104.
        if (indicatorWidthHalfTitle) {
            return titleWidth / 2;
        }
        return indicatorWidthEqualTitle ? titleWidth : tab.getWidth();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and adding 0.5 truncates to 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
