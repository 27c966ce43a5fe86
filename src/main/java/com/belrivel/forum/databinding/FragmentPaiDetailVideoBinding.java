/*
 * Binds the views of the fragment_pai_detail_video layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id, casts the root to DragOutLayout, and throws with
 * the resource name of the first child it cannot find. The resulting object holds only final
 * references, fixed at bind time.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.DragOutLayout;
import com.belrivel.forum.wedgit.previewredpacket.CircleTaskProgress;

public final class FragmentPaiDetailVideoBinding implements ViewBinding {
  @NonNull
  private final DragOutLayout rootView;

  @NonNull
  public final CircleTaskProgress circleTaskProgress;

  @NonNull
  public final DragOutLayout dragOutLayout;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentPaiDetailVideoBinding(@NonNull DragOutLayout rootView,
      @NonNull CircleTaskProgress circleTaskProgress, @NonNull DragOutLayout dragOutLayout,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flContent, @NonNull FrameLayout flShare,
      @NonNull LinearLayout llTop, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.circleTaskProgress = circleTaskProgress;
    this.dragOutLayout = dragOutLayout;
    this.flBack = flBack;
    this.flContent = flContent;
    this.flShare = flShare;
    this.llTop = llTop;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DragOutLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater use the parent for the root's
    // layout parameters without adding the view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pai_detail_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circle_task_progress;
      CircleTaskProgress circleTaskProgress = rootView.findViewById(id);
      if (circleTaskProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here, after circle_task_progress has already been found.
      DragOutLayout dragOutLayout = (DragOutLayout) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all seven id lookups returned views.
      return new FragmentPaiDetailVideoBinding((DragOutLayout) rootView, circleTaskProgress,
          dragOutLayout, flBack, flContent, flShare, llTop, progressbar, recyclerView,
          titleLayout);
    }
    // id holds whichever lookup failed first; for example, if both fl_back and fl_share are
    // absent, the message names fl_back because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
