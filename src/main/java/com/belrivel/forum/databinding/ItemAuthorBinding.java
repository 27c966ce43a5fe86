/*
 * Binds the item_author layout, whose LinearLayout root, RImageView and name text view become
 * typed final fields. inflate creates the tree from the layout and then calls bind. bind works on
 * any tree from this layout, finds pic and then tv_user_name, and throws if either is missing.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, assigned directly in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RImageView pic;

  @NonNull
  public final TextView tvUserName;

  private ItemAuthorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RImageView pic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.container = container;
    this.pic = pic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater; with attachToParent true and no parent, that
    // call throws.
    View root = inflater.inflate(R.layout.item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // First step in the block, so a root that is not a LinearLayout throws ClassCastException
      // before any id lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pic;
      // Cast to RImageView: a view with id pic of another type throws ClassCastException rather
      // than the missing-view error.
      RImageView pic = (RImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAuthorBinding((LinearLayout) rootView, container, pic, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
