/*
 * Connects DangZhiBuFragment's public view fields to the inflated layout. The constructor looks up
 * each id in source and assigns the view, and each findRequired call throws if the view is missing
 * or of the wrong type. unbind clears every field and the target reference. The fragment's null
 * checks on viewpager and srfRefresh detect this cleared state.
 */
package com.belrivel.forum.fragment.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public class DangZhiBuFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private DangZhiBuFragment target;

    @UiThread
    public DangZhiBuFragment_ViewBinding(DangZhiBuFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", QFSwipeRefreshLayout.class);
        target.heardRecycleview = Utils.findRequiredViewAsType(source, R.id.heard_recycleview, "field 'heardRecycleview'", CustomRecyclerView.class);
        target.nestEmpty = Utils.findRequiredViewAsType(source, R.id.nest_empty, "field 'nestEmpty'", NestedScrollView.class);
        target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'll_topbar'", LinearLayout.class);
        // view_bar is found as a plain View, with no type check.
        target.view_bar = Utils.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DangZhiBuFragment target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so this binding no longer holds the fragment.
        this.target = null;

        target.tabLayout = null;
        target.appBar = null;
        target.viewpager = null;
        target.srfRefresh = null;
        target.heardRecycleview = null;
        target.nestEmpty = null;
        target.ll_topbar = null;
        target.view_bar = null;
        target.rl_back = null;
        target.rlTabBar = null;
        target.mainTabBar = null;
    }
}
