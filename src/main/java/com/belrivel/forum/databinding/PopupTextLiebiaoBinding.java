/*
 * Binds the popup_text_liebiao layout, a LinearLayout root with three ImageViews. inflate creates
 * the tree and hands it to bind. bind resolves the three icons by id in a fixed order and stops at
 * the first one it cannot find. A successful bind returns a holder whose final public fields give
 * callers direct access to each icon.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonIcon;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final ImageView rightAlignIcon;

  private PopupTextLiebiaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonIcon,
      @NonNull ImageView numberIcon, @NonNull ImageView rightAlignIcon) {
    this.rootView = rootView;
    this.commonIcon = commonIcon;
    this.numberIcon = numberIcon;
    this.rightAlignIcon = rightAlignIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater would return the parent instead of the inflated
    // view. Passing false and attaching by hand below means bind always receives the layout root
    // it needs.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order. If both iv_common_liebiao and iv_number_liebiao are absent, the
      // exception names iv_common_liebiao.
      id = R.id.iv_common_liebiao;
      ImageView commonIcon = rootView.findViewById(id);
      if (commonIcon == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView numberIcon = rootView.findViewById(id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlignIcon = rootView.findViewById(id);
      if (rightAlignIcon == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed, so every field of the returned
      // binding is non-null.
      return new PopupTextLiebiaoBinding((LinearLayout) rootView, commonIcon, numberIcon,
          rightAlignIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
