/*
 * Fetches the list of video tags with a single request and shows one PayContentVideoListFragment
 * page per tag in a ViewPager, with a PagerSlidingTabStrip as the tab row. initData looks up the
 * views first and then calls loadData, so the views exist before any network callback uses them.
 * On failure, the loading view shows an error, and tapping it calls retryLoad, which runs the same
 * request again. When the host is a PayVideoListActivity, its title follows the first tag and then
 * whichever page is selected.
 */
package com.belrivel.forum.fragment.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.PayVideoListActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.VideoApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.AppContext;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description (视频内容TAB界面)
 */

public class ContentPayVideoListOutFragment extends BaseFragment {

    /**
     * Null until initViews runs; onSuc relies on both views having been looked up by then.
     */
    public PagerSlidingTabStrip pagerTabStrip;
    public ViewPager contentViewPager;
    public List<Fragment> fragments = new ArrayList<>();


    /**
     * Takes no arguments; all content comes from the tag request.
     */
    public static ContentPayVideoListOutFragment newInstance() {
        return new ContentPayVideoListOutFragment();
    }

    @Override
    public void initData() {
        initViews();
    }

    private void initViews() {
        pagerTabStrip = (PagerSlidingTabStrip) getContentView().findViewById(R.id.tabLayout);
        contentViewPager = (ViewPager) getContentView().findViewById(R.id.vp_content);
        // Called after the lookups above because the success callback writes into both views.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video_list;
    }

    /**
     * Used by the retry click listeners; each call starts a new request, and a successful one
     * replaces the pager adapter.
     */
    public static void retryLoad(final ContentPayVideoListOutFragment fragment) {
        fragment.loadData();
    }

    private void loadData() {
        loadingView.setLoading(false);

        // The result arrives in one callback: onFail for a failed request (with an errorType),
        // onOtherRet for a response whose ret is not a success, or onSuc with the tag list.
        ApiClient.getInstance().create(VideoApi.class).getVideoListByTag("0", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorType) {
                // The try block catches any exception from the loading view so it is printed
                // instead of thrown out of the callback.
                try {
                    if (loadingView != null) {
                        loadingView.showError(errorType);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(ContentPayVideoListOutFragment.this);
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
                        // The error shown is the response's own ret code, not the errorCode
                        // parameter.
                        loadingView.showError(data.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryLoad(ContentPayVideoListOutFragment.this);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // The order of this list sets the page order: tag i backs page i, tab title i and
                // activity title i.
                final List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags = data.getData().getExt().getTags();
                if (getActivity() instanceof PayVideoListActivity) {
                    // An empty tag list leaves the activity title unchanged.
                    if (tags.size() > 0) {
                        ((PayVideoListActivity) getActivity()).setNewTitle(tags.get(0).getName());
                    }
                }
                // The adapter uses this fragment's child manager, so page fragments belong to
                // this fragment.
                contentViewPager.setAdapter(new ContentVideoTagPagerAdapter(getChildFragmentManager(), tags));
                // Setting the limit to the tag count keeps every page created; with 4 tags, pages
                // up to 4 away from the current one stay alive. ViewPager raises values below 1 to
                // 1, so an empty list still gives a valid limit.
                contentViewPager.setOffscreenPageLimit(tags.size());
                // Attached after setAdapter so the strip can read getPageTitle for each tab.
                pagerTabStrip.setViewPager(contentViewPager);
                contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // position indexes tags the same way the adapter does, so the title matches
                    // the selected tab.
                    @Override public void onPageSelected(int position) {
                        if (getActivity() instanceof PayVideoListActivity) {
                            ((PayVideoListActivity) getActivity()).setNewTitle(tags.get(position)
                                    .getName());
                        }
                    }

                    @Override public void onPageScrollStateChanged(int state) {

                    }
                });
                contentViewPager.setCurrentItem(0);

                // Hides the loading state only after the pager and tabs are fully set up.
                loadingView.showContent();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Creates every page fragment up front in the constructor and keeps the instances, so getItem
     * returns an existing fragment rather than building a new one.
     */
    public class ContentVideoTagPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;

        public ContentVideoTagPagerAdapter(FragmentManager fm,
                                           List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags) {
            super(fm);
            this.tags = tags;
            for (ModuleDataEntity.DataEntity.ExtEntity.VideoTag tag : tags) {

                fragments.add(PayContentVideoListFragment.newInstance(tag));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class detaches the page, this also removes the fragment in a separate
            // committed transaction on its own manager; the adapter still holds the instance in
            // its list for later getItem calls.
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
            // Reads the same index as getItem, so tags and fragments must stay the same length and
            // order.
            return tags.get(position).getName();
        }
    }


}
