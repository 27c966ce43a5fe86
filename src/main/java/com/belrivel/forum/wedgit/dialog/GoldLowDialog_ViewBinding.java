/*
 * Assigns GoldLowDialog's three @BindView fields from the dialog's views and nulls them in unbind.
 * A missing id or a view of another type makes the lookup throw with the field name.
 */
package com.belrivel.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class GoldLowDialog_ViewBinding implements Unbinder {
  private GoldLowDialog target;

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target) {
    // Defaults the search root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldLowDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
  }
}
