/*
 * Binds the fragment_home_pai layout, whose root SwipeRefreshLayout is exposed both through
 * getRoot and as swiperefreshlayout, together with one recycler view found inside it. bind looks
 * up that recycler view and throws an exception naming its id when it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentHomePaiBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTopic;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentHomePaiBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewTopic, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerviewTopic = recyclerviewTopic;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches the view when asked.
    View root = inflater.inflate(R.layout.fragment_home_pai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePaiBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // recyclerview_topic is the only lookup, so it is the only id the exception below can name.
      id = R.id.recyclerview_topic;
      RecyclerView recyclerviewTopic = rootView.findViewById(id);
      if (recyclerviewTopic == null) {
        break missingId;
      }

      // The refresh layout is the root itself, cast rather than searched for, so it cannot be
      // missing. A root of another type fails here with a ClassCastException.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomePaiBinding((SwipeRefreshLayout) rootView, recyclerviewTopic,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
