/*
 * Binds the friend list item layout: one TextView under a FrameLayout root. inflate turns the
 * layout into views without attaching them, adds the root to the parent when asked and passes it
 * to bind. bind throws when the text view cannot be found, and otherwise stores it with the root.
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

public final class ItemPaiCustomFragmentFriendAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemPaiCustomFragmentFriendAdapterBinding(@NonNull FrameLayout rootView,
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
  public static ItemPaiCustomFragmentFriendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCustomFragmentFriendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the item's own root, never the parent, so bind
    // can cast it.
    View root = inflater.inflate(R.layout.item_pai_custom_fragment_friend_adapter, parent, false);
    // The parent is only used when attaching is asked for; the single-argument overload passes
    // false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCustomFragmentFriendAdapterBinding bind(@NonNull View rootView) {
    TextView tv = rootView.findViewById(R.id.tv);
    // A missing text view is reported at once with its resource name, instead of failing later
    // when the field is used.
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached with a non-null text view; the root cast fails if the layout root is not a
    // FrameLayout.
    return new ItemPaiCustomFragmentFriendAdapterBinding((FrameLayout) rootView, tv);
  }
}
