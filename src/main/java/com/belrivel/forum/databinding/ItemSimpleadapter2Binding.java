/*
 * Binds item_simpleadapter2, a RelativeLayout root with a TextView tv2 and a plain View view2.
 * inflate creates the tree, optionally adds it to parent and passes it to bind. bind finds tv2
 * before view2, and when either is absent it throws a NullPointerException whose message carries
 * that id's resource name.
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

public final class ItemSimpleadapter2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv2;

  /**
   * Typed as View, so whatever view class sits under view2 is accepted without a narrowing cast.
   */
  @NonNull
  public final View view2;

  private ItemSimpleadapter2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv2,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params because attachToRoot is false; the addView below attaches
    // the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleadapter2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the missing view; if tv2
    // is absent, view2 is never searched.
    missingId: {
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException.
      return new ItemSimpleadapter2Binding((RelativeLayout) rootView, tv2, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
