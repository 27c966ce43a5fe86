/*
 * Binds one row of a chat history list: a head area, name, message, mention and time texts, an
 * unread count, status and icon images and a divider. All of them are held in public final fields
 * beside the RelativeLayout root. inflate creates the row from its layout and passes the root to
 * bind, which finds each child by id in a fixed order and builds the binding once all are present.
 * relSwipe is not a looked-up child but the root itself under a second name, so it and getRoot
 * return the same object.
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

public final class ItemChatallhistoryfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id R.id.divier, so the layout must keep that id for this field to
   * resolve.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivIgnore;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final RelativeLayout relSwipe;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageAt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unreadMsgNumber;

  private ItemChatallhistoryfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView ivHorn, @NonNull ImageView ivIgnore,
      @NonNull ImageView msgState, @NonNull RelativeLayout relHead,
      @NonNull RelativeLayout relSwipe, @NonNull ImageView sdvHead, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageAt, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHorn = ivHorn;
    this.ivIgnore = ivIgnore;
    this.msgState = msgState;
    this.relHead = relHead;
    this.relSwipe = relSwipe;
    this.sdvHead = sdvHead;
    this.tvMessage = tvMessage;
    this.tvMessageAt = tvMessageAt;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatallhistoryfragment, parent, false);
    // attachToParent true calls addView on parent, so a null parent is only acceptable when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatallhistoryfragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so at any break it names the failed child. For example,
    // if only tv_time is absent, the ten earlier lookups succeed and the block is left with id
    // equal to R.id.tv_time.
    missingId: {
      id = R.id.divier;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_ignore;
      ImageView ivIgnore = rootView.findViewById(id);
      if (ivIgnore == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = rootView.findViewById(id);
      if (relHead == null) {
        break missingId;
      }

      // relSwipe takes the root directly with no lookup, so it can never be the missing view and
      // needs no null check. The cast fails if the root is not a RelativeLayout.
      RelativeLayout relSwipe = (RelativeLayout) rootView;

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_at;
      TextView tvMessageAt = rootView.findViewById(id);
      if (tvMessageAt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many parameters share the TextView or
      // ImageView type, so swapping two of them would still compile but would wire views to the
      // wrong fields.
      return new ItemChatallhistoryfragmentBinding((RelativeLayout) rootView, divider, ivHorn,
          ivIgnore, msgState, relHead, relSwipe, sdvHead, tvMessage, tvMessageAt, tvName, tvTime,
          unreadMsgNumber);
    }
    // Turns the id kept from the failed lookup into its resource name, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
