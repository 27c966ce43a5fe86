/*
 * ViewHolder_ViewBinding fills the two text fields of a CashDetailAdapter.ViewHolder from its row
 * view, and clears them again in unbind.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class CashDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashDetailAdapter.ViewHolder target;

  @UiThread
  public CashDetailAdapter$ViewHolder_ViewBinding(CashDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. A second call finds target already null and throws, rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_time = null;
  }
}
