/*
 * Gives typed access to the twelve required views of fragment_login_wx under a FrameLayout root.
 * The layout is inflated unattached, added to the parent only on request, and then passed to bind.
 * bind looks up each ID in order and builds the binding only when all are present; otherwise it
 * throws, naming the first one missing. Fields are final and set once, so a binding always refers
 * to the views of the tree it was bound to.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class FragmentLoginWxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VariableStateButton btnLogin;

  @NonNull
  public final ImageView givBg;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelectPrivacyLoginwx;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final VariableStateButton tvLoginMore;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  /**
   * Four Guideline and four VariableStateButton parameters sit side by side, so their order must
   * match the field names exactly, because a mix-up still compiles.
   */
  private FragmentLoginWxBinding(@NonNull FrameLayout rootView,
      @NonNull VariableStateButton btnLogin, @NonNull ImageView givBg, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivImg, @NonNull ImageView ivSelectPrivacyLoginwx,
      @NonNull RelativeLayout rlFinish, @NonNull VariableStateButton tvLoginMore,
      @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.givBg = givBg;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivImg = ivImg;
    this.ivSelectPrivacyLoginwx = ivSelectPrivacyLoginwx;
    this.rlFinish = rlFinish;
    this.tvLoginMore = tvLoginMore;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
  }

  /**
   * Returns the bound root typed as FrameLayout, which narrows the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, leaving the root
   * detached.
   */
  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching inside inflate keeps root as the layout's own top view; attaching here would
    // make inflate return parent, which bind would wrongly search and cast.
    View root = inflater.inflate(R.layout.fragment_login_wx, parent, false);
    // parent must not be null when this is true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWxBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // Any missing view breaks out of this block to the error path, so the return at its end is
    // reached only when all twelve lookups succeed.
    missingId: {
      id = R.id.btn_login;
      VariableStateButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.giv_bg;
      ImageView givBg = rootView.findViewById(id);
      if (givBg == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy_loginwx;
      ImageView ivSelectPrivacyLoginwx = rootView.findViewById(id);
      if (ivSelectPrivacyLoginwx == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_login_more;
      VariableStateButton tvLoginMore = rootView.findViewById(id);
      if (tvLoginMore == null) {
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

      // The FrameLayout cast comes after every lookup, so a layout with a different root type
      // finds all its views and then fails with a ClassCastException.
      return new FragmentLoginWxBinding((FrameLayout) rootView, btnLogin, givBg, guideline1,
          guideline2, guideline3, guideline4, ivImg, ivSelectPrivacyLoginwx, rlFinish,
          tvLoginMore, tvPrivacy, tvService);
    }
    // The resource name comes from the last ID tried; if guideline3 is absent, for example, the
    // earlier views pass and the message names guideline3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
