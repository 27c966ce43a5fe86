/*
 * Wraps the toast_voice_short layout, whose FrameLayout root is the only view exposed. No children
 * are bound, so bind never performs an id lookup and only null-checks and casts the given view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

import java.util.Objects;

public final class ToastVoiceShortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ToastVoiceShortBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toast_voice_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVoiceShortBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView; a root that is not a
    // FrameLayout throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ToastVoiceShortBinding((FrameLayout) rootView);
  }
}
