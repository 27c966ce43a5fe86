/*
 * Wraps the item_auth_detail_list layout so callers reach its seven views through typed final
 * fields instead of repeated lookups. Callers can inflate, which builds the view tree from that
 * layout and then hands it to bind. They can also call bind directly on a tree they already hold.
 * bind looks up each child by id in a fixed order, casts it to its widget type and stops at the
 * first one that is missing, so a returned binding has every field non-null. The root itself
 * doubles as container, so container and getRoot return the same RelativeLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemAuthDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final View longLine;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvGoAuth;

  private ItemAuthDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icAddressForward, @NonNull View longLine,
      @NonNull RelativeLayout container, @NonNull View shortLine, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthName, @NonNull TextView tvGoAuth) {
    this.rootView = rootView;
    this.icAddressForward = icAddressForward;
    this.longLine = longLine;
    this.container = container;
    this.shortLine = shortLine;
    this.tvAddress = tvAddress;
    this.tvAuthName = tvAuthName;
    this.tvGoAuth = tvGoAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and addView
    // below does the attaching. With attachToParent true and a null parent, that addView call
    // throws.
    View root = inflater.inflate(R.layout.item_auth_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthDetailListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each lookup sets id before the search, so a break reports the first absent view in this
    // order and later views are never checked.
    missingId: {
      id = R.id.ic_address_forward;
      ImageView icAddressForward = (ImageView) rootView.findViewById(id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a RelativeLayout throws ClassCastException
      // here rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = (TextView) rootView.findViewById(id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = (TextView) rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      return new ItemAuthDetailListBinding((RelativeLayout) rootView, icAddressForward, longLine,
          container, shortLine, tvAddress, tvAuthName, tvGoAuth);
    }
    // Example: with long_line absent, id is R.id.long_line and the message ends in its full
    // resource name, of the form package:id/long_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
