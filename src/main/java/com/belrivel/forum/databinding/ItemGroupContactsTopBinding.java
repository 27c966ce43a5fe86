/*
 * Wraps the item_group_contacts_top layout, whose LinearLayout root is the only view it exposes.
 * inflate creates and optionally attaches the layout, and bind only checks and casts the root.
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

public final class ItemGroupContactsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemGroupContactsTopBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsTopBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null rootView would give a binding whose
    // getRoot returns null. There are no child lookups that would dereference it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupContactsTopBinding((LinearLayout) rootView);
  }
}
