/*
 * Collects the views of the activity_filephotoseeselected layout, rooted at a FrameLayout, into
 * one immutable holder. inflate builds the tree and hands its root to bind. bind resolves fifteen
 * children by ID in field order and aborts at the first one not found, throwing a
 * NullPointerException that names it. The root itself is stored twice, as the private rootView
 * behind getRoot and as the public rootFrame, so both refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityFilephotoseeselectedBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootFrame below points to the same view.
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
   * Not a child lookup: bind assigns the root view here, so it is never absent and needs no ID
   * check.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relSelect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCurrentSelect;

  @NonNull
  public final RTextView tvEdit;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as a plain View, so any view type carrying that ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final MultiTouchViewPager viewpager;

  /**
   * Reached only after all fifteen lookups succeeded, so every NonNull field is set.
   */
  private ActivityFilephotoseeselectedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCommit, @NonNull CheckBox cbSeclect, @NonNull ImageView ivShowOrginal,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOrginalPic,
      @NonNull FrameLayout rootFrame, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relSelect, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlSelect, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCurrentSelect, @NonNull RTextView tvEdit, @NonNull TextView tvSelect,
      @NonNull View viewLine, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbSeclect = cbSeclect;
    this.ivShowOrginal = ivShowOrginal;
    this.llBottom = llBottom;
    this.llOrginalPic = llOrginalPic;
    this.rootFrame = rootFrame;
    this.recyclerView = recyclerView;
    this.relSelect = relSelect;
    this.rlFinish = rlFinish;
    this.rlSelect = rlSelect;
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
  public static ActivityFilephotoseeselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilephotoseeselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing, so it returns this layout's root; when parent is given, it
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_filephotoseeselected, parent, false);
    // Adding to parent by hand here means a true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilephotoseeselectedBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure path can report it.
    int id;
    // Every null lookup breaks to the end of this block; nothing is constructed unless all
    // succeed.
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

      // Taken from the root by cast rather than by findViewById, so this step cannot break out. If
      // the root is not a FrameLayout, it throws ClassCastException instead.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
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

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      // findViewById on a View also compares the view's own ID, so a match can be the root or any
      // descendant; the first match found is returned.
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

      // The root is cast again here, so rootView and rootFrame end up holding the same
      // FrameLayout.
      return new ActivityFilephotoseeselectedBinding((FrameLayout) rootView, btnCommit, cbSeclect,
          ivShowOrginal, llBottom, llOrginalPic, rootFrame, recyclerView, relSelect, rlFinish,
          rlSelect, toolbar, tvCurrentSelect, tvEdit, tvSelect, viewLine, viewpager);
    }
    // Example: with tv_edit absent, the eleven lookups before it pass, id is left at R.id.tv_edit,
    // and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
