/*
 * Binds the activity_private_protect layout: a LinearLayout root holding a Toolbar, a back button,
 * titles, a CustomRecyclerView, a guide row and two ToggleButtons. bind casts the root first, then
 * resolves eight children by id in field order. It stops at the first absent one with a
 * NullPointerException that names its resource id. The root is kept twice, as getRoot() and as
 * container.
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
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a child, so container and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPersonInfoGuide;

  @NonNull
  public final ToggleButton tbRead;

  @NonNull
  public final ToggleButton tbSearch;

  /**
   * The androidx Toolbar class; findViewById is generic, so a view of another class under
   * R.id.toolbar passes the null check but throws ClassCastException when assigned in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Private and reached only from bind, so each view argument has already been checked for null.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout btnBack,
      @NonNull TextView paiParticipateTitle, @NonNull CustomRecyclerView recyclerView,
      @NonNull RelativeLayout rlPersonInfoGuide, @NonNull ToggleButton tbRead,
      @NonNull ToggleButton tbSearch, @NonNull Toolbar toolbar, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.btnBack = btnBack;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlPersonInfoGuide = rlPersonInfoGuide;
    this.tbRead = tbRead;
    this.tbSearch = tbSearch;
    this.toolbar = toolbar;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's root rather than the parent, so bind receives
    // the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    // The cast runs before the labelled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup and before id is assigned.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. For example, if tb_read
    // is found but tb_search is not, id equals R.id.tb_search and the message names it; later
    // views are never searched.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_person_info_guide;
      RelativeLayout rlPersonInfoGuide = rootView.findViewById(id);
      if (rlPersonInfoGuide == null) {
        break missingId;
      }

      id = R.id.tb_read;
      ToggleButton tbRead = rootView.findViewById(id);
      if (tbRead == null) {
        break missingId;
      }

      id = R.id.tb_search;
      ToggleButton tbSearch = rootView.findViewById(id);
      if (tbSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // rootView and container receive the same reference.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, container, btnBack,
          paiParticipateTitle, recyclerView, rlPersonInfoGuide, tbRead, tbSearch, toolbar,
          tvPermissionTitle);
    }
    // getResourceName converts the failing id into its full resource name, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
