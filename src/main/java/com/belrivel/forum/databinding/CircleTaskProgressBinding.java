/*
 * Binds the circle_task_progress layout, whose RelativeLayout root holds three ImageViews, a
 * Lottie animation view, a PreviewProgress view and a progress TextView. The inflate overloads
 * inflate the layout unattached, attach it to the parent on request and pass the root to bind.
 * bind resolves each child by id in a fixed order and throws on the first missing one. It does not
 * look up container but reuses the root for it.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.previewredpacket.PreviewProgress;

public final class CircleTaskProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forMoneyIcon;

  @NonNull
  public final ImageView noOpenBackground;

  @NonNull
  public final ImageView openBackground;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final PreviewProgress previewProgress;

  /**
   * The same object as rootView and what getRoot returns. bind assigns it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView progressText;

  private CircleTaskProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forMoneyIcon, @NonNull ImageView noOpenBackground,
      @NonNull ImageView openBackground, @NonNull LottieAnimationView animation,
      @NonNull PreviewProgress previewProgress, @NonNull RelativeLayout container,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.forMoneyIcon = forMoneyIcon;
    this.noOpenBackground = noOpenBackground;
    this.openBackground = openBackground;
    this.animation = animation;
    this.previewProgress = previewProgress;
    this.container = container;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The explicit addView handles attaching, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.circle_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTaskProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Lookups happen in the order below, so a layout missing both R.id.lottie and R.id.tv_progress
    // reports only R.id.lottie.
    missingId: {
      id = R.id.iv_for_money;
      ImageView forMoneyIcon = rootView.findViewById(id);
      if (forMoneyIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_open_bg;
      ImageView noOpenBackground = rootView.findViewById(id);
      if (noOpenBackground == null) {
        break missingId;
      }

      id = R.id.iv_open_bg;
      ImageView openBackground = rootView.findViewById(id);
      if (openBackground == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      PreviewProgress previewProgress = rootView.findViewById(id);
      if (previewProgress == null) {
        break missingId;
      }

      // The root doubles as the container, so there is no id check for it and id keeps
      // R.id.previewProgress until the next lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_progress is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new CircleTaskProgressBinding((RelativeLayout) rootView, forMoneyIcon, noOpenBackground,
          openBackground, animation, previewProgress, container, progressText);
    }
    // id names the lookup that broke out of the block and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
