/*
 * Binds the activity_chat_recently layout to typed fields: a LinearLayout root holding a toolbar
 * with three text views, an ordinary RecyclerView and a SearchRecyclerView. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the six children by id in a fixed
 * order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Each view field is final and set once, and
 * rootContainer is the same object as the root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SearchRecyclerView;

public final class ActivityChatRecentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under its own id, recyclerView_search, so it is a distinct view from recyclerView.
   * The view found there must be a SearchRecyclerView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SearchRecyclerView searchRecyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView titleText;

  private ActivityChatRecentlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RecyclerView recyclerView,
      @NonNull SearchRecyclerView searchRecyclerView, @NonNull Toolbar toolBar,
      @NonNull TextView finishText, @NonNull TextView rightTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.toolBar = toolBar;
    this.finishText = finishText;
    this.rightTitleText = rightTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind sees a standalone root. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecentlyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If recyclerView is present but recyclerView_search is absent, control leaves the block
      // here, and the thrown message names recyclerView_search rather than any id checked later.
      id = R.id.recyclerView_search;
      SearchRecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView rightTitleText = rootView.findViewById(id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityChatRecentlyBinding((LinearLayout) rootView, rootContainer, recyclerView,
          searchRecyclerView, toolBar, finishText, rightTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
