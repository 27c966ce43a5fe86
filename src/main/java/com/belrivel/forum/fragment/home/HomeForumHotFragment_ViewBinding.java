/*
 * Links a HomeForumHotFragment to its RecyclerView and SwipeRefreshLayout inside the inflated
 * layout, and unlinks them again. The constructor looks up both required ids under source and
 * assigns them to the fragment's fields. unbind nulls the same two fields and throws if called a
 * second time, because the first call clears target.
 */
package com.belrivel.forum.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
  private HomeForumHotFragment target;

  @UiThread
  public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the Utils lookup fail with a message naming the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumHotFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
