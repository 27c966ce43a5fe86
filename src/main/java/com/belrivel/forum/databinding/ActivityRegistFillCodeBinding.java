/*
 * Turns the registration code-entry layout into typed fields: an SMS code input, a commit button,
 * phone and time texts, two divider views and a warning view. inflate produces the root without
 * attaching it and hands it to bind, which callers can also use on a root they inflated
 * themselves. bind checks each ID in turn and throws on the first missing one, so no returned
 * binding has a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public final class ActivityRegistFillCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final VariableStateButton registCommit;

  /**
   * Holds the same LinearLayout as rootView, because bind stores the root itself here.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCodeDivider;

  @NonNull
  public final View vPhoneDivider;

  @NonNull
  public final WarningView warningview;

  private ActivityRegistFillCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etSmsCode,
      @NonNull VariableStateButton registCommit, @NonNull LinearLayout rlContent,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull View vCodeDivider,
      @NonNull View vPhoneDivider, @NonNull WarningView warningview) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.registCommit = registCommit;
    this.rlContent = rlContent;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.vCodeDivider = vCodeDivider;
    this.vPhoneDivider = vPhoneDivider;
    this.warningview = warningview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistFillCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistFillCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. When attachToParent is
    // true, the root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.activity_regist_fill_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistFillCodeBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so a break from this labelled block leaves the failing ID
    // for the error message.
    missingId: {
      id = R.id.et_sms_code;
      EditText etSmsCode = (EditText) rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.regist_commit;
      VariableStateButton registCommit = (VariableStateButton) rootView.findViewById(id);
      if (registCommit == null) {
        break missingId;
      }

      // Uses the root directly. A root that is not a LinearLayout fails with a ClassCastException
      // before any later lookup runs.
      LinearLayout rlContent = (LinearLayout) rootView;

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_code_divider;
      // Stored as a plain View with no cast, so any view class under this ID is accepted. Only its
      // absence fails.
      View vCodeDivider = rootView.findViewById(id);
      if (vCodeDivider == null) {
        break missingId;
      }

      id = R.id.v_phone_divider;
      View vPhoneDivider = rootView.findViewById(id);
      if (vPhoneDivider == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningView warningview = (WarningView) rootView.findViewById(id);
      if (warningview == null) {
        break missingId;
      }

      // rootView and rlContent receive the same object.
      return new ActivityRegistFillCodeBinding((LinearLayout) rootView, etSmsCode, registCommit,
          rlContent, tvPhone, tvTime, vCodeDivider, vPhoneDivider, warningview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID, as a full resource name such as one ending in id/tv_time
    // when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
