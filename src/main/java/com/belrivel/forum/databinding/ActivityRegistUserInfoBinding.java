/*
 * Gives typed access to the required views of the activity_regist_user_info layout, whose top
 * element must be a RelativeLayout. The inflate overloads inflate the layout detached, add it to
 * the parent only on request, and then call bind. bind looks up each id in turn, stops at the
 * first absent view and throws with its resource name; otherwise it hands every view to the
 * private constructor. The resulting fields never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;

/**
 * Instances exist only through bind, so a holder always has every view reference set.
 */
public final class ActivityRegistUserInfoBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the other registration layouts, so
   * bind fails with ClassCastException on a tree whose top view is another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final ClearableEditText etUsername;

  @NonNull
  public final ImageView iconRegistBaomi;

  @NonNull
  public final ImageView iconRegistFemale;

  @NonNull
  public final ImageView iconRegistMale;

  @NonNull
  public final ImageView ivPrivacyUserinfo;

  @NonNull
  public final LinearLayout llService;

  /**
   * The root itself, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvBaomiLabel;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvFemaleLabel;

  @NonNull
  public final TextView tvMaleLabel;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vUsernameDivider;

  /**
   * Private so construction goes through bind, which passes views only after checking each one for
   * null.
   */
  private ActivityRegistUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull VariableStateButton btnNext, @NonNull ClearableEditText etUsername,
      @NonNull ImageView iconRegistBaomi, @NonNull ImageView iconRegistFemale,
      @NonNull ImageView iconRegistMale, @NonNull ImageView ivPrivacyUserinfo,
      @NonNull LinearLayout llService, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tvBaomiLabel,
      @NonNull TextView tvBindAccount, @NonNull TextView tvFemaleLabel,
      @NonNull TextView tvMaleLabel, @NonNull TextView tvService, @NonNull TextView tvUsername,
      @NonNull View vUsernameDivider) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etUsername = etUsername;
    this.iconRegistBaomi = iconRegistBaomi;
    this.iconRegistFemale = iconRegistFemale;
    this.iconRegistMale = iconRegistMale;
    this.ivPrivacyUserinfo = ivPrivacyUserinfo;
    this.llService = llService;
    this.rootContainer = rootContainer;
    this.rlFinish = rlFinish;
    this.tvBaomiLabel = tvBaomiLabel;
    this.tvBindAccount = tvBindAccount;
    this.tvFemaleLabel = tvFemaleLabel;
    this.tvMaleLabel = tvMaleLabel;
    this.tvService = tvService;
    this.tvUsername = tvUsername;
    this.vUsernameDivider = vUsernameDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root, not the parent; the
    // optional attach follows by hand.
    View root = inflater.inflate(R.layout.activity_regist_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree with a RelativeLayout root; lookups search the root and all its
   * descendants.
   */
  @NonNull
  public static ActivityRegistUserInfoBinding bind(@NonNull View rootView) {
    // The last id tried names the view that was missing.
    int id;
    // A null lookup breaks out with id still set to the id it searched for, which the code after
    // the block turns into a name.
    missingId: {
      // Order decides what gets reported. For example, if both btn_next and tv_username are
      // absent, btn_next is checked first and is the one named.
      id = R.id.btn_next;
      VariableStateButton btnNext = (VariableStateButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_username;
      // Cast to ClearableEditText, so a plain EditText under this id causes a ClassCastException
      // rather than a missing-view error.
      ClearableEditText etUsername = (ClearableEditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi;
      ImageView iconRegistBaomi = (ImageView) rootView.findViewById(id);
      if (iconRegistBaomi == null) {
        break missingId;
      }

      id = R.id.icon_regist_female;
      ImageView iconRegistFemale = (ImageView) rootView.findViewById(id);
      if (iconRegistFemale == null) {
        break missingId;
      }

      id = R.id.icon_regist_male;
      ImageView iconRegistMale = (ImageView) rootView.findViewById(id);
      if (iconRegistMale == null) {
        break missingId;
      }

      id = R.id.iv_privacy_userinfo;
      ImageView ivPrivacyUserinfo = (ImageView) rootView.findViewById(id);
      if (ivPrivacyUserinfo == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      // Not an id lookup, so it never triggers the break.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label;
      TextView tvBaomiLabel = (TextView) rootView.findViewById(id);
      if (tvBaomiLabel == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = (TextView) rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_female_label;
      TextView tvFemaleLabel = (TextView) rootView.findViewById(id);
      if (tvFemaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_male_label;
      TextView tvMaleLabel = (TextView) rootView.findViewById(id);
      if (tvMaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_service;
      // Bound as a plain TextView in this layout, so views under tv_service here need only be some
      // TextView.
      TextView tvService = (TextView) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_username_divider;
      View vUsernameDivider = rootView.findViewById(id);
      if (vUsernameDivider == null) {
        break missingId;
      }

      return new ActivityRegistUserInfoBinding((RelativeLayout) rootView, btnNext, etUsername,
          iconRegistBaomi, iconRegistFemale, iconRegistMale, ivPrivacyUserinfo, llService,
          rootContainer, rlFinish, tvBaomiLabel, tvBindAccount, tvFemaleLabel, tvMaleLabel,
          tvService, tvUsername, vUsernameDivider);
    }
    // Converts the id of the first absent view into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
