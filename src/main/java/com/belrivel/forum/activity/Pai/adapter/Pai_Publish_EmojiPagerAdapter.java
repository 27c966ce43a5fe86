/*
 * Builds a fresh emoji page fragment for each position, passing the page index and type 0, and
 * sizes the pager from the full count of type-0 emojis.
 */
package com.belrivel.forum.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.quadalio.DisplayRules;

/**
 * The pai publish screen's emoji pages: 20 emojis of type 0 to a page.
 */
public class Pai_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Pai_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Pai_Publish_EmojiPageFragment getItem(int position) {
        return new Pai_Publish_EmojiPageFragment(position, 0);
    }

    @Override
    public int getCount() {
        // Ceiling division by 20: 41 emojis give (41 - 1 + 20) / 20 = 3 pages, 40 give 2, and none
        // give 0.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }
}
