/*
 * Binds the views of the activity_chat_contacts layout into final fields. These are two custom
 * recycler views, a toolbar, two title texts and a finish image. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required id in order and
 * constructs the binding only if all are found. The root LinearLayout is also exposed as
 * contentLayout, and getRoot returns it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.IndexableRecyclerView;
import com.belrivel.forum.wedgit.SearchRecyclerView;

public final class ActivityChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IndexableRecyclerView recyclerView;

  @NonNull
  public final SearchRecyclerView recyclerViewSearch;

  /**
   * An ImageView here, while the character-tags binding reads the same R.id.rl_finish as a
   * LinearLayout; each cast holds only within its own layout's tree.
   */
  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull IndexableRecyclerView recyclerView,
      @NonNull SearchRecyclerView recyclerViewSearch, @NonNull ImageView rlFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvRightTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes stay unapplied until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind receives the layout root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContactsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself, cast with no id check, so a root that is not a LinearLayout fails here
      // before any lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The lookup casts to IndexableRecyclerView, so a plain RecyclerView with this id would
      // throw ClassCastException, not the missing-view error.
      IndexableRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      SearchRecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded, and arguments follow the constructor's
      // parameter order.
      return new ActivityChatContactsBinding((LinearLayout) rootView, contentLayout, recyclerView,
          recyclerViewSearch, rlFinish, toolBar, tvRightTitle, tvToolbarTitle);
    }
    // id names the first check that failed; getResourceName turns it into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
