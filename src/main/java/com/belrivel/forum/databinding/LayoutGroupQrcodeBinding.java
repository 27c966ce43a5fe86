/*
 * Binds the layout_group_qrcode resource, a RelativeLayout root with an ImageView, a nested
 * RelativeLayout, an AspectRatioImageView and five TextViews. inflate builds the tree and hands
 * the root to bind. bind resolves the eight children by id in field order and throws at the first
 * missing one; otherwise it wraps them with the root in a new binding whose fields callers read.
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
import com.qianfanyun.base.wedgit.AspectRatioImageView;

public final class LayoutGroupQrcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final AspectRatioImageView sdvQrcode;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private LayoutGroupQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroup,
      @NonNull RelativeLayout rlButton, @NonNull AspectRatioImageView sdvQrcode,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName, @NonNull TextView tvHello,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.rlButton = rlButton;
    this.sdvQrcode = sdvQrcode;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvHello = tvHello;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects; attaching follows explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if only
    // tv_save is absent, the first six checks pass and the message names tv_save.
    missingId: {
      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      AspectRatioImageView sdvQrcode = rootView.findViewById(id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutGroupQrcodeBinding((RelativeLayout) rootView, ivGroup, rlButton, sdvQrcode,
          tvGroupDesc, tvGroupName, tvHello, tvSave, tvShare);
    }
    // getResourceName yields the id's package-qualified name, so the message identifies the view
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
