/*
 * Connects AddGroupCheckActivity's annotated fields to the views in its layout and routes clicks
 * to its onClick. The constructor looks up each required view by id, casts it to the field's type
 * and stores it in the activity. Three of those views also get a debouncing listener that forwards
 * to target.onClick. unbind reverses this by nulling the activity's fields and removing those
 * listeners, and it may run only once.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class AddGroupCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddGroupCheckActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners even after the
   * activity's fields have been nulled.
   */
  private View applyNameView;

  private View rejectView;

  private View agreeView;

  @UiThread
  public AddGroupCheckActivity_ViewBinding(AddGroupCheckActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupCheckActivity_ViewBinding(final AddGroupCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from
    // source, and castView fails the same way if the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_name, "field 'tv_apply_name' and method 'onClick'");
    target.tv_apply_name = Utils.castView(view, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    applyNameView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'onClick'");
    target.btn_reject = Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", TextView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onClick'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_apply_result = Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tv_apply_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupCheckActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_apply_name = null;
    target.tv_group_name = null;
    target.tv_apply_time = null;
    target.tv_apply_reason = null;
    target.btn_back = null;
    target.ll_check = null;
    target.btn_reject = null;
    target.btn_agree = null;
    target.tv_apply_result = null;

    applyNameView.setOnClickListener(null);
    applyNameView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
