/*
 * Binds the activity_show_error layout, exposing a restart RTextView and two TextViews, one for
 * the error and one for its location, under a NestedScrollView root. inflate creates and binds the
 * tree; bind checks the three IDs and returns a binding. No field aliases the root, so callers
 * reach the scroll view through getRoot.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityShowErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RTextView restartButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorLocationText;

  private ActivityShowErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull RTextView restartButton, @NonNull TextView errorText,
      @NonNull TextView errorLocationText) {
    this.rootView = rootView;
    this.restartButton = restartButton;
    this.errorText = errorText;
    this.errorLocationText = errorLocationText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in the order rv_restart, tv_error, tv_error_location. The NestedScrollView
    // cast happens only in the constructor call, after all three are found.
    missingId: {
      id = R.id.rv_restart;
      RTextView restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_error_location;
      TextView errorLocationText = rootView.findViewById(id);
      if (errorLocationText == null) {
        break missingId;
      }

      return new ActivityShowErrorBinding((NestedScrollView) rootView, restartButton, errorText,
          errorLocationText);
    }
    // Runs only after a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
