/*
 * Wraps a recent-chat header row so callers reach its two text views through fields instead of
 * repeated lookups. Callers either call inflate, which creates the row and then hands its root to
 * bind, or call bind on a view that is already inflated. bind resolves every child before it
 * constructs the object, so any returned instance holds non-null views.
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

public final class ItemChatRecentlyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLetter;

  private ItemChatRecentlyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContact, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout parameters, while false defers
    // attaching. The root is added on the next line only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_recently_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found. For
    // example, a layout with tv_contact but no tv_letter breaks with id still set to
    // R.id.tv_letter.
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      return new ItemChatRecentlyHeaderBinding((LinearLayout) rootView, tvContact, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
