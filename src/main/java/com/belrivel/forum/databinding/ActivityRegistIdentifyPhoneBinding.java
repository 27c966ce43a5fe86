/*
 * Collects the views of the activity_regist_identify_phone layout, whose root is a RelativeLayout,
 * into one immutable object with a typed field per view. Calls flow from either inflate overload
 * into bind. bind looks each id up beneath the root in a fixed order and builds the instance
 * through the private constructor only when all lookups succeed. Any absent view ends binding with
 * a NullPointerException carrying that view's resource name, so a partially bound object cannot
 * escape. Nothing is stored or shared beyond the final view references.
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

public final class ActivityRegistIdentifyPhoneBinding implements ViewBinding {
  /**
   * Private layout root returned by getRoot. It is the same object as containerLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView iconCheck;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Not found by id: bind fills it with the root cast to RelativeLayout, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvPhone;

  /**
   * Together with tvService, this is declared as VariableStateButton rather than TextView. The
   * views with these ids must therefore be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View checkDivider;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final View smsDivider;

  @NonNull
  public final WarningView warningView;

  /**
   * Called only from bind, with views that have all been checked for null. Each argument is stored
   * as given, and the parameter order has to line up with the argument list in bind.
   */
  private ActivityRegistIdentifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull View countryDivider,
      @NonNull EditText etCheck, @NonNull EditText etCheckSms, @NonNull EditText etPhone,
      @NonNull TextView iconCheck, @NonNull ImageView imvCheck,
      @NonNull ImageView ivSelectPrivacyLogin, @NonNull LinearLayout linearName,
      @NonNull RelativeLayout containerLayout, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvBindAccount, @NonNull TextView tvCountry, @NonNull TextView tvCountryName,
      @NonNull TextView tvDesPrivacy, @NonNull TextView tvGetMessage, @NonNull TextView tvPhone,
      @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService,
      @NonNull TextView tvSmsCode, @NonNull TextView tvTip, @NonNull View checkDivider,
      @NonNull View phoneDivider, @NonNull View smsDivider, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.countryDivider = countryDivider;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.iconCheck = iconCheck;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.linearName = linearName;
    this.containerLayout = containerLayout;
    this.rlCheck = rlCheck;
    this.rlCountry = rlCountry;
    this.rlFinish = rlFinish;
    this.tvBindAccount = tvBindAccount;
    this.tvCountry = tvCountry;
    this.tvCountryName = tvCountryName;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvGetMessage = tvGetMessage;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvSmsCode = tvSmsCode;
    this.tvTip = tvTip;
    this.checkDivider = checkDivider;
    this.phoneDivider = phoneDivider;
    this.smsDivider = smsDivider;
    this.warningView = warningView;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout to satisfy ViewBinding without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and its layout_ attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityRegistIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView. With false, parent only lends layout params to the inflated root.
   */
  @NonNull
  public static ActivityRegistIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach enabled it would return parent instead of
    // the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_regist_identify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already joined
    // parent.
    return bind(root);
  }

  /**
   * rootView may be any view whose own subtree holds the listed ids. The containerLayout cast
   * requires it to be a RelativeLayout and otherwise throws ClassCastException once the lookups
   * before it have run.
   */
  @NonNull
  public static ActivityRegistIdentifyPhoneBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // For instance, if every view is present except R.id.tv_tip, the lookups through tv_sms_code
    // succeed. id is then set to R.id.tv_tip, findViewById returns null, and the break carries
    // that id to the error below.
    missingId: {
      id = R.id.btn_next;
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.country_divider;
      View countryDivider = rootView.findViewById(id);
      if (countryDivider == null) {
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

      id = R.id.icon_check;
      TextView iconCheck = rootView.findViewById(id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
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

      // The root is used as it is rather than searched for, so id keeps the value from the
      // previous lookup and this step has no null branch.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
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

      id = R.id.tv_bind_account;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = rootView.findViewById(id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      // A view with this id that is not a VariableStateButton makes this assignment throw
      // ClassCastException instead of breaking to the missing-id message.
      VariableStateButton tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_check_divider;
      View checkDivider = rootView.findViewById(id);
      if (checkDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.v_sms_divider;
      View smsDivider = rootView.findViewById(id);
      if (smsDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. rootView is cast again for the constructor,
      // yielding the same instance as containerLayout.
      return new ActivityRegistIdentifyPhoneBinding((RelativeLayout) rootView, btnNext,
          countryDivider, etCheck, etCheckSms, etPhone, iconCheck, imvCheck, ivSelectPrivacyLogin,
          linearName, containerLayout, rlCheck, rlCountry, rlFinish, tvBindAccount, tvCountry,
          tvCountryName, tvDesPrivacy, tvGetMessage, tvPhone, tvPrivacy, tvService, tvSmsCode, tvTip,
          checkDivider, phoneDivider, smsDivider, warningView);
    }
    // Converts the int id left by the failed step into its package:type/entry resource name,
    // giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in lookup order is reported, since the
    // block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
