/*
 * Inflates or binds the radar_user layout, a RelativeLayout holding an avatar image, a RippleView
 * and a username TextView. bind finds avatar, rippleView and tv_username in that order and builds
 * the binding only when all three exist. If one is absent, id still holds that view's ID when the
 * labelled block is left, and the exception reports its resource name.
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

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.RadarView.RippleView;

public final class RadarUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView usernameView;

  private RadarUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarView,
      @NonNull RippleView rippleView, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rippleView = rippleView;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the view afterwards on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.radar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      // Example: if avatar and rippleView are found but tv_username is not, the break leaves id
      // equal to R.id.tv_username, and the message ends with that resource's full name.
      id = R.id.avatar;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView usernameView = rootView.findViewById(id);
      if (usernameView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new RadarUserBinding((RelativeLayout) rootView, avatarView, rippleView, usernameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
