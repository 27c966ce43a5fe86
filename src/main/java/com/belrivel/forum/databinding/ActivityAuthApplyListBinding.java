/*
 * Turns the activity_auth_apply_list layout into typed view references. bind casts the root to
 * LinearLayout, then looks up the back area, a divider view, the title text, the
 * PagerSlidingTabStrip, the toolbar and the ViewPager, and builds the binding only when all six
 * are found. inflate produces the tree and feeds its root to bind, so both paths end in the same
 * checks. This class holds the tab strip and the pager but does not connect them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

/**
 * ActivityAuthApplyListBinding 类是申请列表页面视图绑定（ViewBinding）类
 */

public final class ActivityAuthApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;//根布局

  @NonNull
  public final RelativeLayout backButtonLayout;//点击退出当前页面

  /**
   * Typed as a plain View, so any view class with the divider_tab id passes the lookup.
   */
  @NonNull
  public final View dividerView;//标题栏分割线

  @NonNull
  public final TextView participateTitleText;//头部标题

  @NonNull
  public final PagerSlidingTabStrip tabStrip;//标签

  @NonNull
  public final Toolbar toolbar;//标题栏

  @NonNull
  public final ViewPager viewPager;//实现多标签联动

  /**
   * Private; bind is the only caller, and it passes non-null, already cast views.
   */
  private ActivityAuthApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout backButtonLayout,
      @NonNull View dividerView, @NonNull TextView participateTitleText,
      @NonNull PagerSlidingTabStrip tabStrip, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButtonLayout = backButtonLayout;
    this.dividerView = dividerView;
    this.participateTitleText = participateTitleText;
    this.tabStrip = tabStrip;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's root; with true, the inflater
    // would return the parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_auth_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthApplyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout backButtonLayout = rootView.findViewById(id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView participateTitleText = rootView.findViewById(id);
      if (participateTitleText == null) {
        break missingId;
      }

      // The id here is tabLayout, and the cast to PagerSlidingTabStrip comes from the assignment,
      // so a different view class under this id throws ClassCastException.
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAuthApplyListBinding((LinearLayout) rootView, rootLayout, backButtonLayout,
          dividerView, participateTitleText, tabStrip, toolbar, viewPager);
    }
    // Reached only through a break, with id holding the first lookup in order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
