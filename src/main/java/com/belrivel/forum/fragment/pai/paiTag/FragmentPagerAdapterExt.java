/*
 * Keeps ViewPager pages as fragments inside a given FragmentManager and finds each page by a tag
 * built from its position, so a page detached earlier is attached again instead of being rebuilt.
 * instantiateItem and destroyItem queue add, attach and detach operations on one pending
 * transaction, which is opened only when first needed. finishUpdate commits that transaction and
 * runs it at once, so the pager's start, instantiate/destroy and finish call order has to hold.
 * setPrimaryItem tracks one current page and moves menu visibility and the user-visible hint onto
 * it.
 */
package com.belrivel.forum.fragment.pai.paiTag;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapterExt extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;

    private final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem between the pager's update
     * calls; it is null when nothing is queued.
     */
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;

    public FragmentPagerAdapterExt(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * A page's fragment is added under this tag and found again by it; for example, position 3
     * gives "fragmentPagerAdapterExt:3".
     */
    public String makeTag(int position) {
        return "fragmentPagerAdapterExt:" + (position);
    }

    /**
     * Called only when the manager holds no fragment under this position's tag.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);
        String tag = makeTag(position);
        // A fragment detached by destroyItem stays in the manager under its tag, so attaching it
        // keeps its state instead of building a new instance.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, makeTag(position));
        }
        // Pages other than the current primary one start hidden from the menu and the visibility
        // hint, and setPrimaryItem turns these on later.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Allowing state loss avoids an exception if the pager updates after the host has
            // saved its state. executePendingTransactions runs the queued operations right away,
            // so the fragments' views exist when this method returns.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched to a child view through the fragment's root view, which is null until
        // the fragment has created its view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }
}
