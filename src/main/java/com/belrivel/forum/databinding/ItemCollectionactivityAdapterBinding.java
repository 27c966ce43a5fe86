/*
 * Wraps the item_collectionactivity_adapter layout, a LinearLayout root with a divider view and
 * three text views. The layout field is taken from the root before the labeled block, so its cast
 * runs before any id is checked. bind then resolves four ids in order and builds the holder only
 * when all of them are found. Otherwise it throws, naming the first missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemCollectionactivityAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ItemCollectionactivityAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull View divider, @NonNull TextView tvReadNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.layout = layout;
    this.divider = divider;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    LinearLayout layout = (LinearLayout) rootView;

    // Declared after the cast, so a ClassCastException from a wrong root type is thrown before any
    // missing-id error can occur.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts apply to the same object, so layout and
      // the root field are identical.
      return new ItemCollectionactivityAdapterBinding((LinearLayout) rootView, layout, divider,
          tvReadNum, tvTitle, tvUsername);
    }
    // For example, if divider and tv_read_num are found but tv_title is absent, the message names
    // tv_title and tv_username is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
