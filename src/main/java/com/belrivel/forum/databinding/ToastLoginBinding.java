/*
 * Wraps the toast_login layout, whose top element is itself a TextView, so getRoot and loginText
 * return the same object. bind does no id lookup: after a null check it casts rootView once for
 * each field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

import java.util.Objects;

public final class ToastLoginBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView loginText;

  private ToastLoginBinding(@NonNull TextView root, @NonNull TextView loginText) {
    this.root = root;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A rootView that is not a TextView fails here with ClassCastException rather than with a
    // missing-id message.
    TextView loginText = (TextView) rootView;

    return new ToastLoginBinding((TextView) rootView, loginText);
  }
}
