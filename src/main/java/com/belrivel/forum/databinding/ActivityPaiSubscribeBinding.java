/*
 * Binds the views of the activity_pai_subscribe layout into typed fields: a Toolbar, an ImageView,
 * a TextView, a TabLayout and a ViewPager. inflate builds the tree from that layout and passes it
 * to bind, which finds each required child by id before the private constructor runs. The first id
 * not found raises a NullPointerException carrying its resource name. The root must be a
 * LinearLayout, which bind casts and stores both as rootView and as linearLayout.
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

public final class ActivityPaiSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  /**
   * This holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout subscribeTabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPaiSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout subscribeTabLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.linearLayout = linearLayout;
    this.subscribeTabLayout = subscribeTabLayout;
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
  public static ActivityPaiSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only shapes the root's layout params. Attaching is done by the
    // explicit addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pai_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiSubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id naming the first missing
    // child. For example, with iv_finish present and subscribe_tabLayout absent, the report names
    // subscribe_tabLayout and tool_bar is never looked up.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a LinearLayout fails
      // here with ClassCastException, before the later lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.subscribe_tabLayout;
      TabLayout subscribeTabLayout = rootView.findViewById(id);
      if (subscribeTabLayout == null) {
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

      return new ActivityPaiSubscribeBinding((LinearLayout) rootView, ivFinish, linearLayout,
          subscribeTabLayout, toolBar, tvTitle, viewpager);
    }
    // Reached only through a break, since every successful path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
