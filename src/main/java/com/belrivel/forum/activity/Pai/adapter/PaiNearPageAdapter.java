/*
 * Builds the nearby screen's pager fragments, creating a new instance on every getItem call.
 */
package com.belrivel.forum.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.activity.adapter.TitledPagerAdapter;
import com.belrivel.forum.fragment.pai.PaiNearDynamicFragment;
import com.belrivel.forum.fragment.pai.PaiNearPersonFragment;

/**
 * The nearby screen's two pages: the people nearby, then the posts nearby.
 */
public class PaiNearPageAdapter extends TitledPagerAdapter {
    public PaiNearPageAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the person page; every other position, not only 1, gets the dynamic page.
        return position == 0 ? new PaiNearPersonFragment() : new PaiNearDynamicFragment();
    }
}
