/*
 * Keeps the titles array by reference and uses it for both the page count and each tab's title;
 * getItem is left to the subclasses.
 */
package com.belrivel.forum.activity.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager with one page a title (MyForumPagerAdapter, MyFriendPagerAdapter, MyPaiPagerAdapter,
 * PaiNearPageAdapter, PaiFriendPagerAdapter); the pages are the subclass's.
 */
public abstract class TitledPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    protected TitledPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
