/*
 * Binds the views of the item_my_draft_uploading_detail layout into final fields: an
 * RRelativeLayout root with two image views, a progress bar, a relative layout and two text views.
 * Inflation goes through inflate, which defers to bind. bind checks the children by id in a fixed
 * order, reuses the root as rrRootview, and only then calls the private constructor, so every
 * field is set whenever an instance exists.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemMyDraftUploadingDetailBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivVideoBegin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RRelativeLayout rrRootview;

  @NonNull
  public final TextView tvSate;

  @NonNull
  public final TextView tvTip;

  private ItemMyDraftUploadingDetailBinding(@NonNull RRelativeLayout rootView,
      @NonNull RImageView ivPic, @NonNull ImageView ivVideoBegin, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlImage, @NonNull RRelativeLayout rrRootview,
      @NonNull TextView tvSate, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVideoBegin = ivVideoBegin;
    this.progress = progress;
    this.rlImage = rlImage;
    this.rrRootview = rrRootview;
    this.tvSate = tvSate;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDraftUploadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftUploadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching. The root is added manually only when asked,
    // and the result is always the binding, never the parent.
    View root = inflater.inflate(R.layout.item_my_draft_uploading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftUploadingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: leaving it by break skips the return and reaches the exception with the
    // current id.
    missingId: {
      id = R.id.iv_pic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_begin;
      ImageView ivVideoBegin = rootView.findViewById(id);
      if (ivVideoBegin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // The root is taken as rrRootview without a lookup. For a root of another type this cast
      // throws ClassCastException before tv_sate and tv_tip are checked.
      RRelativeLayout rrRootview = (RRelativeLayout) rootView;

      id = R.id.tv_sate;
      TextView tvSate = rootView.findViewById(id);
      if (tvSate == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemMyDraftUploadingDetailBinding((RRelativeLayout) rootView, ivPic, ivVideoBegin,
          progress, rlImage, rrRootview, tvSate, tvTip);
    }
    // For example, a layout without tv_tip but with all earlier views yields a message ending in
    // the resource name of tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
