/*
 * Wraps an inflated fragment_chat view tree in typed references to its divider, tab bar and pager,
 * so callers skip repeated lookups. Both inflate overloads build the tree and pass it to bind,
 * which resolves each required child once and, at the first one absent, throws with that view's
 * resource name. bind also works on a tree inflated elsewhere, but the root must be a LinearLayout
 * because it backs both getRoot and rootContainer.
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

/**
 * All fields are final and set once, so an instance stays tied to the tree it was bound from, and
 * a newly inflated tree needs a new bind call.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChatBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull LinearLayout rootContainer, @NonNull MainTabBar mainTabBar,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.rootContainer = rootContainer;
    this.mainTabBar = mainTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout params, and the add happens
    // below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // No lookup is done for rootContainer: the root itself is cast, so it and rootLayout hold
      // the same object, and a root of another class throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      MainTabBar mainTabBar = rootView.findViewById(R.id.mainTabBar);
      if (mainTabBar == null) {
        id = R.id.mainTabBar;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, divider, rootContainer, mainTabBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
