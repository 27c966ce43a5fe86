/*
 * Binds five views from CashDetailActivity's layout to its public fields, and nulls them again on
 * unbind. The one-argument constructor looks views up from the window's decor view, so the content
 * view has to be set before binding, as CashDetailActivity.init does.
 */
package com.belrivel.forum.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class CashDetailActivity_ViewBinding implements Unbinder {
  private CashDetailActivity target;

  @UiThread
  public CashDetailActivity_ViewBinding(CashDetailActivity target) {
    // Uses the activity window's root view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailActivity_ViewBinding(CashDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, and the message
    // names the field.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailActivity target = this.target;
    // Only the first unbind succeeds, because it nulls target; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding view references after unbinding.
    target.rv_content = null;
    target.rl_finish = null;
    target.srf_refresh = null;
    target.tv_total_num = null;
    target.tv_unit = null;
  }
}
