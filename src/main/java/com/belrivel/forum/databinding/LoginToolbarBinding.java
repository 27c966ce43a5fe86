/*
 * Binds login_toolbar, a layout that is a single RelativeLayout and needs no child lookups, and
 * exposes that root itself as toolbar.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LoginToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  private LoginToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginToolbarBinding bind(@NonNull View rootView) {
    // This is the only explicit check in bind. Its message is the parameter name rather than a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice, once here for toolbar and once for rootView, so both names hold one
    // object. A root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout toolbar = (RelativeLayout) rootView;

    return new LoginToolbarBinding((RelativeLayout) rootView, toolbar);
  }
}
