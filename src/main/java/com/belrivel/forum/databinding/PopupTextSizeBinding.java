/*
 * Binds popup_text_size, a LinearLayout root holding big, middle and small ImageViews. The inflate
 * overloads produce the tree, optionally add it to a parent, and defer to bind. bind finds the
 * three icons in order and either builds the holder or throws a NullPointerException naming the
 * first icon it could not find.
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

public final class PopupTextSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView smallIcon;

  private PopupTextSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigIcon,
      @NonNull ImageView middleIcon, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.middleIcon = middleIcon;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. A null parent, as from the one-argument overload, means the
    // root gets no layout params from a container.
    View root = inflater.inflate(R.layout.popup_text_size, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextSizeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_big;
      ImageView bigIcon = rootView.findViewById(id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView middleIcon = rootView.findViewById(id);
      if (middleIcon == null) {
        break missingId;
      }

      // Worked case: if iv_big and iv_middle exist but iv_small does not, id ends as R.id.iv_small
      // and the message names it.
      id = R.id.iv_small;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      // The constructor runs only after all three icons are found; a root that is not a
      // LinearLayout throws ClassCastException at the cast.
      return new PopupTextSizeBinding((LinearLayout) rootView, bigIcon, middleIcon, smallIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
