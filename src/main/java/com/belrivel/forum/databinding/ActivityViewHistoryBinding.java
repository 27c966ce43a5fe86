/*
 * Binds the activity_view_history layout, whose root is a LinearLayout, to final typed fields. The
 * inflate overloads inflate the layout, add it to a parent only when asked, and call bind. bind
 * casts the root, looks up five child ids in order, and builds the instance when all of them are
 * found; otherwise it throws an exception naming the first missing id.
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

public final class ActivityViewHistoryBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * The same object as rootView. It is cast from the root before any lookup, so a root of the
   * wrong type fails immediately with a ClassCastException.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RelativeLayout rlClearMsg;

  @NonNull public final RelativeLayout rlFinish;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView tvTitle;

  private ActivityViewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClearMsg, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlClearMsg = rlClearMsg;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root and not the
    // parent. addView below attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    // The lookups run in this order: recyclerView, rl_clear_msg, rl_finish, tool_bar, tv_title.
    // Each one sets id before it searches, so a break leaves id on the view that was not found.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_clear_msg;
      RelativeLayout rlClearMsg = rootView.findViewById(id);
      if (rlClearMsg == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityViewHistoryBinding((LinearLayout) rootView, container, recyclerView,
          rlClearMsg, rlFinish, toolBar, tvTitle);
    }
    // Example: if recyclerView is found but rl_clear_msg is not, id holds R.id.rl_clear_msg, and
    // the message names it even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
