/*
 * Finds the deletion screen's toolbar, body text, checkbox image and submit button by id and
 * stores them in its public fields, and unbind sets those fields back to null. The binding must be
 * built before the fields are used, and unbind works only once.
 */
package com.belrivel.forum.activity.Setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  @UiThread
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes construction throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_logout, "field 'toolbar'", Toolbar.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'conTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkIv'", ImageView.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.applyBtn_logout, "field 'btn_logout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.conTv = null;
    target.checkIv = null;
    target.btn_logout = null;
  }
}
