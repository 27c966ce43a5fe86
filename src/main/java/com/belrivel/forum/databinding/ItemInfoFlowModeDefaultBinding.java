/*
 * Gives typed access to a layout with a LinearLayout root, a bottom divider and a bottom
 * LinearLayout. The inflate overloads pass through bind, which checks the divider and then the
 * bottom layout. The first missing one ends the bind with an exception naming its ID.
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

public final class ItemInfoFlowModeDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class carrying bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  private ItemInfoFlowModeDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; a parent contributes layout params only, and
    // attachToParent true requires one to be non-null.
    View root = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Unlike the divider, this must be a LinearLayout. A view of another class with this ID
      // makes the assignment throw ClassCastException rather than take the missing-ID path.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemInfoFlowModeDefaultBinding((LinearLayout) rootView, bottomDivider,
          bottomLayout);
    }
    // If the divider is missing, bind never reaches ll_bottom, so the message names
    // bottom_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
