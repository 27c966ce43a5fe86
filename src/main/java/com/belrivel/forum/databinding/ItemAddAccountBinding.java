/*
 * Holds a typed reference to the single ll_add_account child of the item_add_account layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and delegate to bind, which looks
 * up that one child and throws if it is absent.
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

public final class ItemAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddAccount;

  private ItemAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAccount) {
    this.rootView = rootView;
    this.llAddAccount = llAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBinding bind(@NonNull View rootView) {
    // With only one child to check, bind tests it directly instead of tracking the id of a failed
    // lookup.
    LinearLayout llAddAccount = rootView.findViewById(R.id.ll_add_account);
    if (llAddAccount == null) {
      // Converts the id into its package:type/entry resource name so the message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(R.id.ll_add_account);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; any other root type raises
    // ClassCastException.
    return new ItemAddAccountBinding((LinearLayout) rootView, llAddAccount);
  }
}
