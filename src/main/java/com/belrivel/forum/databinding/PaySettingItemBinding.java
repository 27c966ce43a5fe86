/*
 * Gives typed access to the single RTextView inside a pay setting row whose root is a
 * LinearLayout. Both inflate overloads read the layout and pass the root to bind. bind looks the
 * text view up by id and either builds the binding or throws an error naming the missing id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Binds the views of pay_setting_item.xml.
 */
public final class PaySettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RTextView itemView;

  private PaySettingItemBinding(@NonNull LinearLayout rootLayout, @NonNull RTextView itemView) {
    this.rootLayout = rootLayout;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams match its type; attaching is left to the caller's
    // flag on the next line.
    View root = inflater.inflate(R.layout.pay_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySettingItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out before the return, so the throw below runs only when the item view
    // is absent.
    missingId: {
      id = R.id.item;
      RTextView item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new PaySettingItemBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
