/*
 * Shows a two-tab red-packet list. Tab 1 holds RedPacketShareFragment and any other position holds
 * RedPacketActivitiesFragment, with titles from a fixed array. init sets the layout, binds views
 * and then calls initView, which builds the pager. initView picks the first tab from the "type"
 * extra and shows a tip bar only when a non-empty "url" extra is present. The tip bar's button
 * opens that address in SystemWebviewActivity.
 */
package com.belrivel.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.packet.RedPacketActivitiesFragment;
import com.belrivel.forum.fragment.packet.RedPacketShareFragment;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.AppContext;
import app.util2.StringUtils2;

public class RedPacketListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tvTitle;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.rl_tip)
    public RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    public RTextView tv_button;

    private RedPacketPagerAdapter pagerAdapter;

    private void initView() {
        // The toolbar title comes from the red_packet_list string resource.
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // A missing intent or missing extra leaves 0 and the first tab. Any non-zero type, say 2,
        // selects tab 1. naveToActivity puts no type extra, so that path always opens on the first
        // tab.
        int from_type = 0;
        if (getIntent() != null) {
            from_type = getIntent().getIntExtra("type", 0);
        }

        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if (from_type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        String url = getIntent().getStringExtra("url");
        if (StringUtils2.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            // The click starts from the application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is required for startActivity to be allowed.
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Intent intent = new Intent(AppContext.getContext(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }
            });
        }

    }

    /**
     * Each fragment is cached in a public field, so getItem returns the same instance for a
     * position every time.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        private String[] titles = {"活动红包", "现金红包"};

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            //先获取到Fragment删除它需要的事物
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            //执行删除操作
            transaction.commit();
        }

        @Override
        public Fragment getItem(int position) {

            // Only position 1 gets the share fragment; 0 and any other index get the activities
            // fragment.
            if (position == 1) {
                if (null == shareFragment) {
                    shareFragment = RedPacketShareFragment.newInstance();
                }
                return shareFragment;
            } else {
                if (null == activitiesFragment) {
                    activitiesFragment = RedPacketActivitiesFragment.newInstance();
                }
                return activitiesFragment;
            }
        }

        @Override
        public int getCount() {
            // Two titles give two pages, so getItem and getPageTitle must stay in step with this
            // array.
            return titles.length;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any failure while restoring saved pager state is only printed, and the activity goes
            // on instead of crashing.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so the given context should be an Activity.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must come before initView, which uses
        // the bound fields.
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlideBack();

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
