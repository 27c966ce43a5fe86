/*
 * Gives typed access to the six child views of item_unfollow_message under a RelativeLayout root.
 * inflate creates the tree, optionally adds it to a parent and passes it to bind. bind resolves
 * img_header, ll_reply, rel_right, tv_msg_send_time, tv_unfollow_message_content and
 * tv_unfollower_name_title in that order. The first absent ID ends binding with a
 * NullPointerException that names it; otherwise the private constructor stores the found views
 * unchanged.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemUnfollowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final TextView tvMsgSendTime;

  @NonNull
  public final TextView tvUnfollowMessageContent;

  @NonNull
  public final TextView tvUnfollowerNameTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ItemUnfollowMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHeader,
      @NonNull LinearLayout llReply, @NonNull RelativeLayout relRight,
      @NonNull TextView tvMsgSendTime, @NonNull TextView tvUnfollowMessageContent,
      @NonNull TextView tvUnfollowerNameTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llReply = llReply;
    this.relRight = relRight;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvUnfollowMessageContent = tvUnfollowMessageContent;
    this.tvUnfollowerNameTitle = tvUnfollowerNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching sizes the root for that parent, and keeps the
    // returned view the root rather than the parent.
    View root = inflater.inflate(R.layout.item_unfollow_message, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported below if it is missing.
    int id;
    // For example, with rel_right and tv_msg_send_time both absent, the break at rel_right fires
    // first, so the message names rel_right and the lookups after it never run.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = rootView.findViewById(id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_send_time;
      TextView tvMsgSendTime = rootView.findViewById(id);
      if (tvMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_message_content;
      TextView tvUnfollowMessageContent = rootView.findViewById(id);
      if (tvUnfollowMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_unfollower_name_title;
      TextView tvUnfollowerNameTitle = rootView.findViewById(id);
      if (tvUnfollowerNameTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException after
      // all six lookups have succeeded.
      return new ItemUnfollowMessageBinding((RelativeLayout) rootView, imgHeader, llReply, relRight,
          tvMsgSendTime, tvUnfollowMessageContent, tvUnfollowerNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
