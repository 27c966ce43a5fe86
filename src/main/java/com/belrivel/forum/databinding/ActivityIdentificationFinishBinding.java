/*
 * Gives typed access to the six child views of the activity_identification_finish layout and to
 * its ConstraintLayout root. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks each view up by ID in a fixed order and throws on the first one not found. Only
 * bind calls the private constructor, and only after every lookup succeeds, so no public field of
 * a returned binding is null.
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

public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIdentificationFinish;

  @NonNull
  public final VariableStateButton btIdentificationFinish;

  @NonNull
  public final TextView desIdentificationFinish;

  @NonNull
  public final ImageView ivIdentificationFinish;

  @NonNull
  public final TextView tvIdentificationFinish;

  @NonNull
  public final TextView tvTimeIdentificationFinish;

  private ActivityIdentificationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIdentificationFinish,
      @NonNull VariableStateButton btIdentificationFinish,
      @NonNull TextView desIdentificationFinish, @NonNull ImageView ivIdentificationFinish,
      @NonNull TextView tvIdentificationFinish, @NonNull TextView tvTimeIdentificationFinish) {
    this.rootView = rootView;
    this.backIdentificationFinish = backIdentificationFinish;
    this.btIdentificationFinish = btIdentificationFinish;
    this.desIdentificationFinish = desIdentificationFinish;
    this.ivIdentificationFinish = ivIdentificationFinish;
    this.tvIdentificationFinish = tvIdentificationFinish;
    this.tvTimeIdentificationFinish = tvTimeIdentificationFinish;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root is detached and the caller must place
   * it in a hierarchy.
   */
  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; any
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and drops to the throw with id still set to the failed lookup, so
    // only the first missing view in order is reported. For example, if both
    // back_identification_finish and tv_identification_finish are absent, only
    // back_identification_finish is named.
    missingId: {
      id = R.id.back_identification_finish;
      ImageView backIdentificationFinish = rootView.findViewById(id);
      if (backIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.bt_identification_finish;
      VariableStateButton btIdentificationFinish = rootView.findViewById(id);
      if (btIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.des_identification_finish;
      TextView desIdentificationFinish = rootView.findViewById(id);
      if (desIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.iv_identification_finish;
      ImageView ivIdentificationFinish = rootView.findViewById(id);
      if (ivIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.tv_identification_finish;
      TextView tvIdentificationFinish = rootView.findViewById(id);
      if (tvIdentificationFinish == null) {
        break missingId;
      }

      id = R.id.tv_time_identification_finish;
      TextView tvTimeIdentificationFinish = rootView.findViewById(id);
      if (tvTimeIdentificationFinish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all six views are found.
      return new ActivityIdentificationFinishBinding((ConstraintLayout) rootView,
          backIdentificationFinish, btIdentificationFinish, desIdentificationFinish,
          ivIdentificationFinish, tvIdentificationFinish, tvTimeIdentificationFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
