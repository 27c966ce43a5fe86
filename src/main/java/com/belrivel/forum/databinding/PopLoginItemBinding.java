/*
 * Binds a login list row whose LinearLayout root holds a delete area, a phone area and a text
 * view, giving callers typed fields for all three. Both inflate overloads read the layout and pass
 * the root to bind. bind looks the three views up in a fixed order and stops at the first missing
 * one. Only when all three are found does it call the private constructor, so every field of an
 * instance is non-null.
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

/**
 * Binds the views of pop_login_item.xml.
 */
public final class PopLoginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, reached only from bind after each lookup has been checked.
   */
  private PopLoginItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout phoneLayout, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.deleteLayout = deleteLayout;
    this.phoneLayout = phoneLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for LayoutParams only; whether the row is added is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.pop_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks here, skipping the return and reaching the throw with id set to the
    // view that failed.
    missingId: {
      id = R.id.delete;
      // Order matters for the message: if both linear_phone and textview are missing, id holds
      // linear_phone when the break happens, so only that id is named.
      LinearLayout deleteLayout = rootView.findViewById(R.id.delete);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.linear_phone;
      LinearLayout phoneLayout = rootView.findViewById(R.id.linear_phone);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = rootView.findViewById(R.id.textview);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new PopLoginItemBinding((LinearLayout) rootView, deleteLayout, phoneLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
