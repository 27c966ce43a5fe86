/*
 * Wraps the radar_self_avatar layout, whose root is itself an ImageView. The binding holds no
 * child views, and bind performs no ID lookups.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RadarSelfAvatarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private RadarSelfAvatarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.radar_self_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSelfAvatarBinding bind(@NonNull View rootView) {
    // An explicit null test on the root is the only check. The cast that follows throws
    // ClassCastException if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadarSelfAvatarBinding((ImageView) rootView);
  }
}
