/*
 * Wraps the item_choosepoi layout, a RelativeLayout root with a choose icon, a divider and two
 * text views, in a holder of direct references. Both inflate overloads end in bind, which looks up
 * four children by id in a fixed order and throws, naming the first one missing. The layout field
 * is the root itself rather than a looked-up child, so it and getRoot return the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemChoosepoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView poiInfo;

  /**
   * Same object as rootView, because bind casts the root instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView poiLocation;

  private ItemChoosepoiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icChoose,
      @NonNull View line, @NonNull TextView poiInfo, @NonNull RelativeLayout layout,
      @NonNull TextView poiLocation) {
    this.rootView = rootView;
    this.icChoose = icChoose;
    this.line = line;
    this.poiInfo = poiInfo;
    this.layout = layout;
    this.poiLocation = poiLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosepoiBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ic_choose;
      ImageView icChoose = rootView.findViewById(id);
      if (icChoose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.poi_info;
      TextView poiInfo = rootView.findViewById(id);
      if (poiInfo == null) {
        break missingId;
      }

      // Assigned straight from the root, so this step can never break to the error path. If the
      // root is not a RelativeLayout, ClassCastException is thrown here instead.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.poi_location;
      TextView poiLocation = rootView.findViewById(id);
      if (poiLocation == null) {
        break missingId;
      }

      return new ItemChoosepoiBinding((RelativeLayout) rootView, icChoose, line, poiInfo, layout,
          poiLocation);
    }
    // id holds the first id that came back null. For example, with ic_choose and line present but
    // poi_info absent, the message names poi_info and poi_location is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
