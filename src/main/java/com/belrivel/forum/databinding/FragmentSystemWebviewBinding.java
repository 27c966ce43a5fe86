/*
 * Binds the fragment_system_webview layout, a RelativeLayout root holding a BottomReplayComponent,
 * two FrameLayouts, a MainTabBar, a ProgressBar, a child RelativeLayout and an
 * AllowSwipeRefreshLayout. inflate builds the tree unattached, adds it to the parent only on
 * request, then calls bind. bind resolves seven children by ID in order and throws naming the
 * first absent one. contentLayout is not a child but the root itself.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AllowSwipeRefreshLayout;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.custom.BottomReplayComponent;

public final class FragmentSystemWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomReplayComponent bottomReplayComponent;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relNoVideo;

  /**
   * Holds the root view, so contentLayout == getRoot(); the other RelativeLayout field,
   * relNoVideo, is a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AllowSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout webLayout;

  private FragmentSystemWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomReplayComponent bottomReplayComponent, @NonNull FrameLayout frameFullVideo,
      @NonNull MainTabBar mainTabBar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relNoVideo, @NonNull RelativeLayout contentLayout,
      @NonNull AllowSwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottomReplayComponent = bottomReplayComponent;
    this.frameFullVideo = frameFullVideo;
    this.mainTabBar = mainTabBar;
    this.progressBar = progressBar;
    this.relNoVideo = relNoVideo;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the later addView does the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID a failure reports: bottom_replay_component, frame_full_video,
    // mainTabBar, progressbar, rel_novideo, swipeRefreshLayout, web_layout. For example, if only
    // progressbar and web_layout are absent, the message names progressbar.
    missingId: {
      id = R.id.bottom_replay_component;
      BottomReplayComponent bottomReplayComponent = rootView.findViewById(id);
      if (bottomReplayComponent == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      // The ID is progressbar in lower case, while the field is progressBar.
      id = R.id.progressbar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_novideo;
      RelativeLayout relNoVideo = rootView.findViewById(id);
      if (relNoVideo == null) {
        break missingId;
      }

      // Assigned from the root by a cast rather than a lookup, so it cannot trigger the
      // missing-view path, and id still holds R.id.rel_novideo at this point.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      AllowSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      return new FragmentSystemWebviewBinding((RelativeLayout) rootView, bottomReplayComponent,
          frameFullVideo, mainTabBar, progressBar, relNoVideo, contentLayout, swipeRefreshLayout,
          webLayout);
    }
    // getResourceName turns the int in id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
