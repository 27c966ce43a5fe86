/*
 * Gives typed access to an indexed list layout: a RelativeLayout root holding a RecyclerView, a
 * SideBar and a dialog TextView. The inflate overloads funnel into bind, which resolves the three
 * children in order, RecyclerView first, then SideBar, then dialog text. The first one missing
 * aborts the bind with an exception naming it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.SideBar;

public final class ItemIndexRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  /**
   * Typed as the project's SideBar widget. If the view with ID sideBar is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView dialogText;

  private ItemIndexRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView indexRecyclerView, @NonNull SideBar sideBar,
      @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.indexRecyclerView = indexRecyclerView;
    this.sideBar = sideBar;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below when
    // asked. A true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.item_index_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup; falling out of the block never happens on
    // success, because the return ends the method.
    missingId: {
      id = R.id.index_recyclerView;
      RecyclerView indexRecyclerView = rootView.findViewById(id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_index_dialog;
      TextView dialogText = rootView.findViewById(id);
      if (dialogText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemIndexRecyclerviewBinding((RelativeLayout) rootView, indexRecyclerView,
          sideBar, dialogText);
    }
    // For a missing tv_index_dialog, the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
