/*
 * Builds a typed holder for the layout activity_my_gift: a LinearLayout root plus a divider, a
 * finish container, a PagerSlidingTabStrip, a title TextView and a ViewPager. The inflate
 * overloads create the tree and pass it to bind. bind verifies each child by ID before
 * constructing the holder, and throws naming the first missing ID if any lookup returns null.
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

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  /**
   * Typed as a plain View, so whatever view carries divider_tab satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final TextView titleText;

  private ActivityMyGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull View divider,
      @NonNull RelativeLayout finishLayout, @NonNull LinearLayout rootAlias,
      @NonNull PagerSlidingTabStrip tabStrip, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.divider = divider;
    this.finishLayout = finishLayout;
    this.rootAlias = rootAlias;
    this.tabStrip = tabStrip;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is handled by the addView below rather than by the inflater, so the value
    // passed to bind is always the layout's root.
    View root = inflater.inflate(R.layout.activity_my_gift, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Lookups run divider_tab, rl_finish, tabLayout, tv_title, vp_content; a null result breaks
    // out with id still naming that view.
    missingId: {
      id = R.id.divider_tab;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The pager is looked up last, even though it is the first view argument the constructor
      // takes.
      id = R.id.vp_content;
      ViewPager contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      // The constructor's argument order differs from the lookup order above, so each argument is
      // matched to its parameter by name.
      return new ActivityMyGiftBinding((LinearLayout) rootView, contentViewPager, divider,
          finishLayout, rootAlias, tabStrip, titleText);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
