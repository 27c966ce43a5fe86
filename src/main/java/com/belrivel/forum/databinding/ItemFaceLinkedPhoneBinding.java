/*
 * Binds item_face_linked_phone, a ConstraintLayout root holding one TextView. inflate inflates the
 * layout, adds it to parent only when attachToParent is true, and then calls bind. bind resolves
 * tv_item_face_linked_phone and throws a NullPointerException naming that id if it is missing.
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

public final class ItemFaceLinkedPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFaceLinkedPhone;

  private ItemFaceLinkedPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFaceLinkedPhone) {
    this.rootView = rootView;
    this.tvItemFaceLinkedPhone = tvItemFaceLinkedPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and its layout params are not tied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.item_face_linked_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_item_face_linked_phone;
      TextView tvItemFaceLinkedPhone = rootView.findViewById(id);
      if (tvItemFaceLinkedPhone == null) {
        // With a single lookup, a break here always names tv_item_face_linked_phone in the error.
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemFaceLinkedPhoneBinding((ConstraintLayout) rootView, tvItemFaceLinkedPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
