/*
 * Attaches the activity's close button, tab strip, pager and title text to views found by id, and
 * detaches them in unbind. The single-argument constructor searches the activity window's decor
 * view.
 */
package com.belrivel.forum.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MyPaiActivity_ViewBinding implements Unbinder {
  private MyPaiActivity target;

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiActivity target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.tvTitle = null;
  }
}
