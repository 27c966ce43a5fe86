/*
 * Shows the signed-in user's own threads in two tabs, "发帖" and "回帖", with a ViewPager fed by
 * MyForumPagerAdapter and linked to a TabLayout. init inflates the layout and binds the views
 * first. It then sends a user who is not logged in to LoginActivity and finishes before any setup.
 * Otherwise it enables slide-back and calls initView, which sets the title, wires pager and tabs,
 * and makes the close button finish.
 */
package com.belrivel.forum.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.adapter.MyForumPagerAdapter;
import com.belrivel.forum.base.BaseActivity;

import app.database.user.UserManager;

public class MyForumActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    private MyForumPagerAdapter pagerAdapter;

    /**
     * Tab titles in display order, handed to MyForumPagerAdapter as they are.
     */
    private static String[] tabTitles = {"发帖","回帖"};
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        // Binding has to follow setContentView so the ids resolve, and it runs before the login
        // check.
        ButterKnife.bind(this);
        if(!UserManager.getInstance().isLogin()){
            //未登录前往登录
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // Returning here skips setSlideBack and initView for an activity that is already
            // finishing.
            return;
        }
        setSlideBack();
        initView();

    }

    @Override
    public void setAppTheme() {

    }


    private void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(),tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so neither of the two tab
        // fragments is rebuilt when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);


    }

    /**
     * Finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
