/*
 * Page 0 is a new MyPublishPaiFragment and every other page is a new MyReplyPaiFragment; the
 * length of the titles array sets the page count.
 */
package com.belrivel.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.activity.My.mypai.MyPublishPaiFragment;
import com.belrivel.forum.activity.My.mypai.MyReplyPaiFragment;

/**
 * Pager of "my pai": my own posts, then the ones I replied to; titled by titles.
 */
public class MyPaiPagerAdapter extends TitledPagerAdapter {
    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the reply list, so extra titles repeat it.
        return position == 0 ? new MyPublishPaiFragment() : new MyReplyPaiFragment();
    }
}
