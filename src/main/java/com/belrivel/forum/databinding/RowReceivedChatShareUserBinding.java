/*
 * Binds a row_received_chat_share_user layout: a LinearLayout root with a user head image, a
 * row_recv_pic container, an RImageView avatar and four text views for timestamp, message, sender
 * name and shared user name. inflate builds the view and calls bind, which resolves the seven
 * children in a fixed order. A missing child ends the search with an exception naming it, so a
 * returned binding has every field populated.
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

public final class RowReceivedChatShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * Its id is row_recv_pic, not the row_rec_pic used by RowReceivedChatShareBinding; the layout
   * must use this exact id.
   */
  @NonNull
  public final LinearLayout rowRecvPic;

  /**
   * Typed as the RImageView class from the qfui library, so the layout must declare that view type
   * for the cast in bind to succeed.
   */
  @NonNull
  public final RImageView smvAvatar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvUserName;

  private RowReceivedChatShareUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvPic,
      @NonNull RImageView smvAvatar, @NonNull TextView timestamp, @NonNull TextView tvMsg,
      @NonNull TextView tvReceiveName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecvPic = rowRecvPic;
    this.smvAvatar = smvAvatar;
    this.timestamp = timestamp;
    this.tvMsg = tvMsg;
    this.tvReceiveName = tvReceiveName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedChatShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedChatShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only contributes layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_received_chat_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedChatShareUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = (ImageView) rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      LinearLayout rowRecvPic = (LinearLayout) rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if smv_avatar is any other view type; only absence is
      // turned into the missing-view message.
      id = R.id.smv_avatar;
      RImageView smvAvatar = (RImageView) rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = (TextView) rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // This is the last check: with every earlier view present and tv_user_name missing, id stays
      // at tv_user_name and the message names it.
      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, and the same root
      // object is what getRoot returns.
      return new RowReceivedChatShareUserBinding((LinearLayout) rootView, ivUserhead, rowRecvPic,
          smvAvatar, timestamp, tvMsg, tvReceiveName, tvUserName);
    }
    // id holds the lookup that reached the break, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
