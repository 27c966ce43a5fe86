/*
 * Holds typed references to the views of the item_my_draft_uploading layout, whose root is an
 * RRelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id and builds the instance through the private constructor, the
 * only way one is made. A missing child makes bind throw with the child's resource name, so an
 * instance never holds a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftUploadingBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView cancel;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivVideoBegin;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RRelativeLayout rrRootview;

  @NonNull
  public final TextView tvProgressTip;

  private ItemMyDraftUploadingBinding(@NonNull RRelativeLayout rootView,
      @NonNull RTextView cancel, @NonNull RImageView ivPic, @NonNull ImageView ivVideoBegin,
      @NonNull LinearLayout llPro, @NonNull ProgressBar progress, @NonNull RelativeLayout rlImage,
      @NonNull RRelativeLayout rrRootview, @NonNull TextView tvProgressTip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivPic = ivPic;
    this.ivVideoBegin = ivVideoBegin;
    this.llPro = llPro;
    this.progress = progress;
    this.rlImage = rlImage;
    this.rrRootview = rrRootview;
    this.tvProgressTip = tvProgressTip;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDraftUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so the parent only provides
    // layout params during inflation. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_my_draft_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftUploadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.cancel;
      RTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.ll_pro;
      LinearLayout llPro = rootView.findViewById(id);
      if (llPro == null) {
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

      // The root itself fills rrRootview. This cast sits between lookups, so a root that is not an
      // RRelativeLayout throws ClassCastException before tv_progress_tip is ever checked.
      RRelativeLayout rrRootview = (RRelativeLayout) rootView;

      id = R.id.tv_progress_tip;
      TextView tvProgressTip = rootView.findViewById(id);
      if (tvProgressTip == null) {
        break missingId;
      }

      return new ItemMyDraftUploadingBinding((RRelativeLayout) rootView, cancel, ivPic,
          ivVideoBegin, llPro, progress, rlImage, rrRootview, tvProgressTip);
    }
    // Reached only through a break. The message carries the resource name of the first missing id
    // in lookup order; for example, a layout lacking both progress and rl_image reports progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
