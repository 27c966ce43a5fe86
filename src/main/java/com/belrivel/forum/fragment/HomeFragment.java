package com.belrivel.forum.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

/**
 * The home tab of the fragment_home layout: a tab strip over a pager of child pages. ButterKnife binds its
 * views (HomeFragment_ViewBinding). MainTabActivity's back key asks it for the page shown.
 */
public class HomeFragment extends BaseHomeFragment {

    public NoHScrollFixedViewPager viewPager;
    public QFSlidingTabLayout tabLayout;
    public RelativeLayout rlTab;
    public CrossAnimationButton crossButton;
    public RelativeLayout rl_channel;
    public Button btn_edit;
    public FrameLayout rlTabRight;
    public TextView tv_recommend;
    public TextView tv_msg;
    public MainTabBar mainTabBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Posts open as their own screen (SystemPostActivity), never inside this tab, so the tab is never showing
     * a single post.
     */
    public boolean isInSinglePost() {
        return false;
    }

    /** The child page the pager shows (the one its adapter made primary), or null while it has none. */
    public Fragment getCurrentChildFragment() {
        if (!isAdded()) {
            return null;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child.isAdded() && child.isMenuVisible()) {
                return child;
            }
        }
        return null;
    }
}
