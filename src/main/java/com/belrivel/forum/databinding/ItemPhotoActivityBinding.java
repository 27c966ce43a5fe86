/*
 * Holds typed references to five views of the item_photo_activity layout, whose root is a
 * RelativeLayout: an ImageButton, three ImageViews and a TextView. Each inflate overload inflates
 * the layout and passes the root to bind; bind can also be called on a root inflated elsewhere.
 * Bind checks every child in a fixed order and throws NullPointerException with the resource name
 * of the first one that is absent. No state is kept besides the view references.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The only ImageButton in this binding. A plain ImageView at this ID would fail the implicit
   * cast in bind, because ImageButton is the subclass.
   */
  @NonNull
  public final ImageButton idItemSelect;

  @NonNull
  public final ImageView imvVideoMark;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemTakePhotoImage;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemPhotoActivityBinding(@NonNull RelativeLayout root, @NonNull ImageButton idItemSelect,
      @NonNull ImageView imvVideoMark, @NonNull ImageView itemImage,
      @NonNull ImageView itemTakePhotoImage, @NonNull TextView tvVideoDuration) {
    this.root = root;
    this.idItemSelect = idItemSelect;
    this.imvVideoMark = imvVideoMark;
    this.itemImage = itemImage;
    this.itemTakePhotoImage = itemTakePhotoImage;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no LayoutParams from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. The root is attached below when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first. For example, if item_image were absent but
      // id_item_select and imv_video_mark were present, bind would break after the third lookup
      // and report item_image.
      id = R.id.id_item_select;
      ImageButton idItemSelect = rootView.findViewById(id);
      if (idItemSelect == null) {
        break missingId;
      }

      id = R.id.imv_video_mark;
      ImageView imvVideoMark = rootView.findViewById(id);
      if (imvVideoMark == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_take_photo_image;
      ImageView itemTakePhotoImage = rootView.findViewById(id);
      if (itemTakePhotoImage == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; another root class throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ItemPhotoActivityBinding((RelativeLayout) rootView, idItemSelect, imvVideoMark,
          itemImage, itemTakePhotoImage, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
