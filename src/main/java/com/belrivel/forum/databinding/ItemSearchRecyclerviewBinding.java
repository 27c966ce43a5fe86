/*
 * Holds typed references to a LinearLayout row containing a search EditText, a
 * MaxWidthRecyclerView and a plain RecyclerView. The inflate overloads build the tree from
 * R.layout.item_search_recyclerview and hand it to bind, which looks up the three children in
 * order and constructs the holder only if each is present. Because every field is final and
 * non-null, callers can use the views without null checks for the holder's whole life.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MaxWidthRecyclerView;

public final class ItemSearchRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Declared as the project's MaxWidthRecyclerView subclass, so bind's assignment casts the found
   * view and a plain RecyclerView under this ID fails with ClassCastException.
   */
  @NonNull
  public final MaxWidthRecyclerView avatarRecyclerView;

  @NonNull
  public final RecyclerView searchChatRecyclerView;

  private ItemSearchRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEditText, @NonNull MaxWidthRecyclerView avatarRecyclerView,
      @NonNull RecyclerView searchChatRecyclerView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.avatarRecyclerView = avatarRecyclerView;
    this.searchChatRecyclerView = searchChatRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false; passing
    // attachToParent true with no parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run et_search_item, recyclerView_avatar, recyclerView_search_chat; the first
    // absent one stops the block and id keeps its value for the message, so with both recycler
    // views missing only recyclerView_avatar is reported.
    missingId: {
      id = R.id.et_search_item;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView_avatar;
      MaxWidthRecyclerView avatarRecyclerView = rootView.findViewById(id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_search_chat;
      RecyclerView searchChatRecyclerView = rootView.findViewById(id);
      if (searchChatRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after its children are found, so a wrong root type is reported as
      // ClassCastException, not as a missing ID.
      return new ItemSearchRecyclerviewBinding((LinearLayout) rootView, searchEditText,
          avatarRecyclerView, searchChatRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
