/*
 * Binds the set-cover item, a RelativeLayout holding an RImageView cover, a play icon, single- and
 * multi-select markers and a plain view named viewZheZao. inflate builds the tree from
 * item_set_cover and passes it to bind. bind looks up the five children in a fixed order:
 * iv_mulite_select, iv_single_select, play_icon, sdv_cover, view_zhe_zao. The first lookup that
 * returns null aborts construction and its resource name goes into the exception, so bind never
 * returns a partly filled binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemSetCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RTextView, unlike ivSingleSelect, which is an ImageView; findViewById's result is
   * cast to the declared type, so a different view class under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final RTextView ivMuliteSelect;

  @NonNull
  public final ImageView ivSingleSelect;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RImageView sdvCover;

  /**
   * Held as a plain View, so any view class under view_zhe_zao passes the lookup.
   */
  @NonNull
  public final View viewZheZao;

  private ItemSetCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView ivMuliteSelect, @NonNull ImageView ivSingleSelect,
      @NonNull ImageView playIcon, @NonNull RImageView sdvCover, @NonNull View viewZheZao) {
    this.rootView = rootView;
    this.ivMuliteSelect = ivMuliteSelect;
    this.ivSingleSelect = ivSingleSelect;
    this.playIcon = playIcon;
    this.sdvCover = sdvCover;
    this.viewZheZao = viewZheZao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attachToRoot is false; attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetCoverBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message names the first gap; e.g. if play_icon is
    // missing, the two select views were found and id is R.id.play_icon, while sdv_cover and
    // view_zhe_zao are never searched.
    missingId: {
      id = R.id.iv_mulite_select;
      RTextView ivMuliteSelect = rootView.findViewById(id);
      if (ivMuliteSelect == null) {
        break missingId;
      }

      id = R.id.iv_single_select;
      ImageView ivSingleSelect = rootView.findViewById(id);
      if (ivSingleSelect == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      RImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      View viewZheZao = rootView.findViewById(id);
      if (viewZheZao == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSetCoverBinding((RelativeLayout) rootView, ivMuliteSelect, ivSingleSelect,
          playIcon, sdvCover, viewZheZao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
