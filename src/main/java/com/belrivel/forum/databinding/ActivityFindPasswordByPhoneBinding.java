/*
 * Gathers the views of the activity_find_password_by_phone layout, whose root is a LinearLayout,
 * into a binding whose fields are set once in its private constructor. inflate produces the view
 * tree and passes the root to bind. bind resolves twenty-one children by ID one after another and
 * stops at the first absent one, throwing a NullPointerException that carries its resource name.
 * The root is held twice, privately as rootView for getRoot and publicly as iLinear, so changes
 * through either affect the same view.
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

public final class ActivityFindPasswordByPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; iLinear holds the same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnNextStep;

  /**
   * The four divider fields are typed as plain View, so any view with the matching ID is accepted.
   */
  @NonNull
  public final View dividerCountry;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etCheckSms;

  @NonNull
  public final EditText etPhone;

  /**
   * Set from the root itself in bind, not from an ID lookup, so its presence is never checked.
   */
  @NonNull
  public final LinearLayout iLinear;

  @NonNull
  public final TextView iconCheck;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvGetMessage;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed to a project widget. The view found under that ID must be a WarningView, because
   * assigning findViewById's generic result to this type casts it.
   */
  @NonNull
  public final WarningView warningview;

  /**
   * Only bind invokes this, after every lookup succeeded, so none of the arguments is null.
   */
  private ActivityFindPasswordByPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnNextStep, @NonNull View dividerCountry,
      @NonNull View dividerPhone, @NonNull View dividerPicCode, @NonNull View dividerSmsCode,
      @NonNull EditText etCheck, @NonNull EditText etCheckSms, @NonNull EditText etPhone,
      @NonNull LinearLayout iLinear, @NonNull TextView iconCheck, @NonNull ImageView imvCheck,
      @NonNull LinearLayout linearName, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCountry, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryName, @NonNull TextView tvGetMessage, @NonNull TextView tvHint,
      @NonNull TextView tvPhone, @NonNull TextView tvSmsCode, @NonNull TextView tvTitle,
      @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.dividerCountry = dividerCountry;
    this.dividerPhone = dividerPhone;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etCheck = etCheck;
    this.etCheckSms = etCheckSms;
    this.etPhone = etPhone;
    this.iLinear = iLinear;
    this.iconCheck = iconCheck;
    this.imvCheck = imvCheck;
    this.linearName = linearName;
    this.rlCheck = rlCheck;
    this.rlCountry = rlCountry;
    this.tvCountry = tvCountry;
    this.tvCountryName = tvCountryName;
    this.tvGetMessage = tvGetMessage;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
    this.warningview = warningview;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root, not parent; a
    // non-null parent still yields fitting layout params.
    View root = inflater.inflate(R.layout.activity_find_password_by_phone, parent, false);
    // The manual addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordByPhoneBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on failure, it identifies the missing view.
    int id;
    // A null result breaks out of this labeled block and skips the constructor; lookups after the
    // first failure never run.
    missingId: {
      id = R.id.btn_next_step;
      VariableStateButton btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.divider_country;
      View dividerCountry = rootView.findViewById(id);
      if (dividerCountry == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = rootView.findViewById(id);
      if (dividerPhone == null) {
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

      // Cast, not looked up, so this step can't take the break path; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout iLinear = (LinearLayout) rootView;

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

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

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

      id = R.id.tv_get_message;
      TextView tvGetMessage = rootView.findViewById(id);
      if (tvGetMessage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one IDs resolved.
      id = R.id.warningview;
      WarningView warningview = rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // The same root cast again yields rootView, so rootView and iLinear are one object.
      return new ActivityFindPasswordByPhoneBinding((LinearLayout) rootView, btnNextStep,
          dividerCountry, dividerPhone, dividerPicCode, dividerSmsCode, etCheck, etCheckSms, etPhone,
          iLinear, iconCheck, imvCheck, linearName, rlCheck, rlCountry, tvCountry, tvCountryName,
          tvGetMessage, tvHint, tvPhone, tvSmsCode, tvTitle, warningview);
    }
    // Example: if et_phone is missing, the first seven lookups pass, id stays at R.id.et_phone,
    // and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so callers never
    // have to check fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
