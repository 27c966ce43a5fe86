/*
 * Hosts a three-page tab pager of BountyFragment instances for balance, reward money and the gold
 * coin currency. The page order and the tab titles are built in parallel, so each title matches
 * the page at the same index. The starting page and the gold-currency tab title come from intent
 * extras, which navToActivity fills in.
 */
package com.belrivel.forum.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.MyAssetPagerAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.my.BountyFragment;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 账户资产
 */

public class MyAssetDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private int selectedIndex;//选中的item

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    private BountyFragment bountyFragmentType1;//type=1，标题为金币名称的页面
    private BountyFragment bountyFragmentType2;//type=2，余额页面
    private BountyFragment bountyFragmentType4;//type=4，奖励金页面
    public String goldName = "";//金币名称
    /**
     * Holds the pages in display order 2, 4, 1, which matches the titles array.
     */
    public List<Fragment> fragments = new ArrayList<>();//存放那三个不同的页面

    @Override
    public void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_asset_detail);
        setSlideBack();
        initToolbar();
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            selectedIndex = getIntent().getIntExtra("index", 0);
            goldName = getIntent().getStringExtra("goldName");
        }
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    private void initView() {
        bountyFragmentType1 = BountyFragment.newInstance(1);
        bountyFragmentType2 = BountyFragment.newInstance(2);
        bountyFragmentType4 = BountyFragment.newInstance(4);
        // The add order, not the type number, decides each page's position. For example, index 1
        // opens the type-4 reward page.
        fragments.add(bountyFragmentType2);
        fragments.add(bountyFragmentType4);
        fragments.add(bountyFragmentType1);

        tabStrip = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        // The third title is the gold name passed in the intent, so it changes with the caller's
        // value.
        String[] titles = {"余额", "奖励金", goldName};
        viewPager.setAdapter(new MyAssetPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabStrip.setViewPager(viewPager);
        // Opens on the page selected by the "index" extra, which defaults to 0, the balance page.
        viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Puts the starting page index and the gold tab title into the extras that init reads back.
     */
    public static void navToActivity(Context context, int index, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("goldName", goldName);
        context.startActivity(intent);
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
