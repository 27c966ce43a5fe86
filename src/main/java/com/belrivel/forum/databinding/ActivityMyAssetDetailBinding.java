/*
 * Builds a typed holder for the layout activity_my_asset_detail: a LinearLayout root with a finish
 * container, a PagerSlidingTabStrip, a toolbar and a ViewPager. The inflate overloads create the
 * view tree and pass it to bind, which resolves every child by ID. A holder is only constructed
 * once all four lookups succeed. A missing view makes bind throw an exception naming its ID, so
 * callers get no partially filled instance.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyAssetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyAssetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishLayout, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull LinearLayout rootAlias, @NonNull Toolbar toolBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.finishLayout = finishLayout;
    this.tabStrip = tabStrip;
    this.rootAlias = rootAlias;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not forwarded to the inflater; the root is inflated detached and then added
    // to parent manually, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_asset_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetDetailBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Lookups run in the order rl_finish, tabLayout, tool_bar, viewpager; the first null one exits
    // the block with id set to it.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      // Same object as rootView, typed as LinearLayout.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyAssetDetailBinding((LinearLayout) rootView, finishLayout, tabStrip,
          rootAlias, toolBar, viewPager);
    }
    // Reached only via break, so id is the ID of the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
