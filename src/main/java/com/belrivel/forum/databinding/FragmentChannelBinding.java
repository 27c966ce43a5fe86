/*
 * Binds the layout R.layout.fragment_channel: a LinearLayout root with nine descendant views,
 * among them a ScrollListenCoordinatorLayout, an AppBarLayout, a CustomRecyclerView, a
 * QFSwipeRefreshLayout, a TitleBar and a NoHScrollFixedViewPager. Both inflate overloads end in
 * bind. bind looks the views up one by one and throws a NullPointerException naming the first id
 * that findViewById cannot find. The instance is built only after every lookup succeeds, so its
 * public fields never hold null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.channel.coodinator.ScrollListenCoordinatorLayout;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollListenCoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final NoHScrollFixedViewPager channelPager;

  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListenCoordinatorLayout coordinatorLayout, @NonNull View dividerTitle,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull AppBarLayout appBar, @NonNull CustomRecyclerView rvContent,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull TitleBar titlebar,
      @NonNull NoHScrollFixedViewPager channelPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerTitle = dividerTitle;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.appBar = appBar;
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
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with attachToParent false, so the returned root
    // has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only if asked, so the parent still informs layout
    // params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      // Several fields have names that differ from their ids: coordinatorLayout comes from
      // coordinatorlayout, appBar from parent_appbar and channelPager from vp_channel. Search the
      // layout by id, not by field name.
      id = R.id.coordinatorlayout;
      ScrollListenCoordinatorLayout coordinatorLayout =
          (ScrollListenCoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider_title;
      // This view is left as a View with no cast, so a view of any type carrying this id is
      // accepted.
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The all-forum and inside-channel bindings also look up the mainTabBar id. Each binding
      // searches only under its own root, so the ids do not clash.
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_appbar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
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
      NoHScrollFixedViewPager channelPager = (NoHScrollFixedViewPager) rootView.findViewById(id);
      if (channelPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. The other casts
      // likewise throw ClassCastException, not the missing-view exception, when a found view has
      // another type.
      return new FragmentChannelBinding((LinearLayout) rootView, coordinatorLayout, dividerTitle,
          llContent, mainTabBar, appBar, rvContent, srfRefresh, titlebar, channelPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
