/*
 * Connects GiftIncomeActivity's annotated fields and its onClick handler to the views under a root
 * view, in the ButterKnife binding form. The constructor looks up each required view by id,
 * assigns the field views to the activity, and wires the seven clickable views to onClick through
 * debouncing listeners. It keeps each clickable view so unbind can detach it later. unbind clears
 * the activity's fields and those listeners, and it may run only once.
 */
package com.belrivel.forum.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private GiftIncomeActivity target;

  /**
   * These references exist only so unbind can remove the listeners. Some of these views, such as
   * the tip icons and rl_finish, have no field in the activity.
   */
  private View viewFinish;

  private View viewGoldCashDetail;

  private View viewCashGold;

  private View viewCashMoney;

  private View viewGoldTips;

  private View viewMoneyTips;

  private View viewMoneyCashDetail;

  @UiThread
  public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
    // With no root given, lookups run under the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
    target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
    viewCashGold = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, then
    // forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
    target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    viewCashMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    // The info icons bind only the method, so they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
    viewMoneyTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
    viewGoldTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
    viewMoneyCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
    viewGoldCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftIncomeActivity target = this.target;
    // A second unbind throws instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views. Listeners are cleared next so the
    // views no longer call back into the activity.
    target.ll_money = null;
    target.ll_gold = null;
    target.tv_money = null;
    target.tv_money_unit = null;
    target.tv_gold = null;
    target.tv_gold_unit = null;
    target.tv_cash_gold = null;
    target.tv_cash_money = null;
    target.tv_gold_text = null;

    viewCashGold.setOnClickListener(null);
    viewCashGold = null;
    viewCashMoney.setOnClickListener(null);
    viewCashMoney = null;
    viewMoneyTips.setOnClickListener(null);
    viewMoneyTips = null;
    viewGoldTips.setOnClickListener(null);
    viewGoldTips = null;
    viewMoneyCashDetail.setOnClickListener(null);
    viewMoneyCashDetail = null;
    viewGoldCashDetail.setOnClickListener(null);
    viewGoldCashDetail = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
