/*
 * Gives callers typed access to the views of the activity_sms_login layout, which is rooted in a
 * FrameLayout and holds three EditTexts, a VariableStateButton, image views, containers, text
 * views and a WarningView. The inflate overloads create the tree and call bind. bind looks up
 * twenty children, stops at the first one missing and throws with its resource name. Otherwise it
 * passes every view to the private constructor. Every field is final and set once, so a binding
 * always points at the same views of one inflated tree.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivitySmsLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose override narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's VariableStateButton, so the view under btn_login must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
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
   * Same object as rootView: bind assigns the root to it instead of looking up a child.
   */
  @NonNull
  public final FrameLayout smsFrameLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegistLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningView warningview;

  /**
   * Private, so only bind creates instances, passing all twenty-two arguments after each lookup
   * has come back non-null.
   */
  private ActivitySmsLoginBinding(@NonNull FrameLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull EditText etCheck,
      @NonNull EditText etCheckSms, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCheckSms, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlFinish, @NonNull FrameLayout smsFrameLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvForget, @NonNull TextView tvGetMessage,
      @NonNull TextView tvPasswordLogin, @NonNull TextView tvPhone, @NonNull TextView tvRegist,
      @NonNull TextView tvRegistLogin, @NonNull TextView tvTitle,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.llPhone = llPhone;
    this.rlCheck = rlCheck;
    this.rlCheckSms = rlCheckSms;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.smsFrameLayout = smsFrameLayout;
    this.tvCountry = tvCountry;
    this.tvForget = tvForget;
    this.tvGetMessage = tvGetMessage;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPhone = tvPhone;
    this.tvRegist = tvRegist;
    this.tvRegistLogin = tvRegistLogin;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. Inflating with true would
    // return the parent instead of the layout root, and bind would then search from the wrong
    // view; attaching is done by the explicit addView below. A true attachToParent with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Each findViewById searches the root and all its descendants and returns the first view with
    // that id, so a duplicate id deeper in the tree is ignored. A null result breaks out of this
    // labelled block past the return, with id still holding the failed lookup.
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic, so the target type comes from the variable. A view of another
      // class under this id therefore throws ClassCastException here rather than being reported as
      // missing.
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

      // No lookup for this field: the root is cast and reused, so it aliases rootView. The cast
      // throws ClassCastException if the layout root is not a FrameLayout, and it is reached only
      // after rl_finish was found.
      FrameLayout smsFrameLayout = (FrameLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      return new ActivitySmsLoginBinding((FrameLayout) rootView, btnLogin, etCheck, etCheckSms,
          etPhone, givBg, imvCheck, llPhone, rlCheck, rlCheckSms, rlCountry, rlFinish,
          smsFrameLayout, tvCountry, tvForget, tvGetMessage, tvPasswordLogin, tvPhone, tvRegist,
          tvRegistLogin, tvTitle, warningview);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example the name of R.id.tv_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
