/*
 * Binds the item_take_up layout, holding its LinearLayout root, an ImageView and a TextView. The
 * container field is the root itself rather than a looked-up child, so container and getRoot
 * return the same object, and only imv_entrance or tv_entrance can be reported missing.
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

public final class ItemTakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEntrance;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvEntrance;

  private ItemTakeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEntrance,
      @NonNull LinearLayout container, @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.imvEntrance = imvEntrance;
    this.container = container;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that parent
    // and keeps the return value the new root, so bind receives it.
    View root = inflater.inflate(R.layout.item_take_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported below if it is missing.
    int id;
    // A failed lookup breaks to the throw below, with id naming that view; imv_entrance is checked
    // before tv_entrance.
    missingId: {
      id = R.id.imv_entrance;
      ImageView imvEntrance = rootView.findViewById(id);
      if (imvEntrance == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is reused as container, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemTakeUpBinding((LinearLayout) rootView, imvEntrance, container, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
