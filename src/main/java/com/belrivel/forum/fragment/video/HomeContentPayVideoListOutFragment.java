/*
 * Home-screen version of the tag-based video pager: it sends the same tag request and builds one
 * PayContentVideoListFragment per tag, and also shows a MainTabBar that follows skin changes and
 * refreshes on resume and on bus events. initData binds, registers with the application bus, looks
 * up the views, refreshes the tab bar and then loads. onDestroy unregisters from the bus, pairing
 * with that registration. The page-change listener stores the selected index, and onPageVisible
 * uses it to forward onVisible to that page's fragment once the adapter exists.
 */
package com.belrivel.forum.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.VideoApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description (视频内容TAB界面)
 */

public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {
    public ViewPager contentViewPager;
    /**
     * Stays null until the tag request succeeds; onPageVisible checks for that.
     */
    public HomeVideoTagPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip pagerTabStrip;
    /**
     * Assigned only in initColumnViews, so every use is guarded by a null check.
     */
    public MainTabBar tabBar;
    /**
     * Starts at 0, which matches ViewPager's first page before any selection event arrives.
     */
    public int selectedPosition = 0;


    public static HomeContentPayVideoListOutFragment newInstance() {
        return new HomeContentPayVideoListOutFragment();
    }

    @Override
    public void applySkin(Module module) {
        // Skin changes may arrive before the views are looked up, in which case nothing is
        // applied.
        if (tabBar != null) {
            tabBar.applyModule(module);
        }
    }

    /**
     * pagerAdapter is only set after the tag request succeeds, so before then there is no page to
     * notify.
     */
    @Override
    public void onPageVisible() {
        if (pagerAdapter == null) {
            return;
        }
        ((BaseFragment) pagerAdapter.getItem(selectedPosition)).onVisible();
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onFirstUserVisible() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer delivers events to this
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * A user info update gets the same tab bar refresh as logout and onResume.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    @Override
    public void initData() {
        // Binds fields of the host activity; this fragment's own views are looked up by id in
        // initColumnViews.
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        initColumnViews();
        refreshTabBar();
        // Runs last so the success callback finds the pager and tab strip already assigned.
        loadData();
    }

    private void initColumnViews() {
        pagerTabStrip = (PagerSlidingTabStrip) getContentView().findViewById(R.id.tabLayout);
        contentViewPager = (ViewPager) getContentView().findViewById(R.id.vp_content);
        tabBar = (MainTabBar) getContentView().findViewById(R.id.mainTabBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video_list2;
    }

    /**
     * Retry entry point for the error view; it repeats the request and, on success, replaces
     * pagerAdapter.
     */
    public static void retryLoad(final HomeContentPayVideoListOutFragment fragment) {
        fragment.loadData();
    }

    private void loadData() {
        loadingView.showLoading();

        ApiClient.getInstance().create(VideoApi.class).getVideoListByTag("0", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorType) {
                try {
                    if (loadingView != null) {
                        loadingView.showError(errorType);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(HomeContentPayVideoListOutFragment.this);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorCode) {
                try {
                    if (loadingView != null) {
                        // Shows the response's ret code rather than the errorCode parameter.
                        loadingView.showError(data.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(HomeContentPayVideoListOutFragment.this);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // With no activity the fragment is not attached, and getChildFragmentManager below
                // would throw, so the result is dropped and the loading state stays.
                if (getActivity() == null) {
                    return;
                }
                final List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags = data.getData().getExt().getTags();
                // Page fragments are added through this fragment's child fragment manager.
                pagerAdapter = new HomeVideoTagPagerAdapter(getChildFragmentManager(), tags);
                // pagerAdapter is assigned before setAdapter, so from here on onPageVisible can
                // reach the pages.
                contentViewPager.setAdapter(pagerAdapter);
                // With the limit equal to the tag count, all pages stay created; below 1,
                // ViewPager uses 1.
                contentViewPager.setOffscreenPageLimit(tags.size());
                contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override public void onPageSelected(int position) {
                        // Swiping to the third tab sets 2 here, so the next onPageVisible calls
                        // onVisible on the fragment at index 2.
                        selectedPosition = position;
                    }

                    @Override public void onPageScrollStateChanged(int state) {

                    }
                });
                pagerTabStrip.setViewPager(contentViewPager);
                loadingView.showContent();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void refreshTabBar() {
        if (tabBar != null) {
            tabBar.refresh();
        }
    }

    /**
     * Same approach as the adapter in the non-home screen: every page fragment is created once, in
     * tag order, when the adapter is built.
     */
    public class HomeVideoTagPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;

        public HomeVideoTagPagerAdapter(FragmentManager fm,
                                        List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags) {
            super(fm);
            this.tags = tags;
            for (ModuleDataEntity.DataEntity.ExtEntity.VideoTag tag : tags) {
                fragments.add(PayContentVideoListFragment.newInstance(tag));
            }
        }

        public ArrayList<Fragment> getFragments() {
            return fragments;
        }

        /**
         * getCount and getItem read the new list while getPageTitle still reads tags, so a
         * replacement list must match tags in length and order.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Besides the base detach, this removes the fragment through its own manager in a
            // committed transaction, while the instance stays in fragments.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Index i here must be the same tag that built fragment i in the constructor.
            return tags.get(position).getName();
        }
    }


}
