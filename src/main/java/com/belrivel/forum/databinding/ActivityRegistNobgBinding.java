/*
 * Wraps the view tree of the activity_regist_nobg layout so callers get each required child as a
 * typed, non-null field instead of looking views up themselves. Callers either use an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind directly on a tree
 * they already have. bind searches for every required id in a fixed order and stops at the first
 * one it cannot find. It then either builds the holder through the private constructor or throws
 * with that view's resource name. After that the fields never change, and getRoot returns the root
 * that bind received.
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

/**
 * Instances come only from bind, so a holder exists only when every required view was found; it
 * keeps no state beyond these references.
 */
public final class ActivityRegistNobgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a layout whose top
   * element is another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etNationalPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivIsselectPrivacyRegister;

  @NonNull
  public final View lineEditCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final VariableStateButton nextButton;

  /**
   * Not looked up by id: bind sets it to the root itself, so it and getRoot always refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlNationalPhone;

  @NonNull
  public final RelativeLayout rlSelectCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEditCode;

  @NonNull
  public final View vEditNnum;

  @NonNull
  public final View vEditNum;

  @NonNull
  public final WarningView warningView;

  /**
   * Private so the only way to get an instance is bind, which calls this only after every lookup
   * returned a view; it only stores each reference.
   */
  private ActivityRegistNobgBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheck,
      @NonNull EditText etNationalPhone, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull ImageView ivIsselectPrivacyRegister,
      @NonNull View lineEditCode, @NonNull LinearLayout llPhone,
      @NonNull VariableStateButton nextButton, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNationalPhone, @NonNull RelativeLayout rlSelectCountry,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvDesPrivacy, @NonNull TextView tvPhone,
      @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vEditCode,
      @NonNull View vEditNnum, @NonNull View vEditNum, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.etCheck = etCheck;
    this.etNationalPhone = etNationalPhone;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.ivIsselectPrivacyRegister = ivIsselectPrivacyRegister;
    this.lineEditCode = lineEditCode;
    this.llPhone = llPhone;
    this.nextButton = nextButton;
    this.rootContainer = rootContainer;
    this.rlCheck = rlCheck;
    this.rlFinish = rlFinish;
    this.rlNationalPhone = rlNationalPhone;
    this.rlSelectCountry = rlSelectCountry;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vEditCode = vEditCode;
    this.vEditNnum = vEditNnum;
    this.vEditNum = vEditNum;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityRegistNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent is dereferenced to add the view;
   * with false, parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivityRegistNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater would otherwise return the parent
    // rather than the new root; adding the view by hand keeps root pointing at the layout's own
    // top view for bind.
    View root = inflater.inflate(R.layout.activity_regist_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose top view is a LinearLayout containing every required id.
   * findViewById searches the root and all its descendants, so nesting depth does not matter. A
   * view with a matching id but a different class fails at its cast with a ClassCastException
   * instead of taking the null path.
   */
  @NonNull
  public static ActivityRegistNobgBinding bind(@NonNull View rootView) {
    // The last id tried names the view that was missing.
    int id;
    // Each lookup sets id before searching. A null result leaves the labeled block early, skips
    // the constructor and reaches the name lookup below; the block ends in a return only when
    // every lookup succeeds.
    missingId: {
      // The order decides which missing view is reported. If only et_phone is absent, et_check and
      // et_national_phone are found first, id then holds R.id.et_phone, and the message names
      // et_phone; if et_check is also absent, et_check is named because it is tried first.
      id = R.id.et_check;
      EditText etCheck = (EditText) rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.et_national_phone;
      EditText etNationalPhone = (EditText) rootView.findViewById(id);
      if (etNationalPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = (ImageView) rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = (ImageView) rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.iv_isselect_privacy_register;
      ImageView ivIsselectPrivacyRegister = (ImageView) rootView.findViewById(id);
      if (ivIsselectPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.line_edit_code;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View lineEditCode = rootView.findViewById(id);
      if (lineEditCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.next;
      VariableStateButton nextButton = (VariableStateButton) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // Reuses the root instead of doing a lookup, so it can never be the reason for a break.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = (RelativeLayout) rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_national_phone;
      RelativeLayout rlNationalPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlNationalPhone == null) {
        break missingId;
      }

      id = R.id.rl_select_country;
      RelativeLayout rlSelectCountry = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = (TextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = (TextView) rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = (TextView) rootView.findViewById(id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      VariableStateButton tvPrivacy = (VariableStateButton) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = (VariableStateButton) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_edit_code;
      View vEditCode = rootView.findViewById(id);
      if (vEditCode == null) {
        break missingId;
      }

      id = R.id.v_edit_nnum;
      View vEditNnum = rootView.findViewById(id);
      if (vEditNnum == null) {
        break missingId;
      }

      id = R.id.v_edit_num;
      View vEditNum = rootView.findViewById(id);
      if (vEditNum == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningView = (WarningView) rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      return new ActivityRegistNobgBinding((LinearLayout) rootView, etCheck, etNationalPhone,
          etPhone, givBg, imvCheck, ivIsselectPrivacyRegister, lineEditCode, llPhone, nextButton,
          rootContainer, rlCheck, rlFinish, rlNationalPhone, rlSelectCountry, tvCountry,
          tvCountryCode, tvDesPrivacy, tvPhone, tvPrivacy, tvService, tvTip, tvTitle, vEditCode,
          vEditNnum, vEditNum, warningView);
    }
    // Turns the numeric id of the first absent view into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, so callers never receive a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
