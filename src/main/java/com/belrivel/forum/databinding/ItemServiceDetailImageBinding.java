/*
 * Binds an image item with a LinearLayout root, one ImageView under the image ID and one TextView
 * under tv_date. Both inflate overloads inflate R.layout.item_service_detail_image and hand the
 * result to bind, which looks up the two children in order and either builds a holder with
 * non-null final fields or throws an exception naming the first ID it could not find.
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

public final class ItemServiceDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView dateText;

  private ItemServiceDetailImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.image = image;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attachToRoot is false; attaching happens in
    // the branch below and fails with NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.item_service_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so on a break it identifies the failed lookup:
    // with image present and tv_date absent, the message names tv_date.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the children were found.
      return new ItemServiceDetailImageBinding((LinearLayout) rootView, image, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
