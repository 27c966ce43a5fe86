/*
 * Binds the item_mf_photo layout, a FrameLayout with four ImageViews, to typed fields. inflate
 * builds the tree and hands its root to bind. bind looks up the four image ids in a fixed order
 * and returns a binding only when every one is found. On the first missing id it throws a
 * NullPointerException that names it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemMfPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView grayIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView photoImage;

  private ItemMfPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView playIcon,
      @NonNull ImageView grayIcon, @NonNull ImageView lockIcon, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.grayIcon = grayIcon;
    this.lockIcon = lockIcon;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMfPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and no attach, so the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the FrameLayout root, which bind casts later.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_mf_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMfPhotoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for the error message. For example, if iv_lock is missing, the
      // message names iv_lock even when sdv_photo is also missing, because the lookups stop there.
      id = R.id.imv_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView grayIcon = rootView.findViewById(id);
      if (grayIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four images are found, so a wrong root type
      // surfaces as ClassCastException.
      return new ItemMfPhotoBinding((FrameLayout) rootView, playIcon, grayIcon, lockIcon,
          photoImage);
    }
    // id still holds the last value assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
