/*
 * Fills the five @BindView fields of AuthApplyListActivity from its layout and clears them again
 * on unbind. Every lookup is required, so a missing id or a view of another type fails at bind
 * time. There are no click bindings, so unbind only nulls the fields.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public class AuthApplyListActivity_ViewBinding implements Unbinder {
  private AuthApplyListActivity target;

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
            Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
            PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'",
            ViewPager.class);
    target.pai_participate_title =
            Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field " +
            "'pai_participate_title'", TextView.class);
    // Bound as a plain View; the activity only changes its visibility.
    target.divider_tab = Utils.findRequiredView(source, R.id.divider_tab, "field " +
            "'divider_tab'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyListActivity target = this.target;
    // A second unbind throws; target is cleared next so any later call also trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.pai_participate_title = null;
    target.divider_tab = null;
  }
}
