/*
 * Binds the dialog's views to its public fields and sends clicks on the three action rows to
 * ServiceDetailBottomDialog.onClick; unbind undoes all of this. The clickable View references are
 * kept so unbind can detach their listeners after the target's fields are cleared.
 */
package com.belrivel.forum.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceDetailBottomDialog_ViewBinding implements Unbinder {
  private ServiceDetailBottomDialog target;

  private View viewTvViewHome;

  private View viewTvCancelFollow;

  private View viewTvCancel;

  @UiThread
  public ServiceDetailBottomDialog_ViewBinding(ServiceDetailBottomDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailBottomDialog_ViewBinding(final ServiceDetailBottomDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_view_home, "field 'tvViewHome' and method 'onClick'");
    target.tvViewHome = Utils.castView(view, R.id.tv_view_home, "field 'tvViewHome'", TextView.class);
    viewTvViewHome = view;
    // DebouncingOnClickListener wraps the click; every row calls the same onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Dividers are only stored and get no click handling.
    target.dividerOne = Utils.findRequiredView(source, R.id.divider_one, "field 'dividerOne'");
    view = Utils.findRequiredView(source, R.id.tv_cancel_follow, "field 'tvCancelFollow' and method 'onClick'");
    target.tvCancelFollow = Utils.castView(view, R.id.tv_cancel_follow, "field 'tvCancelFollow'", TextView.class);
    viewTvCancelFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dividerTwo = Utils.findRequiredView(source, R.id.divider_two, "field 'dividerTwo'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    ServiceDetailBottomDialog target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewHome = null;
    target.dividerOne = null;
    target.tvCancelFollow = null;
    target.dividerTwo = null;
    target.tvCancel = null;

    // Detaching the listeners drops the references they hold to the dialog.
    viewTvViewHome.setOnClickListener(null);
    viewTvViewHome = null;
    viewTvCancelFollow.setOnClickListener(null);
    viewTvCancelFollow = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
