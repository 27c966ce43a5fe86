/*
 * Binds a layout with a RelativeLayout root and many text, image, layout, progress and seek bar
 * children, plus a render view, each exposed as a public final field. inflate builds the tree and
 * hands it to bind, which looks up every child by id in the fixed sequence shown and builds the
 * binding only when all are found. The first absent id stops the sequence and is reported in the
 * exception, so later ids are not checked. Every field is set once in the constructor and never
 * reassigned.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class WedgitVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout afterTryWatchLayout;

  @NonNull
  public final TextView buyReadText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView hasBuyText;

  @NonNull
  public final ImageView landFullscreenButton;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root instead of by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout seekVideoLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout topTryWatchLayout;

  @NonNull
  public final LinearLayout tryWatchAgainLayout;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoCoverGaoshi;

  @NonNull
  public final AliyunRenderView videoView;

  @NonNull
  public final LinearLayout waitTryWatchLayout;

  @NonNull
  public final TextView watchTimeText;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments at the call in bind compiles without error and binds the wrong widgets; keep the
   * argument order in step with this parameter list.
   */
  private WedgitVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout afterTryWatchLayout, @NonNull TextView buyReadText,
      @NonNull TextView durationText, @NonNull TextView hasBuyText,
      @NonNull ImageView landFullscreenButton, @NonNull ImageView maskView, @NonNull TextView payText,
      @NonNull ImageView playIcon, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout seekVideoLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull LinearLayout topTryWatchLayout,
      @NonNull LinearLayout tryWatchAgainLayout, @NonNull ImageView videoCover,
      @NonNull ImageView videoCoverGaoshi, @NonNull AliyunRenderView videoView,
      @NonNull LinearLayout waitTryWatchLayout, @NonNull TextView watchTimeText) {
    this.rootView = rootView;
    this.afterTryWatchLayout = afterTryWatchLayout;
    this.buyReadText = buyReadText;
    this.durationText = durationText;
    this.hasBuyText = hasBuyText;
    this.landFullscreenButton = landFullscreenButton;
    this.maskView = maskView;
    this.payText = payText;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.seekVideoLayout = seekVideoLayout;
    this.seekBar = seekBar;
    this.topTryWatchLayout = topTryWatchLayout;
    this.tryWatchAgainLayout = tryWatchAgainLayout;
    this.videoCover = videoCover;
    this.videoCoverGaoshi = videoCoverGaoshi;
    this.videoView = videoView;
    this.waitTryWatchLayout = waitTryWatchLayout;
    this.watchTimeText = watchTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any parent and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params; attaching happens through addView
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wedgit_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WedgitVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step assigns id before searching so a break leaves the failing id behind. For
      // example, if only tv_pay were missing, every lookup up to tv_has_buy succeeds and the
      // exception names tv_pay.
      id = R.id.durationTv_video_fullscreen;
      // Each cast assumes the layout declares that id with a compatible class; a mismatch throws
      // ClassCastException here rather than the missing-view exception.
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = (ImageView) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landFullscreenButton = (ImageView) rootView.findViewById(id);
      if (landFullscreenButton == null) {
        break missingId;
      }

      id = R.id.ll_top_try_watch;
      LinearLayout topTryWatchLayout = (LinearLayout) rootView.findViewById(id);
      if (topTryWatchLayout == null) {
        break missingId;
      }

      id = R.id.ll_try_watch_again;
      LinearLayout tryWatchAgainLayout = (LinearLayout) rootView.findViewById(id);
      if (tryWatchAgainLayout == null) {
        break missingId;
      }

      id = R.id.ll_wait_try_watch;
      LinearLayout waitTryWatchLayout = (LinearLayout) rootView.findViewById(id);
      if (waitTryWatchLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_after_try_watch;
      RelativeLayout afterTryWatchLayout = (RelativeLayout) rootView.findViewById(id);
      if (afterTryWatchLayout == null) {
        break missingId;
      }

      // The root is taken as rootContainer without a search, and the cast needs the root to be a
      // RelativeLayout, matching the cast later passed as rootView.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      RelativeLayout seekVideoLayout = (RelativeLayout) rootView.findViewById(id);
      if (seekVideoLayout == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      // The view under this id must be an AppCompatSeekBar or a subclass for the cast to pass.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_read;
      TextView buyReadText = (TextView) rootView.findViewById(id);
      if (buyReadText == null) {
        break missingId;
      }

      id = R.id.tv_has_buy;
      TextView hasBuyText = (TextView) rootView.findViewById(id);
      if (hasBuyText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = (TextView) rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView watchTimeText = (TextView) rootView.findViewById(id);
      if (watchTimeText == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = (ImageView) rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_cover_gaoshi;
      ImageView videoCoverGaoshi = (ImageView) rootView.findViewById(id);
      if (videoCoverGaoshi == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = (AliyunRenderView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      ImageView maskView = (ImageView) rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above; rootView
      // and rootContainer both receive the root.
      return new WedgitVideoPlayBinding((RelativeLayout) rootView, afterTryWatchLayout, buyReadText,
          durationText, hasBuyText, landFullscreenButton, maskView, payText, playIcon, progressBar,
          rootContainer, seekVideoLayout, seekBar, topTryWatchLayout, tryWatchAgainLayout,
          videoCover, videoCoverGaoshi, videoView, waitTryWatchLayout, watchTimeText);
    }
    // getResourceName returns a package:type/entry string, so a missing iv_play yields a message
    // ending in ":id/iv_play"; an id the resources do not know throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
