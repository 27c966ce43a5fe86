/*
 * Wraps one inflated item_parent_forum layout and keeps direct references to its title text view
 * and its color view, so code that fills the item does not search the view tree again. Both
 * inflate overloads build the view from the layout resource and pass its root to bind. bind can
 * also be used alone on a view inflated elsewhere. It checks the two children in a fixed order and
 * throws on the first one that is absent, so it never returns a holder with a null child.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemParentForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final View viewColor;

  private ItemParentForumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvParentTitle,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvParentTitle = tvParentTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parent_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentForumBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_parent_title;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemParentForumBinding((RelativeLayout) rootView, rootLayout, tvParentTitle,
          viewColor);
    }
    // Here id still holds the lookup that failed, so the message names that view. For example,
    // with both children absent it names tv_parent_title, because that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
