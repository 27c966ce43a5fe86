/*
 * Pages the type-0 emoji set twenty per page, creating a new NewPublishEmojiPageFragment for each
 * position.
 */
package com.belrivel.forum.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;

/**
 * 表情PagerAdapter
 */
public class NewPublishEmojiAdapter extends FragmentPagerAdapter {

    public NewPublishEmojiAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public NewPublishEmojiPageFragment getItem(int position) {
        return new NewPublishEmojiPageFragment(position, 0);
    }

    /**
     * Page count rounds up: 45 emoji give (45 - 1 + 20) / 20 = 3 pages, and an empty set gives 0.
     */
    @Override
    public int getCount() {
        // 每页20个表情
        return (DisplayRules.getAllByType(0).size() - 1 + 20)
                / 20;
    }
}
