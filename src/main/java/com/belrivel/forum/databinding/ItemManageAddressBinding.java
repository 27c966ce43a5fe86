/*
 * Binds the item_manage_address layout to eight typed child views under a LinearLayout root: an
 * icon, four LinearLayouts and three TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up the children in a fixed order and returns a binding only when all eight
 * exist; otherwise it throws an exception naming the first id that is missing. getRoot exposes the
 * root, and the public fields give callers direct access to the children without repeated
 * findViewById calls.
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

public final class ItemManageAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private ItemManageAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView defaultIcon,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout defaultLayout,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout,
      @NonNull TextView addressDetailText, @NonNull TextView nameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.addressLayout = addressLayout;
    this.defaultLayout = defaultLayout;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.addressDetailText = addressDetailText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach as false gives the root layout params from parent while still
    // returning the root itself. When attachToParent is true, parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageAddressBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null. For example, if both iv_default
      // and tv_phone are absent, only iv_default is reported.
      id = R.id.iv_default;
      ImageView defaultIcon = rootView.findViewById(id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView addressDetailText = rootView.findViewById(id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The LinearLayout cast is checked here, after every lookup has succeeded. A root of another
      // type raises ClassCastException instead of the missing-view error.
      return new ItemManageAddressBinding((LinearLayout) rootView, defaultIcon, addressLayout,
          defaultLayout, deleteLayout, editLayout, addressDetailText, nameText, phoneText);
    }
    // getResourceName yields the full package:type/entry name of whichever id failed. The message
    // then ends with that name, such as id/ll_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
