/*
 * Binds the layout_full_ad resource: a RelativeLayout root holding a Button, a CheckBox, a
 * FrameLayout, four ImageViews, a nested RelativeLayout, two TextViews, a
 * LightningConstraintLayout and an AliyunRenderView. inflate creates the tree and defers to bind,
 * which resolves these twelve child views by id one after another and aborts at the first absent
 * one with a NullPointerException naming it. The root also fills rootRelativeLayout, so that field
 * and getRoot return the same view.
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

public final class LayoutFullAdBinding implements ViewBinding {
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
  public final RelativeLayout rootRelativeLayout;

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

  private LayoutFullAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPass,
      @NonNull CheckBox cbVoice, @NonNull FrameLayout flLayout, @NonNull ImageView imgLogo,
      @NonNull ImageView imgStart, @NonNull ImageView ivArrow, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull LightningConstraintLayout rlWatchAd,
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
    this.rootRelativeLayout = rootRelativeLayout;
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

  /**
   * Inflates with no parent, so the root stays detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutFullAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always gets the layout's root; the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_full_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order; for instance, if cb_voice and videoView are both absent, the
      // exception names cb_voice because the block exits at that check.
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

      // The cast sits between the rl_logo and rl_watch_ad lookups, so a root that is not a
      // RelativeLayout throws ClassCastException here only if the first seven views were found.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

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

      // videoView is the last check; passing it means all twelve views exist and the binding can
      // be built.
      id = R.id.videoView;
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutFullAdBinding((RelativeLayout) rootView, btnPass, cbVoice, flLayout, imgLogo,
          imgStart, ivArrow, rlLogo, rootRelativeLayout, rlWatchAd, sdvCloudAd, tvAdTag, tvWatchAd,
          videoView);
    }
    // Only reached through a break, with id holding the missing view's id; its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
