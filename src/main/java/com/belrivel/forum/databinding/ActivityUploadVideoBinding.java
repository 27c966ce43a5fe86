/*
 * Wraps the upload-video layout in one object that holds typed references to its four looked-up
 * views and to the root. Both inflate methods end in bind, and bind either returns a fully filled
 * object or throws, naming the first required id it could not find. No state is shared between
 * instances; each call to bind builds a new wrapper over the given tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Arguments are matched by position; the finishLayout, videoList and toolbar references must
   * line up with the order used in bind.
   */
  private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull RecyclerView videoList,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.videoList = videoList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given. Attaching stays manual, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.recyclerView;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a missing view is reported before a root of the
      // wrong type is noticed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ActivityUploadVideoBinding((LinearLayout) rootView, finishLayout, videoList,
          toolbar, titleText, mainLayout);
    }
    // The id still holds whichever lookup failed last, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
