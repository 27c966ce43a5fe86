/*
 * Binds the item_forum_add_recyclerview layout to a delete icon, a play icon, an aspect-ratio
 * image and a progress bar. The layout's root FrameLayout serves as both rootView and container.
 * inflate creates the layout and passes it to bind, which casts the root and then looks up the
 * four children in order. The first child found missing ends the block with an exception that
 * names its id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.AspectRatioImageView;

public final class ItemForumAddRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconPicDel;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final ProgressBar pgbHolder;

  private ItemForumAddRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView iconPicDel, @NonNull ImageView imvPlay,
      @NonNull AspectRatioImageView itemImage, @NonNull ProgressBar pgbHolder) {
    this.rootView = rootView;
    this.container = container;
    this.iconPicDel = iconPicDel;
    this.imvPlay = imvPlay;
    this.itemImage = itemImage;
    this.pgbHolder = pgbHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens through addView afterward, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_forum_add_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumAddRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot()
      // return the same object. No id is set before this step, so a root of the wrong type throws
      // ClassCastException instead of the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      // This is the first assignment of id, and the error path cannot be reached before it.
      id = R.id.icon_pic_del;
      ImageView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.item_image;
      AspectRatioImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = rootView.findViewById(id);
      if (pgbHolder == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object as container.
      return new ItemForumAddRecyclerviewBinding((FrameLayout) rootView, container, iconPicDel,
          imvPlay, itemImage, pgbHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
