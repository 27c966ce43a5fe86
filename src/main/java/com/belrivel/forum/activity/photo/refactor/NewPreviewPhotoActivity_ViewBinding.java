/*
 * Binds the preview screen's thirteen view fields on NewPreviewPhotoActivity to views found by ID
 * under a root view, and clears them again on unbind. The two-argument constructor does every
 * lookup in one pass. The one-argument form passes the activity window's decor view as that root.
 * unbind may run only once, since it drops the stored target and a second call throws.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.recyclerview_drag.DragRecyclerView;

import butterknife.internal.Utils;

public class NewPreviewPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. unbind sets it to null, and that null is how a
   * repeat unbind is detected.
   */
  private NewPreviewPhotoActivity target;

  @UiThread
  public NewPreviewPhotoActivity_ViewBinding(NewPreviewPhotoActivity target) {
    // The decor view is the root of the whole window, so every ID below is searched across all of
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPreviewPhotoActivity_ViewBinding(NewPreviewPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view is not the given class, and
    // the quoted field name appears in that message. A layout change that drops or retypes one of
    // these views therefore fails here at bind time rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // The layout must declare MultiTouchViewPager here, and DragRecyclerView for recyclerView, or
    // a subclass of each; a plain pager or list would fail the type check.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.tv_current_select = Utils.findRequiredViewAsType(source, R.id.tv_current_select, "field 'tv_current_select'", TextView.class);
    target.rel_select = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
    target.cb_seclect = Utils.findRequiredViewAsType(source, R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DragRecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", RTextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPreviewPhotoActivity target = this.target;
    // A second call lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so they do not outlive the
    // layout; any later use of these fields in the activity reads null.
    target.toolbar = null;
    target.rl_finish = null;
    target.btn_commit = null;
    target.viewpager = null;
    target.tv_current_select = null;
    target.rel_select = null;
    target.cb_seclect = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.ll_orginal_pic = null;
    target.iv_show_orginal = null;
    target.tv_edit = null;
    target.tv_select = null;
  }
}
