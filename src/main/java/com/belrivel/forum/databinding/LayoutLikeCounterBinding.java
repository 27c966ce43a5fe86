/*
 * Binds layout_like_counter to two views: a LikeNumber count view and an ImageView. inflate builds
 * the tree and passes it to bind, which finds both views by id in order and builds the binding
 * through the private constructor. If either view is missing, bind throws instead of returning.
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
import com.belrivel.forum.wedgit.LikeJet.LikeNumber;

public final class LayoutLikeCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under imv_count. The field has the custom LikeNumber type, so the view at that id must
   * be a LikeNumber or a subclass of it.
   */
  @NonNull
  public final LikeNumber countView;

  @NonNull
  public final ImageView textImage;

  private LayoutLikeCounterBinding(@NonNull LinearLayout rootView,
      @NonNull LikeNumber countView, @NonNull ImageView textImage) {
    this.rootView = rootView;
    this.countView = countView;
    this.textImage = textImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached to it just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_like_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_count;
      LikeNumber countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imv_txt;
      ImageView textImage = rootView.findViewById(id);
      if (textImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must also be a LinearLayout, otherwise
      // this cast throws.
      return new LayoutLikeCounterBinding((LinearLayout) rootView, countView, textImage);
    }
    // id still holds whichever lookup failed, imv_count or imv_txt, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
