/*
 * Binds the item_home_pw layout: a FrameLayout root holding an ImageView, ivDelete, and an
 * AutoResizeTextView, tvName. inflate hands the new tree to bind. bind requires both iv_delete and
 * tv_name, and otherwise throws with the name of the missing ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AutoResizeTextView;

public final class ItemHomePwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AutoResizeTextView tvName;

  private ItemHomePwBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull AutoResizeTextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs. The
    // root is added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The cast requires tv_name to be an AutoResizeTextView or a subclass. A plain TextView
      // under that ID throws ClassCastException instead of the missing-view error.
      AutoResizeTextView tvName = (AutoResizeTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomePwBinding((FrameLayout) rootView, ivDelete, tvName);
    }
    // Only reached after a break, so id is the first of iv_delete and tv_name that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
