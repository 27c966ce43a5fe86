/*
 * Binds the layout R.layout.fragment_channel_inside: a LinearLayout root with nine descendants,
 * among them a NestedCoordinatorLayout, a NestedAppBarLayout, a CustomRecyclerView, a
 * QFSwipeRefreshLayout, a TitleBar and a NoHScrollFixedViewPager. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the views in a fixed sequence and throws a
 * NullPointerException naming the first id it cannot find. Its ids match the channel binding's,
 * except that child_appbar and nestedcoordinatorlayout replace parent_appbar and
 * coordinatorlayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.channel.coodinator.NestedAppBarLayout;
import com.belrivel.forum.wedgit.channel.coodinator.NestedCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class FragmentChannelInsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedAppBarLayout childAppbar;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedCoordinatorLayout nestedcoordinatorlayout;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager channelPager;

  /**
   * The constructor is private, so only bind can create an instance, and only after all nine null
   * checks.
   */
  private FragmentChannelInsideBinding(@NonNull LinearLayout rootView,
      @NonNull NestedAppBarLayout childAppbar, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull NestedCoordinatorLayout nestedcoordinatorlayout,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull TitleBar titlebar, @NonNull NoHScrollFixedViewPager channelPager) {
    this.rootView = rootView;
    this.childAppbar = childAppbar;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.nestedcoordinatorlayout = nestedcoordinatorlayout;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.titlebar = titlebar;
    this.channelPager = channelPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent, when given, only shapes layout
    // params. addView then attaches on request, and attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_channel_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelInsideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      // This is the first lookup. If the layout lacks several ids, only the earliest in this
      // sequence is reported, so fixing one may reveal the next on the following run.
      id = R.id.child_appbar;
      NestedAppBarLayout childAppbar = (NestedAppBarLayout) rootView.findViewById(id);
      if (childAppbar == null) {
        break missingId;
      }

      id = R.id.divider_title;
      // There is no cast, so a view of any type with id divider_title satisfies this check.
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      // The field keeps the id's all-lowercase spelling nestedcoordinatorlayout, while
      // channelPager below is read from vp_channel.
      id = R.id.nestedcoordinatorlayout;
      NestedCoordinatorLayout nestedcoordinatorlayout =
          (NestedCoordinatorLayout) rootView.findViewById(id);
      if (nestedcoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = (CustomRecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = (QFSwipeRefreshLayout) rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = (TitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_channel;
      // findViewById searches the whole subtree under the root, so how deeply the pager is nested
      // in the layout does not matter.
      NoHScrollFixedViewPager channelPager = (NoHScrollFixedViewPager) rootView.findViewById(id);
      if (channelPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after every child lookup. A root of the
      // wrong type therefore fails with ClassCastException rather than the missing-view exception.
      return new FragmentChannelInsideBinding((LinearLayout) rootView, childAppbar, dividerTitle,
          llContent, mainTabBar, nestedcoordinatorlayout, rvContent, srfRefresh, titlebar,
          channelPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
