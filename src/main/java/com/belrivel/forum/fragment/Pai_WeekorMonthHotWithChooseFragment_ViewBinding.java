/*
 * Binds the hot-list fragment's recycler view and tab bar fields to views in its layout, and
 * clears them on unbind.
 */
package com.belrivel.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import butterknife.internal.Utils;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
  private Pai_WeekorMonthHotWithChooseFragment target;

  @UiThread
  public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(Pai_WeekorMonthHotWithChooseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted field
    // name goes into that error message.
    target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecycleView'", PullRefreshRecycleView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_WeekorMonthHotWithChooseFragment target = this.target;
    // Calling unbind a second time throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycleView = null;
    target.mainTabBar = null;
  }
}
