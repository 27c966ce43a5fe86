/*
 * Binds the item_mu_shipping_address_empty layout, a LinearLayout with an add button, to typed
 * fields. inflate builds the tree and delegates to bind. bind requires btn_add and throws an
 * exception naming it when it is absent. emptyLayout is the root view itself, so it and getRoot()
 * return the same LinearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemMuShippingAddressEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout emptyLayout;

  private ItemMuShippingAddressEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the item root rather than parent. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_mu_shipping_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // This is taken from the root instead of found by id, so it cannot be missing. Only the cast
      // can fail here, with ClassCastException.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      return new ItemMuShippingAddressEmptyBinding((LinearLayout) rootView, addButton, emptyLayout);
    }
    // Only btn_add is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
