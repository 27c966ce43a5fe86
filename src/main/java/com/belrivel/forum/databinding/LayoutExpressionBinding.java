/*
 * Gives typed access to the layout_expression layout: a CircleIndicator, a ViewPager and a
 * LinearLayout under a RelativeLayout root. Either inflate overload hands the new tree to bind,
 * which resolves the three children by id, throwing with the resource name of the first absent
 * one, and wraps them in a holder with the root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CircleIndicator;

public final class LayoutExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * CircleIndicator is from com.qianfanyun.base.wedgit; a view under circleIndicator of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final LinearLayout linFace;

  private LayoutExpressionBinding(@NonNull RelativeLayout root,
      @NonNull CircleIndicator circleIndicator, @NonNull ViewPager emojiViewpager,
      @NonNull LinearLayout linFace) {
    this.root = root;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.linFace = linFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done by addView below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressionBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = rootView.findViewById(id);
      if (linFace == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups, so a wrong root type
      // surfaces as ClassCastException, not the missing-view error.
      return new LayoutExpressionBinding((RelativeLayout) rootView, circleIndicator, emojiViewpager,
          linFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
