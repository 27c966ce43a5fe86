/*
 * Binds the fragment_pai_tag_new layout: its RelativeLayout root, plus one
 * QfPullRefreshRecycleView found under the id recyclerView. inflate produces the tree and hands it
 * to bind. bind performs one lookup, casts the root, and throws a NullPointerException naming
 * recyclerView if the child is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiTagNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  /**
   * Private, so instances exist only through bind, after its null check.
   */
  private FragmentPaiTagNewBinding(@NonNull RelativeLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container to take layout parameters from and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_pai_tag_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiTagNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A view under this id that is not a QfPullRefreshRecycleView makes this assignment throw
      // ClassCastException.
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPaiTagNewBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
