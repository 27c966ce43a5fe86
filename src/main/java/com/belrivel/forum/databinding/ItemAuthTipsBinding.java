/*
 * Binds the item_auth_tips layout, whose LinearLayout root and one text view are exposed as typed
 * final fields. inflate creates the tree from the layout and passes it to bind. bind may also be
 * given a tree inflated elsewhere, and it throws if tv_content is absent.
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

public final class ItemAuthTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContent;

  private ItemAuthTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The root is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthTipsBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a non-LinearLayout root throws ClassCastException before
    // tv_content is even looked up.
    LinearLayout container = (LinearLayout) rootView;

    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAuthTipsBinding((LinearLayout) rootView, container, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
