/*
 * Wraps the item_group_detail_add layout and exposes only its LinearLayout root. Both inflate
 * methods end in bind, which rejects a null view and casts it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemGroupDetailAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemGroupDetailAddBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_group_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailAddBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so this check is the only thing that rejects a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the given view to be a LinearLayout; any other type throws a ClassCastException.
    return new ItemGroupDetailAddBinding((LinearLayout) rootView);
  }
}
