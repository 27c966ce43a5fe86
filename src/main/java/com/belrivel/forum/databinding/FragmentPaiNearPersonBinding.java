/*
 * Binds the fragment_pai_near_person layout: its LinearLayout root, plus one
 * QfPullRefreshRecycleView looked up under the id nearby_recyclerView. inflate creates the tree
 * and bind checks and casts it. If the child is absent, bind throws a NullPointerException naming
 * that id instead of returning a binding.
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

public final class FragmentPaiNearPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView nearbyRecyclerView;

  /**
   * Private; bind is the only constructor call site and passes only a non-null child.
   */
  private FragmentPaiNearPersonBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView nearbyRecyclerView) {
    this.rootView = rootView;
    this.nearbyRecyclerView = nearbyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNearPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNearPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching is done explicitly; a non-null parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_pai_near_person, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNearPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id is nearby_recyclerView, so a layout that only has a recyclerView id fails this
      // lookup.
      id = R.id.nearby_recyclerView;
      QfPullRefreshRecycleView nearbyRecyclerView = rootView.findViewById(id);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentPaiNearPersonBinding((LinearLayout) rootView, nearbyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
