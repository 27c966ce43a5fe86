/*
 * Wraps the item_forum_page_dialog layout: a selection ImageView, a RelativeLayout and a page
 * TextView under a LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves imv_select, rl_page and tv_page in that order, then constructs the holder
 * or throws, naming the first id missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemForumPageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvPage;

  private ItemForumPageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSelect,
      @NonNull RelativeLayout rlPage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.imvSelect = imvSelect;
    this.rlPage = rlPage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.item_forum_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumPageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each failed lookup breaks with id left at that view. If rl_page is missing, for example,
      // the message names rl_page, even when tv_page is missing too.
      id = R.id.imv_select;
      ImageView imvSelect = rootView.findViewById(id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = rootView.findViewById(id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new ItemForumPageDialogBinding((LinearLayout) rootView, imvSelect, rlPage, tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
