/*
 * Binds the views of the activity_type_select layout to final, typed fields. Both inflate
 * overloads lead into bind. bind finds six required views by id and breaks out at the first
 * missing one to throw a NullPointerException naming it; otherwise it casts the root to
 * LinearLayout and builds the binding. The root is stored twice, privately for getRoot and in the
 * public rootLayout field.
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

public final class ActivityTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RecyclerView rvSelectContent;

  @NonNull
  public final TextView tvForumCommit;

  /**
   * Refers to the root itself, not a child view; bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFinish, @NonNull TextView publishForumTitle,
      @NonNull Toolbar publishForumToolbar, @NonNull RecyclerView rvSelectContent,
      @NonNull TextView tvForumCommit, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFinish = llFinish;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rvSelectContent = rvSelectContent;
    this.tvForumCommit = tvForumCommit;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to derive root layout parameters from, and
   * nothing gets attached.
   */
  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's own root. A true
    // attachToParent with a null parent throws NullPointerException at addView on the next line.
    View root = inflater.inflate(R.layout.activity_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself if it carries one of the ids. Lookups run in the
   * order below, and only the first absent id is ever reported.
   */
  @NonNull
  public static ActivityTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = (LinearLayout) rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = (TextView) rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = (Toolbar) rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rv_select_content;
      RecyclerView rvSelectContent = (RecyclerView) rootView.findViewById(id);
      if (rvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_forum_commit;
      TextView tvForumCommit = (TextView) rootView.findViewById(id);
      if (tvForumCommit == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, after all six lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The first two root arguments are the same object, so the private root and the public
      // rootLayout always match.
      return new ActivityTypeSelectBinding((LinearLayout) rootView, ivBack, llFinish,
          publishForumTitle, publishForumToolbar, rvSelectContent, tvForumCommit, rootLayout);
    }
    // For example, a tree holding iv_back and ll_finish but lacking publish_forum_title reaches
    // this line with that id, so the message ends in ":id/publish_forum_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
