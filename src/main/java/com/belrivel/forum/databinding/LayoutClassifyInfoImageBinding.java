/*
 * Gives typed access to the children of the layout_classify_info_image layout. Either inflate
 * overload builds the view tree and hands its root to bind, which finds each required child by id
 * and wraps them through the private constructor, throwing if one is absent; bind also accepts a
 * tree inflated elsewhere.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutClassifyInfoImageBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, since bind passes the root view for both; getRoot returns
   * it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rlImage;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNotNull;

  private LayoutClassifyInfoImageBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout rlImage,
      @NonNull RecyclerView rvAddImage, @NonNull TextView tvImage, @NonNull TextView tvNotNull) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.rlImage = rlImage;
    this.rvAddImage = rvAddImage;
    this.tvImage = tvImage;
    this.tvNotNull = tvNotNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // detached so attaching happens only below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_classify_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoImageBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_image;
      LinearLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = rootView.findViewById(id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      return new LayoutClassifyInfoImageBinding((LinearLayout) rootView, rootLayout, rlImage,
          rvAddImage, tvImage, tvNotNull);
    }
    // For example, if rv_add_image is absent, id still holds R.id.rv_add_image from the step that
    // broke out, and getResourceName gives its full package:id/rv_add_image style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
