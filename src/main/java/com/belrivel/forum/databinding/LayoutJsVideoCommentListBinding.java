/*
 * Binds the views of layout_js_video_comment_list to typed fields: a full-video frame, back and
 * close icons, a LoadingView, a comment count TextView and a web FrameLayout. inflate creates the
 * tree and bind resolves six of the views by id. The content layout is taken from the root itself
 * instead of being looked up. Construction follows the same order as the other bindings: inflate,
 * then bind, then the private constructor, which stores each reference once.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class LayoutJsVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullVideoFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Refers to the same LinearLayout as rootView, so contentLayout and getRoot() always return one
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final FrameLayout webLayout;

  private LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullVideoFrame, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull LoadingView loadingView,
      @NonNull LinearLayout contentLayout, @NonNull TextView commentNumText,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.fullVideoFrame = fullVideoFrame;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.commentNumText = commentNumText;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens on the next line, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still set to the view that failed.
    missingId: {
      id = R.id.frame_full_video;
      FrameLayout fullVideoFrame = rootView.findViewById(id);
      if (fullVideoFrame == null) {
        break missingId;
      }

      id = R.id.iv_back_js_comment_list;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_close_js_comment_list;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingView_js_comment_list;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is not reassigned for contentLayout because no lookup takes place there, so the
      // sequence of reported ids goes straight from the loading view to this one.
      id = R.id.tv_num_js_comment_list;
      TextView commentNumText = rootView.findViewById(id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once above for contentLayout, so the
      // first cast throws if the root is not a LinearLayout.
      return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, fullVideoFrame,
          backButton, closeButton, loadingView, contentLayout, commentNumText, webLayout);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
