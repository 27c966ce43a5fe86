/*
 * Gives typed access to a subject footer layout: a LinearLayout root holding one subject TextView.
 * The inflate overloads route through bind, which needs only that view and throws, naming it, when
 * it cannot be found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemInfoFlowModeSubjectFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectText;

  private ItemInfoFlowModeSubjectFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attaching happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is scoped to this root, so another layout using tv_subject does not interfere.
      id = R.id.tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemInfoFlowModeSubjectFootBinding((LinearLayout) rootView, subjectText);
    }
    // The only lookup is tv_subject, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
