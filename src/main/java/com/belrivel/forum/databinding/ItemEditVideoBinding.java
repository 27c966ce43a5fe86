/*
 * Binds item_edit_video, whose LinearLayout root holds a single ImageView, sdvCrop. inflate
 * creates the view, adds it to parent only when attachToParent is true, and then calls bind. bind
 * resolves sdv_crop and either returns the binding or throws a NullPointerException naming
 * sdv_crop when it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemEditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sdvCrop;

  private ItemEditVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvCrop) {
    this.rootView = rootView;
    this.sdvCrop = sdvCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the add happens below on request.
    View root = inflater.inflate(R.layout.item_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.sdv_crop;
      ImageView sdvCrop = rootView.findViewById(id);
      // There is only one lookup, so any failure here always reports sdv_crop.
      if (sdvCrop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemEditVideoBinding((LinearLayout) rootView, sdvCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
