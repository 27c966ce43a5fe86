/*
 * Holds typed references to the eleven child views of the infoflow_video_list_item layout, whose
 * root is a RelativeLayout. The inflate overloads create the tree from that layout and delegate to
 * bind, and bind looks up every child by id before calling the private constructor, so a returned
 * binding never holds a null field. bind can also wrap a tree that was already inflated. When a
 * child is absent, bind stops at the first missing id and throws with that id's resource name.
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
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class InfoflowVideoListItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final RLinearLayout rlBody;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvLookNumber;

  @NonNull
  public final TextView tvPraiseNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RImageView videoCover;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private InfoflowVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPraise, @NonNull ImageView praiseIcon,
      @NonNull RLinearLayout rlBody, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvLookNumber, @NonNull TextView tvPraiseNumber, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull RImageView videoCover) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.praiseIcon = praiseIcon;
    this.rlBody = rlBody;
    this.tvCommentNumber = tvCommentNumber;
    this.tvLookNumber = tvLookNumber;
    this.tvPraiseNumber = tvPraiseNumber;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; the explicit addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.infoflow_video_list_item, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowVideoListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Reaching the lines after this block means a lookup failed, because success returns from
    // inside it; id then holds the first id that was not found.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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

      id = R.id.praise_icon;
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RLinearLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      // Example: if ll_bottom through rl_body are all found but tv_comment_number is missing, id
      // is R.id.tv_comment_number when the break runs, and that name appears in the thrown
      // message.
      id = R.id.tv_comment_number;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      TextView tvLookNumber = rootView.findViewById(id);
      if (tvLookNumber == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView tvPraiseNumber = rootView.findViewById(id);
      if (tvPraiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails here
      // with ClassCastException.
      return new InfoflowVideoListItemBinding((RelativeLayout) rootView, llBottom, llComment,
          llPraise, praiseIcon, rlBody, tvCommentNumber, tvLookNumber, tvPraiseNumber, tvTag,
          tvTitle, videoCover);
    }
    // The numeric id is turned back into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
