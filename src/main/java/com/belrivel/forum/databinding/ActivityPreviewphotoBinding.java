/*
 * Binds the activity_previewphoto layout, whose FrameLayout root holds a toolbar, a
 * MultiTouchViewPager, a DragRecyclerView and bottom controls. inflate builds the tree and passes
 * it to bind, which resolves fourteen children by id and also stores the root itself as
 * previewPhoto. A missing child stops bind at the first absent id, in field order, with a
 * NullPointerException naming it; otherwise every field is non-null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.recyclerview_drag.DragRecyclerView;

public final class ActivityPreviewphotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object also appears as previewPhoto.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbSeclect;

  @NonNull
  public final ImageView ivShowOrginal;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOrginalPic;

  /**
   * Not a child: bind casts the root into this field instead of searching for it, so previewPhoto
   * and getRoot() return the same instance.
   */
  @NonNull
  public final FrameLayout previewPhoto;

  @NonNull
  public final DragRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relSelect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final RTextView tvEdit;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as plain View, so a view of any class under R.id.view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MultiTouchViewPager viewpager;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityPreviewphotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
      @NonNull CheckBox cbSeclect, @NonNull ImageView ivShowOrginal, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOrginalPic, @NonNull FrameLayout previewPhoto,
      @NonNull DragRecyclerView recyclerView, @NonNull RelativeLayout relSelect,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCurrentSelect, @NonNull RTextView tvEdit, @NonNull TextView tvSelect,
      @NonNull View viewLine, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbSeclect = cbSeclect;
    this.ivShowOrginal = ivShowOrginal;
    this.llBottom = llBottom;
    this.llOrginalPic = llOrginalPic;
    this.previewPhoto = previewPhoto;
    this.recyclerView = recyclerView;
    this.relSelect = relSelect;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvCurrentSelect = tvCurrentSelect;
    this.tvEdit = tvEdit;
    this.tvSelect = tvSelect;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached; the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated FrameLayout rather than the
    // parent, which bind expects.
    View root = inflater.inflate(R.layout.activity_previewphoto, parent, false);
    // A true flag with a null parent fails here, so parent must be supplied whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewphotoBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so that the code after the block can name the one that
    // was missing.
    int id;
    // A break skips straight to the exception below. For example, if btn_commit through
    // ll_orginal_pic are found but R.id.recyclerView is absent, id equals R.id.recyclerView at the
    // break and the message names it.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_seclect;
      CheckBox cbSeclect = rootView.findViewById(id);
      if (cbSeclect == null) {
        break missingId;
      }

      id = R.id.iv_show_orginal;
      ImageView ivShowOrginal = rootView.findViewById(id);
      if (ivShowOrginal == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_orginal_pic;
      LinearLayout llOrginalPic = rootView.findViewById(id);
      if (llOrginalPic == null) {
        break missingId;
      }

      // The root itself is used here, so this view cannot be missing; a root that is not a
      // FrameLayout throws ClassCastException here, before the remaining lookups run.
      FrameLayout previewPhoto = (FrameLayout) rootView;

      id = R.id.recyclerView;
      DragRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_select;
      RelativeLayout relSelect = rootView.findViewById(id);
      if (relSelect == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_select;
      TextView tvCurrentSelect = rootView.findViewById(id);
      if (tvCurrentSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // findViewById is generic, so a view of another class under R.id.tv_edit passes the null
      // check but throws ClassCastException at this assignment.
      RTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference already held in
      // previewPhoto.
      return new ActivityPreviewphotoBinding((FrameLayout) rootView, btnCommit, cbSeclect,
          ivShowOrginal, llBottom, llOrginalPic, previewPhoto, recyclerView, relSelect, rlFinish,
          toolbar, tvCurrentSelect, tvEdit, tvSelect, viewLine, viewpager);
    }
    // getResourceName gives the full name of the failing id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
