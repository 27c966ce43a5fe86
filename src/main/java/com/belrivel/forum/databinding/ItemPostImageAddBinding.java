/*
 * Inflates or wraps the item_post_image_add layout and exposes its views as typed final fields.
 * Both inflate overloads end in bind, which looks up every required view by id and throws if one
 * is absent, so a returned instance never holds a null view. The root RelativeLayout is stored
 * twice: privately for getRoot and publicly as container.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostImageAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView addImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RImageView itemImage;

  @NonNull
  public final ProgressBar progressBar;

  private ItemPostImageAddBinding(@NonNull RelativeLayout rootView, @NonNull RImageView addImage,
      @NonNull RelativeLayout container, @NonNull ImageView playImage,
      @NonNull RImageView itemImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.container = container;
    this.playImage = playImage;
    this.itemImage = itemImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block lets the code after it
    // name exactly the view that was missing.
    missingId: {
      id = R.id.add_image;
      RImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      // Casts the root itself; a layout whose root is not a RelativeLayout fails here with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imv_play;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.item_image;
      RImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemPostImageAddBinding((RelativeLayout) rootView, addImage, container, playImage,
          itemImage, progressBar);
    }
    // Example: if imv_play is absent, id still equals R.id.imv_play at the break, so the message
    // ends with that view's resource name in package:id/imv_play form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
