/*
 * Connects each bound field of NewSetPayPwdActivity to its view in a given root view and later
 * releases them. The one-argument constructor uses the activity window's decor view as that root,
 * so the content view must be set first, as init does before calling ButterKnife.bind. unbind
 * clears the target reference and every field, and it may run only once.
 */
package com.belrivel.forum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

import butterknife.internal.Utils;

public class NewSetPayPwdActivity_ViewBinding implements Unbinder {
  private NewSetPayPwdActivity target;

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target) {
    // Delegating here makes the lookup cover the whole window, including the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSetPayPwdActivity_ViewBinding(NewSetPayPwdActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the root.
    // A layout that lacks any of these ids therefore cannot be bound.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_password_pay, "field 'etPasswordPay'", EditText.class);
    target.etConfirmPasswordPay = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_pay, "field 'etConfirmPasswordPay'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    target.btnSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_password, "field 'btnSetPassword'", VariableStateButton.class);
    // The two dividers are declared as plain View, so they use the untyped lookup with no class
    // check.
    target.dividerPassword = Utils.findRequiredView(source, R.id.divider_password, "field 'dividerPassword'");
    target.dividerConfirmPassword = Utils.findRequiredView(source, R.id.divider_confirm_password, "field 'dividerConfirmPassword'");
    target.warningview = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningview'", WarningView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSetPayPwdActivity target = this.target;
    // A second unbind call finds the target already cleared and throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etPasswordPay = null;
    target.etConfirmPasswordPay = null;
    target.tvConfirmPassword = null;
    target.btnSetPassword = null;
    target.dividerPassword = null;
    target.dividerConfirmPassword = null;
    target.warningview = null;
    target.title = null;
    target.des = null;
  }
}
