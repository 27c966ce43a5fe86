/*
 * Binds the fragment_home_forum layout, whose root is a SwipeRefreshLayout holding a coordinator
 * layout, a recycler view, a top forum header, and the header's image and text views. bind looks
 * each child up by id in a fixed order and throws with the resource name of the first one missing.
 * The swipeRefreshLayout field is not looked up: it is the root view itself, so it and getRoot
 * return the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class FragmentHomeForumBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RImageView imgForum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopForum;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvForumName;

  /**
   * The constructor receives the root twice, once as rootView and once as swipeRefreshLayout,
   * because the refresh container is the layout's top element.
   */
  private FragmentHomeForumBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RImageView imgForum, @NonNull ImageView ivArrow, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTopForum,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDescribe,
      @NonNull TextView tvEnter, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.imgForum = imgForum;
    this.ivArrow = ivArrow;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.rlTopForum = rlTopForum;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescribe = tvDescribe;
    this.tvEnter = tvEnter;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be the container that receives the view, since
    // addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_home_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeForumBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared. If img_forum exists but iv_arrow
      // does not, the exception names iv_arrow, and main_content through tv_forum_name are never
      // searched.
      id = R.id.img_forum;
      RImageView imgForum = rootView.findViewById(id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_forum;
      RelativeLayout rlTopForum = rootView.findViewById(id);
      if (rlTopForum == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup and no id update. id still holds
      // R.id.rl_top_forum at this point, but each later lookup sets its own id before it can
      // break.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = rootView.findViewById(id);
      if (tvForumName == null) {
        break missingId;
      }

      // The same root is passed as both rootView and swipeRefreshLayout, matching the cast made
      // above.
      return new FragmentHomeForumBinding((SwipeRefreshLayout) rootView, imgForum, ivArrow,
          mainContent, recyclerView, rlTopForum, swipeRefreshLayout, tvDescribe, tvEnter,
          tvForumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
