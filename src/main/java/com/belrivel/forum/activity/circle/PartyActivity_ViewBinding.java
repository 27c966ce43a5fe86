/*
 * Connects PartyActivity's topView and recyclerView fields to their layout views, and clears them
 * on unbind. The one-argument constructor looks them up in the activity window's decor view, so
 * both ids must be in the content already set.
 */
package com.belrivel.forum.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

public class PartyActivity_ViewBinding implements Unbinder {
  private PartyActivity target;

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyActivity target = this.target;
    // A second unbind throws because the target was dropped on the first call. The nulling below
    // releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recyclerView = null;
  }
}
