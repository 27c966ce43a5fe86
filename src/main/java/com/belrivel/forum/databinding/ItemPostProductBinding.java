/*
 * Binds the item_post_product layout, whose LinearLayout root is exposed as container, to typed
 * public view fields. bind checks the root's subtree in a fixed order (cover, iv_add_module,
 * iv_delete, tv_money, tv_name), and the first missing one aborts the whole binding with a
 * NullPointerException. The inflate overloads only create the view hierarchy and then delegate to
 * bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPostProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final ImageView addModuleImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  private ItemPostProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RImageView cover, @NonNull ImageView addModuleImage, @NonNull ImageView deleteImage,
      @NonNull TextView moneyText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.addModuleImage = addModuleImage;
    this.deleteImage = deleteImage;
    this.moneyText = moneyText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root's layout attributes from XML are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_product, parent, false);
    // Adding happens here rather than inside inflate so bind always receives the layout's own
    // root; with attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if all child ids are present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cover;
      RImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_add_module;
      ImageView addModuleImage = rootView.findViewById(id);
      if (addModuleImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemPostProductBinding((LinearLayout) rootView, container, cover, addModuleImage,
          deleteImage, moneyText, nameText);
    }
    // getResourceName turns the numeric id saved at the failing lookup into a readable name; for
    // example, a missing tv_money yields a message ending in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
