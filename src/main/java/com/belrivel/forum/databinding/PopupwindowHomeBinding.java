/*
 * Binds popupwindow_home, a ScrollView root holding a RecyclerView, a DragRecyclerView and a
 * TextView. bind resolves rv_all_col, rv_content and tv_more in that order and throws naming the
 * first absent one. Otherwise it returns a holder that exposes the three views next to the
 * ScrollView root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.wangjing.recyclerview_drag.DragRecyclerView;

public final class PopupwindowHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView allColList;

  /**
   * Typed as DragRecyclerView, so the view with id rv_content must be that class or a subclass.
   * Otherwise the generic result of findViewById fails with ClassCastException at its assignment
   * in bind, not with the missing-view exception.
   */
  @NonNull
  public final DragRecyclerView contentList;

  @NonNull
  public final TextView moreText;

  private PopupwindowHomeBinding(@NonNull ScrollView rootView, @NonNull RecyclerView allColList,
      @NonNull DragRecyclerView contentList, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.allColList = allColList;
    this.contentList = contentList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the ScrollView itself rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rv_all_col;
      RecyclerView allColList = rootView.findViewById(id);
      if (allColList == null) {
        break missingId;
      }

      // This is the second lookup: if rv_all_col is also missing, the report names rv_all_col
      // instead.
      id = R.id.rv_content;
      DragRecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      // getRoot returns a ScrollView, so the layout's top element must be one; any other type
      // throws ClassCastException at this cast.
      return new PopupwindowHomeBinding((ScrollView) rootView, allColList, contentList, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
