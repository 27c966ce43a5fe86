/*
 * Binds the dialog_new_gift layout to typed view fields. inflate builds the view tree from the
 * layout and hands its root to bind, which finds each required descendant by id and passes them
 * all to the private constructor. A missing view stops construction with an exception naming it.
 * Callers that already hold an inflated root can call bind directly.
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

/**
 * Every public field is a view found under the root by id in bind, so all of them are non-null
 * once an instance exists.
 */
public final class DialogNewGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginGet;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGoldName;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView txGoldNum;

  @NonNull
  public final TextView txHaveGet;

  private DialogNewGiftBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginGet,
      @NonNull ImageView imvClose, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvGoldName, @NonNull TextView tvGoldNum, @NonNull TextView txGoldNum,
      @NonNull TextView txHaveGet) {
    this.rootView = rootView;
    this.btnLoginGet = btnLoginGet;
    this.imvClose = imvClose;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.tvGoldName = tvGoldName;
    this.tvGoldNum = tvGoldNum;
    this.txGoldNum = txGoldNum;
    this.txHaveGet = txHaveGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_new_gift, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block to the throw; if all eight lookups succeed, the
    // return inside exits first. Lookups run in field order, so only the first missing id is
    // reported: with imv_close and ll_title both absent, the message names imv_close.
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

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_name;
      TextView tvGoldName = rootView.findViewById(id);
      if (tvGoldName == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_gold_num;
      TextView txGoldNum = rootView.findViewById(id);
      if (txGoldNum == null) {
        break missingId;
      }

      id = R.id.tx_have_get;
      TextView txHaveGet = rootView.findViewById(id);
      if (txHaveGet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogNewGiftBinding((RelativeLayout) rootView, btnLoginGet, imvClose, llTitle,
          rlContent, tvGoldName, tvGoldNum, txGoldNum, txHaveGet);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
