/*
 * Binds the activity_share_group layout, exposing a RecyclerView, a finish image, a toolbar and
 * two title TextViews beneath a LinearLayout root. inflate builds the view tree and finishes in
 * bind, which checks each child ID in turn. The binding is constructed only if no child is
 * missing, and code that uses it then reads the public fields directly.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityShareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ImageView and filled from the rl_finish ID. findViewById's result is cast to this
   * type on assignment, so a view with that ID that is not an ImageView fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView toolbarTitleText;

  private ActivityShareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView finishImage,
      @NonNull LinearLayout containerLayout, @NonNull Toolbar toolbar,
      @NonNull TextView rightTitleText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.finishImage = finishImage;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.rightTitleText = rightTitleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the attachToParent branch,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The order is recyclerView, rl_finish, tool_bar, tv_right_title, then tv_toolbar_title. If
    // the right title is missing, the block exits with id at R.id.tv_right_title, and
    // tv_toolbar_title goes unchecked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView rightTitleText = rootView.findViewById(id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      return new ActivityShareGroupBinding((LinearLayout) rootView, recyclerView, finishImage,
          containerLayout, toolbar, rightTitleText, toolbarTitleText);
    }
    // Converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
