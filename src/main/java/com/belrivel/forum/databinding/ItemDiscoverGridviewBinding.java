/*
 * Binds item_discover_gridview, whose root is a LinearLayout holding a name text view, a
 * RecyclerView and two divider views. inflate creates the tree and passes it to bind. bind checks
 * the four ids in order and either returns the binding or throws a NullPointerException naming the
 * first missing id. Unless attachToParent is true, the caller must add getRoot() to a parent
 * itself.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemDiscoverGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id name, not tv_name, so the field name differs from the id used in the layout.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewTopDividerLine;

  private ItemDiscoverGridviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull RecyclerView recyclerView, @NonNull View viewTopDivider,
      @NonNull View viewTopDividerLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.recyclerView = recyclerView;
    this.viewTopDivider = viewTopDivider;
    this.viewTopDividerLine = viewTopDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverGridviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // The lookup uses R.id.name, so the layout must keep that id on this text view or bind fails
      // at this first step.
      id = R.id.name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The two dividers are plain Views with separate ids, and both must be present in the layout
      // or bind throws.
      id = R.id.view_top_divider;
      View viewTopDivider = rootView.findViewById(id);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider_line;
      View viewTopDividerLine = rootView.findViewById(id);
      if (viewTopDividerLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemDiscoverGridviewBinding((LinearLayout) rootView, tvName, recyclerView,
          viewTopDivider, viewTopDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
