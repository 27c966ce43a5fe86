/*
 * Binds the activity_video_play_fullscreen layout, whose root is a RelativeLayout, to final typed
 * fields. Both inflate overloads inflate the layout without letting the inflater attach it, add it
 * to the parent only when asked, and then call bind. bind resolves nine child ids in declaration
 * order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. When all of them are present, it passes them and the root to the private
 * constructor.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class ActivityVideoPlayFullscreenBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final RelativeLayout backVideoFullscreen;

  @NonNull public final ImageView coverVideoFullscreen;

  @NonNull public final TextView durationTvVideoFullscreen;

  @NonNull public final ImageView ivPlayVideoFullscreen;

  @NonNull public final ImageView landVideoFullscreen;

  @NonNull public final CircleProgressView progressVideoFullscreen;

  /**
   * The same object as rootView. bind gets it by casting the root, not by looking up an id, so it
   * is never the subject of the missing-view error.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final RelativeLayout rlSeekVideoFullscreen;

  @NonNull public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull public final AliyunRenderView videoviewVideoFullscreen;

  /**
   * Stores the eleven references exactly as given, with no checks of its own. rootView and
   * container end up pointing at the same view. Only bind calls this, after all lookups have
   * succeeded.
   */
  private ActivityVideoPlayFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backVideoFullscreen, @NonNull ImageView coverVideoFullscreen,
      @NonNull TextView durationTvVideoFullscreen, @NonNull ImageView ivPlayVideoFullscreen,
      @NonNull ImageView landVideoFullscreen, @NonNull CircleProgressView progressVideoFullscreen,
      @NonNull RelativeLayout container, @NonNull RelativeLayout rlSeekVideoFullscreen,
      @NonNull AppCompatSeekBar seekVideoFullscreen,
      @NonNull AliyunRenderView videoviewVideoFullscreen) {
    this.rootView = rootView;
    this.backVideoFullscreen = backVideoFullscreen;
    this.coverVideoFullscreen = coverVideoFullscreen;
    this.durationTvVideoFullscreen = durationTvVideoFullscreen;
    this.ivPlayVideoFullscreen = ivPlayVideoFullscreen;
    this.landVideoFullscreen = landVideoFullscreen;
    this.progressVideoFullscreen = progressVideoFullscreen;
    this.container = container;
    this.rlSeekVideoFullscreen = rlSeekVideoFullscreen;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.videoviewVideoFullscreen = videoviewVideoFullscreen;
  }

  /**
   * Returns the root passed to bind, which is also the view the inflate overloads inflated or
   * attached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). Without a parent, the size attributes on the root
   * element are not turned into layout params.
   */
  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater, so that the returned root
    // is always the inflated layout and not the parent. A true attachToParent with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_video_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view it is about to find, so a failed lookup leaves id
   * pointing at the view to report. The cast that produces container assigns no id, so a root of
   * the wrong type throws a ClassCastException instead.
   */
  @NonNull
  public static ActivityVideoPlayFullscreenBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.back_video_fullscreen;
      RelativeLayout backVideoFullscreen = rootView.findViewById(id);
      if (backVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.cover_video_fullscreen;
      ImageView coverVideoFullscreen = rootView.findViewById(id);
      if (coverVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.durationTv_video_fullscreen;
      TextView durationTvVideoFullscreen = rootView.findViewById(id);
      if (durationTvVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play_video_fullscreen;
      ImageView ivPlayVideoFullscreen = rootView.findViewById(id);
      if (ivPlayVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = rootView.findViewById(id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.progress_video_fullscreen;
      CircleProgressView progressVideoFullscreen = rootView.findViewById(id);
      if (progressVideoFullscreen == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      RelativeLayout rlSeekVideoFullscreen = rootView.findViewById(id);
      if (rlSeekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      // findViewById takes its type from this assignment. A view with this id that is not an
      // AppCompatSeekBar fails with a ClassCastException, not with the missing-view message.
      AppCompatSeekBar seekVideoFullscreen = rootView.findViewById(id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.videoview_video_fullscreen;
      AliyunRenderView videoviewVideoFullscreen = rootView.findViewById(id);
      if (videoviewVideoFullscreen == null) {
        break missingId;
      }

      return new ActivityVideoPlayFullscreenBinding((RelativeLayout) rootView,
          backVideoFullscreen, coverVideoFullscreen, durationTvVideoFullscreen, ivPlayVideoFullscreen,
          landVideoFullscreen, progressVideoFullscreen, container, rlSeekVideoFullscreen,
          seekVideoFullscreen, videoviewVideoFullscreen);
    }
    // Example: if the first eight lookups succeed and videoview_video_fullscreen is not found, id
    // is R.id.videoview_video_fullscreen and the message ends with id/videoview_video_fullscreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
