/*
 * Binds the item_rv_vip_privileges layout, a ConstraintLayout root holding three parallel groups
 * of month, quarter and year views plus a few shared ones. An inflate overload inflates the layout
 * and hands the root to bind. bind resolves 26 child views by id, in a fixed order, and passes
 * them with the root to the private constructor. The first id that resolves to nothing stops the
 * lookups and is reported in a NullPointerException. Callers then work only with the public final
 * fields, which stay bound to the same view objects for the life of the binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.AccountSub;

public final class ItemRvVipPrivilegesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AccountSub, so the view found under as_buy must be that class or a subclass.
   */
  @NonNull
  public final AccountSub asBuy;

  @NonNull
  public final Button btnOpenImmediately;

  /**
   * The three ivCard images and the three afford images each come as one field per period: month,
   * quarter and year.
   */
  @NonNull
  public final ImageView ivCardMonth;

  @NonNull
  public final ImageView ivCardQuarter;

  @NonNull
  public final ImageView ivCardYear;

  @NonNull
  public final ImageView ivMonthCardAfford;

  @NonNull
  public final ImageView ivQuarterCardAfford;

  @NonNull
  public final ImageView ivYearCardAfford;

  /**
   * One RelativeLayout per period, each looked up by its own id in bind.
   */
  @NonNull
  public final RelativeLayout rlMonthCard;

  @NonNull
  public final RelativeLayout rlQuarterCard;

  @NonNull
  public final RelativeLayout rlYearCard;

  @NonNull
  public final TextView tvCardAccount;

  /**
   * Each period has four text fields (monthly average price, name, price and time), repeated below
   * for quarter and year.
   */
  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvMonthCardTime;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvQuarterCardTime;

  /**
   * tvValidity and tvValidityDate are shared by all three periods rather than repeated per card.
   */
  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityDate;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  @NonNull
  public final TextView tvYearCardTime;

  /**
   * Takes the root plus 26 views, and the argument order in bind must match it exactly. Many
   * neighbouring parameters share a type, so swapping two of them still compiles but binds each
   * field to the wrong view.
   */
  private ItemRvVipPrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSub asBuy, @NonNull Button btnOpenImmediately, @NonNull ImageView ivCardMonth,
      @NonNull ImageView ivCardQuarter, @NonNull ImageView ivCardYear,
      @NonNull ImageView ivMonthCardAfford, @NonNull ImageView ivQuarterCardAfford,
      @NonNull ImageView ivYearCardAfford, @NonNull RelativeLayout rlMonthCard,
      @NonNull RelativeLayout rlQuarterCard, @NonNull RelativeLayout rlYearCard,
      @NonNull TextView tvCardAccount, @NonNull TextView tvMonthCardMonthlyAveragePrice,
      @NonNull TextView tvMonthCardName, @NonNull TextView tvMonthCardPrice,
      @NonNull TextView tvMonthCardTime, @NonNull TextView tvQuarterCardMonthlyAveragePrice,
      @NonNull TextView tvQuarterCardName, @NonNull TextView tvQuarterCardPrice,
      @NonNull TextView tvQuarterCardTime, @NonNull TextView tvValidity,
      @NonNull TextView tvValidityDate, @NonNull TextView tvYearCardMonthlyAveragePrice,
      @NonNull TextView tvYearCardName, @NonNull TextView tvYearCardPrice,
      @NonNull TextView tvYearCardTime) {
    this.rootView = rootView;
    this.asBuy = asBuy;
    this.btnOpenImmediately = btnOpenImmediately;
    this.ivCardMonth = ivCardMonth;
    this.ivCardQuarter = ivCardQuarter;
    this.ivCardYear = ivCardYear;
    this.ivMonthCardAfford = ivMonthCardAfford;
    this.ivQuarterCardAfford = ivQuarterCardAfford;
    this.ivYearCardAfford = ivYearCardAfford;
    this.rlMonthCard = rlMonthCard;
    this.rlQuarterCard = rlQuarterCard;
    this.rlYearCard = rlYearCard;
    this.tvCardAccount = tvCardAccount;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvMonthCardTime = tvMonthCardTime;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvQuarterCardTime = tvQuarterCardTime;
    this.tvValidity = tvValidity;
    this.tvValidityDate = tvValidityDate;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
    this.tvYearCardTime = tvYearCardTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML get no LayoutParams until
   * some parent assigns them.
   */
  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when attachToParent is true; a null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemRvVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_vip_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipPrivilegesBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before every lookup, so on a break it names exactly the view
    // that was missing. Later lookups are then skipped.
    missingId: {
      // The AccountSub lookup runs first, so if several views are absent, as_buy is the one
      // reported.
      id = R.id.as_buy;
      AccountSub asBuy = rootView.findViewById(id);
      if (asBuy == null) {
        break missingId;
      }

      id = R.id.btn_open_immediately;
      Button btnOpenImmediately = rootView.findViewById(id);
      if (btnOpenImmediately == null) {
        break missingId;
      }

      // The card images are checked month, quarter, year, and that order decides which id a
      // failure names.
      id = R.id.iv_card_month;
      ImageView ivCardMonth = rootView.findViewById(id);
      if (ivCardMonth == null) {
        break missingId;
      }

      id = R.id.iv_card_quarter;
      ImageView ivCardQuarter = rootView.findViewById(id);
      if (ivCardQuarter == null) {
        break missingId;
      }

      id = R.id.iv_card_year;
      ImageView ivCardYear = rootView.findViewById(id);
      if (ivCardYear == null) {
        break missingId;
      }

      // These ids mix underscores with camel case (iv_monthCard_afford), and they must match the
      // layout's spelling exactly or the lookup returns null.
      id = R.id.iv_monthCard_afford;
      ImageView ivMonthCardAfford = rootView.findViewById(id);
      if (ivMonthCardAfford == null) {
        break missingId;
      }

      id = R.id.iv_quarterCard_afford;
      ImageView ivQuarterCardAfford = rootView.findViewById(id);
      if (ivQuarterCardAfford == null) {
        break missingId;
      }

      id = R.id.iv_yearCard_afford;
      ImageView ivYearCardAfford = rootView.findViewById(id);
      if (ivYearCardAfford == null) {
        break missingId;
      }

      // The card containers use all-underscore ids, unlike the afford images just above.
      id = R.id.rl_month_card;
      RelativeLayout rlMonthCard = rootView.findViewById(id);
      if (rlMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout rlQuarterCard = rootView.findViewById(id);
      if (rlQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout rlYearCard = rootView.findViewById(id);
      if (rlYearCard == null) {
        break missingId;
      }

      // tv_card_account sits between the card containers and the per-period text, and is not tied
      // to any one period.
      id = R.id.tv_card_account;
      TextView tvCardAccount = rootView.findViewById(id);
      if (tvCardAccount == null) {
        break missingId;
      }

      // Month text ids mix naming styles too: tv_monthCard_monthlyAverage_price,
      // tv_month_card_name, tv_monthCard_price and tv_month_cardTime. Renaming any of them in the
      // layout alone makes bind throw.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = rootView.findViewById(id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = rootView.findViewById(id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_cardTime;
      TextView tvMonthCardTime = rootView.findViewById(id);
      if (tvMonthCardTime == null) {
        break missingId;
      }

      // The quarter text ids follow the same mixed pattern as the month ones, lookup for lookup.
      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = rootView.findViewById(id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = rootView.findViewById(id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_cardTime;
      TextView tvQuarterCardTime = rootView.findViewById(id);
      if (tvQuarterCardTime == null) {
        break missingId;
      }

      // The two validity views are looked up between the quarter and year groups.
      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_validity_date;
      TextView tvValidityDate = rootView.findViewById(id);
      if (tvValidityDate == null) {
        break missingId;
      }

      // The year text ids repeat the month and quarter pattern. tv_year_cardTime is the last
      // lookup, so it is reported only when every other view is present.
      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = rootView.findViewById(id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = rootView.findViewById(id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = rootView.findViewById(id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_cardTime;
      TextView tvYearCardTime = rootView.findViewById(id);
      if (tvYearCardTime == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the ConstraintLayout cast is the last check
      // that can fail.
      return new ItemRvVipPrivilegesBinding((ConstraintLayout) rootView, asBuy, btnOpenImmediately,
          ivCardMonth, ivCardQuarter, ivCardYear, ivMonthCardAfford, ivQuarterCardAfford,
          ivYearCardAfford, rlMonthCard, rlQuarterCard, rlYearCard, tvCardAccount,
          tvMonthCardMonthlyAveragePrice, tvMonthCardName, tvMonthCardPrice, tvMonthCardTime,
          tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
          tvQuarterCardTime, tvValidity, tvValidityDate, tvYearCardMonthlyAveragePrice,
          tvYearCardName, tvYearCardPrice, tvYearCardTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
