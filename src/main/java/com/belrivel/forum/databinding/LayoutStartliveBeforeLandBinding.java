/*
 * Binds the landscape set-up layout to twenty named views and its FrameLayout root. inflate builds
 * the tree from layout_startlive_before_land and passes it to bind, which looks up every view by
 * id in a fixed order. The binding is built only when all twenty are found. The first absent id
 * ends the search and bind throws a NullPointerException naming it, so no partly filled binding
 * ever exists. The portrait binding has the same shape, with each id ending in port instead of
 * land.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Binds R.layout.layout_startlive_before_land, the landscape set-up panel shown before the live
 * starts.
 */
public final class LayoutStartliveBeforeLandBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as a FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor from the lookups in bind, so it is never null. It points at a view
   * inside rootView's tree, or at rootView itself if the root carries the id.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforeLand;

  @NonNull
  public final EditText etTitleStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddressStartliveBeforeLand;

  @NonNull
  public final ImageView ivCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivFilterStartliveBeforeLand;

  @NonNull
  public final ImageView ivTitleStartliveBeforeLand;

  @NonNull
  public final LinearLayout llCountdownStartliveBeforeLand;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlReserveStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforeLand;

  @NonNull
  public final TextView tvAdminStartliveBeforeLand;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforeLand;

  @NonNull
  public final TextView tvCountdownStartliveBeforeLand;

  @NonNull
  public final TextView tvFilterStartliveBeforeLand;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforeLand;

  @NonNull
  public final TextView tvLocationStartliveBeforeLand;

  @NonNull
  public final TextView tvPrivacyStartliveBeforeLand;

  /**
   * Typed as plain View, so any kind of view with this id is accepted; only its absence fails.
   */
  @NonNull
  public final View viewBgStartliveBeforeLand;

  @NonNull
  public final View viewTopStartliveBeforeLand;

  private LayoutStartliveBeforeLandBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etBulletinStartliveBeforeLand,
      @NonNull EditText etTitleStartliveBeforeLand,
      @NonNull ImageView ivAddCoverStartliveBeforeLand,
      @NonNull ImageView ivAddressStartliveBeforeLand,
      @NonNull ImageView ivCoverStartliveBeforeLand,
      @NonNull ImageView ivFilterStartliveBeforeLand,
      @NonNull ImageView ivTitleStartliveBeforeLand,
      @NonNull LinearLayout llCountdownStartliveBeforeLand,
      @NonNull LinearLayout llLocationSuccessStartliveBeforeLand,
      @NonNull RelativeLayout rlReserveStartliveBeforeLand,
      @NonNull RelativeLayout rlStartStartliveBeforeLand,
      @NonNull TextView tvAdminStartliveBeforeLand,
      @NonNull TextView tvBulletinNumStartliveBeforeLand,
      @NonNull TextView tvCountdownStartliveBeforeLand,
      @NonNull TextView tvFilterStartliveBeforeLand,
      @NonNull TextView tvGoodsNumStartliveBeforeLand,
      @NonNull TextView tvLocationStartliveBeforeLand,
      @NonNull TextView tvPrivacyStartliveBeforeLand,
      @NonNull View viewBgStartliveBeforeLand,
      @NonNull View viewTopStartliveBeforeLand) {
    // The order of arguments must match the order in which bind passes them. Several share a type,
    // so a swap would still compile.
    this.rootView = rootView;
    this.etBulletinStartliveBeforeLand = etBulletinStartliveBeforeLand;
    this.etTitleStartliveBeforeLand = etTitleStartliveBeforeLand;
    this.ivAddCoverStartliveBeforeLand = ivAddCoverStartliveBeforeLand;
    this.ivAddressStartliveBeforeLand = ivAddressStartliveBeforeLand;
    this.ivCoverStartliveBeforeLand = ivCoverStartliveBeforeLand;
    this.ivFilterStartliveBeforeLand = ivFilterStartliveBeforeLand;
    this.ivTitleStartliveBeforeLand = ivTitleStartliveBeforeLand;
    this.llCountdownStartliveBeforeLand = llCountdownStartliveBeforeLand;
    this.llLocationSuccessStartliveBeforeLand = llLocationSuccessStartliveBeforeLand;
    this.rlReserveStartliveBeforeLand = rlReserveStartliveBeforeLand;
    this.rlStartStartliveBeforeLand = rlStartStartliveBeforeLand;
    this.tvAdminStartliveBeforeLand = tvAdminStartliveBeforeLand;
    this.tvBulletinNumStartliveBeforeLand = tvBulletinNumStartliveBeforeLand;
    this.tvCountdownStartliveBeforeLand = tvCountdownStartliveBeforeLand;
    this.tvFilterStartliveBeforeLand = tvFilterStartliveBeforeLand;
    this.tvGoodsNumStartliveBeforeLand = tvGoodsNumStartliveBeforeLand;
    this.tvLocationStartliveBeforeLand = tvLocationStartliveBeforeLand;
    this.tvPrivacyStartliveBeforeLand = tvPrivacyStartliveBeforeLand;
    this.viewBgStartliveBeforeLand = viewBgStartliveBeforeLand;
    this.viewTopStartliveBeforeLand = viewTopStartliveBeforeLand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to bind. This is the view to add to a parent or to use
    // as a content view.
    return rootView;
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_width and layout_height
    // attributes, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. That way the call returns the
    // layout's own root rather than the parent, and bind gets that root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_startlive_before_land, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break, it is the id that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error after it, skipping the
    // return.
    missingId: {
      id = R.id.et_bulletin_startlive_before_land;
      // findViewById searches rootView and its descendants depth first and returns the first
      // match. If an id appears twice, for instance through an included layout, the first one
      // found is bound.
      EditText etBulletinStartliveBeforeLand = rootView.findViewById(id);
      if (etBulletinStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_land;
      // The lookup's result is cast to EditText on assignment, so a view of another type with this
      // id throws ClassCastException rather than the missing-view error.
      EditText etTitleStartliveBeforeLand = rootView.findViewById(id);
      if (etTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_land;
      ImageView ivAddCoverStartliveBeforeLand = rootView.findViewById(id);
      if (ivAddCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_land;
      ImageView ivAddressStartliveBeforeLand = rootView.findViewById(id);
      if (ivAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_land;
      ImageView ivCoverStartliveBeforeLand = rootView.findViewById(id);
      if (ivCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_land;
      ImageView ivFilterStartliveBeforeLand = rootView.findViewById(id);
      if (ivFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_land;
      ImageView ivTitleStartliveBeforeLand = rootView.findViewById(id);
      if (ivTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_countdown_startlive_before_land;
      // Example: if this id is absent, id holds R.id.ll_countdown_startlive_before_land at the
      // break. The message names that id even though the seven views before it were found.
      LinearLayout llCountdownStartliveBeforeLand = rootView.findViewById(id);
      if (llCountdownStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_land;
      LinearLayout llLocationSuccessStartliveBeforeLand = rootView.findViewById(id);
      if (llLocationSuccessStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_land;
      // RelativeLayout lookups also fail with ClassCastException if the view under this id is some
      // other ViewGroup type.
      RelativeLayout rlReserveStartliveBeforeLand = rootView.findViewById(id);
      if (rlReserveStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_start_startlive_before_land;
      RelativeLayout rlStartStartliveBeforeLand = rootView.findViewById(id);
      if (rlStartStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_land;
      TextView tvAdminStartliveBeforeLand = rootView.findViewById(id);
      if (tvAdminStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_land;
      TextView tvBulletinNumStartliveBeforeLand = rootView.findViewById(id);
      if (tvBulletinNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_countdown_startlive_before_land;
      TextView tvCountdownStartliveBeforeLand = rootView.findViewById(id);
      if (tvCountdownStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_land;
      TextView tvFilterStartliveBeforeLand = rootView.findViewById(id);
      if (tvFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_land;
      TextView tvGoodsNumStartliveBeforeLand = rootView.findViewById(id);
      if (tvGoodsNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_location_startlive_before_land;
      TextView tvLocationStartliveBeforeLand = rootView.findViewById(id);
      if (tvLocationStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_land;
      TextView tvPrivacyStartliveBeforeLand = rootView.findViewById(id);
      if (tvPrivacyStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.view_bg_startlive_before_land;
      View viewBgStartliveBeforeLand = rootView.findViewById(id);
      if (viewBgStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_before_land;
      View viewTopStartliveBeforeLand = rootView.findViewById(id);
      if (viewTopStartliveBeforeLand == null) {
        break missingId;
      }

      // Every lookup has passed. The cast needs the layout's root to be a FrameLayout, or it
      // throws ClassCastException before any binding is returned.
      return new LayoutStartliveBeforeLandBinding((FrameLayout) rootView,
          etBulletinStartliveBeforeLand, etTitleStartliveBeforeLand, ivAddCoverStartliveBeforeLand,
          ivAddressStartliveBeforeLand, ivCoverStartliveBeforeLand, ivFilterStartliveBeforeLand,
          ivTitleStartliveBeforeLand, llCountdownStartliveBeforeLand,
          llLocationSuccessStartliveBeforeLand, rlReserveStartliveBeforeLand,
          rlStartStartliveBeforeLand, tvAdminStartliveBeforeLand, tvBulletinNumStartliveBeforeLand,
          tvCountdownStartliveBeforeLand, tvFilterStartliveBeforeLand,
          tvGoodsNumStartliveBeforeLand, tvLocationStartliveBeforeLand,
          tvPrivacyStartliveBeforeLand, viewBgStartliveBeforeLand, viewTopStartliveBeforeLand);
    }
    // getResourceName gives the full package:id/entry name of the missing id for the message. The
    // lookups stop at the first absent view, so only one id is ever reported, even if several are
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
