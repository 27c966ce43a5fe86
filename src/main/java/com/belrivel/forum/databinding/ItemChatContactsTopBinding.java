/*
 * Binds item_chat_contacts_top, a LinearLayout header with a search icon, two RelativeLayouts for
 * the search bar and its parent, and a RecyclerView. inflate creates the view and passes it to
 * bind. bind looks up icon_search, recyclerView, rl_search_parent and rl_searchbar in that order
 * and throws on the first one absent. The binding only holds references and does not configure the
 * RecyclerView, so any adapter or layout manager must be set on recyclerView by the caller.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemChatContactsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Found by id rl_searchbar, while searchParent comes from rl_search_parent. The two ids differ
   * only by the parent suffix, so the fields are easy to swap by mistake.
   */
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final RelativeLayout searchParent;

  private ItemChatContactsTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchBar, @NonNull RelativeLayout searchParent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.searchParent = searchParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
    // addView runs after inflation, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_parent;
      RelativeLayout searchParent = rootView.findViewById(id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      RelativeLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // searchIcon is passed after recyclerView, matching the constructor signature.
      return new ItemChatContactsTopBinding((LinearLayout) rootView, recyclerView, searchIcon,
          searchBar, searchParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
