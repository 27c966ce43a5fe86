/*
 * Binds fragment_home_video_list2 to typed fields. Its LinearLayout root holds a MainTabBar, a
 * PagerSlidingTabStrip and a ViewPager. Both inflate overloads pass through bind. bind finds the
 * three children by id in that order, then either builds the binding or throws, naming the first
 * one missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class FragmentHomeVideoList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  /**
   * This field is filled from the view with id vp_content, not from an id named after the field.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeVideoList2Binding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here. Attaching is left to the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_video_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoList2Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id and the block is left early.
    int id;
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the exception after the block name the view
      // that was absent.
      id = R.id.vp_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentHomeVideoList2Binding((LinearLayout) rootView, mainTabBar, tabLayout,
          viewPager);
    }
    // getResourceName maps the failed id to its resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
