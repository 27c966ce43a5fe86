/*
 * Holds typed references to the views of the activity_gift_income layout, so callers reach its
 * root LinearLayout and sixteen child views without repeated lookups. Control runs from either
 * inflate overload to the three-argument inflate. That method builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind resolves every child by id and passes them
 * all to the private constructor. The constructor is the only way to create an instance. Every
 * field is final, so a binding always points at the views found when it was made.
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

public final class ActivityGiftIncomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView rather than a separate child, because bind
   * assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView ivGoldTips;

  @NonNull
  public final ImageView ivMoneyTips;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvCashGold;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldCashDetail;

  @NonNull
  public final TextView tvGoldText;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyCashDetail;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGiftIncomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull ImageView ivGoldTips, @NonNull ImageView ivMoneyTips, @NonNull LinearLayout llGold,
      @NonNull LinearLayout llMoney, @NonNull RelativeLayout rlFinish, @NonNull TextView tvCashGold,
      @NonNull TextView tvCashMoney, @NonNull TextView tvGold, @NonNull TextView tvGoldCashDetail,
      @NonNull TextView tvGoldText, @NonNull TextView tvGoldUnit, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyCashDetail, @NonNull TextView tvMoneyText,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivGoldTips = ivGoldTips;
    this.ivMoneyTips = ivMoneyTips;
    this.llGold = llGold;
    this.llMoney = llMoney;
    this.rlFinish = rlFinish;
    this.tvCashGold = tvCashGold;
    this.tvCashMoney = tvCashMoney;
    this.tvGold = tvGold;
    this.tvGoldCashDetail = tvGoldCashDetail;
    this.tvGoldText = tvGoldText;
    this.tvGoldUnit = tvGoldUnit;
    this.tvMoney = tvMoney;
    this.tvMoneyCashDetail = tvMoneyCashDetail;
    this.tvMoneyText = tvMoneyText;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that was inflated or bound. When attachToParent was true, this is the child
   * that was added to the parent, not the parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Single path to bind for both inflate overloads. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the layout's root attributes can be resolved against it, but attaches
    // nothing here. Attaching happens in the next step under the caller's flag, so the returned
    // root is always the inflated view.
    View root = inflater.inflate(R.layout.activity_gift_income, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftIncomeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The layout root must be a LinearLayout. Any other view type fails this cast with
      // ClassCastException before any id lookup runs.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.iv_gold_tips;
      ImageView ivGoldTips = rootView.findViewById(id);
      if (ivGoldTips == null) {
        // Leaves the labeled block with id still set to the view that was not found. For example,
        // if iv_gold_tips is found and iv_money_tips is not, id holds R.id.iv_money_tips and none
        // of the later lookups run.
        break missingId;
      }

      id = R.id.iv_money_tips;
      ImageView ivMoneyTips = rootView.findViewById(id);
      if (ivMoneyTips == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_cash_gold;
      TextView tvCashGold = rootView.findViewById(id);
      if (tvCashGold == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_detail;
      TextView tvGoldCashDetail = rootView.findViewById(id);
      if (tvGoldCashDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView tvGoldText = rootView.findViewById(id);
      if (tvGoldText == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView tvGoldUnit = rootView.findViewById(id);
      if (tvGoldUnit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_cash_detail;
      TextView tvMoneyCashDetail = rootView.findViewById(id);
      if (tvMoneyCashDetail == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = rootView.findViewById(id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityGiftIncomeBinding((LinearLayout) rootView, layoutRoot, ivGoldTips,
          ivMoneyTips, llGold, llMoney, rlFinish, tvCashGold, tvCashMoney, tvGold, tvGoldCashDetail,
          tvGoldText, tvGoldUnit, tvMoney, tvMoneyCashDetail, tvMoneyText, tvMoneyUnit, tvTitle);
    }
    // Turns the id of the first missing view into its full resource name, in the
    // package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
