/*
 * Holds the inflated item_pay_choose layout with references to its 19 child views: seven image
 * views, one linear layout, four relative layouts and seven text views. The inflate overloads
 * create the view from the layout resource and pass its root to bind. bind looks up each id in
 * turn and either builds the holder through the private constructor or stops at the first absent
 * view and throws with that view's resource name. Callers then read the public final fields
 * directly.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemPayChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image fields are typed ImageView, so the view found under each iv_ id must be an ImageView
   * or a subclass. Otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalanceChoose;

  @NonNull
  public final ImageView ivBalanceNo;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPayChoose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxChoose;

  @NonNull
  public final LinearLayout llPayWay;

  /**
   * The four rl fields need RelativeLayout views under their ids, by the same cast rule as the
   * image fields.
   */
  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlBalanceNo;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlWx;

  /**
   * The text fields need TextView views. Button subclasses TextView, so a Button placed under one
   * of these ids would still bind.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceDetail;

  @NonNull
  public final TextView tvBalanceNo;

  @NonNull
  public final TextView tvBalanceNoDetail;

  @NonNull
  public final TextView tvBlueArrow;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvWx;

  /**
   * The constructor is private, so an instance can only come from bind or from the inflate methods
   * that call it, and every field has been checked non-null first.
   */
  private ItemPayChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBalanceChoose, @NonNull ImageView ivBalanceNo,
      @NonNull ImageView ivPay, @NonNull ImageView ivPayChoose, @NonNull ImageView ivWx,
      @NonNull ImageView ivWxChoose, @NonNull LinearLayout llPayWay,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlBalanceNo,
      @NonNull RelativeLayout rlPay, @NonNull RelativeLayout rlWx, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceDetail, @NonNull TextView tvBalanceNo,
      @NonNull TextView tvBalanceNoDetail, @NonNull TextView tvBlueArrow, @NonNull TextView tvPay,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivBalanceChoose = ivBalanceChoose;
    this.ivBalanceNo = ivBalanceNo;
    this.ivPay = ivPay;
    this.ivPayChoose = ivPayChoose;
    this.ivWx = ivWx;
    this.ivWxChoose = ivWxChoose;
    this.llPayWay = llPayWay;
    this.rlBalance = rlBalance;
    this.rlBalanceNo = rlBalanceNo;
    this.rlPay = rlPay;
    this.rlWx = rlWx;
    this.tvBalance = tvBalance;
    this.tvBalanceDetail = tvBalanceDetail;
    this.tvBalanceNo = tvBalanceNo;
    this.tvBalanceNoDetail = tvBalanceNoDetail;
    this.tvBlueArrow = tvBlueArrow;
    this.tvPay = tvPay;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater creates no layout params for the root, and the root's
    // layout_width and layout_height from the layout are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only as a source of layout params. attachToRoot stays false so the
    // returned view is the layout root that bind expects, and the attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayChooseBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by its resource name.
    int id;
    // Each findViewById searches the whole tree from rootView, the root included, so if two views
    // share an id the first one found is bound. The order below also decides which id is reported
    // when several are missing: with tv_balance and tv_wx both absent, the message names
    // tv_balance.
    missingId: {
      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_choose;
      ImageView ivBalanceChoose = rootView.findViewById(id);
      if (ivBalanceChoose == null) {
        break missingId;
      }

      id = R.id.iv_balance_no;
      ImageView ivBalanceNo = rootView.findViewById(id);
      if (ivBalanceNo == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_choose;
      ImageView ivPayChoose = rootView.findViewById(id);
      if (ivPayChoose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_choose;
      ImageView ivWxChoose = rootView.findViewById(id);
      if (ivWxChoose == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = rootView.findViewById(id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_balance_no;
      RelativeLayout rlBalanceNo = rootView.findViewById(id);
      if (rlBalanceNo == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_detail;
      TextView tvBalanceDetail = rootView.findViewById(id);
      if (tvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance_no;
      TextView tvBalanceNo = rootView.findViewById(id);
      if (tvBalanceNo == null) {
        break missingId;
      }

      id = R.id.tv_balance_no_detail;
      TextView tvBalanceNoDetail = rootView.findViewById(id);
      if (tvBalanceNoDetail == null) {
        break missingId;
      }

      id = R.id.tv_blue_arrow;
      TextView tvBlueArrow = rootView.findViewById(id);
      if (tvBlueArrow == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException only once every child has been found.
      return new ItemPayChooseBinding((LinearLayout) rootView, ivBalance, ivBalanceChoose,
          ivBalanceNo, ivPay, ivPayChoose, ivWx, ivWxChoose, llPayWay, rlBalance, rlBalanceNo,
          rlPay, rlWx, tvBalance, tvBalanceDetail, tvBalanceNo, tvBalanceNoDetail, tvBlueArrow,
          tvPay, tvWx);
    }
    // getResourceName turns the failing id into a string of the form package:id/entry. It throws
    // Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
