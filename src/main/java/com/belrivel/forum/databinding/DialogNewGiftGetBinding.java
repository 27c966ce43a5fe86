/*
 * Binds the dialog_new_gift_get layout to typed view fields: inflate creates the views and passes
 * the root to bind, which looks up six required descendants by id and builds the instance from
 * them. Any lookup that fails ends bind with a NullPointerException naming the missing id, so a
 * returned binding always has every field set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogNewGiftGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginGet;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txGoldNum;

  private DialogNewGiftGetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginGet,
      @NonNull ImageView imvClose, @NonNull ImageView imvGift, @NonNull LinearLayout llGold,
      @NonNull RelativeLayout rlContent, @NonNull TextView txGoldNum) {
    this.rootView = rootView;
    this.btnLoginGet = btnLoginGet;
    this.imvClose = imvClose;
    this.imvGift = imvGift;
    this.llGold = llGold;
    this.rlContent = rlContent;
    this.txGoldNum = txGoldNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when parent is given; parent then
    // only shapes layout params before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_new_gift_get, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftGetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null result jumps past the return to the error path. Order matters only for the
    // message: if both imv_gift and ll_gold were absent, the error would name imv_gift, the one
    // checked first.
    missingId: {
      id = R.id.btn_login_get;
      Button btnLoginGet = rootView.findViewById(id);
      if (btnLoginGet == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_gift;
      ImageView imvGift = rootView.findViewById(id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = rootView.findViewById(id);
      if (txGoldNum == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, and a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new DialogNewGiftGetBinding((RelativeLayout) rootView, btnLoginGet, imvClose, imvGift,
          llGold, rlContent, txGoldNum);
    }
    // id still holds the lookup that returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
