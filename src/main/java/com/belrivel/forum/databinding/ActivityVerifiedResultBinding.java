/*
 * Wraps the verified-result layout in one object under a ConstraintLayout root. The object holds a
 * back image, a VariableStateButton, a status image and five text views. Both inflate methods end
 * in bind. bind checks eight ids in order and then either builds the object or throws, naming the
 * first id it could not find. Because of this, code that holds an instance can use every field
 * without null checks.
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
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityVerifiedResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final VariableStateButton verifyButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView forbidText;

  @NonNull
  public final TextView verifiedText;

  /**
   * Private and positional. Five TextView arguments sit next to each other in this order, so any
   * reordering must be made in both this constructor and the call in bind, or the fields point at
   * the wrong views.
   */
  private ActivityVerifiedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull VariableStateButton verifyButton,
      @NonNull TextView resultText, @NonNull ImageView statusImage, @NonNull TextView titleText,
      @NonNull TextView failText, @NonNull TextView forbidText, @NonNull TextView verifiedText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.verifyButton = verifyButton;
    this.resultText = resultText;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.failText = failText;
    this.forbidText = forbidText;
    this.verifiedText = verifiedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is a ConstraintLayout here, not the LinearLayout used by the sibling bindings, so
    // callers that need a typed root get that type.
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the root take that parent's layout params. The view is never attached by
    // the inflater itself; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_verified_result;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bt_verified_result;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // of another class fails with ClassCastException instead of breaking out.
      VariableStateButton verifyButton = rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.result_verified_result;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.status_verified_result;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title_verified_result;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The three tv_*_verified_result texts are required just like the rest; removing any one of
      // them from the layout makes bind throw.
      id = R.id.tv_fail_verified_result;
      TextView failText = rootView.findViewById(id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.tv_forbid_verified_result;
      TextView forbidText = rootView.findViewById(id);
      if (forbidText == null) {
        break missingId;
      }

      id = R.id.tv_verified_result;
      TextView verifiedText = rootView.findViewById(id);
      if (verifiedText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityVerifiedResultBinding((ConstraintLayout) rootView, backImage, verifyButton,
          resultText, statusImage, titleText, failText, forbidText, verifiedText);
    }
    // The resource name of the failing id goes into the message. For example, a layout that lacks
    // tv_forbid_verified_result but has all earlier ids reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
