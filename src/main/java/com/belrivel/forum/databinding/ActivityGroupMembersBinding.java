/*
 * Gives typed access to the fourteen views of the activity_group_members layout. These include a
 * search row, two separate RecyclerViews (listview and recyclerView), a SwipeRefreshLayout and a
 * toolbar. The inflate overloads produce the view tree and pass its root to bind. bind checks
 * twelve ids one after another and exits the labeled block on the first null. The thirteenth
 * value, container, is the root itself, as is the private root. Only a complete set of views
 * produces a binding; otherwise an exception names the first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGroupMembersBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot(); container refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView imvFinish;

  /**
   * Bound to the id listview but typed as a RecyclerView; recyclerView below is a different view
   * with its own id.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Despite its id, rl_searchbar is cast to LinearLayout in bind, so the layout must declare it as
   * one.
   */
  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMembersBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull LinearLayout container,
      @NonNull ImageView iconSearch, @NonNull ImageView imvFinish, @NonNull RecyclerView listview,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlSearchbar,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.container = container;
    this.iconSearch = iconSearch;
    this.imvFinish = imvFinish;
    this.listview = listview;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params to the root. If attachToParent is
    // true, parent cannot be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with cancel, and that order decides what is
      // reported. If both cancel and tv_name are missing, the message names cancel.
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_contacts_name;
      EditText editContactsName = (EditText) rootView.findViewById(id);
      if (editContactsName == null) {
        break missingId;
      }

      // Taken from the root without a lookup, and placed among the lookups without affecting id,
      // which still holds edit_contacts_name.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon_search;
      ImageView iconSearch = (ImageView) rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listview;
      // findViewById returns the first matching view in the root's subtree. The cast then requires
      // it to be a RecyclerView, or a ClassCastException is raised instead of the missing-view
      // error.
      RecyclerView listview = (RecyclerView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_search_contacts;
      LinearLayout llSearchContacts = (LinearLayout) rootView.findViewById(id);
      if (llSearchContacts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      // The view found under rl_searchbar must be a LinearLayout for this cast to succeed.
      LinearLayout rlSearchbar = (LinearLayout) rootView.findViewById(id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The view found here must be a SwipeRefreshLayout or a subclass of it.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views, so every field of the result is
      // non-null.
      return new ActivityGroupMembersBinding((LinearLayout) rootView, cancel, editContactsName,
          container, iconSearch, imvFinish, listview, llSearchContacts, recyclerView, rlSearch,
          rlSearchbar, swiperefreshlayout, toolBar, tvName);
    }
    // id still holds the failed lookup's id. getResourceName turns it into a package:type/name
    // string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
