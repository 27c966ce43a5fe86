/*
 * Binds an account choice row that has a long and a short divider, a choose image, an inner
 * RelativeLayout, a head image and a user name text, all public and final beside the LinearLayout
 * root. inflate creates the row and passes its root to bind. bind resolves the six children in
 * order and returns a complete binding or throws naming the first absent id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemChooseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final RelativeLayout rlChooseAccount;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvUsername;

  private ItemChooseAccountBinding(@NonNull LinearLayout rootView, @NonNull View dividerLong,
      @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull RelativeLayout rlChooseAccount, @NonNull ImageView sdvHead,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.rlChooseAccount = rlChooseAccount;
    this.sdvHead = sdvHead;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the root is attached by the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break reports the failed one. If the short divider is
    // missing, the lookup for divider_long has already passed and the error names divider_short.
    missingId: {
      id = R.id.divider_long;
      View dividerLong = rootView.findViewById(id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = rootView.findViewById(id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = rootView.findViewById(id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.rl_choose_account;
      RelativeLayout rlChooseAccount = rootView.findViewById(id);
      if (rlChooseAccount == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // dividerLong and dividerShort are both plain View parameters, so exchanging their positions
      // would still compile but would swap the two dividers.
      return new ItemChooseAccountBinding((LinearLayout) rootView, dividerLong, dividerShort,
          imvChoose, rlChooseAccount, sdvHead, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
