/*
 * Binds the activity_publish_edit_video layout by storing its six required children, found by ID
 * under a ConstraintLayout root, in public final fields. Callers either use the two inflate
 * overloads, which both end in bind, or call bind on an existing tree. bind is the only place that
 * constructs an instance. A missing view stops binding with a NullPointerException that names the
 * resource, so a partial binding is never returned.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.camera.UnClickGLSurfaceView;

public final class ActivityPublishEditVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final UnClickGLSurfaceView glSurfaceView;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvFilterDesc;

  private ActivityPublishEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull UnClickGLSurfaceView glSurfaceView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvFilterDesc) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.glSurfaceView = glSurfaceView;
    this.llCover = llCover;
    this.llFilter = llFilter;
    this.rlBack = rlBack;
    this.tvFilterDesc = tvFilterDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach off keeps the inflated root, not the parent, as the returned view, and bind
    // requires that root to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_publish_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishEditVideoBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so after a break it names the view that came back
    // null.
    int id;
    // Lookups run in a fixed order and the first null ends the block. Later views are never
    // searched, so only one missing ID is reported even when several are absent.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = (Button) rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      // If the layout holds some other view type under this ID, the cast throws ClassCastException
      // instead of the missing-view error.
      UnClickGLSurfaceView glSurfaceView = (UnClickGLSurfaceView) rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = (LinearLayout) rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_filter_desc;
      TextView tvFilterDesc = (TextView) rootView.findViewById(id);
      if (tvFilterDesc == null) {
        break missingId;
      }

      return new ActivityPublishEditVideoBinding((ConstraintLayout) rootView, btnNextStep,
          glSurfaceView, llCover, llFilter, rlBack, tvFilterDesc);
    }
    // getResourceName gives the full package:id/entry form; for example, if ll_filter is absent
    // the message ends in id/ll_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
