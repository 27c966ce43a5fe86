/*
 * The interface only declares the three calls. The layout manager decides when to make them, the
 * screen supplies what happens, and position is the page's index.
 */
package common.module.forum.widget.pager;

/**
 * What a pager-like list (ViewPagerLayoutManager) tells its screen: the first page is laid out, a
 * page left the screen (isNext: the list moved forward), a page came to rest on the screen
 * (isBottom: it is the last one).
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
