/*
 * Binds the multiple-select screen from R.layout.activity_multiple_select: a back image, a title,
 * a toolbar, a finish area, a list and a publish text, plus the LinearLayout root. inflate builds
 * the view tree and hands it to bind. bind looks up the six children in a fixed order. It returns
 * a binding only when all are present and otherwise throws a NullPointerException naming the first
 * missing id. The container field is the root itself.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMultipleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView publishForumTitle;

  /**
   * Filled from R.id.publish_forum_toolbar, and the title and publish text also come from
   * publish_forum ids. Renaming those ids in the layout breaks the lookups in bind.
   */
  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvForumPublish;

  private ActivityMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout container,
      @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar,
      @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvContent,
      @NonNull TextView tvForumPublish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
    this.tvForumPublish = tvForumPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. Attaching happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // The first null lookup breaks out with id set to that view. For example, if
    // publish_forum_title and rv_content are both absent, only publish_forum_title is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Needs no lookup because it is the root cast to LinearLayout. A different root type throws
      // ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = rootView.findViewById(id);
      if (tvForumPublish == null) {
        break missingId;
      }

      // publishForumTitle and tvForumPublish are both TextViews, so swapping them in this call
      // would still compile but would bind each field to the other view.
      return new ActivityMultipleSelectBinding((LinearLayout) rootView, ivBack, container,
          publishForumTitle, publishForumToolbar, rlFinish, rvContent, tvForumPublish);
    }
    // Reached only after a break. The missing id's resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
