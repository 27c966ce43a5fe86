/*
 * Binds a layout whose root is an EditCollectView and exposes that same view twice, as getRoot and
 * as editCollectView. Either inflate overload inflates the layout and delegates to bind, which
 * only checks for null and casts.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.editpic.EditCollectView;

public final class ViewpageNewEditPicItemBinding implements ViewBinding {
  @NonNull
  private final EditCollectView rootView;

  @NonNull
  public final EditCollectView editCollectView;

  private ViewpageNewEditPicItemBinding(@NonNull EditCollectView rootView,
      @NonNull EditCollectView editCollectView) {
    this.rootView = rootView;
    this.editCollectView = editCollectView;
  }

  @Override
  @NonNull
  public EditCollectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so its layout params apply; addView then attaches
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an EditCollectView, since no id lookup
    // is done.
    EditCollectView editCollectView = (EditCollectView) rootView;

    return new ViewpageNewEditPicItemBinding((EditCollectView) rootView, editCollectView);
  }
}
