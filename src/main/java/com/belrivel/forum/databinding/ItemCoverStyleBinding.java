/*
 * Binds the item_cover_style layout: a LinearLayout root with a plain View (id bottom_line), a
 * TextView (id iv_name) and an ImageView (id iv_select). inflate inflates the layout and hands it
 * to bind. bind resolves the three ids in that order and only constructs the object once all are
 * present. If one is missing, bind throws a NullPointerException naming the first missing id.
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

public final class ItemCoverStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  private ItemCoverStyleBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView name, @NonNull ImageView select) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // bottom_line is kept as a plain View, so any view type under that id satisfies the lookup.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_name;
      // findViewById returns the declared type through an unchecked cast. A view with the id
      // iv_name that is not a TextView therefore throws ClassCastException at this assignment, not
      // a missing-view error.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The root must be a
      // LinearLayout.
      return new ItemCoverStyleBinding((LinearLayout) rootView, bottomLine, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
