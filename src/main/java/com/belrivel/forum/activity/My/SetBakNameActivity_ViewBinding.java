/*
 * Connects SetBakNameActivity's four view fields to views in its layout and routes clicks on the
 * finish and cancel views to the activity's onClick. All lookups run once in the constructor
 * against a source view, by default the window's decor view. unbind reverses them: it clears the
 * activity's fields and detaches both click listeners. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetBakNameActivity_ViewBinding implements Unbinder {
  private SetBakNameActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view instance.
   */
  private View viewTvFinish;

  private View viewRlCancel;

  @UiThread
  public SetBakNameActivity_ViewBinding(SetBakNameActivity target) {
    // The decor view covers the whole window content, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBakNameActivity_ViewBinding(final SetBakNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_bak_name = Utils.findRequiredViewAsType(source, R.id.et_bak_name, "field 'et_bak_name'", EditText.class);
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    viewTvFinish = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", TextView.class);
    viewRlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bak_name_toolbar = Utils.findRequiredViewAsType(source, R.id.bak_name_toolbar, "field 'bak_name_toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBakNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.et_bak_name = null;
    target.tv_finish = null;
    target.rl_cancel = null;
    target.bak_name_toolbar = null;

    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewRlCancel.setOnClickListener(null);
    viewRlCancel = null;
  }
}
