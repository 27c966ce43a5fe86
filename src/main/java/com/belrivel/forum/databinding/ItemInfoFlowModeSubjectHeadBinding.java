/*
 * Gives typed access to a subject header layout: a RelativeLayout root holding a top divider, a
 * subject TextView and a tag TextView. The inflate overloads feed bind, which finds the three
 * children in that order. It builds the holder only when all are present and otherwise throws,
 * naming the first one missing.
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

public final class ItemInfoFlowModeSubjectHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class carrying divider_top is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView tagText;

  private ItemInfoFlowModeSubjectHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull View topDivider, @NonNull TextView subjectText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.subjectText = subjectText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the view is added below when asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_top;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // Searched within this root only, so sharing tv_subject with another layout does not clash.
      id = R.id.tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemInfoFlowModeSubjectHeadBinding((RelativeLayout) rootView, topDivider,
          subjectText, tagText);
    }
    // If both text views are missing, bind stops at tv_subject, so the message names it and not
    // tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
