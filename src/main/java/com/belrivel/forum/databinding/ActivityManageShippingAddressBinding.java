/*
 * Holds typed references to the views of the shipping-address management screen, so callers do not
 * repeat lookups. Both inflate overloads build the tree from
 * R.layout.activity_manage_shipping_address and pass its root to bind. bind finds each required
 * child by id and then either returns a binding or throws, naming the first id it could not find.
 * The root must be a LinearLayout, and getRoot and the container field return the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityManageShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Holds the stub itself, and nothing in this class inflates it, so any caller that needs its
   * content must inflate it.
   */
  @NonNull
  public final ViewStub vsEmptyAddress;

  private ActivityManageShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAddress, @NonNull View line, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.line = line;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.vsEmptyAddress = vsEmptyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching happens below only when asked, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageShippingAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, so the code after the block can report it.
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // There is no lookup here: container is the root itself cast to LinearLayout, and the cast
      // throws ClassCastException for any other root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vs_empty_address;
      ViewStub vsEmptyAddress = rootView.findViewById(id);
      if (vsEmptyAddress == null) {
        break missingId;
      }

      return new ActivityManageShippingAddressBinding((LinearLayout) rootView, btnAddAddress, line,
          container, recyclerView, rlFinish, toolBar, vsEmptyAddress);
    }
    // This is reached only through a break. It turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
