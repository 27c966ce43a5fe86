/*
 * Shows a list of items as swipeable pages. Each page is inflated fresh when the pager asks for it
 * and dropped when it leaves. setData installs the adapter and ties stopping to a lifecycle.
 * setIndicator then syncs a NormalIndicator to page changes. startLoop and stopLoop drive one
 * self-reposting Runnable through the view's message queue, gated by the looping flag.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

/**
 * A pager of banner pages, one per data item, each inflated from one layout and filled by the
 * binder. While looping it turns to the next page every few seconds (back to the first after the
 * last); it stops looping when the given lifecycle is destroyed.
 */
public class BannerViewPager extends ViewPager {

    /** Fills one page's view with its data item. */
    public interface ItemBinder<T> {
        void bind(View view, T data, int position);
    }

    private static final long LOOP_INTERVAL = 3000L;

    private boolean looping;

    /**
     * Each run turns one page and schedules the next. It stops rescheduling once looping is false,
     * there is no adapter or there are fewer than two pages.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (looping && adapter != null && adapter.getCount() > 1) {
                // The modulo wraps around. With 3 pages and page 2 showing, (2 + 1) % 3 = 0
                // returns to the first page with animation.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
                postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        super(context);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter reads data.size() and data.get() each time, so it works on the caller's list
     * itself. Looping is not started here, and setIndicator should be called after this so it sees
     * the page count.
     */
    public <T> BannerViewPager setData(Lifecycle lifecycle, final List<T> data, final int itemLayout, final ItemBinder<T> binder) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's object is its own view, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(itemLayout, container, false);
                binder.bind(view, data.get(position), position);
                // The page must be added to the container by the adapter, and destroyItem removes
                // it again.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Only ON_DESTROY stops the loop; pauses and stops of the lifecycle leave it
                // running.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        return this;
    }

    /** The indicator shows as many dots as there are pages and marks the current one. */
    public BannerViewPager setIndicator(final NormalIndicator indicator) {
        PagerAdapter adapter = getAdapter();
        // The count is read once, so an indicator set before setData or before the list changes
        // size shows the wrong number of dots.
        indicator.setCount(adapter == null ? 0 : adapter.getCount());
        indicator.setCurrent(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        return this;
    }

    public void startLoop() {
        // Removing any pending post first means calling startLoop twice still leaves one chain of
        // turns, each restarting the full interval.
        removeCallbacks(turnPage);
        looping = true;
        postDelayed(turnPage, LOOP_INTERVAL);
    }

    public void stopLoop() {
        // Clearing the flag as well as the callbacks keeps a run already in progress from posting
        // itself again.
        looping = false;
        removeCallbacks(turnPage);
    }
}
