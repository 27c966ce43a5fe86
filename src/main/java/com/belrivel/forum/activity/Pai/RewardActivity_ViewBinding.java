/*
 * Binds the reward screen's views to fields of RewardActivity and clears them again. The
 * constructor looks up each view by id in the given root and assigns it to the activity. It also
 * groups the five gold-amount rows, their step labels and their cash-name labels into three
 * parallel lists. unbind may run only once; a second call throws, and after the first every bound
 * field on the activity is null.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;

import butterknife.internal.Utils;

/**
 * Holds the activity between binding and unbinding; a non-null target is also the marker that the
 * bindings are still live.
 */
public class RewardActivity_ViewBinding implements Unbinder {
    private RewardActivity target;

    /**
     * Uses the window's decor view as the search root, so each id must be reachable somewhere in
     * the activity's window.
     */
    @UiThread
    public RewardActivity_ViewBinding(RewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns fields directly on the target, so those fields in RewardActivity must be visible
     * within the package; the source view may be any ancestor of the bound views.
     */
    @UiThread
    public RewardActivity_ViewBinding(RewardActivity target, View source) {
        this.target = target;

        // Each lookup casts to the listed class, so changing a widget's type in the layout means
        // changing it here and on the field too; the quoted text names the field in lookup errors.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sdvUserHead = Utils.findRequiredViewAsType(source, R.id.sdv_user_head, "field 'sdvUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRewardPublish = Utils.findRequiredViewAsType(source, R.id.tv_reward_publish, "field 'tvRewardPublish'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.etGoldNum = Utils.findRequiredViewAsType(source, R.id.et_gold_num, "field 'etGoldNum'", EditText.class);
        target.llEtGoldNum = Utils.findRequiredViewAsType(source, R.id.ll_et_gold_num, "field 'llEtGoldNum'", LinearLayout.class);
        target.etRewardDes = Utils.findRequiredViewAsType(source, R.id.et_reward_des, "field 'etRewardDes'", EditText.class);
        target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", Button.class);
        // The five gold-amount rows are collected in order 0 to 4. listFilteringNull drops any id the
        // layout lacks, so the array can be shorter than five and indexes can shift.
        target.llGoldNums = Utils.listFilteringNull(new LinearLayout[]{
          Utils.findRequiredViewAsType(source, R.id.ll_gold_num_0, "field 'llGoldNums'", LinearLayout.class),
          Utils.findRequiredViewAsType(source, R.id.ll_gold_num_1, "field 'llGoldNums'", LinearLayout.class),
          Utils.findRequiredViewAsType(source, R.id.ll_gold_num_2, "field 'llGoldNums'", LinearLayout.class),
          Utils.findRequiredViewAsType(source, R.id.ll_gold_num_3, "field 'llGoldNums'", LinearLayout.class),
          Utils.findRequiredViewAsType(source, R.id.ll_gold_num_4, "field 'llGoldNums'", LinearLayout.class)
      });
        // Index i of this list matches index i of llGoldNums and tvGoldCashNames, since all three
        // read ids ending in the same digit in the same order.
        target.tvSteps = Utils.listFilteringNull(new TextView[]{
          Utils.findRequiredViewAsType(source, R.id.tv_gold_num_0, "field 'tvSteps'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_num_1, "field 'tvSteps'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_num_2, "field 'tvSteps'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_num_3, "field 'tvSteps'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_num_4, "field 'tvSteps'", TextView.class)
      });
        target.tvGoldCashNames = Utils.listFilteringNull(new TextView[]{
          Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_0, "field 'tvGoldCashNames'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_1, "field 'tvGoldCashNames'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_2, "field 'tvGoldCashNames'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_3, "field 'tvGoldCashNames'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_4, "field 'tvGoldCashNames'", TextView.class)
      });
    }

    /**
     * Clears the stored target first, so a second call fails at the null check instead of clearing
     * twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, so the views are no longer held
        // through the activity after unbinding.
        target.llRoot = null;
        target.imvFinish = null;
        target.btnFinish = null;
        target.tvTitle = null;
        target.sdvUserHead = null;
        target.tvUserName = null;
        target.tvRewardPublish = null;
        target.tabLayout = null;
        target.etGoldNum = null;
        target.llEtGoldNum = null;
        target.etRewardDes = null;
        target.btnReward = null;
        target.llGoldNums = null;
        target.tvSteps = null;
        target.tvGoldCashNames = null;
    }
}
