/*
 * Binds the activity_publishing_all_forum layout, whose root is a LinearLayout, exposing two
 * RecyclerViews, a title, a divider view and a finish container as public final fields. bind looks
 * up five children by ID and null-checks each, while rootContainer is taken from the root itself
 * and so can never cause the missing-view error. Both inflate overloads delegate to bind, which
 * alone calls the private constructor.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPublishingAllForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vDivider;

  /**
   * rootView and rootContainer receive the same object when created through bind, so both fields
   * and getRoot refer to one LinearLayout.
   */
  private ActivityPublishingAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview, @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout rlFinish,
      @NonNull TextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.rootContainer = rootContainer;
    this.rlFinish = rlFinish;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishingAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishingAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies the root's layout parameters. Attaching, when requested, is a
    // separate step so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_publishing_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishingAllForumBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // be read by the error path after the block.
    int id;
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root passed in is cast directly. A root of
      // another type throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The field is a plain View, so this lookup needs no cast and accepts any view type stored
      // under this ID.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ActivityPublishingAllForumBinding((LinearLayout) rootView, childForumRecyclerview,
          parentFourmRecyclerview, rootContainer, rlFinish, title, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
