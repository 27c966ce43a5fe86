/*
 * Wraps the item_auth_empty layout, exposing its image, its text and its LinearLayout root through
 * typed final fields. inflate builds the tree from the layout and passes it to bind, which also
 * accepts an already-inflated tree. bind checks the two child ids in order and throws on the first
 * missing one, so a returned binding never holds a null view.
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

public final class ItemAuthEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmpty;

  /**
   * Same object as the root: bind assigns rootView here rather than finding a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textLoadingviewEmpty;

  private ItemAuthEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmpty,
      @NonNull LinearLayout container, @NonNull TextView textLoadingviewEmpty) {
    this.rootView = rootView;
    this.imvEmpty = imvEmpty;
    this.container = container;
    this.textLoadingviewEmpty = textLoadingviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_auth_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.imv_empty;
      ImageView imvEmpty = (ImageView) rootView.findViewById(id);
      if (imvEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after imv_empty has
      // already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_loadingview_empty;
      TextView textLoadingviewEmpty = (TextView) rootView.findViewById(id);
      if (textLoadingviewEmpty == null) {
        break missingId;
      }

      return new ItemAuthEmptyBinding((LinearLayout) rootView, imvEmpty, container,
          textLoadingviewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
