/*
 * Binds the activity_password_login layout, whose root is a FrameLayout, to typed fields. Only one
 * child, fl_container, is looked up by id; the root is exposed both through getRoot and as
 * rootFrameLayout. Both inflate methods end in bind, which throws a NullPointerException naming
 * fl_container when it is absent.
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
import com.belrivel.forum.wedgit.WindowInsertFrameLayout;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WindowInsertFrameLayout flContainer;

  /**
   * The same instance that getRoot() returns; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  private ActivityPasswordLoginBinding(@NonNull FrameLayout rootView,
      @NonNull WindowInsertFrameLayout flContainer, @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      WindowInsertFrameLayout flContainer = (WindowInsertFrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here. This step never sets id,
      // so the error path can only report fl_container.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new ActivityPasswordLoginBinding((FrameLayout) rootView, flContainer,
          rootFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
