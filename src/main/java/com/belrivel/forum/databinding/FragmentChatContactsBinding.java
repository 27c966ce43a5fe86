/*
 * Wraps an inflated fragment_chat_contacts view tree in typed references: a search EditText with
 * its ImageView and cancel TextView, an IndexableRecyclerView, a second RecyclerView, three
 * layouts around them and a SwipeRefreshLayout. Both inflate overloads produce the tree and hand
 * it to bind, which runs nine findViewById checks in a fixed order and throws at the first absent
 * ID. The root is cast rather than looked up, and it is exposed both through getRoot and as
 * rootContainer.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.IndexableRecyclerView;

public final class FragmentChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final IndexableRecyclerView listview;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so bind is the only path to an instance, and every field has
   * passed its null check before a caller sees it.
   */
  private FragmentChatContactsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull IndexableRecyclerView listview, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlSearchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.listview = listview;
    this.rootContainer = rootContainer;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * This is the same as the three-argument form with no parent and false. With no parent, the
   * layout_ attributes on the layout's root have nothing to build params against, and the caller
   * must add the view itself.
   */
  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    // When this is true, parent must be non-null. bind runs after the add, so a missing child
    // throws while the view is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    missingId: {
      // Checks stop at the first miss. If rl_search and swiperefreshlayout were both absent, the
      // message would name rl_search, because it is tested first and the break skips the rest.
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      EditText editContactsName = rootView.findViewById(R.id.edit_contacts_name);
      if (editContactsName == null) {
        id = R.id.edit_contacts_name;
        break missingId;
      }

      ImageView iconSearch = rootView.findViewById(R.id.icon_search);
      if (iconSearch == null) {
        id = R.id.icon_search;
        break missingId;
      }

      IndexableRecyclerView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }

      // Casting the root itself means a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view message.
      LinearLayout rootContainer = (LinearLayout) rootView;

      LinearLayout llSearchContacts = rootView.findViewById(R.id.ll_search_contacts);
      if (llSearchContacts == null) {
        id = R.id.ll_search_contacts;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RelativeLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        id = R.id.rl_search;
        break missingId;
      }

      LinearLayout rlSearchbar = rootView.findViewById(R.id.rl_searchbar);
      if (rlSearchbar == null) {
        id = R.id.rl_searchbar;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swiperefreshlayout;
        break missingId;
      }

      return new FragmentChatContactsBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, listview, rootContainer, llSearchContacts, recyclerView, rlSearch,
          rlSearchbar, swipeRefreshLayout);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
