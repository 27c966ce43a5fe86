/*
 * Holds typed references to the required views of the fragment_login layout so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required view by ID in a fixed order and builds the object only when all of
 * them are found. The first absent view aborts the whole binding with a NullPointerException that
 * names its resource. Once built, every field is final and non-null, and getRoot hands back the
 * same root that was bound.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;
import com.belrivel.forum.wedgit.WarningView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public view
 * field has therefore passed bind's null check.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final ImageView imageDropdown;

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
  public final TextView tvSmsLogin;

  @NonNull
  public final ClearableEditText username;

  @NonNull
  public final WarningView warningview;

  /**
   * Only stores its arguments and does no checking of its own; it relies on bind having already
   * rejected every missing view.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull VariableStateButton btnLogin,
      @NonNull ImageView btnQq, @NonNull ImageView btnWeibo, @NonNull ImageView btnWeixin,
      @NonNull RelativeLayout con, @NonNull TextView forget, @NonNull ImageView givBg,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView imageDropdown,
      @NonNull LinearLayout linearName, @NonNull LinearLayout llInputPassword,
      @NonNull LinearLayout llThird, @NonNull ClearableEditText password, @NonNull TextView regist,
      @NonNull RelativeLayout rlDrop, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvSmsLogin, @NonNull ClearableEditText username,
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
    this.imageDropdown = imageDropdown;
    this.linearName = linearName;
    this.llInputPassword = llInputPassword;
    this.llThird = llThird;
    this.password = password;
    this.regist = regist;
    this.rlDrop = rlDrop;
    this.rlFinish = rlFinish;
    this.tvSmsLogin = tvSmsLogin;
    this.username = username;
    this.warningview = warningview;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached and gets no layout
   * parameters from a parent; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root; with true the inflater would
    // return parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls to the error path after it, so
    // a binding is produced only when every lookup succeeds.
    missingId: {
      id = R.id.btn_login;
      // findViewById searches rootView and its descendants, so a match anywhere in the tree
      // satisfies the lookup; with duplicate IDs the first match found wins.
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

      id = R.id.image_dropdown;
      ImageView imageDropdown = rootView.findViewById(id);
      if (imageDropdown == null) {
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

      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a FrameLayout passes every lookup and
      // then fails here with a ClassCastException.
      return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, btnQq, btnWeibo, btnWeixin,
          con, forget, givBg, guideline2, guideline3, imageDropdown, linearName, llInputPassword,
          llThird, password, regist, rlDrop, rlFinish, tvSmsLogin, username, warningview);
    }
    // id still holds the ID of the lookup that broke out; for example, a layout that has btn_login
    // but lacks btn_qq reports btn_qq, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // methods true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
