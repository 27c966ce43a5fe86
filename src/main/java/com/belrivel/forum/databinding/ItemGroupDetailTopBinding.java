/*
 * Binds the item_group_detail_top layout: a LinearLayout root and one required child,
 * rl_search_bar. inflate creates and optionally attaches the layout before handing it to bind.
 * bind builds the object when the child exists and otherwise throws a NullPointerException naming
 * it.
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

public final class ItemGroupDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed LinearLayout, so the view with id rl_search_bar must be a LinearLayout or subclass, or
   * the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearchBar;

  private ItemGroupDetailTopBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rlSearchBar) {
    this.root = root;
    this.rlSearchBar = rlSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params. False keeps attachment under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.item_group_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_search_bar;
      LinearLayout rlSearchBar = rootView.findViewById(id);
      // A null here means the layout has no rl_search_bar, and control jumps to the throw below.
      if (rlSearchBar == null) {
        break missingId;
      }

      return new ItemGroupDetailTopBinding((LinearLayout) rootView, rlSearchBar);
    }
    // The message carries the resource name of rl_search_bar, the only id this bind can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
