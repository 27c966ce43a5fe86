/*
 * Binds the views of the activity_send_red_packet layout under a LinearLayout root: a FrameLayout
 * container, a finish label, a Toolbar and its title. inflate builds the tree and passes its root
 * to bind, which looks up four ids in order and either constructs the holder or throws naming the
 * first absent id. contentLayout is the root itself.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivitySendRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView finishText,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.finishText = finishText;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false even when attaching, because true would return the parent; attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // rl_finish must be a TextView in this layout; a view of another class under the id fails
      // here with ClassCastException, not with the missing-view message.
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that is not a LinearLayout throws
      // only once fl_container and rl_finish are found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySendRedPacketBinding((LinearLayout) rootView, containerLayout, finishText,
          contentLayout, toolbar, toolbarTitle);
    }
    // With tool_bar absent, for example, id is R.id.tool_bar and getResourceName supplies its name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
