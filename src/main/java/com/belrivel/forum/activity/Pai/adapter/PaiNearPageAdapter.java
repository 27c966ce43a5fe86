package com.belrivel.forum.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.pai.PaiNearDynamicFragment;
import com.belrivel.forum.fragment.pai.PaiNearPersonFragment;

/**
 * The nearby screen's two pages: the people nearby, then the posts nearby.
 */
public class PaiNearPageAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public PaiNearPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PaiNearPersonFragment() : new PaiNearDynamicFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
