/*
 * Binds a single-image item whose RelativeLayout root contains one ImageView found by the img_bg
 * ID. Inflating or calling bind directly both end in bind, which either returns a holder with a
 * non-null image field or throws naming the missing ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemSelectBgDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  private ItemSelectBgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout params come from parent without adding the view;
    // attaching is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_bg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBgDetailBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup there is one failure case: id still holds img_bg when the block exits early,
    // and the exception names it.
    missingId: {
      id = R.id.img_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new ItemSelectBgDetailBinding((RelativeLayout) rootView, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
