/*
 * Adds two switches to FragmentStatePagerAdapter, both meant to be set before the pager uses the
 * adapter. useCache decides whether saved fragment states are restored. defaultIndex is consumed
 * by the first finishUpdate that sees a valid index.
 */
package com.belrivel.forum.wedgit;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A fragment state pager adapter that can skip the saved page states (setUseCache(false)) and opens
 * on a default page (setDefaultIndex) the first time the pager lays its pages out.
 */
public abstract class FragmentItemIdStatePagerAdapter extends FragmentStatePagerAdapter {

    private boolean useCache = true;
    private int defaultIndex = -1;

    public FragmentItemIdStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (useCache) {
            // When this is skipped, the pages' fragments come fresh from getItem rather than from
            // their saved state.
            super.restoreState(state, loader);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (defaultIndex >= 0 && defaultIndex < getCount() && container instanceof ViewPager) {
            int index = defaultIndex;
            // Cleared before setCurrentItem, because setCurrentItem runs another update pass that
            // calls back in here; the reset makes the jump happen only once. An index at or past
            // getCount waits for a later pass.
            defaultIndex = -1;
            ((ViewPager) container).setCurrentItem(index, false);
        }
    }
}
