/*
 * Binds the fragment_pangolin_novel_or_video layout, a LinearLayout root with FrameLayout
 * containers, a MainTabBar, a ProgressBar and an AllowSwipeRefreshLayout. inflate builds the view
 * tree without attaching it, optionally adds it to the parent, then hands it to bind. bind
 * resolves seven children by ID in a fixed order and stops at the first one absent. The root is
 * exposed twice, through getRoot and through contentLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AllowSwipeRefreshLayout;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

public final class FragmentPangolinNovelOrVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout gridFrame;

  /**
   * Not looked up by ID: bind assigns the root view itself, so contentLayout == getRoot() always
   * holds.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MainTabBar mainTabBarCloud;

  @NonNull
  public final ProgressBar progressbarPangolin;

  /**
   * Filled from the view with ID sw_pangolin; the field name and the ID differ.
   */
  @NonNull
  public final AllowSwipeRefreshLayout pangolinSwipeRefreshLayout;

  @NonNull
  public final FrameLayout webLayoutPangolin;

  private FragmentPangolinNovelOrVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout gridFrame, @NonNull LinearLayout contentLayout,
      @NonNull MainTabBar mainTabBarCloud, @NonNull ProgressBar progressbarPangolin,
      @NonNull AllowSwipeRefreshLayout pangolinSwipeRefreshLayout,
      @NonNull FrameLayout webLayoutPangolin) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.fragmentContainer = fragmentContainer;
    this.gridFrame = gridFrame;
    this.contentLayout = contentLayout;
    this.mainTabBarCloud = mainTabBarCloud;
    this.progressbarPangolin = progressbarPangolin;
    this.pangolinSwipeRefreshLayout = pangolinSwipeRefreshLayout;
    this.webLayoutPangolin = webLayoutPangolin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pangolin_novel_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, and a break carries that ID out of the block. The
    // error therefore names the first missing view in the order fl_container, fragment_container,
    // grid_frame, mainTabBar_cloud, progressbar_pangolin, sw_pangolin, web_layout_pangolin.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      FrameLayout gridFrame = rootView.findViewById(id);
      if (gridFrame == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root that is not a LinearLayout raises
      // ClassCastException here rather than the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.mainTabBar_cloud;
      MainTabBar mainTabBarCloud = rootView.findViewById(id);
      if (mainTabBarCloud == null) {
        break missingId;
      }

      id = R.id.progressbar_pangolin;
      ProgressBar progressbarPangolin = rootView.findViewById(id);
      if (progressbarPangolin == null) {
        break missingId;
      }

      id = R.id.sw_pangolin;
      AllowSwipeRefreshLayout pangolinSwipeRefreshLayout = rootView.findViewById(id);
      if (pangolinSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_layout_pangolin;
      FrameLayout webLayoutPangolin = rootView.findViewById(id);
      if (webLayoutPangolin == null) {
        break missingId;
      }

      return new FragmentPangolinNovelOrVideoBinding((LinearLayout) rootView, flContainer,
          fragmentContainer, gridFrame, contentLayout, mainTabBarCloud, progressbarPangolin,
          pangolinSwipeRefreshLayout, webLayoutPangolin);
    }
    // getResourceName turns the stored int ID into its package:type/entry name; for example, a
    // missing grid_frame yields a message ending in id/grid_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
