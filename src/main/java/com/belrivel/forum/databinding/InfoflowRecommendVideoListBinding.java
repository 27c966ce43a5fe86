/*
 * Binds the recommended-video block, a LinearLayout root holding a title text and a nested
 * RecyclerView. bind finds rv_video_list first and title second, so when both are missing the
 * exception names rv_video_list. Both inflate overloads lead to bind.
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

public final class InfoflowRecommendVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView title;

  private InfoflowRecommendVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoList, @NonNull TextView title) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens in the branch below, so
    // the binding's root is always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowRecommendVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id names the absent view.
    int id;
    missingId: {
      id = R.id.rv_video_list;
      // The lookup searches all descendants of rootView, so the list need not be a direct child of
      // the root.
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new InfoflowRecommendVideoListBinding((LinearLayout) rootView, rvVideoList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
