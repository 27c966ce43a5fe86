/*
 * Binds layout_login_bottom_service to four views: a select-privacy ImageView, a description
 * TextView and two VariableStateButtons found under tv_privacy and tv_service. inflate creates the
 * tree and passes it to bind. bind looks up each view by id and then builds the binding through
 * the private constructor. A missing view makes bind throw, naming the first id that failed.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class LayoutLoginBottomServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectPrivacyIcon;

  @NonNull
  public final TextView privacyDescText;

  /**
   * Despite the tv_ prefix of its id, this field is typed VariableStateButton, so the view at
   * tv_privacy must be that class or a subclass, not just any TextView.
   */
  @NonNull
  public final VariableStateButton privacyButton;

  @NonNull
  public final VariableStateButton serviceButton;

  private LayoutLoginBottomServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectPrivacyIcon, @NonNull TextView privacyDescText,
      @NonNull VariableStateButton privacyButton, @NonNull VariableStateButton serviceButton) {
    this.rootView = rootView;
    this.selectPrivacyIcon = selectPrivacyIcon;
    this.privacyDescText = privacyDescText;
    this.privacyButton = privacyButton;
    this.serviceButton = serviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_bottom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select_privacy_login;
      ImageView selectPrivacyIcon = rootView.findViewById(id);
      if (selectPrivacyIcon == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView privacyDescText = rootView.findViewById(id);
      if (privacyDescText == null) {
        break missingId;
      }

      // The view is assigned to a VariableStateButton variable, so a plain TextView at this id
      // would fail the assignment with a ClassCastException, not the missing-id error.
      id = R.id.tv_privacy;
      VariableStateButton privacyButton = rootView.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton serviceButton = rootView.findViewById(id);
      if (serviceButton == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new LayoutLoginBottomServiceBinding((LinearLayout) rootView, selectPrivacyIcon,
          privacyDescText, privacyButton, serviceButton);
    }
    // id holds the first lookup that returned null, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
