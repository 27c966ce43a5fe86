/*
 * Holds typed references to the six child views of the infoflow_video_list_item_small layout,
 * whose root is a LinearLayout. The inflate overloads create the tree and hand it to bind, which
 * checks each child by id in field order and only then builds the instance. Fields are final and
 * set once in the private constructor, and bind throws on the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class InfoflowVideoListItemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RRelativeLayout rlBody;

  @NonNull
  public final TextView tvLookNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RImageView videoCover;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private InfoflowVideoListItemSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTag, @NonNull RRelativeLayout rlBody, @NonNull TextView tvLookNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RImageView videoCover) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rlBody = rlBody;
    this.tvLookNumber = tvLookNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies the root's layout params, and attaching
    // happens separately below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.infoflow_video_list_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowVideoListItemSmallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Success returns from inside this block, so the code after it runs only on failure, with id
    // naming the first child that was not found.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RRelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      TextView tvLookNumber = rootView.findViewById(id);
      if (tvLookNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all six lookups pass.
      return new InfoflowVideoListItemSmallBinding((LinearLayout) rootView, ivTag, rlBody,
          tvLookNumber, tvTime, tvTitle, videoCover);
    }
    // For example, if tv_time is missing, the message ends with the full resource name of tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
