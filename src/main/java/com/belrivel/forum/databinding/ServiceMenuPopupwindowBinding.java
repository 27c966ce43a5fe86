/*
 * Wraps the view inflated from service_menu_popupwindow, whose top element is itself a
 * CustomRecyclerView, so getRoot and recyclerView return the same object. Callers either use the
 * inflate overloads, which end in bind, or pass an existing view straight to bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import java.util.Objects;

public final class ServiceMenuPopupwindowBinding implements ViewBinding {
  @NonNull
  private final CustomRecyclerView root;

  @NonNull
  public final CustomRecyclerView recyclerView;

  private ServiceMenuPopupwindowBinding(@NonNull CustomRecyclerView root,
      @NonNull CustomRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching
    // happens through the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.service_menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is done here; a rootView that is not a CustomRecyclerView throws
    // ClassCastException at this cast.
    CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

    return new ServiceMenuPopupwindowBinding((CustomRecyclerView) rootView, recyclerView);
  }
}
