/*
 * Binds the views of the layout_filelist resource to typed fields: inflate builds the tree and
 * passes its root to bind, which looks up the list and the add-file text by id and throws if
 * either is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class LayoutFilelistBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RTextView tvAddFile;

  private LayoutFilelistBinding(@NonNull RRelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RTextView tvAddFile) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvAddFile = tvAddFile;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout's own root; attaching happens below,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_filelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      RTextView tvAddFile = rootView.findViewById(id);
      if (tvAddFile == null) {
        break missingId;
      }

      // The root cast comes only after both lookups pass, so a missing view is reported before a
      // root of the wrong type.
      return new LayoutFilelistBinding((RRelativeLayout) rootView, rvList, tvAddFile);
    }
    // Turns the id left in id into its resource name, so a missing tv_add_file is reported by that
    // entry name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
