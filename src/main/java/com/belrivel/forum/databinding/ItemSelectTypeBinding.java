/*
 * Binds a selectable text item whose root LinearLayout is also exposed as contentLayout, alongside
 * one TextView found by tv_content. The inflate overloads produce the tree and pass it to bind,
 * which checks the single child and returns an immutable holder. Since contentLayout and getRoot
 * return the same object, changes made through either reach the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ItemSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done explicitly below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, not a lookup, so it can never be missing; a root that is
      // not a LinearLayout throws ClassCastException here, before tv_content is searched.
      final LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      // A missing tv_content is the only way to reach the error path, so the message always names
      // that ID.
      if (contentText == null) {
        break missingId;
      }

      return new ItemSelectTypeBinding((LinearLayout) rootView, contentLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
