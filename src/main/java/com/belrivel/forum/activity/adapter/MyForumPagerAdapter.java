/*
 * Page 0 is a new MyPublishForumListFragment and every other page is a new
 * MyReplyForumListFragment; the length of the titles array sets how many pages there are.
 */
package com.belrivel.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.activity.My.myforums.MyPublishForumListFragment;
import com.belrivel.forum.activity.My.myforums.MyReplyForumListFragment;

/**
 * Pager of "my posts": the threads I started, then the threads I replied to; titled by titles.
 */
public class MyForumPagerAdapter extends TitledPagerAdapter {
    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the reply list, so a third title would show that list a
        // second time.
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
    }
}
