/*
 * Holds typed references to the phone-binding layout: a LinearLayout root, stored both privately
 * and as containerLayout, plus twenty-three views found by id. The inflate overloads inflate
 * R.layout.activity_bindphone and pass the root to bind. bind can also wrap a tree inflated
 * elsewhere. The lookups run in a fixed sequence, and the first one that returns null stops
 * construction and throws a NullPointerException carrying that id's resource name. A binding
 * therefore exists only when every view is present.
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

public final class ActivityBindphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerLayout references the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * bindButton must be a VariableStateButton and sendSmsButton a plain Button (or subclasses).
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VariableStateButton bindButton;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final Button sendSmsButton;

  /**
   * The four divider fields are typed only as View, so any widget class with those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View nationalDivider;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final View picCodeDivider;

  @NonNull
  public final View smsCodeDivider;

  @NonNull
  public final EditText checkEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout changePicLayout;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final LinearLayout nationalLayout;

  @NonNull
  public final LinearLayout picCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView nationalText;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyCodeText;

  private ActivityBindphoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull VariableStateButton bindButton,
      @NonNull RelativeLayout finishLayout, @NonNull Button sendSmsButton,
      @NonNull View nationalDivider, @NonNull View phoneDivider, @NonNull View picCodeDivider,
      @NonNull View smsCodeDivider, @NonNull EditText checkEdit, @NonNull EditText phoneEdit,
      @NonNull EditText smsCodeEdit, @NonNull ImageView checkImage, @NonNull View line,
      @NonNull LinearLayout changePicLayout, @NonNull LinearLayout managerLayout,
      @NonNull LinearLayout nationalLayout, @NonNull LinearLayout picCodeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView managerText, @NonNull TextView nationalText,
      @NonNull TextView phoneTitleText, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull TextView verifyCodeText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bindButton = bindButton;
    this.finishLayout = finishLayout;
    this.sendSmsButton = sendSmsButton;
    this.nationalDivider = nationalDivider;
    this.phoneDivider = phoneDivider;
    this.picCodeDivider = picCodeDivider;
    this.smsCodeDivider = smsCodeDivider;
    this.checkEdit = checkEdit;
    this.phoneEdit = phoneEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.checkImage = checkImage;
    this.line = line;
    this.changePicLayout = changePicLayout;
    this.managerLayout = managerLayout;
    this.nationalLayout = nationalLayout;
    this.picCodeLayout = picCodeLayout;
    this.toolbar = toolbar;
    this.managerText = managerText;
    this.nationalText = nationalText;
    this.phoneTitleText = phoneTitleText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.verifyCodeText = verifyCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root and not the parent.
    // bind depends on that.
    View root = inflater.inflate(R.layout.activity_bindphone, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindphoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any lookup
      // runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.btn_bind;
      VariableStateButton bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      // R.id.btn_finish and R.id.toolbar are also looked up by ActivityBindAccountBinding.
      // findViewById searches only under this rootView, so the same id in another layout does not
      // interfere.
      id = R.id.btn_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button sendSmsButton = rootView.findViewById(id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.divider_national;
      View nationalDivider = rootView.findViewById(id);
      if (nationalDivider == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.divider_pic_code;
      View picCodeDivider = rootView.findViewById(id);
      if (picCodeDivider == null) {
        break missingId;
      }

      id = R.id.divider_sms_code;
      View smsCodeDivider = rootView.findViewById(id);
      if (smsCodeDivider == null) {
        break missingId;
      }

      id = R.id.edit_check;
      EditText checkEdit = rootView.findViewById(id);
      if (checkEdit == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText smsCodeEdit = rootView.findViewById(id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      // img_check is typed as ImageView while edit_check is an EditText. The two are separate
      // views that must each exist.
      id = R.id.img_check;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout changePicLayout = rootView.findViewById(id);
      if (changePicLayout == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout managerLayout = rootView.findViewById(id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout nationalLayout = rootView.findViewById(id);
      if (nationalLayout == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout picCodeLayout = rootView.findViewById(id);
      if (picCodeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = rootView.findViewById(id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView nationalText = rootView.findViewById(id);
      if (nationalText == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView phoneTitleText = rootView.findViewById(id);
      if (phoneTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView verifyCodeText = rootView.findViewById(id);
      if (verifyCodeText == null) {
        break missingId;
      }

      // This is reached only after all twenty-three lookups returned non-null. The cast here is of
      // the same object already held as containerLayout.
      return new ActivityBindphoneBinding((LinearLayout) rootView, containerLayout, bindButton,
          finishLayout, sendSmsButton, nationalDivider, phoneDivider, picCodeDivider, smsCodeDivider,
          checkEdit, phoneEdit, smsCodeEdit, checkImage, line, changePicLayout, managerLayout,
          nationalLayout, picCodeLayout, toolbar, managerText, nationalText, phoneTitleText, tipText,
          titleText, verifyCodeText);
    }
    // id names the lookup that failed. For example, if only tv_tip is missing, every lookup
    // through tv_phone_title succeeds, then id is set to R.id.tv_tip and the break lands here.
    // tv_title and tv_verify_code are never searched, and the message carries tv_tip's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
