/*
 * Binds the views of the activity_selectphoto layout to final fields: a FrameLayout root holding a
 * delete button, finish and top rows, a select label and a MultiTouchViewPager. inflate produces
 * the tree and passes it to bind, which resolves ids in order and throws on the first one absent;
 * otherwise the private constructor stores each view. containerLayout and the root are the same
 * FrameLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MultiTouchViewPager;

public final class ActivitySelectphotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Not found by id: bind assigns it the root view itself.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final MultiTouchViewPager viewPager;

  private ActivitySelectphotoBinding(@NonNull FrameLayout rootView, @NonNull Button deleteButton,
      @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout topLayout,
      @NonNull FrameLayout containerLayout, @NonNull TextView selectText,
      @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.finishLayout = finishLayout;
    this.topLayout = topLayout;
    this.containerLayout = containerLayout;
    this.selectText = selectText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, because inflating with true would make
    // inflate return the parent, not the root bind needs.
    View root = inflater.inflate(R.layout.activity_selectphoto, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectphotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_del;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast sits after the three row lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once btn_del, rl_finish and rl_top are all found.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tv_select;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups found views.
      return new ActivitySelectphotoBinding((FrameLayout) rootView, deleteButton, finishLayout,
          topLayout, containerLayout, selectText, viewPager);
    }
    // For example, with tv_select absent, id holds R.id.tv_select here and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
