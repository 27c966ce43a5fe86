/*
 * Binds the fragment_pai24hactive layout, a LinearLayout root, to its single
 * QfPullRefreshRecycleView child. Both inflate overloads end in bind, which looks up that child by
 * id. If the child is absent, bind throws a NullPointerException carrying its resource name.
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

public final class FragmentPai24hactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.recyclerView; a view with that id of another class makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  private FragmentPai24hactiveBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPai24hactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPai24hactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; addView attaches it
    // only if attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pai24hactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPai24hactiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = (QfPullRefreshRecycleView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPai24hactiveBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only when the lookup broke out; getResourceName turns the int id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
