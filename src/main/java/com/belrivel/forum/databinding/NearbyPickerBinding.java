/*
 * Typed handle on the nearby_picker layout, a LinearLayout root holding one NumberPicker. Both
 * inflate overloads pass the new tree to bind, which looks the picker up by id and throws with its
 * resource name when it is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class NearbyPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker nearbyPicker;

  private NearbyPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker nearbyPicker) {
    this.rootView = rootView;
    this.nearbyPicker = nearbyPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent; attachToParent true then
    // calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.nearby_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.nearby_picker;
      NumberPicker nearbyPicker = (NumberPicker) rootView.findViewById(id);
      if (nearbyPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout or subclass, else ClassCastException is
      // thrown.
      return new NearbyPickerBinding((LinearLayout) rootView, nearbyPicker);
    }
    // With a single lookup, id here is always nearby_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
