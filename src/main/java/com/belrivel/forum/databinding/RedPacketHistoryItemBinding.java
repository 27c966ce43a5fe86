/*
 * Inflates or binds the red_packet_history_item layout, whose root is an RRelativeLayout holding
 * one image found under iv_pic. bind returns the binding when that image is found and otherwise
 * throws a NullPointerException naming iv_pic.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class RedPacketHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView picView;

  private RedPacketHistoryItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView picView) {
    this.rootView = rootView;
    this.picView = picView;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation; attaching is done by addView and only
    // when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.red_packet_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.iv_pic;
      // With a single lookup, a missing iv_pic always leads to the exception; the constructor is
      // reached only when the image exists.
      ImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout; a plain RelativeLayout root would throw
      // ClassCastException here.
      return new RedPacketHistoryItemBinding((RRelativeLayout) rootView, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
