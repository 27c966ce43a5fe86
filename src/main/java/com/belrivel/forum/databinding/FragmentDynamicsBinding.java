/*
 * Inflates or wraps the dynamics fragment layout and keeps typed references to its root and its
 * list view. Both inflate overloads end in bind, which does the lookup; callers with a view tree
 * they already have can call bind directly.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView lvDynamics;

  private FragmentDynamicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ListView lvDynamics) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lvDynamics = lvDynamics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    LinearLayout contentLayout = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the list view exists. contentLayout and rootView end up as the
    // same object.
    int id;
    missingId: {
      id = R.id.lv_dynamics;
      ListView lvDynamics = rootView.findViewById(id);
      if (lvDynamics == null) {
        break missingId;
      }

      return new FragmentDynamicsBinding((LinearLayout) rootView, contentLayout, lvDynamics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
