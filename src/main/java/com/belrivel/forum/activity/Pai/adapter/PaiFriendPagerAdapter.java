/*
 * Supplies the three make-friends tab fragments. Each is created on first request and kept in
 * pages, so later getItem calls and the scroll helpers reach the same instance.
 */
package com.belrivel.forum.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.activity.adapter.TitledPagerAdapter;
import com.belrivel.forum.fragment.pai.PaiFriendGoddessFragment;
import com.belrivel.forum.fragment.pai.PaiFriendManFragment;
import com.belrivel.forum.fragment.pai.PaiFriendRecommendFragment;
import com.qianfanyun.base.BaseFragment;

/**
 * Make-friends pages in tab order: hot (recommended), female, male.
 */
public class PaiFriendPagerAdapter extends TitledPagerAdapter {

    /**
     * Indexed by tab position; an entry stays null until getItem builds it.
     */
    private final BaseFragment[] pages = new BaseFragment[3];

    public PaiFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to 2; position 3 or more throws ArrayIndexOutOfBoundsException.
        if (pages[position] == null) {
            pages[position] = position == 0 ? new PaiFriendRecommendFragment()
                    : position == 1 ? new PaiFriendGoddessFragment() : new PaiFriendManFragment();
        }
        return pages[position];
    }

    /** The pages offer no scroll without a reload, so this scrolls up and reloads too. */
    public void scrollToTop(int position) {
        scrollToTopAndRefresh(position);
    }

    public void scrollToTopAndRefresh(int position) {
        // A position outside 0..2, or a page that was never built, is ignored, so a tab not yet
        // shown is not reloaded.
        if (position >= 0 && position < pages.length && pages[position] != null) {
            pages[position].scrollToTopAndRefresh();
        }
    }
}
