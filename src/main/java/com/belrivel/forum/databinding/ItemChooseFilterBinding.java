/*
 * Binds a filter choice item with a circular image view from the CircleImageView library, an inner
 * RelativeLayout and a text view, rooted at a ConstraintLayout. inflate builds the item and hands
 * its root to bind. bind looks up the three children in order and constructs the binding only if
 * all exist, otherwise it throws naming the missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChooseFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imvFilter;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final TextView tvFilter;

  private ItemChooseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvFilter, @NonNull RelativeLayout rlChoose,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.rlChoose = rlChoose;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true triggers the
    // manual addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is imv_filter, rl_choose, then tv_filter. If the image is absent, id is still
    // R.id.imv_filter at the break and the error names that view.
    missingId: {
      id = R.id.imv_filter;
      CircleImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = rootView.findViewById(id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because this cast fails for any other type after all
      // three lookups have already succeeded.
      return new ItemChooseFilterBinding((ConstraintLayout) rootView, imvFilter, rlChoose,
          tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
