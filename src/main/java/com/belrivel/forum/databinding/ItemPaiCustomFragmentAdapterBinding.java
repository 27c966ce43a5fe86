/*
 * Binds a one-view list item layout: a single TextView inside a FrameLayout root. Both inflate
 * overloads inflate the layout detached, attach it only on request and call bind. bind checks for
 * the single text view directly and throws if it is absent.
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

public final class ItemPaiCustomFragmentAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemPaiCustomFragmentAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.item_pai_custom_fragment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCustomFragmentAdapterBinding bind(@NonNull View rootView) {
    TextView tv = rootView.findViewById(R.id.tv);
    // With only one view to check, the test is done inline; any layout lacking this ID fails on
    // the first bind.
    if (tv == null) {
      // The message uses the resource name of the text view's ID, so it shows which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new ItemPaiCustomFragmentAdapterBinding((FrameLayout) rootView, tv);
  }
}
