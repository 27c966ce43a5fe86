/*
 * Builds one page fragment per forum plate tab and serves them to a view pager that keeps fragment
 * state across page changes. The constructor creates every fragment up front, gives each the forum
 * id, type id and its own tab id as arguments, and picks the fragment class from the tab id. The
 * tabs list and the fragments list share indexes, so page count, titles, getItem and
 * refreshFragment all read the same position in both. Any failure while restoring saved pager
 * state is printed and dropped.
 */
package com.belrivel.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrivel.forum.fragment.forum.ForumPlateHotFragment;
import com.belrivel.forum.fragment.forum.ForumPlatePublishFragment;
import com.belrivel.forum.fragment.forum.ForumPlateReplyFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;

public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "ForumPlatePagerAdapter";

    private String[] tabTitles;
    /**
     * Holds one fragment per tab, in the same order as tabs; getItem reads it by position, so any
     * list passed to setFragments must keep that pairing.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String forumId;
    private int typeId = -1;
    private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public ForumPlatePagerAdapter(FragmentManager fm, String forumId, int typeId, ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.forumId = forumId;
        this.typeId = typeId;
        this.tabs = tabs;
        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            bundle.putString("fid", this.forumId);
            bundle.putInt("typeid", typeId);
            int tabId = tab.getTab_id();
            bundle.putInt("tabid", tabId);
            // Tab id 1 gives a reply fragment and 2 a publish fragment; every other id, including
            // 3 or 0, gives a hot fragment.
            switch (tabId) {
                case 1://回复
                    fragment = new ForumPlateReplyFragment();
                    break;
                case 2://发布
                    fragment = new ForumPlatePublishFragment();
                    break;
                default://热门
                    fragment = new ForumPlateHotFragment();
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    /**
     * 刷新fragment
     */
    public void refreshFragment(int position) {
        // Position must be below both list sizes. For ids 1, 2 and 3 the cast matches the class
        // the constructor created; for any other id nothing is refreshed.
        Fragment tmFragment = fragments.get(position);
        ModuleDataEntity.DataEntity.ExtEntity.Tabs tab = tabs.get(position);
        int tabId = tab.getTab_id();
        switch (tabId) {
            case 1: //回复
                ((ForumPlateReplyFragment) tmFragment).refresh();
                break;
            case 2: //发布
                ((ForumPlatePublishFragment) tmFragment).refresh();
                break;
            case 3:
                ((ForumPlateHotFragment) tmFragment).refresh();
                break;
            default:
                break;
        }
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from restoring saved pages is printed and not rethrown, so a bad saved
        // state does not crash the host.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
