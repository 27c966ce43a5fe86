/*
 * Gives typed access to the three views of the discovery fragment layout: a MainTabBar, a
 * RecyclerView and a QFSwipeRefreshLayout. inflate builds the tree from
 * R.layout.fragment_discovery and passes its root to bind. bind looks each view up by id and
 * constructs the binding only when all three are found; otherwise it throws, naming the first
 * missing id.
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

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QFSwipeRefreshLayout swiperefreshlayout;

  /**
   * Private; reached only from bind, after all three lookups have returned non-null views.
   */
  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView recyclerView,
      @NonNull QFSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not the parent, while
    // the parent still supplies LayoutParams. Attaching happens by hand below, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run mainTabBar, recyclerView, swiperefreshlayout in that order; the first null
    // breaks out with id still holding that view's id.
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = (MainTabBar) rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      QFSwipeRefreshLayout swiperefreshlayout = (QFSwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, mainTabBar, recyclerView,
          swiperefreshlayout);
    }
    // Resolves the id to its package-qualified resource name so the exception names the view, for
    // example a message ending in "id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
