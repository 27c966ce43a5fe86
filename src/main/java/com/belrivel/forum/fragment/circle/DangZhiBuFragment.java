/*
 * Shows a tribe's home page: a header list of modules in a recycler view, a tab strip over a pager
 * of child fragments, and a pull-to-refresh around both. If the arguments carry no "tribe_id",
 * initViews first asks the server for the user's tribe status. A zero id shows a dialog and an
 * empty view built from the response's alert; any other id goes on to loadTribeData. loadTribeData
 * refills the header and title, and builds the tabs once, guarded by tabsLoaded; later loads
 * refresh only the selected child tab. The app bar's offset listener turns refresh on or off,
 * shows the compact top bar, and caps the collapse range.
 */
package com.belrivel.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.entity.MyTribeStatusEntity;
import com.belrivel.forum.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.chat.notify.UrlRouter;
import app.dialog2.CommonDialog;
import app.api2.TribeApi;
import app.event.PaiRefreshEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class DangZhiBuFragment extends BaseHomeFragment {
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.srf_refresh)
    public QFSwipeRefreshLayout srfRefresh;
    @BindView(R.id.heard_recycleview)
    public CustomRecyclerView heardRecycleview;
    @BindView(R.id.nest_empty)
    public NestedScrollView nestEmpty;
    @BindView(R.id.ll_topbar)
    public LinearLayout ll_topbar;

    @BindView(R.id.view_bar)
    public View view_bar;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    /**
     * Set by onHiddenChanged to the last hidden state the fragment received.
     */
    public boolean hidden;
    /**
     * Holds the header modules; it is cleared and refilled on each successful load whose top or
     * head list is non-empty.
     */
    private BaseQfDelegateAdapter delegateAdapter;
    private CommonDialog alertDialog;
    private boolean fromMainActivity;
    /**
     * Becomes true once the tabs are built. After that, a load refreshes the current child instead
     * of rebuilding the pager.
     */
    private boolean tabsLoaded = false;
    /**
     * Stays -1 until the tabs exist, then follows the selected pager position.
     */
    private int currentTabIndex = -1;
    /**
     * One child per tab, in tab order, so an index here matches a pager position.
     */
    public List<BaseFragment> tabFragments;
    /**
     * Stays -1 until it is set from the arguments or from the status response; a status value of 0
     * means the user has no tribe.
     */
    private int tribeId = -1;

    public DangZhiBuFragment() {
    }

    /**
     * Puts no "tribe_id" in the arguments, so initViews resolves the tribe through the status
     * request.
     */
    public static DangZhiBuFragment newInstance( boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With "tribe_id" present, the status request is skipped and the index is loaded for this id
     * directly.
     */
    public static DangZhiBuFragment newInstanceForTribe( int tribeId,  boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tribe_id", tribeId);
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    public void onReleaseData() {

    }

    @Override
    public void onFirstUserVisible() {
        Logger.d("dangzhibu=================onFirstUserVisible");
    }

    public void onPrepareData() {

    }

    /**
     * A null module falls back to the "tribe" module from ConfigProvider; if that is also null,
     * nothing is skinned.
     */
    @Override
    public void applySkin(Module moduleByType) {
        if (moduleByType == null) {
            moduleByType = ConfigProvider.getInstance(AppContext.getCurrentActivity()).getModuleByType("tribe");
        }
        if (moduleByType == null)
            return;
        mainTabBar.applyModule(moduleByType);

        if (null != moduleByType) {
            // Empty entries are dropped before parsing, so ["#ff0000", "", "#0000ff"] gives two
            // colors and a gradient. A malformed non-empty entry makes Color.parseColor throw.
            String[] strColors = moduleByType.getBar_color();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < strColors.length; i++) {
                if (!TextUtils.isEmpty(strColors[i])) { //可能存在空字符串
                    list.add(strColors[i]);
                }
            }
            int[] colors1 = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                colors1[i] = Color.parseColor(list.get(i));
            }

            Drawable mDrawable;
            if (colors1.length > 1) {  //length > 1 渐变色
                mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors1);
                mainTabBar.setBackground(mDrawable);
            } else if (colors1.length == 1) { //length = 1 纯色
                mDrawable = new ColorDrawable(colors1[0]);
                mainTabBar.setBackground(mDrawable);
            } else { //length = 0 使用主色
                mDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                mainTabBar.setBackground(mDrawable);
            }
            Module finalModuleByType = moduleByType;
            // Waits for the first layout before sizing the status-bar strip. The listener removes
            // itself, so it runs once for each applySkin call.
            view_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = view_bar.getLayoutParams();
                    // Makes the strip as tall as the status bar; it then gets the same color rule
                    // as the tab bar.
                    layoutParams.height = ScreenUtils.getStatusBarHeight();
                    view_bar.setLayoutParams(layoutParams);
                    if (null != finalModuleByType) {
                        String[] strColors = finalModuleByType.getBar_color();
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < strColors.length; i++) {
                            if (!TextUtils.isEmpty(strColors[i])) { //可能存在空字符串
                                list.add(strColors[i]);
                            }
                        }
                        Drawable mDrawable;
                        int[] colors1 = new int[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            colors1[i] = Color.parseColor(list.get(i));
                        }

                        if (colors1.length > 1) {  //length > 1 渐变色
                            mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors1);
                            view_bar.setBackground(mDrawable);
                        } else if (colors1.length == 1) { //length = 1 纯色
                            mDrawable = new ColorDrawable(colors1[0]);
                            view_bar.setBackground(mDrawable);
                        } else { //length = 0 使用主色
                            mDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                            view_bar.setBackground(mDrawable);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onInvisible() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("onHiddenChanged"+hidden);
        this.hidden=hidden;

    }
    @Override
    public void initViews() {
        MyApplication.getBus().register(this);
        // Both factory methods always put this flag. Without it, unboxing null would throw a
        // NullPointerException.
        this.fromMainActivity= (boolean) getArguments().get("fromMainActivity");
        srfRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A refresh repeats the path of the first load. Without "tribe_id", the status is fetched
        // again and may resolve a different tribe id.
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新
                if (getArguments().get("tribe_id")==null) {
                    loadTribeStatus();
                }else{
                    loadTribeData();
                }
            }
        });


        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        heardRecycleview.setLayoutManager(virtualLayoutManager);
        // A zero change duration makes changed header items redraw at once, with no change
        // animation.
        if (heardRecycleview.getItemAnimator() != null) {
            heardRecycleview.getItemAnimator().setChangeDuration(0);
        }
        // addExtraSingleData is overridden to add nothing.
        delegateAdapter = new BaseQfDelegateAdapter(AppContext.getCurrentActivity(), heardRecycleview.getRecycledViewPool(), virtualLayoutManager) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {

            }
        };
        // The divider is given the adapter list of delegateAdapter.
        heardRecycleview.addItemDecoration(new ModuleDivider(context,delegateAdapter.getAdapters()));
        heardRecycleview.setAdapter(delegateAdapter);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses.
                // Pull-to-refresh is allowed only at 0, so a downward swipe on a collapsed bar
                // scrolls it instead of refreshing.
                if (verticalOffset>=0) {
                    srfRefresh.setEnabled(true);
                }else{
                    srfRefresh.setEnabled(false);

                }
                // Height 0 means the header is not measured yet, so the range and top-bar checks
                // are skipped.
                if (heardRecycleview.getHeight()==0){
                    return;
                }
                // Limit how far the app bar can collapse: header height minus top bar and status bar
                try {
                    Field declaredField = appBar.getClass().getDeclaredField("totalScrollRange");
                    declaredField.setAccessible(true);
                    // Example: a 600px header, 45dp = 135px at 3x density, and a 72px status bar
                    // give a range of 393. Collapsing then stops with 207px of header still
                    // showing. If the reflection fails, the trace is printed and the default range
                    // stays.
                    declaredField.setInt(appBar,heardRecycleview.getHeight()- ScreenUtils2.dp2px(AppContext.getCurrentActivity(), 45)-ScreenUtils.getStatusBarHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Continuing the example, at offset -393 the sum is 600 - 393 = 207, which is not
                // above 207, so the compact top bar appears.
                if (verticalOffset + heardRecycleview.getHeight() <= ScreenUtils2.dp2px(AppContext.getCurrentActivity(), 45)+ ScreenUtils.getStatusBarHeight()){
                    ll_topbar.setVisibility(View.VISIBLE);
                }else{
                    ll_topbar.setVisibility(View.GONE);
                }

            }
        });
        // The loading view stays until the first response arrives.
        stateView.showLoading(false);
        if (getArguments().get("tribe_id")==null) {
            loadTribeStatus();
        }else{
            tribeId= (int) getArguments().get("tribe_id");
            loadTribeData();
        }

        // The back button finishes the current activity only outside the main activity; inside it,
        // the button is hidden below.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getCurrentActivity() != null && !fromMainActivity) {
                    AppContext.getCurrentActivity().finish();
                }
            }
        });
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        }else{
            rl_back.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Receives PaiRefreshEvent from the bus and does nothing with it.
     */
    public void onEventMainThread(PaiRefreshEvent event){
    }


    /**
     * Fetches the index for tribeId. The success callback fills the header and tabs, and both
     * failure callbacks offer a retry of this same call.
     */
    private void loadTribeData() {
        ApiClient.getInstance().create(TribeApi.class).getTribeIndex(tribeId, "", "1", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                Logger.d(baseEntity.toString());
                // A null viewpager means the views are unbound, so the response is dropped.
                if (viewpager == null) {
                    return;
                }
                stateView.dismissLoadingView();
                // The header is rebuilt when either the top or the head list is non-empty; only
                // the head list goes into the adapter.
                if (baseEntity.getData()!=null && ((baseEntity.getData().getTop()!=null &&baseEntity.getData().getTop().size()>0)||(baseEntity.getData().getHead()!=null &&baseEntity.getData().getHead().size()>0))){
                    delegateAdapter.cleanData();
                    delegateAdapter.addData(baseEntity.getData().getHead());
                    // A response without ext keeps the current title.
                    if (baseEntity.getData().getExt() != null) {
                        mainTabBar.setTitle(baseEntity.getData().getExt().getTitle());
                    }
                }
                if (!tabsLoaded) {
                    // A response without data or ext counts as having no tabs.
                    List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = baseEntity.getData() != null && baseEntity.getData().getExt() != null ? baseEntity.getData().getExt().getTabs() : null;
                    if (tabs!=null&&tabs.size()>0){
                        viewpager.setVisibility(View.VISIBLE);
                        nestEmpty.setVisibility(View.GONE);
                        tabFragments = new ArrayList<>();
                        List<String> tabTitles = new ArrayList<>();
                        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tabs1 : tabs) {
                            // Each child gets its tab id and the current tribeId.
                            tabFragments.add(DangZhiBuChildFragment.newInstance(tabs1.getTab_id(),tribeId));
                            tabTitles.add(tabs1.getTab_name());
                        }

                        DangZhiBuChildAdapter fragmentPagerAdapter = new DangZhiBuChildAdapter(getChildFragmentManager(), tabFragments, tabTitles);
                        viewpager.setAdapter(fragmentPagerAdapter);
                        tabLayout.setViewPager(viewpager);
                        // 设置viewpager保留界面不被销毁的页面数
                        viewpager.setOffscreenPageLimit(tabs.size());
                        // Matches setCurrentItem(0), so a refresh before any swipe reloads the
                        // first tab.
                        currentTabIndex =0;
                        viewpager.setCurrentItem(0);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                currentTabIndex=position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        tabsLoaded = true;
                    }else{
                        // tabsLoaded stays false here, so the next load tries again to build the
                        // tabs.
                        viewpager.setVisibility(View.GONE);
                        nestEmpty.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The cast holds because every entry in tabFragments was made by
                    // DangZhiBuChildFragment.newInstance.
                    if (currentTabIndex!=-1){
                        ((DangZhiBuChildFragment) tabFragments.get(currentTabIndex)).refresh();

                    }
                }

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int i) {
                // Shows the failed view; tapping it retries loadTribeData.
                stateView.showFailed(false,i);
                stateView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTribeData();
                    }
                });

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                // A response the callback reports with another ret code is shown as a failure,
                // with the same retry.
                stateView.showFailed(false,ret);
                stateView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTribeData();
                    }
                });
            }

            @Override
            public void onAfter() {
                // Runs after success or failure, so the pull-to-refresh spinner always stops. The answer
                // may come after the page's views are gone (the tab's page is made again on a sign-in).
                if (srfRefresh != null) {
                    srfRefresh.setRefreshing(false);
                }
            }
        });

    }
    /**
     * Converts the object by serializing it and parsing it again as clz. Input that is not a
     * JSONObject returns null; other parse errors are not caught.
     */
    public static <T> T parseEntity(Object jsonObject,Class clz){
        try {
            return (T) JSON.parseObject(((JSONObject) jsonObject).toJSONString(), clz);
        } catch (ClassCastException e) {
            return null;
        }
    }
    /**
     * Looks up the user's tribe; the returned id decides between the no-tribe prompt and
     * loadTribeData.
     */
    private void loadTribeStatus() {
        ApiClient.getInstance().create(TribeApi.class).getMyTribeStatus().enqueue(new ApiCallback<BaseEntity<MyTribeStatusEntity>>() {

            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> baseEntity) {

                MyTribeStatusEntity data = baseEntity.getData();
                tribeId = data.tribe_id;
                // Id 0: the loading view is closed and the alert from the response takes over.
                if (tribeId == 0) {
                    stateView.dismissLoadingView();
                    // The dialog is built only once, and only when exactly two buttons exist.
                    // Button 0 goes on cancel and button 1 on ok. Each one dismisses the dialog,
                    // opens its direct link, and finishes the activity unless it is the main one.
                    if (alertDialog == null && data.alert_obj.buttons.size() == 2) {
                        alertDialog = new CommonDialog.Builder(AppContext.getCurrentActivity())
                                .setContentView2(R.layout.dialog_custom).setThemeResId(R.style.DialogTheme)
                                .setTextOnly(R.id.content, data.alert_obj.message)
                                .setCancelable(false).setTextAndListener(R.id.cancel, data.alert_obj.buttons.get(0).text, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        UrlRouter.openUrlNoExtras(context, data.alert_obj.buttons.get(0).direct, false);
                                        if (AppContext.getCurrentActivity() != null && !fromMainActivity) {
                                            AppContext.getCurrentActivity().finish();
                                        }

                                    }
                                }).setTextAndListener(R.id.ok, data.alert_obj.buttons.get(1).text, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        UrlRouter.openUrlNoExtras(context, data.alert_obj.buttons.get(1).direct, false);
                                        if (AppContext.getCurrentActivity() != null && !fromMainActivity) {
                                            AppContext.getCurrentActivity().finish();
                                        }

                                    }
                                }).create();
                    }
                    // On later status loads the same built dialog is shown again.
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                    // The empty view carries the alert message, with 50dp passed in. Tapping it
                    // follows the second button's link when there are at least two buttons.
                    stateView.showEmpty(data.alert_obj.message, ScreenUtils2.dp2px(AppContext.getCurrentActivity(), 50));
                    stateView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.alert_obj.buttons.size() > 1) {
                                UrlRouter.openUrlNoExtras(context, data.alert_obj.buttons.get(1).direct, false);
                                if (AppContext.getCurrentActivity() != null && !fromMainActivity) {
                                    AppContext.getCurrentActivity().finish();
                                }
                            }
                        }
                    });

                } else {
                    // tribeId already holds the returned id, so the index loads for it.
                    loadTribeData();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MyTribeStatusEntity>> call, Throwable throwable, int i) {
                stateView.showFailed(false,i);
                stateView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTribeStatus();
                    }
                });

            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> baseEntity, int ret) {
                stateView.showFailed(false,ret);
                stateView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTribeStatus();
                    }
                });
            }

            // Runs after any outcome, so the refresh spinner stops; the null check covers views
            // already unbound.
            @Override
            public void onAfter() {
                if (srfRefresh != null) {
                    srfRefresh.setRefreshing(false);
                }
            }
        });
    }

}
