/*
 * Binds fragment_home_video_list to typed fields. Its LinearLayout root holds a
 * PagerSlidingTabStrip and a ViewPager. inflate creates the view, adds it to parent only on
 * request, and passes it to bind. bind finds the two children in order and throws on the first one
 * that is missing.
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
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class FragmentHomeVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so nothing is attached and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with attach false, so its layout params apply and the explicit addView step
    // controls attaching.
    View root = inflater.inflate(R.layout.fragment_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoListBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource id and the block is left early.
    int id;
    missingId: {
      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ViewPager is found under the id vp_content. If only this lookup fails, id still holds
      // vp_content when the block is left.
      id = R.id.vp_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found, so the cast of the root is the only step that can still fail,
      // with ClassCastException.
      return new FragmentHomeVideoListBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Runs only after a break. It turns the recorded id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
