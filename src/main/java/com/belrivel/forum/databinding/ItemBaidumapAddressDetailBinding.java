/*
 * Binds the item_baidumap_address_detail layout, exposing a choose icon, a line view, two text
 * views and the RelativeLayout root as typed final fields. inflate builds the tree from the layout
 * and hands it to bind. bind also accepts a tree inflated elsewhere, looks up the four child ids
 * in order and throws on the first missing one. container is the root itself, so it and getRoot
 * return the same view.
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

public final class ItemBaidumapAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView poiInfo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView poiLocation;

  private ItemBaidumapAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icChoose, @NonNull View line, @NonNull TextView poiInfo,
      @NonNull RelativeLayout container, @NonNull TextView poiLocation) {
    this.rootView = rootView;
    this.icChoose = icChoose;
    this.line = line;
    this.poiInfo = poiInfo;
    this.container = container;
    this.poiLocation = poiLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaidumapAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaidumapAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaidumapAddressDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.ic_choose;
      ImageView icChoose = (ImageView) rootView.findViewById(id);
      if (icChoose == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View lookup, so line accepts any widget type. The other three lookups cast and
      // throw on a mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.poi_info;
      TextView poiInfo = (TextView) rootView.findViewById(id);
      if (poiInfo == null) {
        break missingId;
      }

      // Cast after poi_info is found, so a root of the wrong type throws ClassCastException only
      // once the first three ids resolve.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.poi_location;
      TextView poiLocation = (TextView) rootView.findViewById(id);
      if (poiLocation == null) {
        break missingId;
      }

      return new ItemBaidumapAddressDetailBinding((RelativeLayout) rootView, icChoose, line, poiInfo,
          container, poiLocation);
    }
    // Example: with poi_location absent, id is R.id.poi_location here and the message ends with
    // its full name, like package:id/poi_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
