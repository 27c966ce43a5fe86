/*
 * Binds NewViewVideoActivity's ten view fields to views looked up by ID under a root view, and
 * clears them again on unbind. The one-argument constructor passes the window's decor view as that
 * root. The two-argument one performs every lookup. unbind may run only once, because it drops the
 * target and a second call throws.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.FixedViewPager;

import butterknife.internal.Utils;

public class NewViewVideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeat unbind throw.
   */
  private NewViewVideoActivity target;

  @UiThread
  public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the ID is absent under source or the view
    // is of another type. Every one of these IDs must therefore exist in the layout that source
    // holds.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Here the toolbar ID must resolve to an androidx Toolbar, whereas the preview screen binds
    // R.id.toolbar as a RelativeLayout, so a view reused across both layouts would fail one of the
    // two checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses R.id.viewPager, a different ID from the lowercase R.id.viewpager that the preview
    // screen binds.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FixedViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.tvEditRight = Utils.findRequiredViewAsType(source, R.id.tv_edit_right, "field 'tvEditRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewViewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, before any view field is touched.
    this.target = null;

    // Drops each view reference so the activity no longer holds onto the layout; these fields read
    // null from here on.
    target.rlFinish = null;
    target.tvPosition = null;
    target.btnCommit = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tvEdit = null;
    target.rlBottom = null;
    target.tvReasonTitle = null;
    target.tvReasonDetail = null;
    target.tvEditRight = null;
  }
}
