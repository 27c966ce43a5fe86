/*
 * Binds the activity_video_view layout, whose root is a LinearLayout, to final typed fields. Both
 * inflate overloads inflate the layout, attach it only on request, and call bind. bind checks nine
 * child ids in a fixed order, stops at the first one that is absent, and otherwise builds the
 * instance through the private constructor. This binding has no container field, so callers reach
 * the root only through getRoot.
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
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityVideoViewBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RImageView ivAvatar;

  @NonNull public final ImageView ivBottomPraise;

  @NonNull public final ImageView ivComment;

  @NonNull public final RelativeLayout rlBottomPraise;

  @NonNull public final RLinearLayout rlComment;

  @NonNull public final RelativeLayout rlCommentIcon;

  @NonNull public final RelativeLayout rlShare;

  @NonNull public final RecyclerView rvList;

  @NonNull public final TextView tvBottomCommentsNum;

  /**
   * Only bind calls this, after all nine lookups have returned non-null. It stores the references
   * without checking them again.
   */
  private ActivityVideoViewBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivAvatar,
      @NonNull ImageView ivBottomPraise, @NonNull ImageView ivComment,
      @NonNull RelativeLayout rlBottomPraise, @NonNull RLinearLayout rlComment,
      @NonNull RelativeLayout rlCommentIcon, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvList, @NonNull TextView tvBottomCommentsNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBottomPraise = ivBottomPraise;
    this.ivComment = ivComment;
    this.rlBottomPraise = rlBottomPraise;
    this.rlComment = rlComment;
    this.rlCommentIcon = rlCommentIcon;
    this.rlShare = rlShare;
    this.rvList = rvList;
    this.tvBottomCommentsNum = tvBottomCommentsNum;
  }

  /**
   * Returns the root view passed to bind. No other field refers to it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag gives the root layout params built from parent, and
    // lets inflate return the layout's own root. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    // No container alias is taken here, so the root is cast to LinearLayout only in the return,
    // after all nine lookups succeed. A root of another type passes every check and then fails
    // with a ClassCastException.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById takes its type from this assignment. A view with this id of an incompatible
      // type throws a ClassCastException rather than being reported as missing.
      RImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bottom_praise;
      ImageView ivBottomPraise = rootView.findViewById(id);
      if (ivBottomPraise == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.rl_bottom_praise;
      RelativeLayout rlBottomPraise = rootView.findViewById(id);
      if (rlBottomPraise == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RLinearLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_comment_icon;
      RelativeLayout rlCommentIcon = rootView.findViewById(id);
      if (rlCommentIcon == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comments_num;
      TextView tvBottomCommentsNum = rootView.findViewById(id);
      if (tvBottomCommentsNum == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null and
      // matches the @NonNull fields.
      return new ActivityVideoViewBinding((LinearLayout) rootView, ivAvatar, ivBottomPraise,
          ivComment, rlBottomPraise, rlComment, rlCommentIcon, rlShare, rvList, tvBottomCommentsNum);
    }
    // Example: if iv_avatar through rv_list are all found but tv_bottom_comments_num is not, id
    // holds R.id.tv_bottom_comments_num and the message ends with id/tv_bottom_comments_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
