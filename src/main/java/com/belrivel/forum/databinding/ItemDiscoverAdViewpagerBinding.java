/*
 * Binds the item_discover_ad_viewpager layout, whose root is a LinearLayout holding a line view, a
 * RelativeLayout container, a CircleIndicator and a CyclePaiViewPager. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up four ids in a fixed order and throws
 * a NullPointerException naming the first id not found. Callers get one object through which to
 * reach the pager and its indicator together, and getRoot returns the outer LinearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;

public final class ItemDiscoverAdViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the ad_line id satisfies the lookup.
   */
  @NonNull
  public final View adLine;

  @NonNull
  public final RelativeLayout discoverViewpagerLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CyclePaiViewPager viewpager;

  private ItemDiscoverAdViewpagerBinding(@NonNull LinearLayout rootView, @NonNull View adLine,
      @NonNull RelativeLayout discoverViewpagerLayout, @NonNull CircleIndicator indicator,
      @NonNull CyclePaiViewPager viewpager) {
    this.rootView = rootView;
    this.adLine = adLine;
    this.discoverViewpagerLayout = discoverViewpagerLayout;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent separately decides whether the root
    // is added to it.
    View root = inflater.inflate(R.layout.item_discover_ad_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverAdViewpagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ad_line;
      View adLine = rootView.findViewById(id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.discover_viewpager_layout;
      RelativeLayout discoverViewpagerLayout = rootView.findViewById(id);
      if (discoverViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById's result is cast to CyclePaiViewPager by this assignment. A view with id
      // viewpager of another class fails here with ClassCastException, not with the missing-view
      // message.
      CyclePaiViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ItemDiscoverAdViewpagerBinding((LinearLayout) rootView, adLine,
          discoverViewpagerLayout, indicator, viewpager);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
