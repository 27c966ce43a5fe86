/*
 * Connects HelpActivity's annotated fields to views in its layout and routes clicks on rl_finish,
 * tv_setting, rl_network and rl_upload_error to onViewClicked. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and detaches the listeners, using its
 * own references to the clickable views because the activity's fields are nulled first.
 */
package com.belrivel.forum.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * These references let unbind remove the listeners after the matching fields on target have
   * already been set to null.
   */
  private View rlFinishView;

  private View tvSettingView;

  private View rlNetworkView;

  private View rlUploadErrorView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The decor view contains the whole window, so ids from the content layout resolve from it;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // findRequiredView fails if the id is missing, castView then checks that the view is a
    // RelativeLayout, and the same View receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_network, "field 'rlNetwork' and method 'onViewClicked'");
    target.rlNetwork = Utils.castView(view, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    rlNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
    target.rlUploadError = Utils.castView(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
    rlUploadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlFinish = null;
    target.tvSetting = null;
    target.rlNetwork = null;
    target.rlUploadError = null;
    target.tbNetwork = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    rlNetworkView.setOnClickListener(null);
    rlNetworkView = null;
    rlUploadErrorView.setOnClickListener(null);
    rlUploadErrorView = null;
  }
}
