/*
 * Gives typed access to the views of the activity_startlive layout, whose root is a FrameLayout.
 * The inflate methods build the tree and call bind. bind finds each child by id and checks it is
 * present before the private constructor stores it. Five entries are included sub-layouts rather
 * than plain views. For each, bind only checks that the include's root exists, then wraps it in
 * that layout's own binding through its bind method, so those fields hold nested bindings, not
 * views. Views come in Land and Port pairs, and bind requires both members of every pair, so the
 * one layout must hold both orientations at the same time.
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
import com.belrivel.forum.wedgit.CameraGLSurfaceView;

public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first view looked up in bind, so a layout missing it reports this id before any other.
   */
  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView ivPlayMusicTopLand;

  @NonNull
  public final ImageView ivPlayMusicTopPort;

  /**
   * A nested binding built from the include with id layout_before_land. Its own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutStartliveBeforeLandBinding layoutBeforeLand;

  @NonNull
  public final LayoutStartliveBeforePortBinding layoutBeforePort;

  @NonNull
  public final LayoutCoverStartliveProcessingBinding layoutCoverProcessing;

  @NonNull
  public final LayoutStartliveProcessingBinding layoutProcessing;

  /**
   * A nested binding for the include with id live_focus, built the same way as the other four
   * includes.
   */
  @NonNull
  public final FocusIndicatorBinding liveFocus;

  @NonNull
  public final RelativeLayout rlMusicTopLand;

  @NonNull
  public final RelativeLayout rlMusicTopPort;

  @NonNull
  public final LinearLayout rlSelectMusicTopLand;

  @NonNull
  public final LinearLayout rlSelectMusicTopPort;

  @NonNull
  public final LinearLayout rlSoundEffectsTopLand;

  @NonNull
  public final LinearLayout rlSoundEffectsTopPort;

  /**
   * The only view here with a "before" id besides the two "before" includes. It has no Land or
   * Port twin.
   */
  @NonNull
  public final TextView tvCountTimerBefore;

  @NonNull
  public final TextView tvMusicAuthorTopLand;

  @NonNull
  public final TextView tvMusicAuthorTopPort;

  @NonNull
  public final TextView tvMusicCloseTopLand;

  @NonNull
  public final TextView tvMusicCloseTopPort;

  @NonNull
  public final TextView tvMusicNameTopLand;

  @NonNull
  public final TextView tvMusicNameTopPort;

  /**
   * Private, so every instance passes through bind first. No argument can be null by the time it
   * is stored.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView,
      @NonNull CameraGLSurfaceView glSurfaceView, @NonNull ImageView ivPlayMusicTopLand,
      @NonNull ImageView ivPlayMusicTopPort,
      @NonNull LayoutStartliveBeforeLandBinding layoutBeforeLand,
      @NonNull LayoutStartliveBeforePortBinding layoutBeforePort,
      @NonNull LayoutCoverStartliveProcessingBinding layoutCoverProcessing,
      @NonNull LayoutStartliveProcessingBinding layoutProcessing,
      @NonNull FocusIndicatorBinding liveFocus, @NonNull RelativeLayout rlMusicTopLand,
      @NonNull RelativeLayout rlMusicTopPort, @NonNull LinearLayout rlSelectMusicTopLand,
      @NonNull LinearLayout rlSelectMusicTopPort, @NonNull LinearLayout rlSoundEffectsTopLand,
      @NonNull LinearLayout rlSoundEffectsTopPort, @NonNull TextView tvCountTimerBefore,
      @NonNull TextView tvMusicAuthorTopLand, @NonNull TextView tvMusicAuthorTopPort,
      @NonNull TextView tvMusicCloseTopLand, @NonNull TextView tvMusicCloseTopPort,
      @NonNull TextView tvMusicNameTopLand, @NonNull TextView tvMusicNameTopPort) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
    this.ivPlayMusicTopLand = ivPlayMusicTopLand;
    this.ivPlayMusicTopPort = ivPlayMusicTopPort;
    this.layoutBeforeLand = layoutBeforeLand;
    this.layoutBeforePort = layoutBeforePort;
    this.layoutCoverProcessing = layoutCoverProcessing;
    this.layoutProcessing = layoutProcessing;
    this.liveFocus = liveFocus;
    this.rlMusicTopLand = rlMusicTopLand;
    this.rlMusicTopPort = rlMusicTopPort;
    this.rlSelectMusicTopLand = rlSelectMusicTopLand;
    this.rlSelectMusicTopPort = rlSelectMusicTopPort;
    this.rlSoundEffectsTopLand = rlSoundEffectsTopLand;
    this.rlSoundEffectsTopPort = rlSoundEffectsTopPort;
    this.tvCountTimerBefore = tvCountTimerBefore;
    this.tvMusicAuthorTopLand = tvMusicAuthorTopLand;
    this.tvMusicAuthorTopPort = tvMusicAuthorTopPort;
    this.tvMusicCloseTopLand = tvMusicCloseTopLand;
    this.tvMusicCloseTopPort = tvMusicCloseTopPort;
    this.tvMusicNameTopLand = tvMusicNameTopLand;
    this.tvMusicNameTopPort = tvMusicNameTopPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and attaching
    // happens below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Each break leaves this block with id set to the failed lookup, and control goes to the error
    // path after it.
    missingId: {
      id = R.id.glSurfaceView_startlive;
      CameraGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_land;
      ImageView ivPlayMusicTopLand = rootView.findViewById(id);
      if (ivPlayMusicTopLand == null) {
        break missingId;
      }

      id = R.id.iv_play_music_top_startlive_processing_port;
      ImageView ivPlayMusicTopPort = rootView.findViewById(id);
      if (ivPlayMusicTopPort == null) {
        break missingId;
      }

      id = R.id.layout_before_land;
      // Looked up as a plain View, because only its presence is checked here. Its type and
      // children are left to the nested bind call below.
      View layoutBeforeLand = rootView.findViewById(id);
      if (layoutBeforeLand == null) {
        break missingId;
      }
      // Any failure inside LayoutStartliveBeforeLandBinding.bind comes from that call, not from
      // the error path of this method. This method builds nothing from the missing view.
      LayoutStartliveBeforeLandBinding binding_layoutBeforeLand = LayoutStartliveBeforeLandBinding.bind(layoutBeforeLand);

      id = R.id.layout_before_port;
      View layoutBeforePort = rootView.findViewById(id);
      if (layoutBeforePort == null) {
        break missingId;
      }
      LayoutStartliveBeforePortBinding binding_layoutBeforePort = LayoutStartliveBeforePortBinding.bind(layoutBeforePort);

      id = R.id.layout_cover_processing;
      View layoutCoverProcessing = rootView.findViewById(id);
      if (layoutCoverProcessing == null) {
        break missingId;
      }
      // The id is layout_cover_processing, but the binding class is
      // LayoutCoverStartliveProcessingBinding. The id and the class name do not match word for
      // word.
      LayoutCoverStartliveProcessingBinding binding_layoutCoverProcessing = LayoutCoverStartliveProcessingBinding.bind(layoutCoverProcessing);

      id = R.id.layout_processing;
      View layoutProcessing = rootView.findViewById(id);
      if (layoutProcessing == null) {
        break missingId;
      }
      LayoutStartliveProcessingBinding binding_layoutProcessing = LayoutStartliveProcessingBinding.bind(layoutProcessing);

      id = R.id.live_focus;
      View liveFocus = rootView.findViewById(id);
      if (liveFocus == null) {
        break missingId;
      }
      FocusIndicatorBinding binding_liveFocus = FocusIndicatorBinding.bind(liveFocus);

      // From here on, lookups alternate land, then port. If only the port twin is missing, its id
      // is the one reported.
      id = R.id.rl_music_top_startlive_processing_land;
      RelativeLayout rlMusicTopLand = rootView.findViewById(id);
      if (rlMusicTopLand == null) {
        break missingId;
      }

      id = R.id.rl_music_top_startlive_processing_port;
      RelativeLayout rlMusicTopPort = rootView.findViewById(id);
      if (rlMusicTopPort == null) {
        break missingId;
      }

      id = R.id.rl_select_music_top_startlive_processing_land;
      LinearLayout rlSelectMusicTopLand = rootView.findViewById(id);
      if (rlSelectMusicTopLand == null) {
        break missingId;
      }

      id = R.id.rl_select_music_top_startlive_processing_port;
      LinearLayout rlSelectMusicTopPort = rootView.findViewById(id);
      if (rlSelectMusicTopPort == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_land;
      LinearLayout rlSoundEffectsTopLand = rootView.findViewById(id);
      if (rlSoundEffectsTopLand == null) {
        break missingId;
      }

      id = R.id.rl_sound_effects_top_startlive_processing_port;
      LinearLayout rlSoundEffectsTopPort = rootView.findViewById(id);
      if (rlSoundEffectsTopPort == null) {
        break missingId;
      }

      id = R.id.tv_countTimer_startlive_before;
      TextView tvCountTimerBefore = rootView.findViewById(id);
      if (tvCountTimerBefore == null) {
        break missingId;
      }

      id = R.id.tv_music_author_top_startlive_processing_land;
      TextView tvMusicAuthorTopLand = rootView.findViewById(id);
      if (tvMusicAuthorTopLand == null) {
        break missingId;
      }

      id = R.id.tv_music_author_top_startlive_processing_port;
      TextView tvMusicAuthorTopPort = rootView.findViewById(id);
      if (tvMusicAuthorTopPort == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_land;
      TextView tvMusicCloseTopLand = rootView.findViewById(id);
      if (tvMusicCloseTopLand == null) {
        break missingId;
      }

      id = R.id.tv_music_close_top_startlive_processing_port;
      TextView tvMusicCloseTopPort = rootView.findViewById(id);
      if (tvMusicCloseTopPort == null) {
        break missingId;
      }

      // The ids use "musicname" with no separator, unlike the field names. Any change to the
      // layout must keep these exact ids.
      id = R.id.tv_musicname_top_startlive_processing_land;
      TextView tvMusicNameTopLand = rootView.findViewById(id);
      if (tvMusicNameTopLand == null) {
        break missingId;
      }

      id = R.id.tv_musicname_top_startlive_processing_port;
      TextView tvMusicNameTopPort = rootView.findViewById(id);
      if (tvMusicNameTopPort == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed. A root of another type then
      // throws ClassCastException here rather than the NullPointerException below.
      return new ActivityStartliveBinding((FrameLayout) rootView, glSurfaceView,
          ivPlayMusicTopLand, ivPlayMusicTopPort, binding_layoutBeforeLand, binding_layoutBeforePort,
          binding_layoutCoverProcessing, binding_layoutProcessing, binding_liveFocus,
          rlMusicTopLand, rlMusicTopPort, rlSelectMusicTopLand, rlSelectMusicTopPort,
          rlSoundEffectsTopLand, rlSoundEffectsTopPort, tvCountTimerBefore, tvMusicAuthorTopLand,
          tvMusicAuthorTopPort, tvMusicCloseTopLand, tvMusicCloseTopPort, tvMusicNameTopLand,
          tvMusicNameTopPort);
    }
    // getResourceName turns the failed id back into its name. For example, if live_focus and
    // rl_music_top_startlive_processing_land are both missing, id still holds R.id.live_focus and
    // only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
