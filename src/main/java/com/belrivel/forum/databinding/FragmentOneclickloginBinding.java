/*
 * Wraps the fragment_oneclicklogin layout, whose root is a FrameLayout, in a binding that holds
 * only that root. No child views are looked up.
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

public final class FragmentOneclickloginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOneclickloginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked, and needs parent non-null
    // then.
    View root = inflater.inflate(R.layout.fragment_oneclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneclickloginBinding bind(@NonNull View rootView) {
    // With no children to check, the only failures are a null root here and a ClassCastException
    // from the cast below if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOneclickloginBinding((FrameLayout) rootView);
  }
}
