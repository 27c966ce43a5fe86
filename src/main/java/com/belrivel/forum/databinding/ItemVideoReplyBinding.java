/*
 * Binds the item_video_reply layout. It exposes a LinearLayout root, available both as getRoot()
 * and as container, plus a Space and a TextView found by id. inflate builds the view without
 * attaching it during inflation, adds it to parent if asked, and then calls bind. bind checks the
 * two children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemVideoReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView videoReplyText;

  private ItemVideoReplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull Space space, @NonNull TextView videoReplyText) {
    this.rootView = rootView;
    this.container = container;
    this.space = space;
    this.videoReplyText = videoReplyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. If attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_video_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken first and with no null check because it is the root itself. The cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.space_video_reply;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_video_reply;
      TextView videoReplyText = rootView.findViewById(id);
      if (videoReplyText == null) {
        break missingId;
      }

      // Both lookups have passed by this point, so the binding never holds a null child.
      return new ItemVideoReplyBinding((LinearLayout) rootView, container, space, videoReplyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
