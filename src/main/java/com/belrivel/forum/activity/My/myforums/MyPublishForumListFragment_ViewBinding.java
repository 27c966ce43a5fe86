/*
 * Fills the fragment's SwipeRefreshLayout and RecyclerView fields from the given root view, and
 * nulls them in unbind. Each lookup fails if its id is missing or has another view type. The
 * constructor must get the fragment's inflated view, because only the two-argument form exists.
 */
package com.belrivel.forum.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
  private MyPublishForumListFragment target;

  @UiThread
  public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishForumListFragment target = this.target;
    // The target is dropped on the next line, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
