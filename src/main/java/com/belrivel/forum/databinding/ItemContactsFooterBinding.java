/*
 * Wraps the item_contacts_footer layout, a FrameLayout root holding a single RelativeLayout looked
 * up by the id rl_manage_account and exposed as manageAccount. The inflate overloads inflate the
 * layout and delegate to bind. bind creates the object only after that one lookup succeeds, and
 * otherwise throws a NullPointerException naming the id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemContactsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout manageAccount;

  private ItemContactsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout manageAccount) {
    this.rootView = rootView;
    this.manageAccount = manageAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, which means a true value with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_contacts_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_manage_account;
      RelativeLayout manageAccount = rootView.findViewById(id);
      if (manageAccount == null) {
        break missingId;
      }

      // Reaching this line means the lookup found the view. The cast still requires the bound root
      // to be a FrameLayout.
      return new ItemContactsFooterBinding((FrameLayout) rootView, manageAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
