/*
 * Binds the item_mu_select layout, whose RelativeLayout root holds a select icon and a content
 * text, to typed fields. bind looks up the two children by id and throws an exception naming the
 * first one that is missing. The contentLayout field is the root itself, so contentLayout and
 * getRoot() refer to the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemMuSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  /**
   * This is the same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ItemMuSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view equal to the item root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_mu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuSelectBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // Nothing is looked up here, so id keeps R.id.iv_select and no null check is needed. If the
      // root is not a RelativeLayout, the cast throws ClassCastException immediately, before
      // tv_content is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemMuSelectBinding((RelativeLayout) rootView, selectIcon, contentLayout,
          contentText);
    }
    // id is R.id.iv_select or R.id.tv_content, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
