/*
 * Holds typed references to the fourteen child views of the infoflow_top_video_play layout, whose
 * root is a LinearLayout, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which finds each child by id and creates the
 * instance through the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. Every field is set once at construction and never reassigned, and a missing
 * child makes bind throw instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.playvideo.ContentPayVideoPlayView;
import com.belrivel.forum.wedgit.playvideo.WebViewPlayView;

public final class InfoflowTopVideoPlayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final ContentPayVideoPlayView playVideo;

  @NonNull
  public final RelativeLayout rlHasTitleTop;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvJianjianTitle;

  @NonNull
  public final TextView tvPraiseNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final WebViewPlayView webPlayView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling it.
   */
  private InfoflowTopVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPraise, @NonNull ImageView ivShare, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPraise, @NonNull ContentPayVideoPlayView playVideo,
      @NonNull RelativeLayout rlHasTitleTop, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvJianjianTitle, @NonNull TextView tvPraiseNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvViewCount,
      @NonNull WebViewPlayView webPlayView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.playVideo = playVideo;
    this.rlHasTitleTop = rlHasTitleTop;
    this.tvCommentNumber = tvCommentNumber;
    this.tvJianjianTitle = tvJianjianTitle;
    this.tvPraiseNumber = tvPraiseNumber;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvViewCount = tvViewCount;
    this.webPlayView = webPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: a non-null parent only supplies layout params for the root, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.infoflow_top_video_play, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The block returns on success, so the lines after it run only when a lookup failed. Lookups
    // run in field order and stop at the first miss.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found but iv_praise is not, this break leaves id equal to
      // R.id.iv_praise, and the exception below names iv_praise while later ids are never checked.
      id = R.id.iv_praise;
      ImageView ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.play_video;
      ContentPayVideoPlayView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.rl_has_title_top;
      RelativeLayout rlHasTitleTop = rootView.findViewById(id);
      if (rlHasTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_jianjian_title;
      TextView tvJianjianTitle = rootView.findViewById(id);
      if (tvJianjianTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView tvPraiseNumber = rootView.findViewById(id);
      if (tvPraiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = rootView.findViewById(id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.web_play_view;
      WebViewPlayView webPlayView = rootView.findViewById(id);
      if (webPlayView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here, after all fourteen lookups succeeded.
      return new InfoflowTopVideoPlayBinding((LinearLayout) rootView, ivBack, ivPraise, ivShare,
          llComment, llPraise, playVideo, rlHasTitleTop, tvCommentNumber, tvJianjianTitle,
          tvPraiseNumber, tvTitle, tvTopTitle, tvViewCount, webPlayView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it reports a layout
    // that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
