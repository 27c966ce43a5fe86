/*
 * Binds the five child views of the packet share header layout to typed fields, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it and then
 * call bind. bind finds each child by ID in turn and stops at the first one missing. The finished
 * binding is immutable and is only built once every view has been found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPacketShareHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSendMe;

  @NonNull
  public final TextView tvLookPaihang;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSendRight;

  @NonNull
  public final TextView tvSendTop;

  private ItemPacketShareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSendMe, @NonNull TextView tvLookPaihang, @NonNull TextView tvMoney,
      @NonNull TextView tvSendRight, @NonNull TextView tvSendTop) {
    this.rootView = rootView;
    this.llSendMe = llSendMe;
    this.tvLookPaihang = tvLookPaihang;
    this.tvMoney = tvMoney;
    this.tvSendRight = tvSendRight;
    this.tvSendTop = tvSendTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself instead of the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_packet_share_header, parent, false);
    // The parent is only touched when attaching is requested, so the single-argument overload,
    // which passes a null parent, never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketShareHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the error path; id still holds the ID that failed.
    missingId: {
      id = R.id.ll_send_me;
      LinearLayout llSendMe = rootView.findViewById(id);
      if (llSendMe == null) {
        break missingId;
      }

      id = R.id.tv_look_paihang;
      TextView tvLookPaihang = rootView.findViewById(id);
      if (tvLookPaihang == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_right;
      TextView tvSendRight = rootView.findViewById(id);
      if (tvSendRight == null) {
        break missingId;
      }

      id = R.id.tv_send_top;
      TextView tvSendTop = rootView.findViewById(id);
      if (tvSendTop == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemPacketShareHeaderBinding((ConstraintLayout) rootView, llSendMe, tvLookPaihang,
          tvMoney, tvSendRight, tvSendTop);
    }
    // Builds the message from the resource name of the first missing ID, for example one ending in
    // id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
