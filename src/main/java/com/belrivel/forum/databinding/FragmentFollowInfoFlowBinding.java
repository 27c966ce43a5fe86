/*
 * Binds the follow info-flow layout and exposes its tab bar, swipe-refresh container and
 * RecyclerView as final fields. inflate builds the view tree and hands it to bind. bind resolves
 * the three ids in a fixed order and constructs the binding only when all three are found.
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

public final class FragmentFollowInfoFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the private constructor, which only bind calls after its
   * null checks, so none is null on a returned binding.
   */
  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final QFSwipeRefreshLayout qfsFollow;

  @NonNull
  public final RecyclerView rlvFollowFlow;

  private FragmentFollowInfoFlowBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout qfsFollow,
      @NonNull RecyclerView rlvFollowFlow) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.qfsFollow = qfsFollow;
    this.rlvFollowFlow = rlvFollowFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent layout params are made for the
    // root and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_info_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if mainTabBar is found but qfs_follow is not,
      // id still holds qfs_follow, the exception names it, and rlv_follow_flow is never searched.
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.qfs_follow;
      QFSwipeRefreshLayout qfsFollow = rootView.findViewById(id);
      if (qfsFollow == null) {
        break missingId;
      }

      id = R.id.rlv_follow_flow;
      RecyclerView rlvFollowFlow = rootView.findViewById(id);
      if (rlvFollowFlow == null) {
        break missingId;
      }

      return new FragmentFollowInfoFlowBinding((LinearLayout) rootView, mainTabBar, qfsFollow,
          rlvFollowFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
