/*
 * Gives typed access to a RelativeLayout view tree of three ImageViews, five RelativeLayouts and
 * two TextViews. Both inflate overloads build the tree from one layout resource and hand it to
 * bind. bind looks up nine children by ID in a fixed order and then builds the binding. One field,
 * rootLayout, is not a child: it is the root itself, so rootLayout and getRoot return the same
 * object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PostBottomRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView floatIcon;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final RelativeLayout commonLayout;

  @NonNull
  public final RelativeLayout postTipLayout;

  /**
   * Same object as rootView. bind sets it from the root rather than finding it by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout specialLayout;

  @NonNull
  public final TextView postTipText;

  @NonNull
  public final TextView progressText;

  private PostBottomRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView floatIcon, @NonNull ImageView finishIcon,
      @NonNull RelativeLayout commonLayout, @NonNull RelativeLayout postTipLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout progressLayout,
      @NonNull RelativeLayout specialLayout, @NonNull TextView postTipText,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.floatIcon = floatIcon;
    this.finishIcon = finishIcon;
    this.commonLayout = commonLayout;
    this.postTipLayout = postTipLayout;
    this.rootLayout = rootLayout;
    this.progressLayout = progressLayout;
    this.specialLayout = specialLayout;
    this.postTipText = postTipText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // while leaving the view detached. bind therefore always gets the layout's own root.
    View root = inflater.inflate(R.layout.post_bottom_red_packet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomRedPacketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, so the throw below
    // names that view. For example, if iv_close and iv_float_icon are found but
    // iv_red_packet_finish is absent, the message names iv_red_packet_finish and the remaining six
    // lookups never run.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_icon;
      ImageView floatIcon = (ImageView) rootView.findViewById(id);
      if (floatIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_finish;
      ImageView finishIcon = (ImageView) rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.rl_common;
      RelativeLayout commonLayout = (RelativeLayout) rootView.findViewById(id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.rl_post_tip;
      RelativeLayout postTipLayout = (RelativeLayout) rootView.findViewById(id);
      if (postTipLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of searched, so it can never trigger the missing-view
      // path. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_red_packet_progress;
      RelativeLayout progressLayout = (RelativeLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout specialLayout = (RelativeLayout) rootView.findViewById(id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.tv_post_tip;
      TextView postTipText = (TextView) rootView.findViewById(id);
      if (postTipText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share the type RelativeLayout or ImageView, so a swap would still compile but
      // bind the wrong views.
      return new PostBottomRedPacketBinding((RelativeLayout) rootView, closeIcon, floatIcon,
          finishIcon, commonLayout, postTipLayout, rootLayout, progressLayout, specialLayout,
          postTipText, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
