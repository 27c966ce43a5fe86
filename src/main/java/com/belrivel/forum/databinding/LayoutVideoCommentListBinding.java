/*
 * Holds typed references to the views of layout_video_comment_list, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind. bind looks up seven children
 * by id in order and fails fast on the first one that is missing, naming it in a
 * NullPointerException. containerLayout is not found by lookup but is the root itself, so it and
 * getRoot() are the same view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class LayoutVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout sayLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView sayText;

  private LayoutVideoCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull LinearLayout sayLayout,
      @NonNull RelativeLayout titleLayout, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView commentRecyclerView,
      @NonNull TextView numText, @NonNull TextView sayText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.sayLayout = sayLayout;
    this.titleLayout = titleLayout;
    this.loadingView = loadingView;
    this.containerLayout = containerLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.numText = numText;
    this.sayText = sayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes are resolved against
   * it. Attaching is left to addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCommentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if tv_num_comment_list is missing, the first five lookups have
    // passed and id is R.id.tv_num_comment_list.
    missingId: {
      id = R.id.iv_close_comment_list;
      ImageView closeImage = rootView.findViewById(R.id.iv_close_comment_list);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout_say_comment_list;
      LinearLayout sayLayout = rootView.findViewById(R.id.layout_say_comment_list);
      if (sayLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_comment_list;
      RelativeLayout titleLayout = rootView.findViewById(R.id.layout_title_comment_list);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.loadingView_comment_list;
      LoadingView loadingView = rootView.findViewById(R.id.loadingView_comment_list);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups have succeeded.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rv_comment_list;
      RecyclerView commentRecyclerView = rootView.findViewById(R.id.rv_comment_list);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num_comment_list;
      TextView numText = rootView.findViewById(R.id.tv_num_comment_list);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_say_comment_list;
      TextView sayText = rootView.findViewById(R.id.tv_say_comment_list);
      if (sayText == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and containerLayout refer to one
      // object.
      return new LayoutVideoCommentListBinding((RelativeLayout) rootView, closeImage, sayLayout,
          titleLayout, loadingView, containerLayout, commentRecyclerView, numText, sayText);
    }
    // This line is reached only through a break, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
