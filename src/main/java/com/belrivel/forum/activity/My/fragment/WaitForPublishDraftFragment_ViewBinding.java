package com.belrivel.forum.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
  private WaitForPublishDraftFragment target;

  @UiThread
  public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout has no PullRefreshRecycleView with this id.
    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForPublishDraftFragment target = this.target;
    // Throws on a second unbind; the target is nulled first so later calls fail instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
