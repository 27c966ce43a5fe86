/*
 * Binds the close image and section text view of the item_dialog_reward_section layout to fields.
 * inflate builds the view tree and hands its root to bind, which finds both ids in order. If one
 * is absent, bind throws a NullPointerException naming the first id not found. The root is cast to
 * RelativeLayout and kept for getRoot.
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

public final class ItemDialogRewardSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvSection;

  private ItemDialogRewardSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvClose, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached here, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attachToParent alone decides whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.item_dialog_reward_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // imv_close is checked before tv_section, so when both are missing the error reports
      // imv_close.
      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout,
      // even after both lookups succeed.
      return new ItemDialogRewardSectionBinding((RelativeLayout) rootView, imvClose, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
