/*
 * Copies the selected pager position into the activity's pageNum; the scroll callbacks are left
 * empty.
 */
package com.belrivel.forum.activity.Pai;

import androidx.viewpager.widget.ViewPager;

class TagPageChangeListener implements ViewPager.OnPageChangeListener {
    private final TagDetailCallback callback;

    TagPageChangeListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Position 0 maps to 1 and every other position to 2, so selecting position 1 sets pageNum
        // to 2. Because the server orders the tabs, this number need not match the tab id.
        if (position == 0) {
            this.callback.tagActivity.pageNum = 1;
        } else {
            this.callback.tagActivity.pageNum = 2;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
