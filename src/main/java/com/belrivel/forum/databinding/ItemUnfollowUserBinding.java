/*
 * Binds item_unfollow_user, exposing only its LinearLayout root through getRoot. bind looks up no
 * child views, so the only failures it can raise are a null root or a root that is not a
 * LinearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemUnfollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUnfollowUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_unfollow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowUserBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no child IDs to verify; a null root is reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root of any other type.
    return new ItemUnfollowUserBinding((LinearLayout) rootView);
  }
}
