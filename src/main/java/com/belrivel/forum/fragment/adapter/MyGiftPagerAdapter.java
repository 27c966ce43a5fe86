package com.belrivel.forum.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.my.MyReceivedGiftFragment;
import com.belrivel.forum.fragment.my.MySentGiftFragment;

/**
 * Pager of "my gifts": the gifts received, then the gifts sent.
 */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"收到的礼物", "送出的礼物"};

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MyReceivedGiftFragment() : new MySentGiftFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
