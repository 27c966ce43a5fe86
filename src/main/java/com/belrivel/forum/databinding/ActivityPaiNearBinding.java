/*
 * Binds the activity_pai_near layout to typed fields for its toolbar, title, filter and clear
 * icons, tab layout and view pager. inflate creates the view tree and hands it to bind, which
 * casts the root to LinearLayout, looks up the seven required ids in order, and either builds the
 * binding or throws naming the first id it could not find.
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

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

public final class ActivityPaiNearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivClearAddress;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPaiNearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView ivClearAddress, @NonNull ImageView ivFilter, @NonNull ImageView ivFinish,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivClearAddress = ivClearAddress;
    this.ivFilter = ivFilter;
    this.ivFinish = ivFinish;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiNearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pai_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiNearBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_clear_address;
      ImageView ivClearAddress = rootView.findViewById(id);
      if (ivClearAddress == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing-id path.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPaiNearBinding((LinearLayout) rootView, rootLayout, ivClearAddress,
          ivFilter, ivFinish, tabLayout, toolBar, tvTitle, viewpager);
    }
    // Resolves the failed id to its resource name; for example, if tool_bar is absent the message
    // ends in id/tool_bar, and tv_title and viewpager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
