/*
 * Shows the user's gifts as tabbed pages in a view pager, with a tab strip bound to that pager.
 * init lays out and binds the views first. A signed-out user is then sent to LoginActivity and the
 * activity closes. Otherwise init sets the title, builds the pager and wires the close button.
 */
package com.belrivel.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.adapter.MyGiftPagerAdapter;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

import app.database.user.UserManager;

public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    private MyGiftPagerAdapter pagerAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        // The login check follows binding, and its return skips the title, pager and close-button
        // setup for a signed-out user.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setUniversalTitle(tvTitle);
        setupViewPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Pages come from MyGiftPagerAdapter on the support fragment manager, and the tab strip is
     * attached only after the pager has that adapter.
     */
    private void setupViewPager() {
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
    }


    /**
     * Back closes the activity the same way the close button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
