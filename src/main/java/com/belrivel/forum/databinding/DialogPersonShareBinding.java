/*
 * Binds the dialog_person_share layout to its btn_cancel and btn_set_nick_name buttons. inflate
 * builds the views and passes the root to bind, which finds both by id and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding with the
 * LinearLayout root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogPersonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetNickName;

  private DialogPersonShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSetNickName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetNickName = btnSetNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_person_share, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // btn_cancel is checked first, so with both buttons missing the message names btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_set_nick_name;
      Button btnSetNickName = rootView.findViewById(id);
      if (btnSetNickName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogPersonShareBinding((LinearLayout) rootView, btnCancel, btnSetNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
