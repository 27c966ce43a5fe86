/*
 * Holds typed references to the views of the activity_verify_set_pay_pwd layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by id, stops at the first one that is absent,
 * and otherwise passes them all to the private constructor. The result cannot be changed after it
 * is built: every field is final and set once, and getRoot returns the same root view that was
 * bound.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityVerifySetPayPwdBinding implements ViewBinding {

  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so if the layout's
   * top view is some other type, the call fails with a ClassCastException at that cast.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * The same object as rootView, made public. bind takes it from the root itself rather than from
   * an id lookup, so it can never be reported as missing.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final RelativeLayout btnBack;

  @NonNull public final VariableStateButton btnNext;

  @NonNull public final View dividerPicCode;

  @NonNull public final View dividerSmsCode;

  @NonNull public final EditText etPicCode;

  @NonNull public final EditText etSmsCode;

  @NonNull public final Button getCode;

  @NonNull public final ImageView ivPicCode;

  @NonNull public final LinearLayout llChangePic;

  @NonNull public final LinearLayout llPicCode;

  @NonNull public final LinearLayout llSmsCode;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvChangeMobile;

  @NonNull public final TextView tvSmsCode;

  @NonNull public final TextView tvTips;

  private ActivityVerifySetPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout btnBack,
      @NonNull VariableStateButton btnNext, @NonNull View dividerPicCode,
      @NonNull View dividerSmsCode, @NonNull EditText etPicCode, @NonNull EditText etSmsCode,
      @NonNull Button getCode, @NonNull ImageView ivPicCode, @NonNull LinearLayout llChangePic,
      @NonNull LinearLayout llPicCode, @NonNull LinearLayout llSmsCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangeMobile, @NonNull TextView tvSmsCode, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.container = container;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etPicCode = etPicCode;
    this.etSmsCode = etSmsCode;
    this.getCode = getCode;
    this.ivPicCode = ivPicCode;
    this.llChangePic = llChangePic;
    this.llPicCode = llPicCode;
    this.llSmsCode = llSmsCode;
    this.toolbar = toolbar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvSmsCode = tvSmsCode;
    this.tvTips = tvTips;
  }

  /**
   * Returns the view that bind was given. Adding it to a window or to a parent therefore attaches
   * the whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are not applied and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but the attach flag is
    // always false. With attaching left to addView below, inflate returns the layout's own root;
    // when it attaches itself, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_verify_set_pay_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen required children in a fixed order with findViewById, which searches the
   * root and all its descendants. The first null ends the search, so only one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityVerifySetPayPwdBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      // No id has been assigned yet at this cast. If rootView is not a LinearLayout, the
      // ClassCastException is thrown directly and the missing-view path is not reached.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // findViewById takes its type from this assignment. A view with this id that is not a
      // VariableStateButton fails with a ClassCastException, not with the missing-view message.
      VariableStateButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider_pic_code;
      View dividerPicCode = rootView.findViewById(id);
      if (dividerPicCode == null) {
        break missingId;
      }

      id = R.id.divider_sms_code;
      View dividerSmsCode = rootView.findViewById(id);
      if (dividerSmsCode == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText etPicCode = rootView.findViewById(id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView ivPicCode = rootView.findViewById(id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = rootView.findViewById(id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout llPicCode = rootView.findViewById(id);
      if (llPicCode == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = rootView.findViewById(id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityVerifySetPayPwdBinding((LinearLayout) rootView, container, btnBack,
          btnNext, dividerPicCode, dividerSmsCode, etPicCode, etSmsCode, getCode, ivPicCode,
          llChangePic, llPicCode, llSmsCode, toolbar, tvChangeMobile, tvSmsCode, tvTips);
    }
    // Example: if btn_back is found but btn_next is not, id still holds R.id.btn_next, so
    // getResourceName returns a name of the form package:id/btn_next for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // In this case nothing is returned: any root that lacks a required view produces this
    // NullPointerException, whose message carries only the first missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
