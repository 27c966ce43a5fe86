/*
 * Wraps the item_forum_classify_image layout, exposing two RImageView children of a LinearLayout
 * root. Both inflate overloads inflate the layout and then call bind. bind finds icon_pic_del and
 * then item_image, throws if either is absent, and otherwise builds the holder.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemForumClassifyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView iconPicDel;

  @NonNull
  public final RImageView itemImage;

  private ItemForumClassifyImageBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView iconPicDel, @NonNull RImageView itemImage) {
    this.rootView = rootView;
    this.iconPicDel = iconPicDel;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumClassifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumClassifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attach step, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_forum_classify_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumClassifyImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon_pic_del;
      // Both lookups are typed RImageView. A view of another class under this id gives
      // ClassCastException on assignment, not a null.
      RImageView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.item_image;
      RImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemForumClassifyImageBinding((LinearLayout) rootView, iconPicDel, itemImage);
    }
    // Names whichever of the two ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
