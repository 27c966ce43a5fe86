/*
 * Shows emoji pages in a swipeable pager with a dot indicator, using a layout inflated into this
 * LinearLayout. The constructors only find the pager and the indicator. Pages appear after
 * initView(FragmentManager, DataCallback) is called, which sets a fragment adapter and binds the
 * indicator to it. Each page fragment receives its index, the type 0 and the callback that gets
 * the picked emoji.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.wedgit.CircleIndicator;

import app.common.DataCallback;

public class ExpressionView extends LinearLayout {

    public Context mContext;
    private ViewPager emoji_viewpager;
    private CircleIndicator circleIndicator;

    public ExpressionView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to it, so the
     * find calls search this view.
     */
    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_expression, this);
        emoji_viewpager = view.findViewById(R.id.emoji_viewpager);
        circleIndicator = view.findViewById(R.id.circleIndicator);

    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Call this after construction and before the pager is used. Calling it again replaces the
     * adapter.
     */
    public void initView(FragmentManager fragmentManager,
                         final DataCallback<Emojicon> getDataListener) {
        emoji_viewpager.setAdapter(
                new FragmentPagerAdapter(fragmentManager) {
                    @Override
                    public int getCount() {
                        // 每页20个表情，向上取整
                        int size =
                                DisplayRules.getAllByType(0).size()
                                        + 20
                                        - 1;
                        // Rounds the page count up. For example, 45 emoji give (45 + 19) / 20 = 3
                        // pages, 40 give 59 / 20 = 2, and an empty set gives 19 / 20 = 0 pages.
                        return size / 20;
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // A fragment is created for each position and holds the callback, so a
                        // picked emoji reaches the caller through getDataListener.
                        return new NewPublishEmojiPageFragment(position, 0, getDataListener);
                    }
                });
        // The indicator is bound after the adapter is set, so it can read the page count.
        circleIndicator.setViewPager(emoji_viewpager);
    }
}
