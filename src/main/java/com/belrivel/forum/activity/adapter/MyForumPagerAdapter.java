package com.belrivel.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.activity.My.myforums.MyPublishForumListFragment;
import com.belrivel.forum.activity.My.myforums.MyReplyForumListFragment;

/**
 * Pager of "my posts": the threads I started, then the threads I replied to; titled by titles.
 */
public class MyForumPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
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
