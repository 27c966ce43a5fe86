/*
 * Wraps the collected-video layout in one object that holds typed references to a finish layout, a
 * content frame, a title and a toolbar under a LinearLayout root. Both inflate methods end in
 * bind, which checks four ids in order. bind then builds the object or throws, naming the first id
 * that is absent, so an instance never holds a null view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityUsercollectvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every argument has been checked as non-null.
   */
  private ActivityUsercollectvideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull FrameLayout contentLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsercollectvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercollectvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, even when attachToParent is true; the manual addView below does
    // the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_usercollectvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercollectvideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.finish_collect_video;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      // The content FrameLayout is looked up by the id layout2. Renaming that id in the layout
      // breaks this lookup at run time, not at build time.
      id = R.id.layout2;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_collect_video;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool_bar_collect_video;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUsercollectvideoBinding((LinearLayout) rootView, finishLayout,
          contentLayout, titleText, toolbar);
    }
    // For example, if finish_collect_video and layout2 are found but title_collect_video is not,
    // the message names title_collect_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
