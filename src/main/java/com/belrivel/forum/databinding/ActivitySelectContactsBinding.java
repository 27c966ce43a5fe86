/*
 * Binds the views of the activity_select_contacts layout to final fields: a back button, a cancel
 * label, a search input and icon, an IndexableListView, several search containers, a title label,
 * a RecyclerView and a Toolbar. The inflate overloads build the tree and delegate to bind, which
 * looks up each id under the root in a fixed order and stops at the first absent one. getRoot and
 * contentRoot both refer to the root view bind was given, cast to LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.IndexableListView;

public final class ActivitySelectContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final IndexableListView contentListView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView participateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchRelativeLayout;

  @NonNull
  public final LinearLayout searchBarLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView cancelText,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull IndexableListView contentListView, @NonNull LinearLayout searchLayout,
      @NonNull TextView participateTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchRelativeLayout, @NonNull LinearLayout searchBarLayout,
      @NonNull LinearLayout contentRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelText = cancelText;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.contentListView = contentListView;
    this.searchLayout = searchLayout;
    this.participateTitle = participateTitle;
    this.recyclerView = recyclerView;
    this.searchRelativeLayout = searchRelativeLayout;
    this.searchBarLayout = searchBarLayout;
    this.contentRoot = contentRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // rather than the new root; the parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById returns null for an id with no view under rootView; a view of another class
      // fails at this assignment with ClassCastException instead.
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ilv_content;
      IndexableListView contentListView = rootView.findViewById(id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView participateTitle = rootView.findViewById(id);
      if (participateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout searchRelativeLayout = rootView.findViewById(id);
      if (searchRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      LinearLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // The cast sits after ten lookups and before the toolbar one. A non-LinearLayout root with
      // all ten views present therefore raises ClassCastException here, while an earlier absent
      // view is still reported by name.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views, so no field is ever null.
      return new ActivitySelectContactsBinding((LinearLayout) rootView, backButton, cancelText,
          searchEditText, searchIcon, contentListView, searchLayout, participateTitle, recyclerView,
          searchRelativeLayout, searchBarLayout, contentRoot, toolbar);
    }
    // Example: if btn_back through rl_searchbar all resolve but toolbar does not, id equals
    // R.id.toolbar and the message ends with that resource's full package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
