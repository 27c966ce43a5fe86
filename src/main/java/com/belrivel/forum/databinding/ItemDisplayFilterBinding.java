/*
 * Binds item_display_filter, a ConstraintLayout root holding a CircleImageView from the
 * de.hdodenhof library and a filter label. inflate produces the tree and bind looks up the image,
 * then the text. If one is absent, bind throws a NullPointerException with the resource name of
 * the first one not found. The fields are final and fixed once bind returns.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDisplayFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imvFilter;

  @NonNull
  public final TextView tvFilter;

  private ItemDisplayFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvFilter, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_display_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imv_filter;
      // A view with id imv_filter that is not a CircleImageView fails with ClassCastException from
      // this assignment, not with the missing-view message.
      CircleImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemDisplayFilterBinding((ConstraintLayout) rootView, imvFilter, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
