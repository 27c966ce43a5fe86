/*
 * Feeds a ViewPager one PaiActiveFragment per tab from the given list, each titled by its tab
 * name.
 */
package com.belrivel.forum.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.pai.PaiActiveFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/**
 * One page per server tab, in the server's order: each page lists the tab's users by its tab id.
 */
public class PaiSubscribePageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; count, titles and pages all read it, so it must not change without
     * notifying the adapter.
     */
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public PaiSubscribePageAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each tab's fragment keeps the tab id it was built with.
        return PaiActiveFragment.newInstance(tabs.get(position).getTab_id());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }
}
