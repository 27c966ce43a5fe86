/*
 * Binds the item_group_detail layout: an owner mark, an avatar image and a name inside a
 * RelativeLayout. The inflate methods create the layout and pass its root to bind. bind resolves
 * the three children by id in order and throws before any object is built, naming the first
 * missing one.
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

public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivGroupOwner;

  /**
   * Filled from the view with id smv_avater, so the field name and the layout id differ. A layout
   * change must keep that id, or bind fails.
   */
  @NonNull
  public final ImageView smvAvatar;

  @NonNull
  public final TextView tvName;

  private ItemGroupDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGroupOwner,
      @NonNull ImageView smvAvatar, @NonNull TextView tvName) {
    this.root = root;
    this.ivGroupOwner = ivGroupOwner;
    this.smvAvatar = smvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the method return the item's own root, which bind needs. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_owner;
      ImageView ivGroupOwner = rootView.findViewById(id);
      if (ivGroupOwner == null) {
        break missingId;
      }

      // A layout without smv_avater stops here with a message naming that id, even if tv_name is
      // missing too.
      id = R.id.smv_avater;
      ImageView smvAvatar = rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only once all three views were found. The root must be a RelativeLayout.
      return new ItemGroupDetailBinding((RelativeLayout) rootView, ivGroupOwner, smvAvatar, tvName);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
