/*
 * Turns the registration layout, whose root is a FrameLayout, into typed fields. These cover the
 * phone and verification inputs, the country selection and national phone rows, the privacy check
 * image, the next button and a warning view. inflate creates the root without attaching it,
 * optionally adds it to a parent, and then calls bind. bind resolves each view by ID in a fixed
 * order. The first lookup that returns null ends binding with a NullPointerException that names
 * the resource, so a returned binding has every field set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final VariableStateButton next;

  /**
   * Holds the same FrameLayout as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final FrameLayout rlContent;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WarningView warningview;

  private ActivityRegistBinding(@NonNull FrameLayout rootView, @NonNull EditText etCheck,
      @NonNull EditText etNationalPhone, @NonNull EditText etPhone, @NonNull ImageView givBg,
      @NonNull ImageView imvCheck, @NonNull ImageView ivIsselectPrivacyRegister,
      @NonNull VariableStateButton next, @NonNull FrameLayout rlContent,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlNationalPhone, @NonNull RelativeLayout rlSelectCountry,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.etCheck = etCheck;
    this.etNationalPhone = etNationalPhone;
    this.etPhone = etPhone;
    this.givBg = givBg;
    this.imvCheck = imvCheck;
    this.ivIsselectPrivacyRegister = ivIsselectPrivacyRegister;
    this.next = next;
    this.rlContent = rlContent;
    this.rlCheck = rlCheck;
    this.rlFinish = rlFinish;
    this.rlNationalPhone = rlNationalPhone;
    this.rlSelectCountry = rlSelectCountry;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the inflated root and not the
    // parent. Attaching is then done only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup inside this labelled block either yields its view or breaks out. Code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.et_check;
      // findViewById searches the root and its descendants and returns the first match. If the
      // layout has duplicate IDs, the view found first is the one bound.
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

      id = R.id.next;
      // The cast requires the view under R.id.next to be a VariableStateButton. A plain Button
      // there would throw a ClassCastException, not the missing-view error.
      VariableStateButton next = (VariableStateButton) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // Reusing the root does not touch id. A missing view further down is still reported by its
      // own ID, not by the last one assigned before this line.
      FrameLayout rlContent = (FrameLayout) rootView;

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

      id = R.id.warningview;
      // The last lookup. Only after it succeeds does control reach the constructor below.
      WarningView warningview = (WarningView) rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // The root appears twice: as rootView and again as rlContent. The remaining arguments follow
      // the constructor's parameter order, so reordering fields means updating both places.
      return new ActivityRegistBinding((FrameLayout) rootView, etCheck, etNationalPhone, etPhone,
          givBg, imvCheck, ivIsselectPrivacyRegister, next, rlContent, rlCheck, rlFinish,
          rlNationalPhone, rlSelectCountry, tvCountry, tvCountryCode, tvTip, tvTitle, warningview);
    }
    // For example, if tv_country is missing, the lookups before it succeed and id holds
    // R.id.tv_country at the break. getResourceName turns that ID into a package:id/tv_country
    // style name for the message. Only this first gap is reported, and any later missing view
    // shows up on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
