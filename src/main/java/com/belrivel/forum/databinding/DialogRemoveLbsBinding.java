/*
 * Binds the dialog_remove_lbs layout, whose only required child is a confirm button under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind either returns the
 * binding or throws, naming btn_sure when that button is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogRemoveLbsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sureButton;

  private DialogRemoveLbsBinding(@NonNull RelativeLayout rootView, @NonNull Button sureButton) {
    this.rootView = rootView;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_remove_lbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveLbsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // With one lookup, the break can only ever report btn_sure.
      id = R.id.btn_sure;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even when the button
      // was found.
      return new DialogRemoveLbsBinding((RelativeLayout) rootView, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
