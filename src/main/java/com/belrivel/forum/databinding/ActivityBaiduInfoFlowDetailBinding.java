/*
 * Turns a detail-screen layout into typed view references: a content container and a bottom bar of
 * comment, like, share and red-packet controls. bind casts the root to RelativeLayout and then
 * looks up fourteen children by id, one at a time. The first null lookup stops the search and
 * becomes the exception message, so a binding exists only when all fourteen are present. inflate
 * builds the tree from the layout resource and always routes through bind, so inflated views and
 * views passed in directly go through the same checks.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * ActivityBaiduInfoFlowDetailBinding 类是信息流详情页面视图绑定（ViewBinding）类
 */

public final class ActivityBaiduInfoFlowDetailBinding implements ViewBinding {
  /**
   * The same object as rootLayout; getRoot returns it typed as RelativeLayout, narrowing
   * ViewBinding's View return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;//根布局

  @NonNull
  public final FrameLayout containerLayout;//内容容器

  @NonNull
  public final ImageView commentImage;//“评论”按钮图片

  @NonNull
  public final ImageView likeImage;//“点赞”按钮图片

  @NonNull
  public final ImageView redPacketImage;//“红包”按钮图片

  @NonNull
  public final LinearLayout bottomBarLayout;//底部栏根布局

  @NonNull
  public final LinearLayout writeCommentLayout;//书写评论的线性布局

  @NonNull
  public final RelativeLayout commentLayout;//“评论”按钮外层布局

  @NonNull
  public final TextView commentCountText;//评论数

  @NonNull
  public final ImageView shareImage;//“转发”按钮图片

  @NonNull
  public final RelativeLayout shareLayout;//“转发”按钮外层布局

  @NonNull
  public final ImageView writeCommentImage;//书写评论的图标

  @NonNull
  public final TextView likeCountText;//点赞数

  @NonNull
  public final RelativeLayout likeLayout;//“点赞”按钮外层布局

  @NonNull
  public final RelativeLayout redPacketLayout;//“红包”按钮外层布局

  /**
   * Takes sixteen views, with the root passed twice and the rest in the same order that bind looks
   * them up; it is private so only bind can call it.
   */
  private ActivityBaiduInfoFlowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout containerLayout,
      @NonNull ImageView commentImage, @NonNull ImageView likeImage,
      @NonNull ImageView redPacketImage, @NonNull LinearLayout bottomBarLayout,
      @NonNull LinearLayout writeCommentLayout, @NonNull RelativeLayout commentLayout,
      @NonNull TextView commentCountText, @NonNull ImageView shareImage,
      @NonNull RelativeLayout shareLayout, @NonNull ImageView writeCommentImage,
      @NonNull TextView likeCountText, @NonNull RelativeLayout likeLayout,
      @NonNull RelativeLayout redPacketLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.commentImage = commentImage;
    this.likeImage = likeImage;
    this.redPacketImage = redPacketImage;
    this.bottomBarLayout = bottomBarLayout;
    this.writeCommentLayout = writeCommentLayout;
    this.commentLayout = commentLayout;
    this.commentCountText = commentCountText;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.writeCommentImage = writeCommentImage;
    this.likeCountText = likeCountText;
    this.likeLayout = likeLayout;
    this.redPacketLayout = redPacketLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching manually
    // afterwards keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.activity_baidu_info_flow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups run top to bottom, each setting id first. For example, if fl_container and
      // imv_comment are found but imv_like is not, the block is left with id equal to
      // R.id.imv_like, and the eleven later views are never searched.
      id = R.id.fl_container;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.imv_comment;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView likeImage = rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView redPacketImage = rootView.findViewById(id);
      if (redPacketImage == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so this id must name a LinearLayout or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.lin_poi_detail_bottom;
      LinearLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout writeCommentLayout = rootView.findViewById(id);
      if (writeCommentLayout == null) {
        break missingId;
      }

      id = R.id.pai_comment;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.pai_comment_num;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.pai_share;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.pai_write_comment;
      ImageView writeCommentImage = rootView.findViewById(id);
      if (writeCommentImage == null) {
        break missingId;
      }

      id = R.id.pai_zan_num;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.rl_pai_detail_like;
      RelativeLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout redPacketLayout = rootView.findViewById(id);
      if (redPacketLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as rootLayout.
      return new ActivityBaiduInfoFlowDetailBinding((RelativeLayout) rootView, rootLayout,
          containerLayout, commentImage, likeImage, redPacketImage, bottomBarLayout,
          writeCommentLayout, commentLayout, commentCountText, shareImage, shareLayout,
          writeCommentImage, likeCountText, likeLayout, redPacketLayout);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
