/*
 * Gives the select-country screen typed access to its views in final fields: a back button, a
 * cancel label, a country name input, a search icon, an IndexableListView, search containers, a
 * title label, a RecyclerView and a Toolbar. inflate creates the activity_select_country tree and
 * passes its root to bind. bind checks eleven ids in a fixed order and builds the holder only when
 * all are found; otherwise it throws. rootView and contentRoot end up as the same LinearLayout.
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

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText countryNameEditText;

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
   * Filled from the root cast rather than an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backButton, @NonNull TextView cancelText,
      @NonNull EditText countryNameEditText, @NonNull ImageView searchIcon,
      @NonNull IndexableListView contentListView, @NonNull LinearLayout searchLayout,
      @NonNull TextView participateTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchRelativeLayout, @NonNull LinearLayout searchBarLayout,
      @NonNull LinearLayout contentRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelText = cancelText;
    this.countryNameEditText = countryNameEditText;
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
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, inflate returns the parent, and bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      // The attach step dereferences parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // A null from findViewById means no view with this id exists under rootView; a view of the
      // wrong class throws ClassCastException at this assignment.
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.edit_country_name;
      EditText countryNameEditText = rootView.findViewById(id);
      if (countryNameEditText == null) {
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

      id = R.id.ll_search_country;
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

      // Placed between the rl_searchbar and toolbar lookups, so a non-LinearLayout root passes the
      // first ten checks and then throws ClassCastException here.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same object.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, backButton, cancelText,
          countryNameEditText, searchIcon, contentListView, searchLayout, participateTitle,
          recyclerView, searchRelativeLayout, searchBarLayout, contentRoot, toolbar);
    }
    // For example, with ilv_content absent, the first four lookups succeed, id is R.id.ilv_content
    // at the break, and getResourceName turns it into the readable name used below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying that name, so no partly bound holder is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
