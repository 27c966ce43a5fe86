/*
 * Binds the layout_guide_push_line resource, a LinearLayout root with a close image and two
 * TextViews. Both inflate overloads end in bind, which looks each view up by id and either returns
 * a binding holding all three or throws a NullPointerException naming the first missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutGuidePushLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuidePushClose;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvOpenPush;

  private LayoutGuidePushLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuidePushClose, @NonNull TextView tvGuideText,
      @NonNull TextView tvOpenPush) {
    this.rootView = rootView;
    this.ivGuidePushClose = ivGuidePushClose;
    this.tvGuideText = tvGuideText;
    this.tvOpenPush = tvOpenPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root for bind; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_guide_push_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePushLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_guide_push_close;
      ImageView ivGuidePushClose = rootView.findViewById(id);
      if (ivGuidePushClose == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = rootView.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = rootView.findViewById(id);
      if (tvOpenPush == null) {
        break missingId;
      }

      // The LinearLayout cast follows all three lookups, so a missing view is reported before a
      // root of the wrong type, which throws ClassCastException.
      return new LayoutGuidePushLineBinding((LinearLayout) rootView, ivGuidePushClose, tvGuideText,
          tvOpenPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
