/*
 * Binds item_simpleadapter, a RelativeLayout containing a TextView tv and a plain View view. Both
 * inflate overloads end in bind, which resolves tv and then view by id. Construction fails with a
 * NullPointerException naming the first missing id, so no binding exists with an unset field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemSimpleadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Declared as a plain View, so no type constraint applies to this child.
   */
  @NonNull
  public final View view;

  private ItemSimpleadapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull View view) {
    this.rootView = rootView;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides whether it joins
    // parent; true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_simpleadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleadapterBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break jumps past the return with id still set to the id that was
    // searched, which the message then reports.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemSimpleadapterBinding((RelativeLayout) rootView, tv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
