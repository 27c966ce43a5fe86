/*
 * Binds the activity_pick_at_user layout, whose root is a LinearLayout, to six typed public view
 * fields: an ImageView, an IndexableListView, a SwipeRefreshLayout, a Toolbar, a TextView and the
 * root again as rlContent. inflate(inflater) forwards to the three-argument inflate, which
 * inflates, attaches by hand if asked and then calls bind. bind resolves the five child ids in
 * order and throws at the first one that is absent, so a binding exists only when every view was
 * found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.IndexableListView;

public final class ActivityPickAtUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final IndexableListView listView;

  /**
   * Holds the root view itself, not a child, despite being a public field like the looked-up ones.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityPickAtUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listView, @NonNull LinearLayout rlContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvFinish = imvFinish;
    this.listView = listView;
    this.rlContent = rlContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the result is the layout root that bind expects, even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_pick_at_user, parent, false);
    // A true flag with a null parent would throw here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickAtUserBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all five lookups one failure exit, and id always holds the id of the lookup
    // that broke out.
    missingId: {
      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listView;
      IndexableListView listView = (IndexableListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast requires the layout's root to
      // be a LinearLayout.
      LinearLayout rlContent = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      // The root is passed twice, as the private root and as rlContent, so the two fields alias
      // one object.
      return new ActivityPickAtUserBinding((LinearLayout) rootView, imvFinish, listView, rlContent,
          swipeRefreshLayout, toolBar, tvName);
    }
    // Turns the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
