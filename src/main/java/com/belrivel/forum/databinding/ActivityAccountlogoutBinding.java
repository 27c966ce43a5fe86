/*
 * Holds typed references to the logout screen's views, whose LinearLayout root also serves as
 * rootLayout. inflate builds the layout from its resource and passes the root to bind. bind checks
 * six child IDs in order and either returns a complete binding or throws a NullPointerException
 * naming the first one that is absent. Fields are final and set once in the private constructor.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityAccountlogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView applyBtnLogout;

  @NonNull
  public final LinearLayout backLogout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView titleLogout;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the view under this ID must be that class. A view
   * of another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarLogout;

  @NonNull
  public final TextView tvCon;

  private ActivityAccountlogoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView applyBtnLogout,
      @NonNull LinearLayout backLogout, @NonNull ImageView ivCheck, @NonNull TextView titleLogout,
      @NonNull Toolbar toolbarLogout, @NonNull TextView tvCon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.applyBtnLogout = applyBtnLogout;
    this.backLogout = backLogout;
    this.ivCheck = ivCheck;
    this.titleLogout = titleLogout;
    this.toolbarLogout = toolbarLogout;
    this.tvCon = tvCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountlogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. The tree is attached by addView
   * afterwards when attachToParent is true, so bind receives the layout root in both cases.
   */
  @NonNull
  public static ActivityAccountlogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accountlogout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountlogoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null. For example, with back_logout
      // absent, id holds R.id.back_logout at the break, and iv_check onward are never searched.
      id = R.id.applyBtn_logout;
      TextView applyBtnLogout = rootView.findViewById(R.id.applyBtn_logout);
      if (applyBtnLogout == null) {
        break missingId;
      }

      id = R.id.back_logout;
      LinearLayout backLogout = rootView.findViewById(R.id.back_logout);
      if (backLogout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.title_logout;
      TextView titleLogout = rootView.findViewById(R.id.title_logout);
      if (titleLogout == null) {
        break missingId;
      }

      id = R.id.toolbar_logout;
      Toolbar toolbarLogout = rootView.findViewById(R.id.toolbar_logout);
      if (toolbarLogout == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = rootView.findViewById(R.id.tv_con);
      if (tvCon == null) {
        break missingId;
      }

      return new ActivityAccountlogoutBinding((LinearLayout) rootView, rootLayout, applyBtnLogout,
          backLogout, ivCheck, titleLogout, toolbarLogout, tvCon);
    }
    // Converting the ID to its resource name makes the message readable, in the package:id/entry
    // form for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
