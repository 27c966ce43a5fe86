/*
 * Binds the forum_searchbar layout: a LinearLayout root with a text field, cancel, search and back
 * images, a container and a text view. inflate inflates the layout and passes the tree to bind.
 * bind resolves six children by id in order, fails on the first absent one, and reuses the root as
 * rootLayout without a lookup. Every field is set once and refers to a view inside that one tree.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ForumSearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under R.id.cancel.
   */
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchBackIcon;

  /**
   * Same object as root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout contentEdit;

  @NonNull
  public final TextView searchText;

  private ForumSearchbarBinding(@NonNull LinearLayout root, @NonNull ImageView cancelIcon,
      @NonNull EditText searchEdit, @NonNull ImageView searchImage,
      @NonNull ImageView searchBackIcon, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout contentEdit, @NonNull TextView searchText) {
    this.root = root;
    this.cancelIcon = cancelIcon;
    this.searchEdit = searchEdit;
    this.searchImage = searchImage;
    this.searchBackIcon = searchBackIcon;
    this.rootLayout = rootLayout;
    this.contentEdit = contentEdit;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment happens below when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumSearchbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is cancel, edit, img_search, iv_search_back, rl_content_edit, search. For example,
    // if edit is missing, cancel has already been found, id holds R.id.edit and the exception
    // names it.
    missingId: {
      id = R.id.cancel;
      ImageView cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView searchBackIcon = rootView.findViewById(id);
      if (searchBackIcon == null) {
        break missingId;
      }

      // This cast sets no id and cannot reach the throw. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_content_edit;
      RelativeLayout contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      return new ForumSearchbarBinding((LinearLayout) rootView, cancelIcon, searchEdit, searchImage,
          searchBackIcon, rootLayout, contentEdit, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
