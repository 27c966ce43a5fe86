/*
 * Binds the layout R.layout.fragment_all_forum: a LinearLayout root holding two RecyclerViews, a
 * FloatingActionButton, a MainTabBar and a plain divider view. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the five views in a fixed order and stops at the
 * first one findViewById cannot find, naming it in the thrown exception. An instance is built only
 * when all five resolve, so every public field is non-null and fixed for the instance's life.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

public final class FragmentAllForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView parentFouremRecyclerview;

  @NonNull
  public final View vDivider;

  private FragmentAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview, @NonNull FloatingActionButton ivPublish,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView parentFouremRecyclerview,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.ivPublish = ivPublish;
    this.mainTabBar = mainTabBar;
    this.parentFouremRecyclerview = parentFouremRecyclerview;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, and the root is added below instead. The parent still
    // supplies layout params while attachment stays explicit. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllForumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = (FloatingActionButton) rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      // The field parentFouremRecyclerview is filled from id parent_fourm_recyclerview, so the
      // layout must use that id spelling.
      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFouremRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (parentFouremRecyclerview == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // This view is kept as a plain View, so no cast is needed and a view of any type with this
      // id satisfies the lookup.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new FragmentAllForumBinding((LinearLayout) rootView, childForumRecyclerview, ivPublish,
          mainTabBar, parentFouremRecyclerview, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
