/*
 * Binds the portrait set-up layout, layout_startlive_before_port, to its FrameLayout root and
 * twenty views looked up by id. inflate creates the tree and hands its root to bind, which checks
 * the ids one by one in field-name order. The first id that cannot be found ends the search with a
 * NullPointerException carrying its resource name. A binding object therefore exists only when all
 * twenty views are present, each reached through a final public field.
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
 * Binds R.layout.layout_startlive_before_port, the portrait set-up panel shown before the live
 * starts.
 */
public final class LayoutStartliveBeforePortBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout because bind casts the given view to one; it is the object getRoot hands
   * out.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and public, so callers read the view directly. It refers to the first view with this id
   * that bind found under rootView.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforePort;

  @NonNull
  public final EditText etTitleStartliveBeforePort;

  /**
   * Like each field here, it is assigned exactly once in the constructor and never reassigned,
   * since it is final.
   */
  @NonNull
  public final ImageView ivAddCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivAddressStartliveBeforePort;

  @NonNull
  public final ImageView ivCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivFilterStartliveBeforePort;

  @NonNull
  public final ImageView ivTitleStartliveBeforePort;

  @NonNull
  public final LinearLayout llCountdownStartliveBeforePort;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlReserveStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforePort;

  @NonNull
  public final TextView tvAdminStartliveBeforePort;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforePort;

  @NonNull
  public final TextView tvCountdownStartliveBeforePort;

  @NonNull
  public final TextView tvFilterStartliveBeforePort;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforePort;

  @NonNull
  public final TextView tvLocationStartliveBeforePort;

  @NonNull
  public final TextView tvPrivacyStartliveBeforePort;

  /**
   * Declared as View, so the layout may use any view type for this id without breaking bind.
   */
  @NonNull
  public final View viewBgStartliveBeforePort;

  @NonNull
  public final View viewTopStartliveBeforePort;

  /**
   * Reachable only through bind, which calls it after all twenty lookups succeed. The arguments go
   * in field order, and since many share a type, the order in bind and here must agree.
   */
  private LayoutStartliveBeforePortBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etBulletinStartliveBeforePort,
      @NonNull EditText etTitleStartliveBeforePort,
      @NonNull ImageView ivAddCoverStartliveBeforePort,
      @NonNull ImageView ivAddressStartliveBeforePort,
      @NonNull ImageView ivCoverStartliveBeforePort,
      @NonNull ImageView ivFilterStartliveBeforePort,
      @NonNull ImageView ivTitleStartliveBeforePort,
      @NonNull LinearLayout llCountdownStartliveBeforePort,
      @NonNull LinearLayout llLocationSuccessStartliveBeforePort,
      @NonNull RelativeLayout rlReserveStartliveBeforePort,
      @NonNull RelativeLayout rlStartStartliveBeforePort,
      @NonNull TextView tvAdminStartliveBeforePort,
      @NonNull TextView tvBulletinNumStartliveBeforePort,
      @NonNull TextView tvCountdownStartliveBeforePort,
      @NonNull TextView tvFilterStartliveBeforePort,
      @NonNull TextView tvGoodsNumStartliveBeforePort,
      @NonNull TextView tvLocationStartliveBeforePort,
      @NonNull TextView tvPrivacyStartliveBeforePort,
      @NonNull View viewBgStartliveBeforePort,
      @NonNull View viewTopStartliveBeforePort) {
    this.rootView = rootView;
    this.etBulletinStartliveBeforePort = etBulletinStartliveBeforePort;
    this.etTitleStartliveBeforePort = etTitleStartliveBeforePort;
    this.ivAddCoverStartliveBeforePort = ivAddCoverStartliveBeforePort;
    this.ivAddressStartliveBeforePort = ivAddressStartliveBeforePort;
    this.ivCoverStartliveBeforePort = ivCoverStartliveBeforePort;
    this.ivFilterStartliveBeforePort = ivFilterStartliveBeforePort;
    this.ivTitleStartliveBeforePort = ivTitleStartliveBeforePort;
    this.llCountdownStartliveBeforePort = llCountdownStartliveBeforePort;
    this.llLocationSuccessStartliveBeforePort = llLocationSuccessStartliveBeforePort;
    this.rlReserveStartliveBeforePort = rlReserveStartliveBeforePort;
    this.rlStartStartliveBeforePort = rlStartStartliveBeforePort;
    this.tvAdminStartliveBeforePort = tvAdminStartliveBeforePort;
    this.tvBulletinNumStartliveBeforePort = tvBulletinNumStartliveBeforePort;
    this.tvCountdownStartliveBeforePort = tvCountdownStartliveBeforePort;
    this.tvFilterStartliveBeforePort = tvFilterStartliveBeforePort;
    this.tvGoodsNumStartliveBeforePort = tvGoodsNumStartliveBeforePort;
    this.tvLocationStartliveBeforePort = tvLocationStartliveBeforePort;
    this.tvPrivacyStartliveBeforePort = tvPrivacyStartliveBeforePort;
    this.viewBgStartliveBeforePort = viewBgStartliveBeforePort;
    this.viewTopStartliveBeforePort = viewTopStartliveBeforePort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view bind was called with, not a copy.
    return rootView;
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a root with no parent: the layout root's layout_ attributes go unused, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // rather than the layout root that bind expects. The parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_startlive_before_port, parent, false);
    if (attachToParent) {
      // Attaches after inflating; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding bind(@NonNull View rootView) {
    // After a break, this is the id that was not found; on success, it is simply the last id
    // looked up.
    int id;
    // break missingId leaves the block early and skips the return, so control falls to the error
    // lines after it.
    missingId: {
      id = R.id.et_bulletin_startlive_before_port;
      // The first lookup. findViewById checks rootView itself and then its children, depth first,
      // so a repeated id binds to whichever copy comes first.
      EditText etBulletinStartliveBeforePort = rootView.findViewById(id);
      if (etBulletinStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_port;
      // The assignment casts the found view to EditText, so a view of another type under this id
      // throws ClassCastException, not the missing-view error.
      EditText etTitleStartliveBeforePort = rootView.findViewById(id);
      if (etTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_port;
      ImageView ivAddCoverStartliveBeforePort = rootView.findViewById(id);
      if (ivAddCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_port;
      ImageView ivAddressStartliveBeforePort = rootView.findViewById(id);
      if (ivAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_port;
      ImageView ivCoverStartliveBeforePort = rootView.findViewById(id);
      if (ivCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_port;
      ImageView ivFilterStartliveBeforePort = rootView.findViewById(id);
      if (ivFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_port;
      ImageView ivTitleStartliveBeforePort = rootView.findViewById(id);
      if (ivTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_countdown_startlive_before_port;
      // Worked case: with all seven earlier views found and this id absent, the block breaks with
      // id equal to R.id.ll_countdown_startlive_before_port, and the message names it.
      LinearLayout llCountdownStartliveBeforePort = rootView.findViewById(id);
      if (llCountdownStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_port;
      LinearLayout llLocationSuccessStartliveBeforePort = rootView.findViewById(id);
      if (llLocationSuccessStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_port;
      // A miss here, after nine successful lookups, still leaves no binding; none of the earlier
      // results are kept.
      RelativeLayout rlReserveStartliveBeforePort = rootView.findViewById(id);
      if (rlReserveStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_start_startlive_before_port;
      RelativeLayout rlStartStartliveBeforePort = rootView.findViewById(id);
      if (rlStartStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_port;
      // TextView lookups accept any subclass of TextView; a view of another type under this id
      // throws at the cast.
      TextView tvAdminStartliveBeforePort = rootView.findViewById(id);
      if (tvAdminStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_port;
      TextView tvBulletinNumStartliveBeforePort = rootView.findViewById(id);
      if (tvBulletinNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_countdown_startlive_before_port;
      TextView tvCountdownStartliveBeforePort = rootView.findViewById(id);
      if (tvCountdownStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_port;
      TextView tvFilterStartliveBeforePort = rootView.findViewById(id);
      if (tvFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_port;
      TextView tvGoodsNumStartliveBeforePort = rootView.findViewById(id);
      if (tvGoodsNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_location_startlive_before_port;
      TextView tvLocationStartliveBeforePort = rootView.findViewById(id);
      if (tvLocationStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_port;
      TextView tvPrivacyStartliveBeforePort = rootView.findViewById(id);
      if (tvPrivacyStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.view_bg_startlive_before_port;
      View viewBgStartliveBeforePort = rootView.findViewById(id);
      if (viewBgStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_before_port;
      // The last lookup; once it passes, nothing else can break the block.
      View viewTopStartliveBeforePort = rootView.findViewById(id);
      if (viewTopStartliveBeforePort == null) {
        break missingId;
      }

      // The FrameLayout cast is the one check not done by id: a layout whose root is another type
      // throws ClassCastException here.
      return new LayoutStartliveBeforePortBinding((FrameLayout) rootView,
          etBulletinStartliveBeforePort, etTitleStartliveBeforePort, ivAddCoverStartliveBeforePort,
          ivAddressStartliveBeforePort, ivCoverStartliveBeforePort, ivFilterStartliveBeforePort,
          ivTitleStartliveBeforePort, llCountdownStartliveBeforePort,
          llLocationSuccessStartliveBeforePort, rlReserveStartliveBeforePort,
          rlStartStartliveBeforePort, tvAdminStartliveBeforePort, tvBulletinNumStartliveBeforePort,
          tvCountdownStartliveBeforePort, tvFilterStartliveBeforePort,
          tvGoodsNumStartliveBeforePort, tvLocationStartliveBeforePort,
          tvPrivacyStartliveBeforePort, viewBgStartliveBeforePort, viewTopStartliveBeforePort);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message shows which
    // view is missing. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
