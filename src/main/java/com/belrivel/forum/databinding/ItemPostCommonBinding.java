/*
 * Binds one inflated item under a LinearLayout root with five children: four image views, one of
 * them an RImageView, and a text view. The root is also exposed as container. The inflate
 * overloads create the view and end in bind. bind takes container from the root, looks up each
 * child in turn, and either returns a complete binding or throws NullPointerException naming the
 * first id not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAddModule;

  @NonNull
  public final ImageView ivDashang;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ItemPostCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivAddModule, @NonNull ImageView ivDashang, @NonNull ImageView ivDelete,
      @NonNull RImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivAddModule = ivAddModule;
    this.ivDashang = ivDashang;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done below through
    // addView and not by the inflater.
    View root = inflater.inflate(R.layout.item_post_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_add_module;
      ImageView ivAddModule = (ImageView) rootView.findViewById(id);
      if (ivAddModule == null) {
        break missingId;
      }

      id = R.id.iv_dashang;
      ImageView ivDashang = (ImageView) rootView.findViewById(id);
      if (ivDashang == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The view at iv_icon must be an RImageView. A plain ImageView under that id passes the null
      // check but fails this cast with ClassCastException.
      RImageView ivIcon = (RImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPostCommonBinding((LinearLayout) rootView, container, ivAddModule, ivDashang,
          ivDelete, ivIcon, tvContent);
    }
    // The lookups run in the order iv_add_module, iv_dashang, iv_delete, iv_icon, tv_content. The
    // message names the first of these that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
