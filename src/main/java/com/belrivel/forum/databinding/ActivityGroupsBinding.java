/*
 * Holds typed references to the views of the activity_groups layout so callers can reach them
 * without repeated lookups. Callers either use an inflate overload, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind looks up each required view by
 * id in a fixed order. When every lookup succeeds it returns an instance whose fields are all
 * final; otherwise it throws, naming the first id that found nothing. The root must be a
 * LinearLayout, and that same view is also exposed as llSearch.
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

public final class ActivityGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout and stores it here, so
   * llSearch and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchGroup;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private ActivityGroupsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull ImageView imvClear, @NonNull ImageView imvSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchGroup,
      @NonNull RecyclerView searchRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvSearch, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.imvClear = imvClear;
    this.imvSearch = imvSearch;
    this.recyclerView = recyclerView;
    this.relTop = relTop;
    this.rlSearch = rlSearch;
    this.rlSearchGroup = rlSearchGroup;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies matching layout params, then adds
   * the root by hand when attachToParent is true; in that case parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id being searched
    // for, and the code after the block turns that into the error message; reaching the return
    // inside means every view was found.
    missingId: {
      id = R.id.et_search;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; the result is cast to the declared type, so a view of another class with this id
      // throws ClassCastException instead.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.imv_clear;
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = rootView.findViewById(id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_group;
      RelativeLayout rlSearchGroup = rootView.findViewById(id);
      if (rlSearchGroup == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityGroupsBinding((LinearLayout) rootView, etSearch, llSearch, imvClear,
          imvSearch, recyclerView, relTop, rlSearch, rlSearchGroup, searchRecyclerView,
          swipeRefreshLayout, toolbar, tvSearch, tvToolbarTitle);
    }
    // Example: if imv_search is absent, the block breaks with id equal to R.id.imv_search, and
    // getResourceName yields a name of the form package:id/imv_search, so the message points at
    // that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
