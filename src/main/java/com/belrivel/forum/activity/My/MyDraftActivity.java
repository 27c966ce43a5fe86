/*
 * Shows three draft pages in a tabbed pager: saved drafts, posts being sent and failed posts. The
 * page titles come from the titles array. The intent's "tabIndex" extra picks the starting page.
 * The pager, the tab strip and the adapter all take their page count from that same array.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrivel.forum.activity.My.fragment.PublishFailDraftFragment;
import com.belrivel.forum.activity.My.fragment.PublishUploadingFragment;
import com.belrivel.forum.activity.My.fragment.WaitForPublishDraftFragment;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityMyDraftBinding;

/**
 * 草稿箱: saved drafts, posts being sent and posts that failed; the "tabIndex" extra picks the
 * page (2 = failed, as the publish-failure dialogs ask).
 */
public class MyDraftActivity extends BaseActivity {
    private final String[] titles = {"草稿", "发送中", "发送失败"};
    private ActivityMyDraftBinding binding;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyDraftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.toolBar.setContentInsetsAbsolute(0, 0);
        binding.titleText.setText("草稿箱");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A limit equal to the page count (3) keeps every page alive, so switching tabs never
        // rebuilds a list.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.viewPager.setAdapter(new DraftPagerAdapter(getSupportFragmentManager()));
        binding.tabStrip.setViewPager(binding.viewPager);
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // An out-of-range index, such as 5 or -1, is ignored and the pager stays on page 0.
        if (tabIndex >= 0 && tabIndex < titles.length) {
            binding.viewPager.setCurrentItem(tabIndex);
        }
    }

    private class DraftPagerAdapter extends FragmentPagerAdapter {
        DraftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map 0 to saved drafts and 1 to sending. Any other position, in practice 2,
            // gets the failed page.
            if (position == 0) {
                return new WaitForPublishDraftFragment();
            } else if (position == 1) {
                return new PublishUploadingFragment();
            }
            return new PublishFailDraftFragment();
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
}
