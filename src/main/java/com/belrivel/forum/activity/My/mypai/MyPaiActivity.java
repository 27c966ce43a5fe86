/*
 * Hosts a two-tab pager for the signed-in user's own pai posts and replies. Users who are not
 * logged in are sent to the login screen and the activity closes. init inflates the layout, binds
 * the views, checks login, relabels the first tab from configuration and only then builds the
 * pager and tabs.
 */
package com.belrivel.forum.activity.My.mypai;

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
import com.belrivel.forum.activity.adapter.MyPaiPagerAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.database.user.UserManager;

public class MyPaiActivity extends BaseActivity {
    /**
     * Static, so the first title written in init stays in place for every later instance.
     */
    private static String[] titles = {"我的", "我回复的"};
    private MyPaiPagerAdapter pagerAdapter;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        // Two offscreen pages keep both tabs' fragments alive while the user switches between
        // them.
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
        setUniversalTitle(tvTitle);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // The title is replaced before initView hands the array to the adapter, so the first tab
        // shows the configured name.
        titles[0] = ConfigHelper.getPaiName(mContext);
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
