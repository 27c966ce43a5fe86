/*
 * Gives callers typed access to the views of the activity_sms_login_nobg layout, which is rooted
 * in a LinearLayout. It holds three EditTexts, image views, containers, text views, three
 * VariableStateButtons, three plain Views and a WarningView. Either inflate overload creates the
 * tree and calls bind. bind runs twenty-seven lookups in a fixed order and throws
 * NullPointerException naming the first id not found. Otherwise it hands every view, plus the root
 * reused as smsLinearLayout, to the private constructor, so a binding never holds a partial set of
 * views.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public final class ActivitySmsLoginNobgBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose override narrows the type to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCheckSms;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Not a child: bind sets it to the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout smsLinearLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as VariableStateButton, not TextView, so the view under tv_privacy must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException. tvService below
   * follows the same rule.
   */
  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegistLogin;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_edit_codeIv satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View vEditCodeiv;

  @NonNull
  public final View vEditCodesms;

  @NonNull
  public final View vEditNum;

  @NonNull
  public final WarningView warningview;

  /**
   * Private, so only bind calls it. bind passes the root twice, as rootView and as
   * smsLinearLayout, plus the twenty-seven views it found.
   */
  private ActivitySmsLoginNobgBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull EditText etCheck,
      @NonNull EditText etCheckSms, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull ImageView ivSelectPrivacyLogin,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCheckSms, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlFinish, @NonNull LinearLayout smsLinearLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvDesPrivacy, @NonNull TextView tvForget,
      @NonNull TextView tvGetMessage, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvPhone, @NonNull VariableStateButton tvPrivacy,
      @NonNull TextView tvRegist, @NonNull TextView tvRegistLogin,
      @NonNull VariableStateButton tvService, @NonNull TextView tvTitle, @NonNull View vEditCodeiv,
      @NonNull View vEditCodesms, @NonNull View vEditNum, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.llPhone = llPhone;
    this.rlCheck = rlCheck;
    this.rlCheckSms = rlCheckSms;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.smsLinearLayout = smsLinearLayout;
    this.tvCountry = tvCountry;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvForget = tvForget;
    this.tvGetMessage = tvGetMessage;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvRegist = tvRegist;
    this.tvRegistLogin = tvRegistLogin;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.vEditCodeiv = vEditCodeiv;
    this.vEditCodesms = vEditCodesms;
    this.vEditNum = vEditNum;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because inflating with true would return the
    // parent instead of the layout root and bind would search from the wrong view. The parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_sms_login_nobg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: null together with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginNobgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookup order decides the error. With both et_phone and tv_title missing, the checks stop at
    // et_phone, the fourth one, and the message names it. A null result breaks out of this
    // labelled block past the return, leaving id on the failed lookup.
    missingId: {
      id = R.id.btn_login;
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.et_check_sms;
      EditText etCheckSms = rootView.findViewById(id);
      if (etCheckSms == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_login;
      // As with every lookup here, the variable's type drives the generic findViewById. A view of
      // the wrong class under this id fails with ClassCastException rather than being reported as
      // missing.
      ImageView ivSelectPrivacyLogin = rootView.findViewById(id);
      if (ivSelectPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_check_sms;
      RelativeLayout rlCheckSms = rootView.findViewById(id);
      if (rlCheckSms == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = rootView.findViewById(id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here. This happens only after the first twelve lookups pass.
      LinearLayout smsLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_regist_login;
      TextView tvRegistLogin = rootView.findViewById(id);
      if (tvRegistLogin == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_edit_codeIv;
      // This and the next two lookups are plain View, so they accept whatever class the layout
      // uses; only a missing id fails them.
      View vEditCodeiv = rootView.findViewById(id);
      if (vEditCodeiv == null) {
        break missingId;
      }

      id = R.id.v_edit_codeSms;
      View vEditCodesms = rootView.findViewById(id);
      if (vEditCodesms == null) {
        break missingId;
      }

      id = R.id.v_edit_num;
      View vEditNum = rootView.findViewById(id);
      if (vEditNum == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Many share a type, so swapping two,
      // such as tvForget and tvGetMessage, would compile and bind the wrong views.
      return new ActivitySmsLoginNobgBinding((LinearLayout) rootView, btnLogin, etCheck,
          etCheckSms, etPhone, givBg, imvCheck, ivSelectPrivacyLogin, llPhone, rlCheck,
          rlCheckSms, rlCountry, rlFinish, smsLinearLayout, tvCountry, tvDesPrivacy, tvForget,
          tvGetMessage, tvPasswordLogin, tvPhone, tvPrivacy, tvRegist, tvRegistLogin, tvService,
          tvTitle, vEditCodeiv, vEditCodesms, vEditNum, warningview);
    }
    // Runs only after a break, so id holds the lookup that returned null, and getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
