/*
 * Binds one inflated R.layout.activity_change_password tree to typed fields: inflate builds the
 * tree, bind checks twelve ids in a fixed order and uses the root itself as container, and the
 * private constructor stores the thirteen public references. The first absent id stops bind with a
 * NullPointerException naming it, so a binding either has every field set or is never created.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordOld;

  /**
   * Declared as TextView, so the view under icon_password must be a TextView or subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout llFindPassword;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * These three are plain View fields found without a cast, so any view class under v_confirm,
   * v_confirm_again or v_password_divider is accepted.
   */
  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vConfirmAgain;

  @NonNull
  public final View vPasswordDivider;

  @NonNull
  public final WarningView warningview;

  /**
   * Parameters follow the order bind resolves them, with container between btnNext and the
   * EditTexts; swapping two same-typed arguments would still compile but store views in the wrong
   * fields.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull LinearLayout container,
      @NonNull EditText etPasswordAgain, @NonNull EditText etPasswordNew,
      @NonNull EditText etPasswordOld, @NonNull TextView iconPassword,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llFindPassword,
      @NonNull RelativeLayout rlBack, @NonNull View vConfirm, @NonNull View vConfirmAgain,
      @NonNull View vPasswordDivider, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.iconPassword = iconPassword;
    this.linearName = linearName;
    this.llFindPassword = llFindPassword;
    this.rlBack = rlBack;
    this.vConfirm = vConfirm;
    this.vConfirmAgain = vConfirmAgain;
    this.vPasswordDivider = vPasswordDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // btn_next is checked before the root cast, so a layout missing it reports btn_next even if
      // the root is also the wrong class.
      id = R.id.btn_next;
      VariableStateButton btnNext = (VariableStateButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step sets no id and cannot break; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.et_password_again;
      // The password fields are checked in the order again, new, old; if several are missing, only
      // the first in that order is named.
      EditText etPasswordAgain = (EditText) rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      EditText etPasswordNew = (EditText) rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_old;
      EditText etPasswordOld = (EditText) rootView.findViewById(id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = (TextView) rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = (LinearLayout) rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.ll_find_password;
      LinearLayout llFindPassword = (LinearLayout) rootView.findViewById(id);
      if (llFindPassword == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.v_confirm;
      View vConfirm = rootView.findViewById(id);
      if (vConfirm == null) {
        break missingId;
      }

      id = R.id.v_confirm_again;
      View vConfirmAgain = rootView.findViewById(id);
      if (vConfirmAgain == null) {
        break missingId;
      }

      id = R.id.v_password_divider;
      View vPasswordDivider = rootView.findViewById(id);
      if (vPasswordDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = (WarningView) rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; rootView fills both the root parameter
      // and, as container, the public container field.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnNext, container,
          etPasswordAgain, etPasswordNew, etPasswordOld, iconPassword, linearName, llFindPassword,
          rlBack, vConfirm, vConfirmAgain, vPasswordDivider, warningview);
    }
    // Example: with warningview absent and everything else present, every earlier check passes, id
    // ends as R.id.warningview, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
