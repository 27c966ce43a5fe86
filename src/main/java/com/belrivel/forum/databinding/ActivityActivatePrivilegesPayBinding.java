/*
 * Holds typed references to the views of the activate_privileges_pay layout: a back button, two
 * CustomRecyclerView lists, a toolbar and four text views. They sit under a LinearLayout root that
 * doubles as rootLayout. inflate and a direct call both end in bind, which resolves eight IDs in a
 * set order and builds the binding only when all of them resolve. A missing ID stops the search
 * and raises a NullPointerException carrying that ID's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class ActivityActivatePrivilegesPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Refers to the same view as rootView. It comes from casting the root rather than from a lookup,
   * so no ID is checked for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both lists use the CustomRecyclerView class from the base widget package. bind requires the
   * views under these IDs to be of that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvVipDetail;

  @NonNull
  public final CustomRecyclerView rvVipPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentValidityTime;

  @NonNull
  public final TextView tvNoPayPrivileges;

  @NonNull
  public final TextView tvPrivileges;

  private ActivityActivatePrivilegesPayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout rootLayout,
      @NonNull CustomRecyclerView rvVipDetail, @NonNull CustomRecyclerView rvVipPrice,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvCurrentValidityTime,
      @NonNull TextView tvNoPayPrivileges, @NonNull TextView tvPrivileges) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rootLayout = rootLayout;
    this.rvVipDetail = rvVipDetail;
    this.rvVipPrice = rvVipPrice;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCurrentValidityTime = tvCurrentValidityTime;
    this.tvNoPayPrivileges = tvNoPayPrivileges;
    this.tvPrivileges = tvPrivileges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivatePrivilegesPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the tree itself. The parent only supplies layout params, and addView
   * attaches the root afterwards when requested, so bind always gets the layout's own root.
   */
  @NonNull
  public static ActivityActivatePrivilegesPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_privileges_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivatePrivilegesPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      // This cast sits between the btn_back and rv_vip_detail lookups and leaves id unchanged. A
      // root that is not a LinearLayout therefore throws ClassCastException only after btn_back
      // has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_vip_detail;
      CustomRecyclerView rvVipDetail = rootView.findViewById(R.id.rv_vip_detail);
      if (rvVipDetail == null) {
        break missingId;
      }

      id = R.id.rv_vip_price;
      CustomRecyclerView rvVipPrice = rootView.findViewById(R.id.rv_vip_price);
      if (rvVipPrice == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first walk from rootView. A nested view
      // that reuses a common ID such as title or toolbar earlier in the tree would be returned
      // instead.
      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView tvCurrentValidityTime = rootView.findViewById(R.id.tv_current_validity_time);
      if (tvCurrentValidityTime == null) {
        break missingId;
      }

      id = R.id.tv_no_pay_privileges;
      TextView tvNoPayPrivileges = rootView.findViewById(R.id.tv_no_pay_privileges);
      if (tvNoPayPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_privileges;
      TextView tvPrivileges = rootView.findViewById(R.id.tv_privileges);
      if (tvPrivileges == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rootLayout, so both fields
      // refer to the same view.
      return new ActivityActivatePrivilegesPayBinding((LinearLayout) rootView, btnBack, rootLayout,
          rvVipDetail, rvVipPrice, title, toolbar, tvCurrentValidityTime, tvNoPayPrivileges,
          tvPrivileges);
    }
    // Only the first missing ID is reported. IDs after it in the order above may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
