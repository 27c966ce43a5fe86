/*
 * Inflates or binds the row_expression layout, a RelativeLayout root holding one image found under
 * iv_expression. bind returns a binding holding that image, or throws a NullPointerException
 * naming iv_expression when the lookup fails.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class RowExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expressionView;

  private RowExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expressionView) {
    this.rootView = rootView;
    this.expressionView = expressionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only on request, so passing a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.row_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
missingId: {
      id = R.id.iv_expression;
      // The only lookup in this binding, so a failure always reports iv_expression. The result
      // must be an ImageView or a subclass, or the cast throws first.
      ImageView expressionView = rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RowExpressionBinding((RelativeLayout) rootView, expressionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
