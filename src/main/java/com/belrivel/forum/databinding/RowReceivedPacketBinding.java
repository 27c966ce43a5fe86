/*
 * Gives typed, non-null access to the views of the row_received_packet layout, whose root must be
 * a LinearLayout. Both inflate overloads lead into bind, and a caller may also call bind on a view
 * it inflated itself. bind finds every required child by id and only then calls the private
 * constructor. All fields are final, so a binding points at the same view objects for its whole
 * life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowReceivedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBgPacket;

  @NonNull
  public final ImageView ivPacket;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so an instance can only come from bind, after every view has been found and checked
   * for null.
   */
  private RowReceivedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBgPacket, @NonNull ImageView ivPacket,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecPic,
      @NonNull TextView timestamp, @NonNull TextView tvMsg, @NonNull TextView tvReceiveName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clBgPacket = clBgPacket;
    this.ivPacket = ivPacket;
    this.ivUserhead = ivUserhead;
    this.rowRecPic = rowRecPic;
    this.timestamp = timestamp;
    this.tvMsg = tvMsg;
    this.tvReceiveName = tvReceiveName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot make layout params for the root, so the root's
    // layout_ attributes are not applied and the returned view is in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the root gets layout params of the parent's type.
    // Attaching is done by hand below, which keeps the return value the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.row_received_packet, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break, id still names the view that
    // was not found. For example, if cl_bg_packet is found but iv_packet is not, the checks stop
    // there and the message names iv_packet, even if later views are also missing.
    missingId: {
      id = R.id.cl_bg_packet;
      ConstraintLayout clBgPacket = rootView.findViewById(id);
      if (clBgPacket == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView ivPacket = rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_rec_pic;
      LinearLayout rowRecPic = rootView.findViewById(id);
      if (rowRecPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, which
      // getRoot's return type relies on.
      return new RowReceivedPacketBinding((LinearLayout) rootView, clBgPacket, ivPacket,
          ivUserhead, rowRecPic, timestamp, tvMsg, tvReceiveName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
