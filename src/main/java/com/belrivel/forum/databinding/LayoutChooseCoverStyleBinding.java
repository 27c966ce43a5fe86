/*
 * Gives typed access to the single RecyclerView of the choose cover style layout, under a
 * RelativeLayout root. bind searches the root's subtree for that one id and either returns a
 * binding or throws naming it; inflate feeds bind the freshly inflated root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutChooseCoverStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChooseStyle;

  private LayoutChooseCoverStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewChooseStyle) {
    this.rootView = rootView;
    this.recyclerViewChooseStyle = recyclerViewChooseStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_cover_style, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCoverStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The id is recycleview_choose_style while the field is recyclerViewChooseStyle, so
      // searching the layout by the field's name will not find it.
      id = R.id.recycleview_choose_style;
      RecyclerView recyclerViewChooseStyle = rootView.findViewById(id);
      if (recyclerViewChooseStyle == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing RecyclerView is reported before a
      // wrongly typed root would throw ClassCastException.
      return new LayoutChooseCoverStyleBinding((RelativeLayout) rootView, recyclerViewChooseStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
