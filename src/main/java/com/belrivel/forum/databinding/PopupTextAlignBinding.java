/*
 * Binds a popup whose LinearLayout root holds three ImageView icons for center, left and right
 * alignment, and exposes each as a typed field. Both inflate overloads read the layout and pass
 * the root to bind. bind looks the icons up in a fixed order and stops at the first one missing.
 * The private constructor runs only when all three are found, so each field of an instance is
 * non-null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Binds the views of popup_text_align.xml.
 */
public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView centerAlignIcon;

  @NonNull
  public final ImageView leftAlignIcon;

  @NonNull
  public final ImageView rightAlignIcon;

  /**
   * Private, reached only from bind once every icon lookup has passed.
   */
  private PopupTextAlignBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView centerAlignIcon, @NonNull ImageView leftAlignIcon,
      @NonNull ImageView rightAlignIcon) {
    this.rootLayout = rootLayout;
    this.centerAlignIcon = centerAlignIcon;
    this.leftAlignIcon = leftAlignIcon;
    this.rightAlignIcon = rightAlignIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied so LayoutParams fit its type, while attach stays false and the
    // caller's flag controls adding.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, and control reaches the throw with
    // id naming that view.
    missingId: {
      id = R.id.iv_center_align;
      // Order is center, left, right: if left and right are both missing, id holds iv_left_align
      // at the break, so only that id is named.
      ImageView centerAlignIcon = rootView.findViewById(R.id.iv_center_align);
      if (centerAlignIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView leftAlignIcon = rootView.findViewById(R.id.iv_left_align);
      if (leftAlignIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlignIcon = rootView.findViewById(R.id.iv_right_align);
      if (rightAlignIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupTextAlignBinding((LinearLayout) rootView, centerAlignIcon, leftAlignIcon,
          rightAlignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
