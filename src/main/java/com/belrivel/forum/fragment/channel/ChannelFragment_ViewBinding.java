/*
 * Connects a ChannelFragment to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the matching fragment field, and unbind later sets all those fields
 * back to null. The two must list the same fields, so a view added to one belongs in the other
 * too.
 */
package com.belrivel.forum.fragment.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public class ChannelFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null after unbind, which is how a second unbind is detected.
     */
    private ChannelFragment target;

    /**
     * Must run on the UI thread. Each required lookup throws IllegalStateException, naming the
     * field in its message text, when the id is missing from view or the view has another type, so
     * a layout change that drops one of these ids fails here.
     */
    @UiThread
    public ChannelFragment_ViewBinding(ChannelFragment channelFragment, View view) {
        this.target = channelFragment;
        channelFragment.mainTabBar = Utils.findRequiredViewAsType(view, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
        channelFragment.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        channelFragment.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        channelFragment.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
        channelFragment.rlChannelTabs = Utils.findRequiredViewAsType(view, R.id.rl_channel_tabs, "field 'rlChannelTabs'", RelativeLayout.class);
        channelFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", QFSlidingTabLayout.class);
        channelFragment.rlCrossButton = Utils.findRequiredViewAsType(view, R.id.rl_cross_button, "field 'rlCrossButton'", RelativeLayout.class);
        // Several field names differ from their ids, such as rlShadowTabRight for rl_tab_right and
        // viewpager for vp_channel.
        channelFragment.rlShadowTabRight = Utils.findRequiredViewAsType(view, R.id.rl_tab_right, "field 'rlShadowTabRight'", FrameLayout.class);
        channelFragment.ivPop = Utils.findRequiredViewAsType(view, R.id.iv_pop, "field 'ivPop'", ImageView.class);
        channelFragment.ivPopFashion = Utils.findRequiredViewAsType(view, R.id.iv_pop_fashion, "field 'ivPopFashion'", ImageView.class);
        channelFragment.ivPopFresh = Utils.findRequiredViewAsType(view, R.id.iv_pop_fresh, "field 'ivPopFresh'", ImageView.class);
        channelFragment.viewpager = Utils.findRequiredViewAsType(view, R.id.vp_channel, "field 'viewpager'", NoHScrollFixedViewPager.class);
        // Kept as a plain View, so no type check is made.
        channelFragment.dividerTitle = Utils.findRequiredView(view, R.id.divider_title, "field 'dividerTitle'");
        channelFragment.srfRefresh = Utils.findRequiredViewAsType(view, R.id.srf_refresh, "field 'srfRefresh'", QFSwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChannelFragment channelFragment = this.target;
        if (channelFragment != null) {
            // The target is cleared before the fields so that any later call reaches the exception
            // below.
            this.target = null;
            channelFragment.mainTabBar = null;
            channelFragment.titlebar = null;
            channelFragment.llContent = null;
            channelFragment.rvContent = null;
            channelFragment.rlChannelTabs = null;
            channelFragment.tabLayout = null;
            channelFragment.rlCrossButton = null;
            channelFragment.rlShadowTabRight = null;
            channelFragment.ivPop = null;
            channelFragment.ivPopFashion = null;
            channelFragment.ivPopFresh = null;
            channelFragment.viewpager = null;
            channelFragment.dividerTitle = null;
            channelFragment.srfRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
