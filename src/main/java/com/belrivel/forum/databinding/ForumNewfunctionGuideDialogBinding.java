/*
 * Wraps forum_newfunction_guide_dialog, an RLinearLayout whose single looked-up child is an
 * RTextView, so callers can reach both through typed fields. inflate builds the tree and calls
 * bind, which throws naming tv_i_know if that view is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ForumNewfunctionGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout root;

  /**
   * Looked up under R.id.tv_i_know.
   */
  @NonNull
  public final RTextView knowButton;

  private ForumNewfunctionGuideDialogBinding(@NonNull RLinearLayout root,
      @NonNull RTextView knowButton) {
    this.root = root;
    this.knowButton = knowButton;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. The root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_newfunction_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_i_know;
      RTextView knowButton = rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      // The root must be an RLinearLayout or this cast throws ClassCastException.
      return new ForumNewfunctionGuideDialogBinding((RLinearLayout) rootView, knowButton);
    }
    // getResourceName gives the full resource name, so the message identifies tv_i_know rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
