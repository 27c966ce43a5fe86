/*
 * A base PagerAdapter for image banners that loop. getCount multiplies the item count by LOOPS
 * when there are two or more items. instantiateItem maps each page position back to an item with
 * modulo and builds a page of an image under an overlay. setupViewPager attaches the adapter and
 * starts an AutoViewPager from the middle of that long run.
 */
package com.qianfanyun.base.wedgit.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of images for an AutoViewPager. With more than one item the pages run on without end:
 * position p shows item p % size, and the pager starts in the middle so it can be swiped both
 * ways. Each page is an image with an overlay image over it; the subclass loads and decorates
 * them.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    private static final int LOOPS = 1000;

    private final Context context;
    private final List<T> items;

    public AutoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void displayImage(ImageView img, int position, T item);

    public abstract void decorateImage(ImageView img, T item);

    public abstract void decorateOverlay(ImageView img, T item);

    public abstract void updateImageVisibility(ImageView img, T item);

    /**
     * Shows this adapter's pages on the pager from the middle of the run and turns them on their
     * own when there is more than one.
     */
    public void setupViewPager(AutoViewPager viewPager, AutoPagerAdapter<T> adapter) {
        viewPager.setAdapter(adapter);
        if (items.size() > 1) {
            // With 3 items the run is 3000 pages, and this jumps without animation to page 1500,
            // which is item 0 with 1500 pages each way.
            viewPager.setCurrentItem(items.size() * (LOOPS / 2), false);
            viewPager.startAutoScroll();
        } else {
            viewPager.stopAutoScroll();
        }
    }

    @Override
    public int getCount() {
        // A single item gives one page, so it doesn't loop. An empty list gives 0 pages, so
        // instantiateItem isn't asked for a page and the modulo never meets a zero size.
        return items.size() > 1 ? items.size() * LOOPS : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % items.size();
        T item = items.get(index);
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView overlay = new ImageView(context);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The subclass hooks run in this order on every new page: visibility, then the image load
        // with the item's real index rather than the page position, then the two decorations.
        updateImageVisibility(image, item);
        displayImage(image, index, item);
        decorateImage(image, item);
        decorateOverlay(overlay, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page FrameLayout is itself the key returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
