/*
 * Binds the layout_appname layout under a LinearLayout root, exposing an app name label, a button
 * container with its label, and two spacer views. inflate creates the views without attaching them
 * during inflation, adds the root to parent if asked, and then calls bind. bind looks up the five
 * ids in order and throws a NullPointerException naming the first missing one. A caller therefore
 * gets either a fully filled binding or an exception.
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

public final class LayoutAppnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonText;

  /**
   * Both spacers are typed as plain View, so any widget class under these ids is accepted.
   */
  @NonNull
  public final View appNameSpace;

  @NonNull
  public final View buttonSpace;

  private LayoutAppnameBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView buttonText,
      @NonNull View appNameSpace, @NonNull View buttonSpace) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.appNameSpace = appNameSpace;
    this.buttonSpace = buttonSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_appname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppnameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appnameTv;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Looked up from rootView rather than from buttonLayout, so it is found anywhere in the
      // root's subtree.
      id = R.id.btnTv;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.space_appname;
      View appNameSpace = rootView.findViewById(id);
      if (appNameSpace == null) {
        break missingId;
      }

      id = R.id.space_btn;
      View buttonSpace = rootView.findViewById(id);
      if (buttonSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws a
      // ClassCastException even after all lookups pass.
      return new LayoutAppnameBinding((LinearLayout) rootView, appNameText, buttonLayout, buttonText,
          appNameSpace, buttonSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
