/*
 * Binds popup_title_change, a LinearLayout root wrapping one RecyclerView, rv_title. The inflate
 * overloads produce the tree and defer to bind. bind either returns the holder or throws a
 * NullPointerException carrying the resource name of the missing list.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopupTitleChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only view bind looks up, and it is non-null in any binding that is returned.
   */
  @NonNull
  public final RecyclerView titleList;

  private PopupTitleChangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView titleList) {
    this.rootView = rootView;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_title_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitleChangeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rv_title;
      RecyclerView titleList = rootView.findViewById(id);
      if (titleList == null) {
        break missingId;
      }

      return new PopupTitleChangeBinding((LinearLayout) rootView, titleList);
    }
    // Reached only through the break. Since rv_title is the sole lookup, id still holds
    // R.id.rv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
