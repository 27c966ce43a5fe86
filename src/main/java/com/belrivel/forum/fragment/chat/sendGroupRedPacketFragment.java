/*
 * Hosts the random and equal-split red packet forms as two tabs in a pager that cannot be swiped.
 * When the user switches tabs, the values from the form being left are copied into the other form.
 * The adapter keeps one instance of each form, and the tab listener calls syncEntities before it
 * updates currentIndex, so the index still names the page being left. If the entity carries a
 * type, the starting tab is fixed and the tabs are made unclickable.
 */
package com.belrivel.forum.fragment.chat;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.NoScrollViewPager;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.packet.RedPacketMoneyNumEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import app.util2.StringUtils2;

/**
 * 群聊的红包
 */
public class sendGroupRedPacketFragment extends BaseFragment {

    private SendPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Index of the tab last shown. syncEntities reads it before the listener overwrites it.
     */
    private int currentIndex;
    private SendPacketEntity packetEntity;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndData() {
        bindViews();
        initTabsAndPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_red_packet;
    }

    private void bindViews() {
        tabLayout = (TabLayout) getContentView().findViewById(R.id.tabLayout);
        viewPager = (NoScrollViewPager) getContentView().findViewById(R.id.vp_content);
    }

    private void initTabsAndPager() {
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        pagerAdapter = new SendPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // With two pages, this keeps both form fragments alive, so their typed values survive a
        // switch.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setNoScroll(true, true);
        tabLayout.setupWithViewPager(viewPager);//绑定
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 数据同步
                pagerAdapter.syncEntities();
                currentIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // An empty type leaves the choice free. A type of "0" opens page 1, the equal-split form,
        // and any other type opens page 0. In both typed cases the tab views are disabled, so the
        // user cannot switch.
        if(StringUtils2.isEmpty(packetEntity.getType())){
            viewPager.setCurrentItem(0);
        }else {
            if("0".equals(packetEntity.getType())){
                viewPager.setCurrentItem(1);
            }else {
                viewPager.setCurrentItem(0);
            }

            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                for (int j = 0; j < ((ViewGroup) tabLayout.getChildAt(i)).getChildCount(); j++) {
                    ((ViewGroup) tabLayout.getChildAt(i)).getChildAt(j).setClickable(false);
                    ((ViewGroup) tabLayout.getChildAt(i)).getChildAt(j).setEnabled(false);
                }
            }

        }

    }

    public class SendPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Cached by getItem so that syncEntities can reach both forms. Sync does nothing until
         * both exist.
         */
        public LuckRedPacketFragment luckFragment;
        public AverageRedPacketFragment averageFragment;
        private String[] pageTitles = {"拼手气红包", "普通红包"};

        public SendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Exceptions thrown while restoring the pager state are printed and ignored.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies from the page being left into the other page, using currentIndex as it stood
         * before the switch.
         */
        public void syncEntities() {
            if (luckFragment != null && averageFragment != null) {
                if (currentIndex == 0) {
                    // 由拼手气的红包切换到普通红包，
                    // 需要把拼手气的金额、红包个数、祝福语信息传递给普通红包
                    RedPacketMoneyNumEntity entity = luckFragment.buildRedPacketEntity();
                    averageFragment.fillFromEntity(entity);
                } else {
                    // 由普通红包切换到拼手气的红包，
                    // 需要把普通红包的金额、红包个数、祝福语信息传递给拼手气的红包
                    RedPacketMoneyNumEntity entity = averageFragment.buildMoneyNumEntity();
                    luckFragment.fillFromEntity(entity);
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment is also removed from its manager after the default teardown.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fManager = fragment.getFragmentManager();
            FragmentTransaction ft = fManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        @Override
        public Fragment getItem(int position) {
            // Both forms receive the same entity under the key the forms read.
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            if (position == 1) {
                if (averageFragment == null) {
                    averageFragment = AverageRedPacketFragment.newInstance(bundle);
                }
                return averageFragment;
            } else {
                if (luckFragment == null) {
                    luckFragment = LuckRedPacketFragment.newInstance(bundle);
                }
                return luckFragment;
            }
        }

        @Override
        public int getCount() {
            // Two titles, in the order getItem uses: 0 is the random form and 1 is the equal-split
            // form.
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }
}
