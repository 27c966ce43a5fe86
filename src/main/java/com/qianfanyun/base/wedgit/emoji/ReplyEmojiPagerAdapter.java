/*
 * Builds one emoji page fragment per position for a reply input and routes taps from every page
 * back to that one input. The delete icon sends a delete key, and any other emoji is inserted at
 * the cursor. The page count follows the number of emojis of type 0.
 */
package com.qianfanyun.base.wedgit.emoji;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import app.common.DataCallback;
import app.ui.emoji.edit.EmojiEditHelper;

/**
 * The emoji pages of a reply box: 20 emojis of type 0 to a page; a tapped emoji goes into the
 * given input, the delete key removes the character before the cursor.
 */
public class ReplyEmojiPagerAdapter extends FragmentPagerAdapter {
    private final EditText input;

    public ReplyEmojiPagerAdapter(FragmentManager fm, EditText input) {
        super(fm);
        this.input = input;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its position and type 0, the same type that getCount counts, so the pages
        // and the count stay in step.
        return new NewPublishEmojiPageFragment(position, 0, new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                if (emojicon.isDeleteIcon()) {
                    EmojiEditHelper.sendDeleteKey(input);
                } else {
                    EmojiEditHelper.insertEmoji(input, emojicon);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages of 20: 45 emojis give (44 + 20) / 20 = 3 pages, 40 give 59 / 20
        // = 2, and none give 0.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }
}
