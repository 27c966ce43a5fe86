/*
 * Gives typed, final access to the root LinearLayout and five child views of the
 * activity_forum_preview layout. Either inflate overload builds the tree and hands its root to
 * bind. bind finds the children by ID in a fixed order, casts each to its widget class and returns
 * an instance only when all five exist. The first absent ID is reported by name in a
 * NullPointerException.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityForumPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityForumPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout titleBar,
      @NonNull TextView cancelText, @NonNull TextView completeText,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent,
    // which is what bind needs. The parent only supplies layout parameters, and addView does the
    // attaching. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forum_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was null. If tv_cancel
    // is absent, id is R.id.tv_cancel when the block exits.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = (TextView) rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five lookups passed.
      return new ActivityForumPreviewBinding((LinearLayout) rootView, progressBar, titleBar,
          cancelText, completeText, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
