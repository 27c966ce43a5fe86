/*
 * Holds typed references for the file_item layout: an icon, a center image, a delete image, a
 * JsReplyProgressBar and a title. inflate produces the view tree and hands it to bind, which looks
 * up all five children in order and throws on the first one absent, naming its resource. A binding
 * is returned only once every lookup has succeeded, so each field is non-null.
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
import com.qianfanyun.base.wedgit.JsReplyProgressBar;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RImageView icon;

  /**
   * Looked up under R.id.imv_center.
   */
  @NonNull
  public final ImageView centerImage;

  /**
   * Looked up under R.id.iv_delete.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final TextView title;

  private FileItemBinding(@NonNull LinearLayout root, @NonNull RImageView icon,
      @NonNull ImageView centerImage, @NonNull ImageView deleteIcon,
      @NonNull JsReplyProgressBar progressBar, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.centerImage = centerImage;
    this.deleteIcon = deleteIcon;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item view itself. Attaching, when asked,
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is icon, imv_center, iv_delete, progressBar, title. If both iv_delete and title
    // are absent, only iv_delete is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.icon;
      RImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imv_center;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FileItemBinding((LinearLayout) rootView, icon, centerImage, deleteIcon,
          progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
