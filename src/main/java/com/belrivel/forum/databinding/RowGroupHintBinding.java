/*
 * Wraps a row_group_hint layout, whose root is a LinearLayout, and keeps direct references to its
 * timestamp and tv_group_notice text views. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere; it looks up each required child once and throws if one
 * is absent.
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

public final class RowGroupHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvGroupNotice;

  private RowGroupHintBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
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
  public static RowGroupHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the parent is only used for layout params; a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.row_group_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupHintBinding bind(@NonNull View rootView) {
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

      return new RowGroupHintBinding((LinearLayout) rootView, timestamp, tvGroupNotice);
    }
    // Reached only through a break, so id still holds the lookup that failed: if timestamp is
    // found but tv_group_notice is not, the message names tv_group_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
