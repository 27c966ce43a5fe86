/*
 * Gives typed access to the activity_my_meet layout: a LinearLayout root holding a
 * PagerSlidingTabStrip, a ViewPager, a Toolbar with a TextView, an ImageView and a divider View.
 * inflate creates the tree and passes it to bind, which resolves each child by ID once and stores
 * it in a final field, so later access needs no lookups. bind throws before any binding is built
 * if the layout lacks any of the six IDs.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyMeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so a view of any type carrying this ID satisfies the binding.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMyMeetBinding(@NonNull LinearLayout rootView, @NonNull View dividerTab,
      @NonNull LinearLayout mainLayout, @NonNull ImageView rlFinish,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.mainLayout = mainLayout;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params, and attaching
    // goes through addView, so with attachToParent false the parent is never changed.
    View root = inflater.inflate(R.layout.activity_my_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // The labeled block is left by break only when a lookup fails, which skips the return and
    // falls through to the exception with id set. For example, a layout lacking both tabLayout and
    // vp_content reports tabLayout, because it is checked first.
    missingId: {
      View dividerTab = rootView.findViewById(R.id.divider_tab);
      if (dividerTab == null) {
        id = R.id.divider_tab;
        break missingId;
      }

      // mainLayout is the root cast again, not a child, so it and rootView refer to the same
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      ImageView rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      PagerSlidingTabStrip tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        id = R.id.tv_toolbar_title;
        break missingId;
      }

      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        id = R.id.vp_content;
        break missingId;
      }

      return new ActivityMyMeetBinding((LinearLayout) rootView, dividerTab, mainLayout, rlFinish,
          tabLayout, toolBar, tvToolbarTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
