/*
 * Binds the toast_experience_up layout, a LinearLayout root with one TextView found by id
 * num_add_experience. Callers get the binding from inflate, which inflates the layout and passes
 * it to bind, or call bind directly on an existing view. Either way, construction fails with a
 * NullPointerException naming the id if that TextView is absent.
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

public final class ToastExperienceUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView numAddExperience;

  private ToastExperienceUpBinding(@NonNull LinearLayout root,
      @NonNull TextView numAddExperience) {
    this.root = root;
    this.numAddExperience = numAddExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps attachment under this method's control; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastExperienceUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.num_add_experience;
      TextView numAddExperience = rootView.findViewById(id);
      if (numAddExperience == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new ToastExperienceUpBinding((LinearLayout) rootView, numAddExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
