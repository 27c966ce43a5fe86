/*
 * Holds typed references to the views of the item_person_home_content_header layout: a
 * ConstraintLayout root with two image views, two text views and one plain View. Both inflate
 * overloads inflate the layout and hand its root to bind. Bind can also be called directly on a
 * root that is already inflated. Bind looks up every view by ID and either builds the binding or
 * throws, naming the first ID it could not find. Apart from these view references the instance
 * holds no state.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPersonHomeContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivContentPersonHome;

  @NonNull
  public final ImageView ivPayPersonHome;

  @NonNull
  public final TextView numContentPersonHome;

  @NonNull
  public final View spacePersonHome;

  @NonNull
  public final TextView tvContentPersonHome;

  /**
   * Private, so every instance comes out of bind, which has already rejected a null for each of
   * these views.
   */
  private ItemPersonHomeContentHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivContentPersonHome, @NonNull ImageView ivPayPersonHome,
      @NonNull TextView numContentPersonHome, @NonNull View spacePersonHome,
      @NonNull TextView tvContentPersonHome) {
    this.root = root;
    this.ivContentPersonHome = ivContentPersonHome;
    this.ivPayPersonHome = ivPayPersonHome;
    this.numContentPersonHome = numContentPersonHome;
    this.spacePersonHome = spacePersonHome;
    this.tvContentPersonHome = tvContentPersonHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonHomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the
    // layout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The call therefore returns
    // the layout root rather than parent, and parent only supplies LayoutParams. The root is then
    // added by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_person_home_content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHomeContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the ID that was missing, and only that first missing ID is reported.
    missingId: {
      id = R.id.iv_content_person_home;
      ImageView ivContentPersonHome = rootView.findViewById(id);
      if (ivContentPersonHome == null) {
        break missingId;
      }

      id = R.id.iv_pay_person_home;
      ImageView ivPayPersonHome = rootView.findViewById(id);
      if (ivPayPersonHome == null) {
        break missingId;
      }

      id = R.id.num_content_person_home;
      TextView numContentPersonHome = rootView.findViewById(id);
      if (numContentPersonHome == null) {
        break missingId;
      }

      id = R.id.space_person_home;
      View spacePersonHome = rootView.findViewById(id);
      if (spacePersonHome == null) {
        break missingId;
      }

      id = R.id.tv_content_person_home;
      TextView tvContentPersonHome = rootView.findViewById(id);
      if (tvContentPersonHome == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPersonHomeContentHeaderBinding((ConstraintLayout) rootView,
          ivContentPersonHome, ivPayPersonHome, numContentPersonHome, spacePersonHome,
          tvContentPersonHome);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
