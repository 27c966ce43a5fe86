/*
 * Binds a row_hint_red_packet layout with a LinearLayout root, holding its timestamp and
 * tv_group_notice text views, the same two ids that RowGroupHintBinding uses. The inflate
 * overloads inflate the layout and hand the result to bind, which finds both children in order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class RowHintRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvGroupNotice;

  private RowHintRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull TextView tvGroupNotice) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.tvGroupNotice = tvGroupNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHintRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached row whose root layout attributes get no parent
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHintRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false and attaching is done by hand afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_hint_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHintRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = (TextView) rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      TextView tvGroupNotice = (TextView) rootView.findViewById(id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed; a different root
      // type fails with ClassCastException instead of the missing-view message.
      return new RowHintRedPacketBinding((LinearLayout) rootView, timestamp, tvGroupNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
