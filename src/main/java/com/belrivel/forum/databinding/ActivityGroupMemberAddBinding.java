/*
 * Gives typed access to the views of the activity_group_member_add layout, including the app's own
 * IndexableListView and SearchRecyclerView widgets. The inflate overloads create the view tree and
 * hand its root to bind. bind resolves each child by id, stops at the first one absent, and throws
 * with that view's resource name; otherwise it builds the binding. The root LinearLayout is stored
 * twice, as the private root and as the public container field.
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
import com.belrivel.forum.wedgit.IndexableListView;
import com.belrivel.forum.wedgit.SearchRecyclerView;

public final class ActivityGroupMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final IndexableListView listview;

  @NonNull
  public final SearchRecyclerView rvSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listview, @NonNull SearchRecyclerView rvSearch,
      @NonNull Toolbar toolBar, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.imvFinish = imvFinish;
    this.listview = listview;
    this.rvSearch = rvSearch;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps one path into bind.
    // A true flag with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_group_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Taken from the root before any lookup; because id is set before every break, the report
      // below never sees an unset id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listview;
      // findViewById searches the root and all its descendants. Each cast also requires the found
      // view to have the stated class, or a ClassCastException is thrown instead of the
      // missing-view error.
      IndexableListView listview = (IndexableListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rv_search;
      SearchRecyclerView rvSearch = (SearchRecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The lookup order decides what gets reported: if tv_add and tv_name are both absent, tv_add
      // fails first and is the only one named.
      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every field of the result is non-null.
      return new ActivityGroupMemberAddBinding((LinearLayout) rootView, container, imvFinish,
          listview, rvSearch, toolBar, tvAdd, tvName);
    }
    // Converts the failing id into its resource name, so the NullPointerException names the view,
    // not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
