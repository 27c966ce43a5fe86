/*
 * Inflates or binds the progress_dialog layout, a LinearLayout holding a ProgressBar and a loading
 * TextView. bind finds pb_load and tv_load_dialog by ID and throws naming whichever is missing
 * first. The root is exposed twice: through getRoot and as dialogLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout object as the root returned by getRoot, not to a child view.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView loadingText;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout dialogLayout, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.dialogLayout = dialogLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is done by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.pb_load;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as dialogLayout. id keeps
      // R.id.pb_load until the next assignment, and this field can never be the missing one.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.tv_load_dialog;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // Both the root argument and dialogLayout come from the same cast, so a non-LinearLayout
      // root fails at the earlier cast.
      return new ProgressDialogBinding((LinearLayout) rootView, progressBar, dialogLayout,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
