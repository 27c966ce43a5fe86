/*
 * Binds a layout with a RelativeLayout root holding a LoadingView and a FrameLayout. inflate
 * creates and optionally attaches the tree, then bind looks up both children by id, loadingView
 * first, and returns the binding only when both are present.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class WebviewPlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout webLayout;

  private WebviewPlayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps one bind path for both cases;
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.webview_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPlayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only once loadingView was found, so if both children are missing the exception
      // names loadingView, not web_layout.
      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; another class throws ClassCastException after
      // both lookups succeed.
      return new WebviewPlayViewBinding((RelativeLayout) rootView, loadingView, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
