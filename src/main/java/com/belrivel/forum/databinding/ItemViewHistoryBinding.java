/*
 * Binds the item_view_history layout: a LinearLayout root plus five TextViews found by id, for
 * content, comment count, like count, time and user name. A binding comes either from inflate,
 * which creates the layout and forwards its root, or from calling bind on an existing view. bind
 * checks the ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Later missing ids are therefore not reported while an earlier one is missing.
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

public final class ItemViewHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userName;

  private ItemViewHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView content, @NonNull TextView commentCount, @NonNull TextView likeCount,
      @NonNull TextView timeText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.commentCount = commentCount;
    this.likeCount = likeCount;
    this.timeText = timeText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of parent depends on attach being false here. addView
    // below then attaches the root when asked.
    View root = inflater.inflate(R.layout.item_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is the root cast to LinearLayout, so it carries no id and cannot
      // trigger the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups search rootView's subtree. For example, if both num_like and time were absent, the
      // error would name only num_like, because that lookup runs first.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.num_comment;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.num_like;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All five text views were found, so every field of the new binding is non-null.
      return new ItemViewHistoryBinding((LinearLayout) rootView, container, content, commentCount,
          likeCount, timeText, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
