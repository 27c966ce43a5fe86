/*
 * Shows two reward views, balance and gold, as two fragments stacked in one container and switched
 * by a pair of buttons. init sets the layout, looks up the views, attaches the click listener and
 * then adds both fragments, with gold hidden, so balance shows first. The selectedTab field
 * mirrors which fragment is visible, and onClick only changes anything when the tapped button
 * belongs to the other tab.
 */
package com.belrivel.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.my.MyRewardBalanceFragment;
import com.belrivel.forum.fragment.my.MyRewardGoldFragment;

public class MyRewardDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts at its default of 0, which matches initView leaving the balance fragment visible;
     * onClick relies on this so that a tap on the already selected tab does nothing.
     */
    private int selectedTab;  //0为余额，1为金币
    private MyRewardBalanceFragment balanceFragment;
    private MyRewardGoldFragment goldFragment;
    private Toolbar toolbar;
    private Button balanceButton;
    private Button goldButton;

    /**
     * Both fragments are added once and kept alive; switching tabs only shows and hides them, so
     * each keeps its state instead of being recreated.
     */
    private void initView() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        balanceFragment = new MyRewardBalanceFragment();
        goldFragment = new MyRewardGoldFragment();

        ft.add(R.id.fl_content, balanceFragment, "balanceFragment");
        ft.add(R.id.fl_content, goldFragment, "goldFragment");

        ft.hide(goldFragment);
        ft.commit();//提交事务
    }




    private void setClickListeners() {
        balanceButton.setOnClickListener(this);
        goldButton.setOnClickListener(this);

    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        balanceButton = (Button) findViewById(R.id.btn_balance);
        goldButton = (Button) findViewById(R.id.btn_gold);

    }


    /**
     * Takes a View, the signature Android uses for an XML onClick handler, and goes through
     * onBackPressed so both ways out end the same way.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_reward_detail);
        setSlideBack();
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        setClickListeners();
        initView();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly rather than super.onBackPressed.
        finish();
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun and committed on every click, so a tap on the selected tab
        // commits an empty one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.btn_balance:

                // Only switches when gold is current; it swaps the half-rounded backgrounds and
                // text colours so the balance button looks selected.
                if (selectedTab == 1) {
                    selectedTab = 0;
                    balanceButton.setBackgroundResource(R.drawable.corner_half_left_orange);
                    goldButton.setBackgroundResource(R.drawable.corner_half_right_white);
                    balanceButton.setTextColor(getResources().getColor(R.color.white));
                    goldButton.setTextColor(getResources().getColor(R.color.color_666666));
                    ft.show(balanceFragment);
                    ft.hide(goldFragment);
                }
                break;
            case R.id.btn_gold:

                if (selectedTab == 0) {
                    selectedTab = 1;
                    balanceButton.setBackgroundResource(R.drawable.corner_half_left_white);
                    goldButton.setBackgroundResource(R.drawable.corner_half_right_orange);

                    balanceButton.setTextColor(getResources().getColor(R.color.color_666666));
                    goldButton.setTextColor(getResources().getColor(R.color.white));
                    ft.show(goldFragment);
                    ft.hide(balanceFragment);
                }
                break;
        }
        ft.commit();
    }


}
