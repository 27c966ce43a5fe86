/*
 * Wraps an inflated fragment_common_channel_child view tree, rooted at a LinearLayout, in typed
 * references to a MainTabBar, a QFSwipeRefreshLayout and a RecyclerView. Both inflate overloads
 * build the tree and pass it to bind, which checks the three children in that order and throws
 * with the resource name of the first one missing. No rootContainer field is kept, so only getRoot
 * exposes the root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentCommonChannelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final QFSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView followFlowList;

  private FragmentCommonChannelChildBinding(@NonNull LinearLayout rootLayout,
      @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView followFlowList) {
    this.rootLayout = rootLayout;
    this.mainTabBar = mainTabBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.followFlowList = followFlowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. Passing true
    // with a null parent fails at addView, and bind runs only after the add.
    View root = inflater.inflate(R.layout.fragment_common_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonChannelChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    missingId: {
      MainTabBar mainTabBar = rootView.findViewById(R.id.mainTabBar);
      if (mainTabBar == null) {
        id = R.id.mainTabBar;
        break missingId;
      }

      // The field names differ from their IDs: swipeRefreshLayout comes from qfs_follow and
      // followFlowList from rlv_follow_flow, so searching the layout by field name will not find
      // them.
      QFSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.qfs_follow);
      if (swipeRefreshLayout == null) {
        id = R.id.qfs_follow;
        break missingId;
      }

      RecyclerView followFlowList = rootView.findViewById(R.id.rlv_follow_flow);
      if (followFlowList == null) {
        id = R.id.rlv_follow_flow;
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here, after all three lookups have passed.
      return new FragmentCommonChannelChildBinding((LinearLayout) rootView, mainTabBar,
          swipeRefreshLayout, followFlowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
