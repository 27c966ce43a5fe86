/*
 * Binds the fragment_pai_near_dynamic layout: its LinearLayout root, plus one
 * QfPullRefreshRecycleView found under the id recyclerView. inflate produces the tree and bind
 * performs the single lookup and the root cast. A failed lookup ends in a NullPointerException
 * that names the recyclerView id.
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

public final class FragmentPaiNearDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  /**
   * Private, so only bind can build an instance, after its null check.
   */
  private FragmentPaiNearDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters taken from a container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_pai_near_dynamic, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The view found must be a QfPullRefreshRecycleView, otherwise the assignment throws
      // ClassCastException.
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPaiNearDynamicBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
