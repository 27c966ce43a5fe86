/*
 * Inflates or wraps the fragment_dialog_crop_share layout and exposes five looked-up child views
 * plus the root RelativeLayout. inflate builds the tree and passes it to bind. bind looks up each
 * ID in order and throws a NullPointerException naming the first one not found. rlWeb is not
 * looked up: it is the root itself, so rlWeb and getRoot return the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Alias of the root view, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final LinearLayout clShare;

  @NonNull
  public final ImageView ivCropImage;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final RecyclerView rvSharePlat;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private FragmentDialogCropShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull RelativeLayout rlWeb, @NonNull LinearLayout clShare,
      @NonNull ImageView ivCropImage, @NonNull LinearLayout llOut,
      @NonNull RecyclerView rvSharePlat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rlWeb = rlWeb;
    this.clShare = clShare;
    this.ivCropImage = ivCropImage;
    this.llOut = llOut;
    this.rvSharePlat = rvSharePlat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches explicitly, so bind receives the inflated root. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still naming that view. For example, if
    // cancel and cl_share are found but iv_crop_image is not, the message names iv_crop_image.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Sits between lookups but does not change id, so it can never be the view reported missing.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlWeb = (RelativeLayout) rootView;

      id = R.id.cl_share;
      LinearLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.iv_crop_image;
      ImageView ivCropImage = rootView.findViewById(id);
      if (ivCropImage == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.rv_share_plat;
      RecyclerView rvSharePlat = rootView.findViewById(id);
      if (rvSharePlat == null) {
        break missingId;
      }

      return new FragmentDialogCropShareBinding((RelativeLayout) rootView, cancel, rlWeb, clShare,
          ivCropImage, llOut, rvSharePlat);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
