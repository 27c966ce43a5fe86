/*
 * Binds SignatureActivity's edit field and save button, and routes clicks on the save button and
 * the rl_finish view to onClick. The rl_finish view only gets a listener, with no activity field,
 * so the binding keeps it in viewRlFinish to detach later. unbind clears both activity fields and
 * both listeners, and may run only once.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View viewBtnSave;

  private View viewRlFinish;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    // Debounced so a quick double tap does not reach onClick twice; the activity also blocks
    // clicks while saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view has no matching activity field.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_signature = null;
    target.btn_save = null;

    // Removes the listeners so the views no longer call into the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
