/*
 * Holds a RelativeLayout root and the ListView inside it, and both are required. inflate builds
 * the tree from its layout resource and passes it to bind, which finds the list by ID and builds
 * the binding. getRoot returns the same RelativeLayout that bind received.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopwindowPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listDir;

  private PopwindowPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ListView listDir) {
    this.rootView = rootView;
    this.listDir = listDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_list_dir;
      ListView listDir = (ListView) rootView.findViewById(id);
      if (listDir == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      return new PopwindowPhotoBinding((RelativeLayout) rootView, listDir);
    }
    // Reached only through the break, with id still holding the lookup that failed.
    // getResourceName turns that ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
