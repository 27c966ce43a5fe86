/*
 * Builds a typed holder for the layout activity_my_forum, holding a LinearLayout root, a finish
 * container, a material TabLayout, a title TextView and a ViewPager. inflate creates the view tree
 * and hands it to bind, which checks each required child by ID. The holder is constructed only
 * when all children exist; otherwise an exception names the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

public final class ActivityMyForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityMyForumBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout rootAlias, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.tabLayout = tabLayout;
    this.rootAlias = rootAlias;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent gives the root its layout params; the root is added to parent by the explicit
    // addView below only when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_my_forum, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyForumBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Lookups run rl_finish, tabLayout, tv_title, viewpager; the first null breaks out with id
    // pointing at that view, e.g. a missing tv_title means the message names tv_title.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyForumBinding((LinearLayout) rootView, finishLayout, tabLayout,
          rootAlias, titleText, viewPager);
    }
    // Only reachable through a break, so id always names a view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
