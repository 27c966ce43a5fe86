/*
 * Wraps the item_theme layout, a LinearLayout root holding one SingleLabelTextView with ID
 * ltv_theme. inflate builds the tree and hands it to bind. bind then returns the binding, or
 * throws a NullPointerException naming ltv_theme when that view is absent.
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
import com.belrivel.forum.wedgit.labelLayout.SingleLabelTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLabelTextView ltvTheme;

  private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull SingleLabelTextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means the value passed to bind is always the inflated
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // id holds the looked-up view, reported below if it is missing.
    int id;
    missingId: {
      id = R.id.ltv_theme;
      // The result of findViewById is cast to SingleLabelTextView, so a view of another class
      // under ltv_theme throws ClassCastException instead of the missing-view error.
      SingleLabelTextView ltvTheme = rootView.findViewById(id);
      if (ltvTheme == null) {
        break missingId;
      }

      return new ItemThemeBinding((LinearLayout) rootView, ltvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
