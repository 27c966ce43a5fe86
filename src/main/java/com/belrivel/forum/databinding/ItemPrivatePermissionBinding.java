/*
 * Maps the item_private_permission layout to three TextView fields under a RelativeLayout root.
 * Inflation and binding are split so an already inflated view can be wrapped with bind alone;
 * inflate just creates the hierarchy, optionally adds it to parent, and then calls bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPrivatePermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rightText;

  /**
   * Fields are final and set once here; the binding never re-queries the hierarchy, so views later
   * replaced in the layout are not reflected.
   */
  private ItemPrivatePermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView nameText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_private_permission, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added with the layout
    // params produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView, so these TextViews may sit at any
      // depth in the layout.
      id = R.id.tv_des;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new ItemPrivatePermissionBinding((RelativeLayout) rootView, descriptionText, nameText,
          rightText);
    }
    // Example: with tv_des and tv_name present but tv_right absent, id is left at R.id.tv_right
    // and the message names tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
