/*
 * Binds the special-topic extra item, a LinearLayout holding a PagerSlidingTabStrip and a
 * NoHScrollFixedViewPager from the app's widget package. inflate builds item_special_topic_extra
 * and passes it to bind. bind looks up tabLayout and then viewpager_topic_extra, and a miss throws
 * a NullPointerException carrying the missing id's resource name. The binding only hands out the
 * two views and does not connect the strip to the pager itself.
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
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class ItemSpecialTopicExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final NoHScrollFixedViewPager viewpagerTopicExtra;

  private ItemSpecialTopicExtraBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull NoHScrollFixedViewPager viewpagerTopicExtra) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTopicExtra = viewpagerTopicExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_topic_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fixed: if both children are missing, only tabLayout is reported because
    // the break happens before the pager is searched.
    missingId: {
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_topic_extra;
      NoHScrollFixedViewPager viewpagerTopicExtra = rootView.findViewById(id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // children were found.
      return new ItemSpecialTopicExtraBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
