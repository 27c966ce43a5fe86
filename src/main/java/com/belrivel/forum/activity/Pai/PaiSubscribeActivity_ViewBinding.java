/*
 * Butter Knife binder that looks up the subscribe screen's toolbar, title, tab strip, pager and
 * close icon and stores them in the activity's fields. Calling unbind clears those fields again.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class PaiSubscribeActivity_ViewBinding implements Unbinder {
    private PaiSubscribeActivity boundActivity;

    @UiThread
    public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity activity) {
        // Searches from the window decor view, so the activity's content view must already be set,
        // or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity activity, View view) {
        this.boundActivity = activity;
        // Each required lookup throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        activity.tool_bar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.subscribe_tabLayout = Utils.findRequiredViewAsType(view, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
        activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        activity.iv_finish = Utils.findRequiredViewAsType(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiSubscribeActivity activity = this.boundActivity;
        // The binder holds one activity, so a second unbind finds it null and throws instead of
        // silently succeeding.
        if (activity != null) {
            this.boundActivity = null;
            activity.tool_bar = null;
            activity.tvTitle = null;
            activity.subscribe_tabLayout = null;
            activity.viewpager = null;
            activity.iv_finish = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
