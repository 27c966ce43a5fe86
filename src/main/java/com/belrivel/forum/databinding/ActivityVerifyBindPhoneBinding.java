/*
 * Wraps the phone-binding verification layout in one object that holds twenty-six public view
 * references. One of them is the LinearLayout root, exposed a second time as mainLayout; the other
 * twenty-five are found by id. Both inflate methods end in bind. bind casts the root, then runs
 * the twenty-five lookups in a fixed order. It either passes all of them to the private
 * constructor or throws, naming the first id it could not find. An instance therefore holds every
 * view, and the inputs, buttons, dividers and labels can be used without null checks.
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
import com.belrivel.forum.wedgit.FullLineTextView;

public final class ActivityVerifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final VariableStateButton nextButton;

  @NonNull
  public final Button sendSmsButton;

  /**
   * The four dividers and lineDivider are typed as plain View, so any view class under their ids
   * satisfies the lookup.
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
  public final EditText phoneInput;

  @NonNull
  public final EditText picCodeInput;

  @NonNull
  public final EditText smsCodeInput;

  @NonNull
  public final ImageView picCodeImage;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout changePicLayout;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final LinearLayout nationalLayout;

  @NonNull
  public final LinearLayout picCodeLayout;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FullLineTextView phoneHintText;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView nationalText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView smsCodeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and positional, with twenty-seven arguments. Long runs share a type: four divider
   * Views, three EditTexts, five LinearLayouts, and six TextViews after phoneHintText. Swapping
   * two arguments of one type compiles but binds the wrong view, so this parameter list, the
   * assignments below and the call in bind must stay in the same order.
   */
  private ActivityVerifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout backButtonLayout,
      @NonNull VariableStateButton nextButton, @NonNull Button sendSmsButton,
      @NonNull View nationalDivider, @NonNull View phoneDivider, @NonNull View picCodeDivider,
      @NonNull View smsCodeDivider, @NonNull EditText phoneInput, @NonNull EditText picCodeInput,
      @NonNull EditText smsCodeInput, @NonNull ImageView picCodeImage, @NonNull View lineDivider,
      @NonNull LinearLayout changePicLayout, @NonNull LinearLayout managerLayout,
      @NonNull LinearLayout nationalLayout, @NonNull LinearLayout picCodeLayout,
      @NonNull LinearLayout smsCodeLayout, @NonNull Toolbar toolbar,
      @NonNull FullLineTextView phoneHintText, @NonNull TextView managerText,
      @NonNull TextView nationalText, @NonNull TextView phoneText,
      @NonNull TextView phoneTitleText, @NonNull TextView smsCodeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.backButtonLayout = backButtonLayout;
    this.nextButton = nextButton;
    this.sendSmsButton = sendSmsButton;
    this.nationalDivider = nationalDivider;
    this.phoneDivider = phoneDivider;
    this.picCodeDivider = picCodeDivider;
    this.smsCodeDivider = smsCodeDivider;
    this.phoneInput = phoneInput;
    this.picCodeInput = picCodeInput;
    this.smsCodeInput = smsCodeInput;
    this.picCodeImage = picCodeImage;
    this.lineDivider = lineDivider;
    this.changePicLayout = changePicLayout;
    this.managerLayout = managerLayout;
    this.nationalLayout = nationalLayout;
    this.picCodeLayout = picCodeLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.toolbar = toolbar;
    this.phoneHintText = phoneHintText;
    this.managerText = managerText;
    this.nationalText = nationalText;
    this.phoneText = phoneText;
    this.phoneTitleText = phoneTitleText;
    this.smsCodeText = smsCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout backButtonLayout = rootView.findViewById(id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // A view under btn_next of a class other than VariableStateButton fails the implicit cast on
      // assignment rather than breaking out.
      VariableStateButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button sendSmsButton = rootView.findViewById(id);
      if (sendSmsButton == null) {
        break missingId;
      }

      // Each divider is required even though it is only a View; dropping one from the layout makes
      // bind throw.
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

      // The three EditText lookups come in phone, picture code, SMS code order; if more than one
      // is missing, et_phone is reported first.
      id = R.id.et_phone;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText picCodeInput = rootView.findViewById(id);
      if (picCodeInput == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText smsCodeInput = rootView.findViewById(id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView picCodeImage = rootView.findViewById(id);
      if (picCodeImage == null) {
        break missingId;
      }

      // The id here is just line, and this view is bound as lineDivider.
      id = R.id.line;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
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

      id = R.id.ll_sms_code;
      LinearLayout smsCodeLayout = rootView.findViewById(id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_hint;
      // Must be a FullLineTextView, not a plain TextView, or the assignment cast fails.
      FullLineTextView phoneHintText = rootView.findViewById(id);
      if (phoneHintText == null) {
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

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView phoneTitleText = rootView.findViewById(id);
      if (phoneTitleText == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView smsCodeText = rootView.findViewById(id);
      if (smsCodeText == null) {
        break missingId;
      }

      // tv_title is the last check, so its absence is reported only when the twenty-four earlier
      // ids are all present.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as mainLayout, so
      // the two fields refer to one view.
      return new ActivityVerifyBindPhoneBinding((LinearLayout) rootView, mainLayout, backButtonLayout,
          nextButton, sendSmsButton, nationalDivider, phoneDivider, picCodeDivider, smsCodeDivider,
          phoneInput, picCodeInput, smsCodeInput, picCodeImage, lineDivider, changePicLayout,
          managerLayout, nationalLayout, picCodeLayout, smsCodeLayout, toolbar, phoneHintText,
          managerText, nationalText, phoneText, phoneTitleText, smsCodeText, titleText);
    }
    // The id still holds the failing lookup's value, which getResourceName turns into the resource
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
