/*
 * Holds the inflated item_person_album layout with its AlbumLayout and its date text view. The
 * inflate overloads build the view and pass it to bind. bind finds albumLayout and then tv_date,
 * and either returns the holder or throws with the resource name of the first one absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AlbumLayout.AlbumLayout;

public final class ItemPersonAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the view found under albumLayout to this type, so the layout must use AlbumLayout
   * or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final AlbumLayout albumLayout;

  @NonNull
  public final TextView tvDate;

  private ItemPersonAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AlbumLayout albumLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAlbumBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.albumLayout;
      AlbumLayout albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemPersonAlbumBinding((LinearLayout) rootView, albumLayout, tvDate);
    }
    // For example, a layout with albumLayout present but no tv_date reaches this point with id set
    // to R.id.tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
