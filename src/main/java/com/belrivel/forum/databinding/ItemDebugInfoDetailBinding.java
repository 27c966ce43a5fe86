/*
 * Holds typed references to the views of the item_debug_info_detail layout: under a LinearLayout
 * root, a CardView, an ImageView, a VariableStateButton and three TextViews. inflate builds the
 * tree and passes it to bind. bind performs six lookups in a fixed order and stops at the first
 * that returns null. An object is constructed only after all six succeed, so none of the public
 * fields is ever null. A failure is reported as a NullPointerException naming the id of the first
 * missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ItemDebugInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final VariableStateButton copyButton;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemDebugInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView codeIv, @NonNull VariableStateButton copyButton, @NonNull TextView des,
      @NonNull TextView name, @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.codeIv = codeIv;
    this.copyButton = copyButton;
    this.des = des;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not go to the inflater; addView below handles it, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run as card, codeIv, copy, des, name, then value. For example, if both des and
    // value are missing, the block is left at des, and only des is named.
    missingId: {
      id = R.id.card_debug_info_item;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.codeIv_debug_info_item;
      ImageView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.copy_debug_info_item;
      // The declared type is taken on trust from the id. A view with this id that is not a
      // VariableStateButton throws ClassCastException here rather than being reported as missing.
      VariableStateButton copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.des_debug_info_item;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.name_debug_info_item;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value_debug_info_item;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The arguments are passed in the same order as the constructor parameters. The root must be
      // a LinearLayout for the cast to succeed.
      return new ItemDebugInfoDetailBinding((LinearLayout) rootView, card, codeIv, copyButton, des,
          name, value);
    }
    // The id left over from the block is turned into its resource name, so the message states
    // which of the six views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
