/*
 * Binds a row_mixed_push layout: a LinearLayout root holding a RecyclerView, an RImageView for the
 * top image and three text views for a timestamp and inner and outer top titles. inflate builds
 * the view and passes it to bind, which finds the five children in a fixed order. A missing child
 * stops the search and is reported by its resource name, so callers get either a fully populated
 * binding or an exception.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RowMixedPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RImageView sdvTop;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTopInnerTitle;

  @NonNull
  public final TextView tvTopOuterTitle;

  private RowMixedPushBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RImageView sdvTop,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTopInnerTitle,
      @NonNull TextView tvTopOuterTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sdvTop = sdvTop;
    this.tvTimestamp = tvTimestamp;
    this.tvTopInnerTitle = tvTopInnerTitle;
    this.tvTopOuterTitle = tvTopOuterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout params; addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_mixed_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixedPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run recyclerView, sdv_top, tv_timestamp, tv_top_inner_title, tv_top_outer_title;
      // only the first absent one is reported, so with sdv_top and tv_top_outer_title both missing
      // the message names sdv_top.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      // The cast is to the RImageView class from the qfui library, so the layout must declare that
      // exact view type or a ClassCastException is thrown.
      RImageView sdvTop = (RImageView) rootView.findViewById(id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = (TextView) rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_top_inner_title;
      TextView tvTopInnerTitle = (TextView) rootView.findViewById(id);
      if (tvTopInnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_outer_title;
      TextView tvTopOuterTitle = (TextView) rootView.findViewById(id);
      if (tvTopOuterTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found; a root of another type fails
      // here with ClassCastException rather than the missing-view message.
      return new RowMixedPushBinding((LinearLayout) rootView, recyclerView, sdvTop, tvTimestamp,
          tvTopInnerTitle, tvTopOuterTitle);
    }
    // The message names the id of the lookup that hit the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
