/*
 * Wraps the chat tab layout, whose root view is a QFSlidingTabLayout; the binding's root and its
 * tabLayout field are one and the same object. No ids are looked up, so bind can only fail on a
 * null or wrongly typed root.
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

public final class LayoutChatTabBinding implements ViewBinding {
  @NonNull
  private final QFSlidingTabLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  private LayoutChatTabBinding(@NonNull QFSlidingTabLayout rootView,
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
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; the view joins it below and only
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_chat_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView;

    return new LayoutChatTabBinding((QFSlidingTabLayout) rootView, tabLayout);
  }
}
