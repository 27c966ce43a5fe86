/*
 * Wraps a layout whose root view is itself a QFSlidingTabLayout, so getRoot and tabLayout return
 * the same object. inflate builds the view, optionally adds it to a parent and passes it to bind,
 * which only casts it and searches for no ids.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class LayoutChannelTabBinding implements ViewBinding {
  @NonNull
  private final QFSlidingTabLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  private LayoutChannelTabBinding(@NonNull QFSlidingTabLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public QFSlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below,
    // and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_channel_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView;

    return new LayoutChannelTabBinding((QFSlidingTabLayout) rootView, tabLayout);
  }
}
