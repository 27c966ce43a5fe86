/*
 * Holds typed references to the views of the activity_choose_and_search_article layout. The
 * inflate overloads inflate the layout and pass its root to bind, which checks three ids in order
 * before building the instance. A missing id raises a NullPointerException that names it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public final class ActivityChooseAndSearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * The field types come from custom widget classes, so each id in the layout must resolve to
   * exactly that class or a subclass.
   */
  @NonNull
  public final QfPullRefreshRecycleView recyclerViewSearch;

  @NonNull
  public final SearchForumBar searchForumBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChooseAndSearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer,
      @NonNull QfPullRefreshRecycleView recyclerViewSearch,
      @NonNull SearchForumBar searchForumBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchForumBar = searchForumBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; if attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_choose_and_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAndSearchArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, before id is assigned. A root that is not a LinearLayout therefore
      // throws a ClassCastException before any lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.recyclerView_search;
      QfPullRefreshRecycleView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_forum_Bar;
      SearchForumBar searchForumBar = rootView.findViewById(id);
      if (searchForumBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootContainer and rootView refer to the same
      // object.
      return new ActivityChooseAndSearchArticleBinding((LinearLayout) rootView, rootContainer,
          recyclerViewSearch, searchForumBar, titleBar);
    }
    // getResourceName gives the full package:type/entry name of the id the failed lookup was
    // searching for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
