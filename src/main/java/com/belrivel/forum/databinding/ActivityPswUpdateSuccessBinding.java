/*
 * Binds the activity_psw_update_success layout, a LinearLayout root holding one
 * VariableStateButton. bind resolves that button by id and exposes the root twice, as getRoot()
 * and as container. If btn_confirm is absent, bind throws a NullPointerException naming that
 * resource id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityPswUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnConfirm;

  @NonNull
  public final LinearLayout container;

  private ActivityPswUpdateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnConfirm, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_psw_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswUpdateSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup, so when the block is left by a break, id is always
      // R.id.btn_confirm.
      id = R.id.btn_confirm;
      VariableStateButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing; it is cast only
      // after btn_confirm is found, and the constructor gets the same object as rootView and
      // container.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityPswUpdateSuccessBinding((LinearLayout) rootView, btnConfirm, container);
    }
    // Converts R.id.btn_confirm into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
