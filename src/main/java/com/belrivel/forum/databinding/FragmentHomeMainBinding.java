/*
 * Binds the fragment_home_main layout: a RelativeLayout root with a plain cover view, three
 * floating action buttons, the floating actions menu, a recycler view and a custom swipe refresh
 * layout. bind resolves these seven children by id in the order their fields are declared. It
 * builds the binding only when all seven are found; otherwise it throws a NullPointerException
 * naming the first id that could not be found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cover is typed as a plain View, so any widget class under the cover id binds without a cast
   * failure.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FloatingActionButton fabForum;

  @NonNull
  public final FloatingActionButton fabPai;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final FloatingActionsMenu multipleActionsLeft;

  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  /**
   * Each argument arrives non-null from bind, so callers may use the public fields directly.
   */
  private FragmentHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull FloatingActionButton fabForum, @NonNull FloatingActionButton fabPai,
      @NonNull FloatingActionButton fabVideo, @NonNull RecyclerView homeRecyclerview,
      @NonNull FloatingActionsMenu multipleActionsLeft,
      @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.fabForum = fabForum;
    this.fabPai = fabPai;
    this.fabVideo = fabVideo;
    this.homeRecyclerview = homeRecyclerview;
    this.multipleActionsLeft = multipleActionsLeft;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when requested, is done by addView on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // For example, with cover and fab_forum present but fab_pai absent, the block is left with
      // id equal to R.id.fab_pai, and fab_video through swiperefreshlayout are never searched.
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fab_forum;
      FloatingActionButton fabForum = rootView.findViewById(id);
      if (fabForum == null) {
        break missingId;
      }

      id = R.id.fab_pai;
      FloatingActionButton fabPai = rootView.findViewById(id);
      if (fabPai == null) {
        break missingId;
      }

      id = R.id.fab_video;
      FloatingActionButton fabVideo = rootView.findViewById(id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = rootView.findViewById(id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      id = R.id.multiple_actions_left;
      FloatingActionsMenu multipleActionsLeft = rootView.findViewById(id);
      if (multipleActionsLeft == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The assignment expects a QFSwipeRefreshLayout under this id. A view of another class here
      // fails with a ClassCastException rather than the missing-view exception.
      QFSwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups have succeeded.
      return new FragmentHomeMainBinding((RelativeLayout) rootView, cover, fabForum, fabPai,
          fabVideo, homeRecyclerview, multipleActionsLeft, swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
