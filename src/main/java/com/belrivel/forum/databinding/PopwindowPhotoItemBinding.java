/*
 * Gives typed access to a RelativeLayout row holding a FrameLayout, two ImageViews and two
 * TextViews. inflate creates the row from its layout resource and delegates to bind. bind must
 * find all five children by ID before it constructs the binding; otherwise it throws, so any
 * instance it returns holds only non-null fields. bind can also be called directly on a view that
 * already exists.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopwindowPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dirItem;

  @NonNull
  public final ImageView dirItemImage;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView videoIcon;

  private PopwindowPhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dirItem,
      @NonNull ImageView dirItemImage, @NonNull TextView itemCount, @NonNull TextView itemName,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.dirItem = dirItem;
    this.dirItemImage = dirItemImage;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.popwindow_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The order of lookups decides which ID is named when several are missing. With fl_dir_item
    // present but both id_item_count and id_item_name absent, the break happens at id_item_count,
    // so only that name appears in the message.
    missingId: {
      id = R.id.fl_dir_item;
      FrameLayout dirItem = (FrameLayout) rootView.findViewById(id);
      if (dirItem == null) {
        break missingId;
      }

      id = R.id.id_dir_item_image;
      ImageView dirItemImage = (ImageView) rootView.findViewById(id);
      if (dirItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_count;
      TextView itemCount = (TextView) rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.id_item_name;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.imv_video;
      ImageView videoIcon = (ImageView) rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is cast, not searched, so it is never reported as missing. A root of any other
      // type fails here with ClassCastException.
      return new PopwindowPhotoItemBinding((RelativeLayout) rootView, dirItem, dirItemImage,
          itemCount, itemName, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
