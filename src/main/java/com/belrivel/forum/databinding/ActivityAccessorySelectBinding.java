/*
 * Holds typed references to the eleven views of the accessory-selection layout, all found under
 * one LinearLayout root. A caller gets an instance from inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a view tree it already has. bind looks each view up
 * by ID in a fixed order and builds the object only once every lookup has succeeded. The first
 * missing ID ends the search with a NullPointerException that names it. Every field is final and
 * set once by the private constructor, so the references stay fixed for the life of the binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityAccessorySelectBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to LinearLayout only at its
   * return, so a root of another class fails with ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVisibility;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibility;

  /**
   * Stores the views found by bind without checking them again. The arguments are matched by
   * position, so the parameter order must match the call in bind.
   */
  private ActivityAccessorySelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etRename,
      @NonNull ImageView ivAccessory, @NonNull LinearLayout llFile,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlVisibility,
      @NonNull TextView tvCaption, @NonNull TextView tvComplete, @NonNull TextView tvFilename,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.ivAccessory = ivAccessory;
    this.llFile = llFile;
    this.rlTitleBar = rlTitleBar;
    this.rlVisibility = rlVisibility;
    this.tvCaption = tvCaption;
    this.tvComplete = tvComplete;
    this.tvFilename = tvFilename;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached anywhere and the caller must
   * place getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // deferred to addView below, because inflating with attachToRoot true would return the parent
    // rather than the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.activity_accessory_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required ID. The result is only valid when
   * rootView is this layout's root, or a LinearLayout tree holding the same IDs.
   */
  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed. For example, if et_rename is found but iv_accessory is
    // not, id equals R.id.iv_accessory at the break, and ll_file onward are never searched.
    missingId: {
      id = R.id.et_rename;
      EditText etRename = rootView.findViewById(R.id.et_rename);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_accessory;
      ImageView ivAccessory = rootView.findViewById(R.id.iv_accessory);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(R.id.ll_file);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_visibility;
      RelativeLayout rlVisibility = rootView.findViewById(R.id.rl_visibility);
      if (rlVisibility == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(R.id.tv_caption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = rootView.findViewById(R.id.tv_filename);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = rootView.findViewById(R.id.tv_visibility);
      if (tvVisibility == null) {
        break missingId;
      }

      return new ActivityAccessorySelectBinding((LinearLayout) rootView, etRename, ivAccessory,
          llFile, rlTitleBar, rlVisibility, tvCaption, tvComplete, tvFilename, tvFinish, tvTitle,
          tvVisibility);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a raw integer. It throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
