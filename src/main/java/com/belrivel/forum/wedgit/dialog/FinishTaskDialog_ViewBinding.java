/*
 * Looks up the five views that FinishTaskDialog declares with @BindView, assigns them to its
 * fields, and clears them again in unbind. Each lookup throws if the id is missing or the view has
 * another type, and the message names the field.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class FinishTaskDialog_ViewBinding implements Unbinder {
  private FinishTaskDialog target;

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
    // With no explicit root, views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishTaskDialog target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.tvTaskName = null;
    target.tvSuccess = null;
    target.tvDes = null;
    target.btnBottom = null;
  }
}
