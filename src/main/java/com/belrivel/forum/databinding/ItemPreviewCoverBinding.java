/*
 * Binds the item_preview_cover layout: a RelativeLayout root plus a play icon and an RImageView
 * found by id. Both inflate overloads end in bind, which returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPreviewCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RImageView coverImage;

  private ItemPreviewCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playIcon,
      @NonNull RelativeLayout container, @NonNull RImageView coverImage) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.container = container;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCoverBinding bind(@NonNull View rootView) {
    int id;
    // play_icon is checked before sdv_cover; if both are missing the exception names play_icon,
    // since id still holds that value at the break.
    missingId: {
      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // container and rootView are the same object; the cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      RImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      return new ItemPreviewCoverBinding((RelativeLayout) rootView, playIcon, container,
          coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
