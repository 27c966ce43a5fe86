/*
 * Binds the layout for an item in the new list: a FrameLayout root holding one TextView. The
 * inflate overloads inflate the layout detached, attach it only on request and end in bind. bind
 * looks up the text view once and throws an exception naming its ID when it is absent. Otherwise
 * it returns a binding holding the root and that view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPaiCustomFragmentNewAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemPaiCustomFragmentNewAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back, which is the view bind
    // wraps.
    View root = inflater.inflate(R.layout.item_pai_custom_fragment_new_adapter, parent, false);
    // Manual attachment keeps the returned binding built on the item root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCustomFragmentNewAdapterBinding bind(@NonNull View rootView) {
    TextView tv = rootView.findViewById(R.id.tv);
    // The single required view is checked inline; without it no binding is created.
    if (tv == null) {
      // The exception message carries the full resource name of the missing text view's ID.
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with the text view found; the root must be a FrameLayout or the cast throws
    // ClassCastException.
    return new ItemPaiCustomFragmentNewAdapterBinding((FrameLayout) rootView, tv);
  }
}
