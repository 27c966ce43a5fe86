/*
 * Gives typed access to a LinearLayout tree holding an ExpressionView and six RelativeLayout
 * items, plus contentLayout, which is the root itself. inflate builds the tree from its layout
 * resource and passes it to bind. bind finds seven children by ID in a fixed order and throws,
 * naming the first missing one; otherwise it constructs the binding with all fields non-null.
 * getRoot and contentLayout return the same LinearLayout.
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

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ExpressionView;

public final class PostBottomTextNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpressionView expressionView;

  /**
   * Assigned from the root in bind rather than by an ID lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout alignItem;

  @NonNull
  public final RelativeLayout colorItem;

  @NonNull
  public final RelativeLayout fontSizeItem;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final RelativeLayout linkItem;

  @NonNull
  public final RelativeLayout styleItem;

  private PostBottomTextNavBinding(@NonNull LinearLayout rootView,
      @NonNull ExpressionView expressionView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout alignItem, @NonNull RelativeLayout colorItem,
      @NonNull RelativeLayout fontSizeItem, @NonNull RelativeLayout listItem,
      @NonNull RelativeLayout linkItem, @NonNull RelativeLayout styleItem) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.contentLayout = contentLayout;
    this.alignItem = alignItem;
    this.colorItem = colorItem;
    this.fontSizeItem = fontSizeItem;
    this.listItem = listItem;
    this.linkItem = linkItem;
    this.styleItem = styleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. Attachment is left to the step below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.post_bottom_text_nav, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.expression_view;
      ExpressionView expressionView = (ExpressionView) rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it never causes the missing-view path. It sits
      // between the ExpressionView and rl_align checks, so a root of another type throws
      // ClassCastException here, before any RelativeLayout is looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_align;
      RelativeLayout alignItem = (RelativeLayout) rootView.findViewById(id);
      if (alignItem == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout colorItem = (RelativeLayout) rootView.findViewById(id);
      if (colorItem == null) {
        break missingId;
      }

      id = R.id.rl_font_size;
      RelativeLayout fontSizeItem = (RelativeLayout) rootView.findViewById(id);
      if (fontSizeItem == null) {
        break missingId;
      }

      id = R.id.rl_liebiao;
      RelativeLayout listItem = (RelativeLayout) rootView.findViewById(id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout linkItem = (RelativeLayout) rootView.findViewById(id);
      if (linkItem == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout styleItem = (RelativeLayout) rootView.findViewById(id);
      if (styleItem == null) {
        break missingId;
      }

      // Argument order must match the constructor. alignItem through styleItem are all
      // RelativeLayout, so a swapped pair would compile but attach each field to the wrong item.
      return new PostBottomTextNavBinding((LinearLayout) rootView, expressionView, contentLayout,
          alignItem, colorItem, fontSizeItem, listItem, linkItem, styleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
