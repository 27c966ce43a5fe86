/*
 * Holds typed references into the activity_my_private_msg layout: a LinearLayout root containing a
 * RecyclerView, a SwipeRefreshLayout and a RelativeLayout. Callers use inflate to create the tree,
 * or call bind on a tree that already exists. Both paths end in bind, which resolves the three
 * children by ID and throws naming the first one it cannot find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyPrivateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private ActivityMyPrivateMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the layout root itself, which bind needs;
    // with attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivateMsgBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // mainLayout and rootView are the same object, since the root is cast rather than searched
      // for.
      LinearLayout mainLayout = (LinearLayout) rootView;

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      // Lookups run recyclerView, rl_finish, then swiperefreshlayout, so if the layout has only
      // the RecyclerView, the exception names rl_finish.
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        id = R.id.swiperefreshlayout;
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivityMyPrivateMsgBinding((LinearLayout) rootView, mainLayout, recyclerView,
          rlFinish, swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
