/*
 * Binds the dialog_surepayresult layout, a RelativeLayout root with two TextViews used as left and
 * right buttons. inflate creates the tree and hands it to bind. bind requires leftBtn and then
 * rightBtn, and stops at the first absent one with an exception naming its resource. Callers reach
 * the views through the public final fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class DialogSurepayresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a TextView, not a Button, so anything that works only on Button cannot be applied to
   * it.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private DialogSurepayresultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurepayresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurepayresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the null check is left to
    // the caller.
    View root = inflater.inflate(R.layout.dialog_surepayresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurepayresultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // These ids are camel case, unlike the snake-case ids in the other dialog layouts. The id
      // reported in the message is the resource name exactly as declared, such as ":id/leftBtn".
      id = R.id.leftBtn;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after both TextViews are found.
      return new DialogSurepayresultBinding((RelativeLayout) rootView, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
