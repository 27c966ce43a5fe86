/*
 * Binds the thirteen child views of a card item layout under a LinearLayout root: image views,
 * text views and two views typed only as View. The inflate overloads inflate the item layout
 * detached, add it to the parent only on request and hand the root to bind. bind checks each child
 * in a fixed order. It builds the binding only if none is missing. Otherwise it throws an
 * exception naming the first ID that failed, so a layout change that drops or renames any of these
 * views fails on the first bind.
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

public final class ItemPaiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeBg;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView smvImage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the thirteen children in the same order as bind looks them up; the order matters only
   * for matching arguments, since the lookups are independent.
   */
  private ItemPaiCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPlay,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull ImageView ivLikeBg,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView smvImage, @NonNull TextView tvAge,
      @NonNull TextView tvConstellation, @NonNull TextView tvDistance,
      @NonNull TextView tvHeartNum, @NonNull TextView tvHeight, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivLikeBg = ivLikeBg;
    this.line1 = line1;
    this.line2 = line2;
    this.smvImage = smvImage;
    this.tvAge = tvAge;
    this.tvConstellation = tvConstellation;
    this.tvDistance = tvDistance;
    this.tvHeartNum = tvHeartNum;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the card's own root, so bind always receives the LinearLayout and
    // never the parent.
    View root = inflater.inflate(R.layout.item_pai_card, parent, false);
    // Adding the view here, after inflation, gives the same end state as inflating attached, while
    // keeping the card root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCardBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the block is left early, it still holds the ID that
    // was not found.
    int id;
    // The block is left by break on the first null lookup, or by the return once all thirteen
    // views are found; nothing after a missing view is looked up.
    missingId: {
      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_bg;
      ImageView ivLikeBg = rootView.findViewById(id);
      if (ivLikeBg == null) {
        break missingId;
      }

      id = R.id.line1;
      // A View lookup needs no cast target, so any widget with this ID is accepted here.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.smv_image;
      ImageView smvImage = rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = rootView.findViewById(id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the card layout's root is not a LinearLayout,
      // even when every child was found.
      return new ItemPaiCardBinding((LinearLayout) rootView, imvPlay, ivDislike, ivLike, ivLikeBg,
          line1, line2, smvImage, tvAge, tvConstellation, tvDistance, tvHeartNum, tvHeight, tvName);
    }
    // Turns the failing numeric ID into its resource name, for example one ending in id/tv_name,
    // so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
