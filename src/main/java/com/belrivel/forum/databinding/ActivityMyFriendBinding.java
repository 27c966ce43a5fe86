/*
 * Builds a typed holder for the layout activity_my_friend: a LinearLayout root with a finish
 * container, a material TabLayout, a title TextView and a ViewPager. inflate produces the tree and
 * passes it to bind. bind finds each child by ID and builds the holder only if none is missing;
 * otherwise it throws an exception naming the missing ID.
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

public final class ActivityMyFriendBinding implements ViewBinding {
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
   * Only bind calls this, after each view argument has passed its null check.
   */
  private ActivityMyFriendBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached with parent used for layout params; joining parent is done below and
    // depends on attachToRoot.
    View root = inflater.inflate(R.layout.activity_my_friend, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Checks run rl_finish, tabLayout, tv_title, viewpager; a null result exits the block with id
    // left at the ID that failed.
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

      // Same object as rootView; the cast throws ClassCastException for a root of another type.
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

      return new ActivityMyFriendBinding((LinearLayout) rootView, finishLayout, tabLayout,
          rootAlias, titleText, viewPager);
    }
    // Resolves the failed ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
