/*
 * Wraps the views of the activity_regist_fill_info layout in one immutable object, so callers
 * reach each view through a typed field instead of repeating lookups. Either inflate overload
 * leads to bind, which looks up every view by id under the given root in a fixed order. Only when
 * all of them are found does bind hand them to the private constructor. A missing view stops
 * binding with a NullPointerException that names the first absent id, so a half-filled instance is
 * never returned. Instances hold nothing beyond these final references.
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

public final class ActivityRegistFillInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which returns it
   * typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final TextView iconPassword;

  @NonNull
  public final ImageView iconRegistBaomiUserinfo;

  @NonNull
  public final ImageView iconRegistFemale;

  @NonNull
  public final ImageView iconRegistMale;

  @NonNull
  public final TextView iconUsername;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView ivSelectPrivacyRegister;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTiaokuan;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout passwordCon;

  /**
   * Same object as rootView. bind casts the root itself instead of looking it up by id, so this
   * field is never a separate child view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvBaomiLabelUserinfo;

  @NonNull
  public final TextView tvCheckMsg;

  @NonNull
  public final TextView tvDesPrivacyRegister;

  @NonNull
  public final TextView tvFemaleLabel;

  @NonNull
  public final TextView tvMaleLabel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText username;

  @NonNull
  public final View checkDivider;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final View sexDivider;

  @NonNull
  public final View usernameDivider;

  @NonNull
  public final WarningView warningView;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null. It only
   * stores the references, and the parameter order must match the order in which bind passes them.
   */
  private ActivityRegistFillInfoBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull EditText etCheck,
      @NonNull TextView iconPassword, @NonNull ImageView iconRegistBaomiUserinfo,
      @NonNull ImageView iconRegistFemale, @NonNull ImageView iconRegistMale,
      @NonNull TextView iconUsername, @NonNull ImageView imvCheck,
      @NonNull ImageView ivSelectPrivacyRegister, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTiaokuan, @NonNull EditText password,
      @NonNull RelativeLayout passwordCon, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlUsername,
      @NonNull TextView tvBaomiLabelUserinfo, @NonNull TextView tvCheckMsg,
      @NonNull TextView tvDesPrivacyRegister, @NonNull TextView tvFemaleLabel,
      @NonNull TextView tvMaleLabel, @NonNull TextView tvPrivacy, @NonNull TextView tvService,
      @NonNull TextView tvTitle, @NonNull EditText username, @NonNull View checkDivider,
      @NonNull View passwordDivider, @NonNull View sexDivider, @NonNull View usernameDivider,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCheck = etCheck;
    this.iconPassword = iconPassword;
    this.iconRegistBaomiUserinfo = iconRegistBaomiUserinfo;
    this.iconRegistFemale = iconRegistFemale;
    this.iconRegistMale = iconRegistMale;
    this.iconUsername = iconUsername;
    this.imvCheck = imvCheck;
    this.ivSelectPrivacyRegister = ivSelectPrivacyRegister;
    this.llSex = llSex;
    this.llTiaokuan = llTiaokuan;
    this.password = password;
    this.passwordCon = passwordCon;
    this.containerLayout = containerLayout;
    this.rlCheck = rlCheck;
    this.rlUsername = rlUsername;
    this.tvBaomiLabelUserinfo = tvBaomiLabelUserinfo;
    this.tvCheckMsg = tvCheckMsg;
    this.tvDesPrivacyRegister = tvDesPrivacyRegister;
    this.tvFemaleLabel = tvFemaleLabel;
    this.tvMaleLabel = tvMaleLabel;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.username = username;
    this.checkDivider = checkDivider;
    this.passwordDivider = passwordDivider;
    this.sexDivider = sexDivider;
    this.usernameDivider = usernameDivider;
    this.warningView = warningView;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root is not attached anywhere, and its layout_ attributes
   * have no parent to resolve against, so placing it is left to the caller.
   */
  @NonNull
  public static ActivityRegistFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When false, parent is only used by the inflater to build layout params for the root.
   */
  @NonNull
  public static ActivityRegistFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so that the inflater returns the layout's own root
    // rather than parent. Attaching is then done by hand below, which means bind receives the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.activity_regist_fill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, since findViewById searches rootView
   * itself and its descendants. The root must be a LinearLayout; otherwise the containerLayout
   * cast throws ClassCastException after the lookups before it have run.
   */
  @NonNull
  public static ActivityRegistFillInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Example: if the layout lacks R.id.et_check, btn_next is found, then id is set to
    // R.id.et_check. That lookup returns null, and the break leaves id holding that value for the
    // message below.
    missingId: {
      id = R.id.btn_next;
      // The result is cast to the declared type on assignment. A view that has this id but belongs
      // to another class throws ClassCastException here instead of taking the null branch.
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.icon_password;
      TextView iconPassword = rootView.findViewById(id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi_userinfo;
      ImageView iconRegistBaomiUserinfo = rootView.findViewById(id);
      if (iconRegistBaomiUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_female;
      ImageView iconRegistFemale = rootView.findViewById(id);
      if (iconRegistFemale == null) {
        break missingId;
      }

      id = R.id.icon_regist_male;
      ImageView iconRegistMale = rootView.findViewById(id);
      if (iconRegistMale == null) {
        break missingId;
      }

      id = R.id.icon_username;
      TextView iconUsername = rootView.findViewById(id);
      if (iconUsername == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = rootView.findViewById(id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_register;
      ImageView ivSelectPrivacyRegister = rootView.findViewById(id);
      if (ivSelectPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_tiaokuan;
      LinearLayout llTiaokuan = rootView.findViewById(id);
      if (llTiaokuan == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_con;
      RelativeLayout passwordCon = rootView.findViewById(id);
      if (passwordCon == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up. As a result, id is not updated here and
      // this step cannot break out of the block; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label_userinfo;
      TextView tvBaomiLabelUserinfo = rootView.findViewById(id);
      if (tvBaomiLabelUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_check_msg;
      TextView tvCheckMsg = rootView.findViewById(id);
      if (tvCheckMsg == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy_register;
      TextView tvDesPrivacyRegister = rootView.findViewById(id);
      if (tvDesPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.tv_female_label;
      TextView tvFemaleLabel = rootView.findViewById(id);
      if (tvFemaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_male_label;
      TextView tvMaleLabel = rootView.findViewById(id);
      if (tvMaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_check_divider;
      View checkDivider = rootView.findViewById(id);
      if (checkDivider == null) {
        break missingId;
      }

      id = R.id.v_password_divider;
      View passwordDivider = rootView.findViewById(id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.v_sex_divider;
      View sexDivider = rootView.findViewById(id);
      if (sexDivider == null) {
        break missingId;
      }

      id = R.id.v_username_divider;
      View usernameDivider = rootView.findViewById(id);
      if (usernameDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root is cast a second time for the
      // private rootView field, giving the same object as containerLayout.
      return new ActivityRegistFillInfoBinding((LinearLayout) rootView, btnNext, etCheck,
          iconPassword, iconRegistBaomiUserinfo, iconRegistFemale, iconRegistMale, iconUsername,
          imvCheck, ivSelectPrivacyRegister, llSex, llTiaokuan, password, passwordCon,
          containerLayout, rlCheck, rlUsername, tvBaomiLabelUserinfo, tvCheckMsg,
          tvDesPrivacyRegister, tvFemaleLabel, tvMaleLabel, tvPrivacy, tvService, tvTitle, username,
          checkDivider, passwordDivider, sexDivider, usernameDivider, warningView);
    }
    // Resolves the numeric id left by the break into its full resource name in package:type/entry
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with absent views. When
    // several views are missing, the lookup order above decides which id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
