/*
 * Binds the views of fragment_login_nobg, a layout rooted at a ConstraintLayout, to final fields.
 * Its required views are every one bound for fragment_login plus eight more. Both inflate methods
 * inflate the layout without attaching it, add it to the parent only on request, and hand the root
 * to bind; callers that already have a root call bind directly. bind checks the 28 IDs one after
 * another and stops at the first one the tree lacks, throwing with that resource's name, so an
 * instance is only ever built with all fields non-null. getRoot returns the root passed to bind,
 * typed as ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;
import com.belrivel.forum.wedgit.WarningView;

/**
 * Adding a view means adding its field, its lookup in bind, a constructor parameter and a matching
 * argument in the same position, because the constructor is private and bind is its only caller.
 */
public final class FragmentLoginNobgBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWeibo;

  @NonNull
  public final ImageView btnWeixin;

  @NonNull
  public final RelativeLayout con;

  @NonNull
  public final TextView forget;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final TextView iconUsername;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout llInputPassword;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ClearableEditText password;

  @NonNull
  public final TextView regist;

  @NonNull
  public final RelativeLayout rlDrop;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final ClearableEditText username;

  @NonNull
  public final View vEditPwd;

  @NonNull
  public final View vEditUsername;

  @NonNull
  public final WarningView warningview;

  /**
   * Assigns each argument to the field of the same name and nothing else; the non-null guarantee
   * comes entirely from bind.
   */
  private FragmentLoginNobgBinding(@NonNull ConstraintLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull ImageView btnQq, @NonNull ImageView btnWeibo,
      @NonNull ImageView btnWeixin, @NonNull RelativeLayout con, @NonNull TextView forget,
      @NonNull ImageView givBg, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView iconPassword, @NonNull TextView iconUsername,
      @NonNull ImageView imageDropdown, @NonNull ImageView ivSelectPrivacyLogin,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llInputPassword,
      @NonNull LinearLayout llThird, @NonNull ClearableEditText password, @NonNull TextView regist,
      @NonNull RelativeLayout rlDrop, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvDesPrivacy, @NonNull VariableStateButton tvPrivacy,
      @NonNull VariableStateButton tvService, @NonNull TextView tvSmsLogin,
      @NonNull ClearableEditText username, @NonNull View vEditPwd, @NonNull View vEditUsername,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnQq = btnQq;
    this.btnWeibo = btnWeibo;
    this.btnWeixin = btnWeixin;
    this.con = con;
    this.forget = forget;
    this.givBg = givBg;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.iconPassword = iconPassword;
    this.iconUsername = iconUsername;
    this.imageDropdown = imageDropdown;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.linearName = linearName;
    this.llInputPassword = llInputPassword;
    this.llThird = llThird;
    this.password = password;
    this.regist = regist;
    this.rlDrop = rlDrop;
    this.rlFinish = rlFinish;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSmsLogin = tvSmsLogin;
    this.username = username;
    this.vEditPwd = vEditPwd;
    this.vEditUsername = vEditUsername;
    this.warningview = warningview;
  }

  /**
   * Returns the concrete ConstraintLayout instead of the plain View the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller receives a detached root whose layout
   * parameters are not taken from any parent.
   */
  @NonNull
  public static FragmentLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called without a
   * check.
   */
  @NonNull
  public static FragmentLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than
    // parent, which is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.fragment_login_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is added before binding, a missing view still throws after the layout is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNobgBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Breaking out of this block bypasses the return and reaches the code that reports id, so
    // falling through to the end of the block is the only success path.
    missingId: {
      id = R.id.btn_login;
      // The generic result of findViewById is cast to the declared type on assignment, so a view
      // with the right ID but an unrelated class throws a ClassCastException here instead of the
      // missing-view error.
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      ImageView btnWeibo = rootView.findViewById(id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      ImageView btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.con;
      RelativeLayout con = rootView.findViewById(id);
      if (con == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_username;
      TextView iconUsername = rootView.findViewById(id);
      if (iconUsername == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      ImageView imageDropdown = rootView.findViewById(id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_login;
      ImageView ivSelectPrivacyLogin = rootView.findViewById(id);
      if (ivSelectPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.ll_input_password;
      LinearLayout llInputPassword = rootView.findViewById(id);
      if (llInputPassword == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.password;
      ClearableEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regist;
      TextView regist = rootView.findViewById(id);
      if (regist == null) {
        break missingId;
      }

      id = R.id.rl_drop;
      RelativeLayout rlDrop = rootView.findViewById(id);
      if (rlDrop == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = rootView.findViewById(id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.username;
      ClearableEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_edit_pwd;
      // Declared as plain View, so any view class carrying this ID is accepted; only its absence
      // fails the check.
      View vEditPwd = rootView.findViewById(id);
      if (vEditPwd == null) {
        break missingId;
      }

      id = R.id.v_edit_username;
      View vEditUsername = rootView.findViewById(id);
      if (vEditUsername == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type, so swapping, say, tvPrivacy
      // and tvService would compile and silently bind each field to the other view; the
      // ConstraintLayout cast runs only after all 28 lookups pass.
      return new FragmentLoginNobgBinding((ConstraintLayout) rootView, btnLogin, btnQq, btnWeibo,
          btnWeixin, con, forget, givBg, guideline2, guideline3, iconPassword, iconUsername,
          imageDropdown, ivSelectPrivacyLogin, linearName, llInputPassword, llThird, password,
          regist, rlDrop, rlFinish, tvDesPrivacy, tvPrivacy, tvService, tvSmsLogin, username,
          vEditPwd, vEditUsername, warningview);
    }
    // id keeps the value from the failing lookup; for example, a layout with everything up to
    // image_dropdown but no icon_password reports icon_password, the first gap in lookup order,
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so callers of bind and inflate can rely on their
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
