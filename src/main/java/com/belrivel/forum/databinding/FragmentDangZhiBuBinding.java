/*
 * Inflates or wraps the fragment_dang_zhi_bu layout and exposes its root FrameLayout and thirteen
 * required child views as final fields. Callers either call inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree that is already inflated. bind looks up
 * each ID in a fixed order and stops at the first one not found, turning that ID into a
 * NullPointerException that names it. Because the constructor runs only after every lookup has
 * succeeded, each returned instance has all of its fields set. The instance only holds references
 * and does no further work.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class FragmentDangZhiBuBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot so the whole tree can be
   * attached or returned as one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomRecyclerView heardRecycleview;

  @NonNull
  public final ImageView ivKong;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final NestedScrollView nestEmpty;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTabBar;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentDangZhiBuBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomRecyclerView heardRecycleview, @NonNull ImageView ivKong,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTopbar,
      @NonNull MainTabBar mainTabBar, @NonNull NestedScrollView nestEmpty,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTabBar,
      @NonNull QFSwipeRefreshLayout srfRefresh, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull View viewBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.heardRecycleview = heardRecycleview;
    this.ivKong = ivKong;
    this.llContent = llContent;
    this.llTopbar = llTopbar;
    this.mainTabBar = mainTabBar;
    this.nestEmpty = nestEmpty;
    this.rlBack = rlBack;
    this.rlTabBar = rlTabBar;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.viewBar = viewBar;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent only supplies layout params here, and
    // the explicit addView below does the attaching, so the returned root is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the message below reports.
    int id;
    // Labeled block: any lookup that returns null breaks out past the return, so control reaches
    // the throw only when a view is missing. For example, if appBar is found but heard_recycleview
    // is not, id still equals R.id.heard_recycleview when the exception is built.
    missingId: {
      id = R.id.appBar;
      // findViewById searches rootView and all its descendants, so the order of the checks only
      // decides which missing ID is reported first. A null rootView fails here with a
      // NullPointerException.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.heard_recycleview;
      CustomRecyclerView heardRecycleview = rootView.findViewById(id);
      if (heardRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_kong;
      ImageView ivKong = rootView.findViewById(id);
      if (ivKong == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.nest_empty;
      NestedScrollView nestEmpty = rootView.findViewById(id);
      if (nestEmpty == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_tab_bar;
      RelativeLayout rlTabBar = rootView.findViewById(id);
      if (rlTabBar == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. The
      // arguments follow the constructor's parameter order, which matches the field order.
      return new FragmentDangZhiBuBinding((FrameLayout) rootView, appBar, heardRecycleview, ivKong,
          llContent, llTopbar, mainTabBar, nestEmpty, rlBack, rlTabBar, srfRefresh, tabLayout,
          viewBar, viewpager);
    }
    // getResourceName turns the numeric ID into its resource name, so the message points at the
    // view in the layout rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
