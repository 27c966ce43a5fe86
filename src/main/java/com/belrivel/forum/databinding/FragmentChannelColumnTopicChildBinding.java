/*
 * Binds the layout R.layout.fragment_channel_column_topic_child, whose top view is a
 * ChildRecyclerView. Unlike the other bindings here, bind does no id lookup. It only checks the
 * argument for null and casts it, so the whole binding rests on the layout's top view having that
 * type.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.floatrecyclerview.ChildRecyclerView;

import java.util.Objects;

public final class FragmentChannelColumnTopicChildBinding implements ViewBinding {
  @NonNull
  private final ChildRecyclerView rootView;

  @NonNull
  public final ChildRecyclerView mRecyclerView;

  private FragmentChannelColumnTopicChildBinding(@NonNull ChildRecyclerView rootView,
      @NonNull ChildRecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand only on request. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_channel_column_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelColumnTopicChildBinding bind(@NonNull View rootView) {
    // A null root fails fast here with a NullPointerException carrying the message rootView,
    // before the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the only bound view.
    ChildRecyclerView mRecyclerView = (ChildRecyclerView) rootView;

    // Passing the same object twice means getRoot and mRecyclerView return the identical view. A
    // root of any other type has already thrown ClassCastException at the cast above.
    return new FragmentChannelColumnTopicChildBinding(mRecyclerView, mRecyclerView);
  }
}
