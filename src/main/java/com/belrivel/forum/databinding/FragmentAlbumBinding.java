/*
 * Wraps the layout R.layout.fragment_album, whose top view is a FrameLayout holding one ListView.
 * Callers either inflate the layout through an inflate overload, and both overloads end in bind,
 * or pass an already inflated root straight to bind. bind looks the list up by id and throws if it
 * is absent, so an instance always holds non-null views.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvAblum;

  private FragmentAlbumBinding(@NonNull FrameLayout rootView, @NonNull ListView lvAblum) {
    this.rootView = rootView;
    this.lvAblum = lvAblum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the parent can still supply
    // layout params, and it is attached by hand only when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      id = R.id.lv_ablum;
      ListView lvAblum = (ListView) rootView.findViewById(id);
      if (lvAblum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentAlbumBinding((FrameLayout) rootView, lvAblum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
