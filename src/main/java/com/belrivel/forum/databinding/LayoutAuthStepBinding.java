/*
 * Gives typed access to three ImageViews of the auth step layout so callers skip their own
 * lookups. inflate needs a parent: it inflates the layout's content directly into that parent and
 * then binds the parent itself, so getRoot returns the caller's own ViewGroup rather than a new
 * view. bind searches the given root's subtree for each required id in a fixed order and throws on
 * the first one absent, so a returned binding always holds all three views.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutAuthStepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOneArrowIdentification;

  @NonNull
  public final ImageView ivOneIdentification;

  @NonNull
  public final ImageView ivTwoIdentification;

  private LayoutAuthStepBinding(@NonNull View rootView,
      @NonNull ImageView ivOneArrowIdentification, @NonNull ImageView ivOneIdentification,
      @NonNull ImageView ivTwoIdentification) {
    this.rootView = rootView;
    this.ivOneArrowIdentification = ivOneArrowIdentification;
    this.ivOneIdentification = ivOneIdentification;
    this.ivTwoIdentification = ivTwoIdentification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthStepBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, so if both the arrow view and iv_two_identification are
      // missing, only the arrow's id is reported.
      id = R.id.iv_one_arrow_identification;
      ImageView ivOneArrowIdentification = rootView.findViewById(id);
      if (ivOneArrowIdentification == null) {
        break missingId;
      }

      id = R.id.iv_one_identification;
      ImageView ivOneIdentification = rootView.findViewById(id);
      if (ivOneIdentification == null) {
        break missingId;
      }

      id = R.id.iv_two_identification;
      ImageView ivTwoIdentification = rootView.findViewById(id);
      if (ivTwoIdentification == null) {
        break missingId;
      }

      return new LayoutAuthStepBinding(rootView, ivOneArrowIdentification, ivOneIdentification,
          ivTwoIdentification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAuthStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand so that a null parent fails at once with the message parent, before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_auth_step, parent);
    return bind(parent);
  }
}
