/*
 * Binds the choose_color_item layout, a RelativeLayout root containing one ColorCircle. inflate
 * builds the tree and bind resolves the circle by id, returning a binding or throwing when the
 * circle is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ColorCircle;

public final class ChooseColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorCircle circle;

  private ChooseColorItemBinding(@NonNull RelativeLayout rootView, @NonNull ColorCircle circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.choose_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColorItemBinding bind(@NonNull View rootView) {
    // Resource name of the missing view, used in the exception message.
    String missingId;
    // Unlike the other bindings here, the resource name is resolved inside the block before
    // breaking, so the code after the block only throws.
    missingId: {
      ColorCircle circle = rootView.findViewById(R.id.circle);
      if (circle == null) {
        missingId = rootView.getResources().getResourceName(R.id.circle);
        break missingId;
      }
      // findViewById already returned a ColorCircle, so the only cast left is the root to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new ChooseColorItemBinding((RelativeLayout) rootView, circle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
