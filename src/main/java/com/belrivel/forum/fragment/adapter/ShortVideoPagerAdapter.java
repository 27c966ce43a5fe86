/*
 * Serves a two-tab pager of short video lists: position 0 holds the recommend list and any other
 * position holds the follow list, both built with the same param. Each fragment is cached in a
 * field once created or restored, and refreshPage uses the cache to scroll a tab's list to the top
 * and reload it. Tab count and titles come from the titles array.
 */
package com.belrivel.forum.fragment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.pai.ShortVideoListFragment;
import com.belrivel.forum.util.StaticUtil;

public class ShortVideoPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private String param;
    /**
     * Cached per tab; filled both by getItem and by instantiateItem.
     */
    private ShortVideoListFragment recommendFragment;
    private ShortVideoListFragment followFragment;

    public ShortVideoPagerAdapter(FragmentManager fm, String[] titles, String param) {
        super(fm);
        this.titles = titles;
        this.param = param;
    }

    /**
     * This assumes the fragment for this position has already been instantiated; otherwise the field
     * is null and the call throws NPE.
     */
    public void refreshPage(int position) {
        if (position == 0) {
            recommendFragment.scrollToTopAndRefresh();
        } else if (position == 1) {
            followFragment.scrollToTopAndRefresh();
        }
    }

    @Override
    public int getCount() {
        // Positions past 1 would also get the follow fragment, since getItem maps every nonzero
        // position to it.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (recommendFragment == null) {
                recommendFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND, param);
            }
            return recommendFragment;
        } else {
            if (followFragment == null) {
                followFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW, param);
            }
            return followFragment;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The fragment manager may return a fragment it restored instead of one from getItem, so
        // the cache is reset here to the instance actually shown.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            recommendFragment = (ShortVideoListFragment) item;
        } else {
            followFragment = (ShortVideoListFragment) item;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
