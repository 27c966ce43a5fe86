/*
 * Wraps the item_city layout, whose LinearLayout root has in its tree a content RelativeLayout, a
 * SlidingDeleteView and two text views, one for content and one for delete. Inflation always goes
 * through bind, which checks four ids in order and throws, naming the first missing one. The
 * layout field is the root itself, so only the child lookups can fail.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SlidingDeleteView;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layout;

  /**
   * Resolved under R.id.sdv_layout, not under an id matching the field name.
   */
  @NonNull
  public final SlidingDeleteView slidingDeleteLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layout, @NonNull SlidingDeleteView slidingDeleteLayout,
      @NonNull TextView tvContent, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layout = layout;
    this.slidingDeleteLayout = slidingDeleteLayout;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken from the root partway through the lookups, so it cannot break out. A root that is
      // not a LinearLayout throws ClassCastException here, after layout_content has already been
      // found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.sdv_layout;
      SlidingDeleteView slidingDeleteLayout = rootView.findViewById(id);
      if (slidingDeleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemCityBinding((LinearLayout) rootView, layoutContent, layout,
          slidingDeleteLayout, tvContent, tvDelete);
    }
    // For example, with layout_content and sdv_layout found but tv_content absent, the message
    // names tv_content and tv_delete is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
