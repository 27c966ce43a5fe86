/*
 * Binds the four views that MyFriendActivity reads into its public fields, and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any root view given to it. Each lookup fails at once if an id is missing or
 * has another type. unbind may run only once per binding object.
 */
package com.belrivel.forum.activity.My.myFriends;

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

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // The decor view is the root, so the content view must already be set or the four ids are not
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendActivity target = this.target;
    // target was set to null by the first unbind just below, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
