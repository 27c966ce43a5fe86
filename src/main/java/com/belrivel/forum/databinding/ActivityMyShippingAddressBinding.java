/*
 * Binds the activity_my_shipping_address layout: a LinearLayout root with a SwipeMenuRecyclerView,
 * a Toolbar, a ViewStub and two RelativeLayouts. inflate creates the tree and hands it to bind,
 * which finds the five children by ID in order and throws naming the first one it cannot find. The
 * ViewStub field keeps the stub itself, not the view it may later inflate into.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewStub vsEmptyAddress;

  private ActivityMyShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlManage,
      @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlManage = rlManage;
    this.toolBar = toolBar;
    this.vsEmptyAddress = vsEmptyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // mainLayout is simply the root cast, so it and getRoot() return the same LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // Looked up under the recyclerView ID but typed as SwipeMenuRecyclerView, so a view of
      // another type with that ID fails with ClassCastException at this assignment.
      SwipeMenuRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      RelativeLayout rlManage = rootView.findViewById(R.id.rl_manage);
      if (rlManage == null) {
        id = R.id.rl_manage;
        break missingId;
      }

      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      // A ViewStub removes itself from the hierarchy when inflated, so binding a tree whose stub
      // was already inflated can fail here; bind before inflating the stub.
      ViewStub vsEmptyAddress = rootView.findViewById(R.id.vs_empty_address);
      if (vsEmptyAddress == null) {
        id = R.id.vs_empty_address;
        break missingId;
      }

      // Reached only when every lookup succeeded; a failed one jumps past this return to the
      // exception below.
      return new ActivityMyShippingAddressBinding((LinearLayout) rootView, mainLayout,
          recyclerView, rlFinish, rlManage, toolBar, vsEmptyAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
