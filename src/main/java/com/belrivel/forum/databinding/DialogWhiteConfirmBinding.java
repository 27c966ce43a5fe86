/*
 * Wraps an inflated dialog_white_confirm layout with typed references to its two buttons, avatar
 * image and five text views, so callers skip repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each child by id and throws on the first absent
 * one; otherwise it returns a binding whose final fields point into that one tree. bind can also
 * wrap a tree inflated elsewhere.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout root;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  @NonNull
  public final RImageView imvAvatar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserInfo;

  private DialogWhiteConfirmBinding(@NonNull RLinearLayout root, @NonNull VariableStateButton btnCancel,
      @NonNull VariableStateButton btnOk, @NonNull RImageView imvAvatar, @NonNull TextView tvDes,
      @NonNull TextView tvH5Name, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvUserInfo) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvAvatar = imvAvatar;
    this.tvDes = tvDes;
    this.tvH5Name = tvH5Name;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still takes layout params from parent but returns the
    // inflated root rather than parent. Attaching is done by hand below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out to the throw, and only a full pass returns. Lookups run in
    // field order, so if btn_cancel exists but btn_ok does not, id holds R.id.btn_ok and the
    // exception names that resource.
    missingId: {
      id = R.id.btn_cancel;
      VariableStateButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      VariableStateButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      RImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = rootView.findViewById(id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The layout's root must itself be an RLinearLayout, or this cast throws ClassCastException.
      return new DialogWhiteConfirmBinding((RLinearLayout) rootView, btnCancel, btnOk, imvAvatar,
          tvDes, tvH5Name, tvName, tvPhone, tvUserInfo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
