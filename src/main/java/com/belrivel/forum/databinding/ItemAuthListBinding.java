/*
 * Binds the item_auth_list layout, giving callers typed final fields for its forward icon, two
 * line views, three text views and the RelativeLayout root. Its fields and lookup order match
 * ItemAuthDetailListBinding; only the inflated layout differs. inflate turns the layout into a
 * view tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves each id in turn and throws at the first absent view, so a binding it returns has every
 * field filled.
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

public final class ItemAuthListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final View longLine;

  /**
   * Holds the root itself, not a found child, so it is identical to getRoot().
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

  private ItemAuthListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: there is no parent, so there are no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. When attachToParent is true the root is
    // added by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The labeled block turns every missing view into a break to the shared error path below.
    // Control reaches the return only when all six lookups succeed.
    missingId: {
      id = R.id.ic_address_forward;
      ImageView icAddressForward = (ImageView) rootView.findViewById(id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.long_line;
      // Looked up as a plain View, so any widget type with this id passes. The cast lookups would
      // throw ClassCastException on a type mismatch.
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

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

      return new ItemAuthListBinding((RelativeLayout) rootView, icAddressForward, longLine,
          container, shortLine, tvAddress, tvAuthName, tvGoAuth);
    }
    // getResourceName gives the full name for id, such as package:id/tv_go_auth when only that
    // last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
