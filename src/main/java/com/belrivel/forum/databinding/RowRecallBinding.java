/*
 * Binds a row_recall layout with a LinearLayout root and two text views for the recall text and
 * the time. The root is stored as both rootView and container, so both give the same object.
 * inflate creates the view and passes it to bind, which looks up the two children and throws if
 * one is missing.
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

public final class RowRecallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvTime;

  private RowRecallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvRecall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.tvRecall = tvRecall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root view cast, not a lookup; it runs before any id is assigned, so a
      // non-LinearLayout root throws ClassCastException before tv_recall is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_recall;
      TextView tvRecall = (TextView) rootView.findViewById(id);
      if (tvRecall == null) {
        break missingId;
      }

      // If tv_recall is found but tv_time is not, id stays at tv_time and the message names it.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowRecallBinding((LinearLayout) rootView, container, tvRecall, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
