/*
 * Binds the activity_popularity_list layout, whose root is a LinearLayout, to seven typed public
 * fields, including a PagerSlidingTabStrip, a ViewPager and a divider View. The root itself
 * doubles as llContent. Both inflate overloads produce the root and pass it to bind. bind resolves
 * the six child ids in order and throws at the first one missing, so callers never receive a
 * partially filled binding.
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

public final class ActivityPopularityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityPopularityListBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerTab, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlFinish, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dividerTab = dividerTab;
    this.llContent = llContent;
    this.rlFinish = rlFinish;
    this.tabLayout = tabLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. Attaching
    // is done below only when requested.
    View root = inflater.inflate(R.layout.activity_popularity_list, parent, false);
    // A null parent with attachToParent true would throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularityListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that could not be
    // found.
    missingId: {
      id = R.id.divider_tab;
      // No cast here, so a view of any type with this id passes; only absence leads to the
      // exception.
      View dividerTab = rootView.findViewById(id);
      if (dividerTab == null) {
        break missingId;
      }

      // llContent is the root itself, so it cannot be missing and equals the object returned by
      // getRoot.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is supplied both as the private root and as llContent.
      return new ActivityPopularityListBinding((LinearLayout) rootView, dividerTab, llContent,
          rlFinish, tabLayout, tvRight, tvTitle, vpContent);
    }
    // Converts the failing int id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
