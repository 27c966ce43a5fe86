/*
 * Gives typed access to every view that a caller of the activity_start layout needs. The two
 * inflate methods build the view tree and pass its root to bind. bind finds each required child by
 * id and hands them all to the private constructor, so a finished instance holds only non-null
 * views. The rlRoot field is not found by lookup: it is the root view itself, so rlRoot and
 * getRoot() return the same object. An instance never changes after it is built and refers to the
 * same views for as long as that tree is in use.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.LightningConstraintLayout;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final CheckBox cbVoice;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LightningConstraintLayout rlWatchAd;

  @NonNull
  public final ImageView sdvCloudAd;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final AliyunRenderView videoView;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPass,
      @NonNull CheckBox cbVoice, @NonNull FrameLayout flLayout, @NonNull ImageView imgLogo,
      @NonNull ImageView imgStart, @NonNull ImageView ivArrow, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlRoot, @NonNull LightningConstraintLayout rlWatchAd,
      @NonNull ImageView sdvCloudAd, @NonNull TextView tvAdTag, @NonNull TextView tvWatchAd,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.cbVoice = cbVoice;
    this.flLayout = flLayout;
    this.imgLogo = imgLogo;
    this.imgStart = imgStart;
    this.ivArrow = ivArrow;
    this.rlLogo = rlLogo;
    this.rlRoot = rlRoot;
    this.rlWatchAd = rlWatchAd;
    this.sdvCloudAd = sdvCloudAd;
    this.tvAdTag = tvAdTag;
    this.tvWatchAd = tvWatchAd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params,
    // and attaching is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the resource id that was not found.
    missingId: {
      id = R.id.btn_pass;
      Button btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox cbVoice = rootView.findViewById(id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = rootView.findViewById(id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      // This cast comes before the rl_watch_ad lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here, even if later views are also missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_watch_ad;
      LightningConstraintLayout rlWatchAd = rootView.findViewById(id);
      if (rlWatchAd == null) {
        break missingId;
      }

      id = R.id.sdv_cloud_ad;
      ImageView sdvCloudAd = rootView.findViewById(id);
      if (sdvCloudAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = rootView.findViewById(id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field
      // that getRoot returns.
      return new ActivityStartBinding((RelativeLayout) rootView, btnPass, cbVoice, flLayout,
          imgLogo, imgStart, ivArrow, rlLogo, rlRoot, rlWatchAd, sdvCloudAd, tvAdTag, tvWatchAd,
          videoView);
    }
    // getResourceName turns the failed id back into its resource name. For example, if tv_ad_tag
    // and videoView are both absent, id still holds R.id.tv_ad_tag, because that lookup broke out
    // first, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
