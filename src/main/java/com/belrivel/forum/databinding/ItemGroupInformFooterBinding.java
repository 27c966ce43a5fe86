/*
 * Holds typed references to the views of the item_group_inform_footer layout, whose root is a
 * FrameLayout. The inflate overloads create the view tree and pass its root to bind, or a caller
 * can pass an existing root to bind directly. bind looks up ll_footer and pro_footer and builds
 * the object only when both exist, so the public fields are never null once an instance is
 * returned.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemGroupInformFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar proFooter;

  private ItemGroupInformFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull ProgressBar proFooter) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so that the root's layout parameters come from it. Passing
    // false makes it return this layout's own root instead of the parent. Attaching is left to
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_inform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformFooterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break out of this block leaves it naming
    // the first view that was not found.
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = (LinearLayout) rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = (ProgressBar) rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      return new ItemGroupInformFooterBinding((FrameLayout) rootView, llFooter, proFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
