/*
 * Page 0 is a new MyFollowsFragment and every other page is a new MyFansFragment; the length of
 * the titles array sets how many pages there are.
 */
package com.belrivel.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.activity.My.myFriends.MyFollowsFragment;
import com.belrivel.forum.activity.My.myFriends.MyFansFragment;

/**
 * Pager of "my friends": the users I follow, then my fans (type 1 opens this second page); titled by the server's tab names.
 */
public class MyFriendPagerAdapter extends TitledPagerAdapter {
    public MyFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the fans list, so a third title would show that list a
        // second time.
        return position == 0 ? new MyFollowsFragment() : new MyFansFragment();
    }
}
