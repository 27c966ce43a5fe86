/*
 * Hosts a three-page ViewPager whose tab strip sits in the top bar, plus a notice banner whose
 * content depends on the user's location. init reads the launch arguments and builds the pager.
 * Unless the enterprise flag is 1, init then starts requestLocation. That path shows a one-time
 * disclaimer, checks location permission, gets coordinates and ends in loadNotice, which fills or
 * hides the banner. Bus events, the return from location settings and the permission result all
 * re-enter requestLocation. Cached boolean flags stop the disclaimer and the first-run highlight
 * guide from showing again, and hide a dismissed banner unless its notice number is 2.
 */
package com.belrivel.forum.fragment.pai;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.EditPersonInfoActivity;
import com.belrivel.forum.activity.Pai.PaiFriendMeetActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiFriendPagerAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.entity.NoticeEntity;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.PaiFriendTabChangeEvent;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;

import app.location.map.LocationListener;
import app.location.map.LocationManager2;
import app.location.map.LocationProvider;
import app.util2.cache.CacheManager;
import app.util2.ScreenUtils2;
import app.util2.Logger;
import app.chat.notify.Permissions;
import app.dialog2.DisclaimerDialog;
import app.api2.MeetApi2;
import app.event.PaiRefreshEvent;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.util2.AppContext;
import app.util2.ResourceUtils;
import app.network.ApiClient;
import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.CircleLightShape;

import java.util.ArrayList;
import java.util.List;

public class PaiFriendFragment extends BaseHomeFragment implements View.OnClickListener {
    private static final String TAG = PaiFriendFragment.class.getSimpleName();
    /**
     * Request code for the system location settings screen; onActivityResult runs requestLocation
     * again when that screen returns.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    private DisclaimerDialog alertDialog;
    private PaiFriendPagerAdapter pagerAdapter;
    /**
     * Read from the launch arguments; onResume attaches the highlight-guide listener only when
     * this is true.
     */
    private boolean isFromPaiFragment;
    private HighLight guideView;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    @BindView(R.id.floatButton)
    public FloatingActionButton floatingActionButton;
    /**
     * Index of the selected page, kept by the page listener and passed to the adapter's scroll
     * methods.
     */
    private int currentPage = 0;
    /**
     * Set false while the pager is settling and back to true on the next state change, so it is
     * true again after every settle.
     */
    private boolean isPageIdle = true;
    /**
     * Read from the launch arguments; the default back handler uses it to decide whether to
     * relaunch MainTabActivity before finishing.
     */
    private boolean isFromAppContext = false;
    private String pageTitle = "";
    private RelativeLayout tipsLayout;
    private TextView tipsText;
    /**
     * Stays 0 when the arguments carry isFromActivity true, because init then skips reading the
     * setting. A value of 1 blocks the location request and turns the edit entrance into a toast.
     */
    private int enterpriseType;

    /**
     * Runs on layout passes of the top bar's edit entrance. While the "pai_friend" flag is still
     * set, it shows a circular highlight on the edit-data view and clears the flag, so the guide
     * appears once. It then detaches itself so that later passes do no work.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Logger.log("paiFriendActivity onGlobalLayoutListener");
            if (CacheManager.getInstance().getBoolean("pai_friend", true)) {
                guideView = new HighLight(context)
                        .anchor(getRootView().findViewById(R.id.activity_pai_friend))
                        .addHighLight(R.id.sdw_edit_data, R.layout.highlight_pai_friend,
                                new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float x, float y, RectF rectF, HighLight.MarginInfo highlightParams) {
                                        // Places the tip relative to the anchor's rect: 30dp from
                                        // the right and the rect top plus 35dp, in pixels.
                                        highlightParams.rightMargin = ScreenUtils2.dp2px(context, 30.0F);
                                        highlightParams.topMargin = rectF.top + ScreenUtils2.dp2px(context, 35.0F);
                                    }
                                },
                                new CircleLightShape());
                guideView.show();
                CacheManager.getInstance().putBoolean("pai_friend", false);
            }
            View rightView = mainTabBar.getRightView().getEntranceView("editfriendinfo");
            if (rightView != null) {
                rightView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
        }
    };


    public LocationProvider locationHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pai_friend;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void init() {
        // The tip views must be looked up before any loadNotice callback touches tipsLayout, so
        // this runs first.
        initTipsViews();
        //注册 事件
        MyApplication.getBus().register(this);

        // With a limit of 3, none of the three pages is destroyed while swiping between them.
        viewpager.setOffscreenPageLimit(3);

        String mage_god = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getMale_god();
        // Tab order is fixed: index 0 has a literal title, and indices 1 and 2 take their titles
        // from the copywriting config. PaiFriendTabChangeEvent relies on these indices.
        String[] tabTitles = new String[]{"热门", ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getFemale_god(), mage_god};
        pagerAdapter = new PaiFriendPagerAdapter(getChildFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: SETTLING sets the flag false, and the following IDLE falls to the else
                // branch because the flag is false, which resets it to true.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    isPageIdle = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE && isPageIdle && currentPage == 0) {
                    // 空闲且停在第一页时不做处理
                } else {
                    isPageIdle = true;
                }
            }
        });

        boolean showEditData = false;
        // Without arguments, all flags stay false and the title stays empty.
        if (getArguments() != null) {
            isFromPaiFragment = getArguments().getBoolean("IsFromPaiFragment", false);
            isFromAppContext = getArguments().getBoolean("isFromAppContext", false);
            pageTitle = getArguments().getString("pagettitle", "");
            showEditData = getArguments().getBoolean("isFromActivity", false);
        }
        if (!showEditData) {
            enterpriseType = AppSettings.getInstance().getIsEnterprise();
        }

        setTitle(mainTabBar.getTvTitle(), pageTitle);
        // In enterprise mode only a message is shown, and no location or notice request is made.
        if (enterpriseType == 1) {
            loadingView.showMessage(context.getResources().getString(R.string.is_enterprise_message), true);
        } else {
            requestLocation();
        }
        floatingActionButton.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The guide listener is attached only while the guide has never been shown and the
        // fragment was opened with IsFromPaiFragment.
        if (CacheManager.getInstance().getBoolean("pai_friend", true)) {
            if (isFromPaiFragment) {
                View rightView = mainTabBar.getRightView().getEntranceView("editfriendinfo");
                if (rightView != null) {
                    rightView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                }
            }
        }
    }

    // 切换标签
    public void onEvent(PaiFriendTabChangeEvent event) {
        // Only indices 1 and 2 switch pages; a value of 0 or any other value leaves the pager
        // where it is.
        int type = event.getTabIndex();
        if (type == 1) {
            viewpager.setCurrentItem(1);
        } else if (type == 2) {
            viewpager.setCurrentItem(2);
        }
    }

    // 重新定位并加载提示
    public void onEvent(PaiFriendRefreshEvent event) {
        requestLocation();
    }

    // 刷新顶部导航栏
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * 点击登陆跟退出登陆
     *
     * @param event
     */
    public void onEventMainThread(LoginOutEvent event) {
        /**在退出登陆和点击登陆后需要重新获取一下数据的*/
        refreshTabBar();
        requestLocation();
    }

    /**
     * Does the same work as the login/logout handler: refresh the bar, then rerun the location and
     * notice flow.
     */
    public void onEvent(PaiRefreshEvent event) {
        refreshTabBar();
        requestLocation();
    }

    /**
     * 刷新顶部导航栏
     */
    private void refreshTabBar() {
        // Any exception from the bar refresh is printed and swallowed, so an event handler never
        // fails here.
        try {
            if (mainTabBar != null) {
                mainTabBar.refresh();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void setupTabBar(Module module) {
        // Nothing is configured while the bar view is not bound.
        if (mainTabBar == null) {
            return;
        }
        // 这里是添加顶部标签条
        View tabLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_friend_top_center, null, false);
        // The tab strip is 200dp wide, spans the full bar height and is centered.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils2.dp2px(context, 200.0F), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TabLayout tabLayout = tabLayoutView.findViewById(R.id.tabLayout);
        // Without a supplied module, a default one is built: left option 100, a back handler, and
        // a single right entrance whose link targets editfriendinfo. That entrance gives the
        // "editfriendinfo" lookup below a view to wire.
        if (module == null) {
            module = new Module();
            Left left = new Left();
            left.setLeft_option(100);
            module.setLeft(left);
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When opened with isFromAppContext and this is the only activity left,
                    // MainTabActivity is started in a new task so that finishing does not leave
                    // the app empty.
                    if (isFromAppContext && AppContext.getActivityCount() == 1) {
                        // 只剩当前页面时，返回到 MainTabActivity
                        Intent myintent = new Intent(context, MainTabActivity.class);
                        myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myintent);
                        getActivity().finish();
                    } else {
                        getActivity().finish();
                    }

                }
            });
            Right rightItem = new Right();
            List<Entrance> entrances = new ArrayList<>();
            Entrance entrance = new Entrance();
            entrance.setIcon("icon_edit_data");
            entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://editfriendinfo?entertype=2&refresh=true");
            entrances.add(entrance);
            rightItem.setFlat_entrances(entrances);
            module.setRight(rightItem);
        } else {
            // A supplied title color sets the indicator and selected text color; unselected tabs
            // use the same RGB at alpha 178, from (int)(0.7*255). Example: "#FF3366" gives
            // unselected argb(178, 0xFF, 0x33, 0x66).
            String titleColor = module.getCenter().getTitle_color();
            if (!TextUtils.isEmpty(titleColor)) {
                int color = Color.parseColor(titleColor);
                tabLayout.setSelectedTabIndicatorColor(color);
                tabLayout.setTabTextColors(Color.argb((int) (0.7 * 255), (color & 0xff0000) >> 16, (color & 0x00ff00) >> 8, (color & 0x0000ff)), color);
            }
            // The floating button stays visible only with the default module.
            floatingActionButton.setVisibility(View.GONE);
        }
        mainTabBar.setConfig(module);

        // Tabs come from the adapter titles set in init.
        tabLayout.setupWithViewPager(viewpager);
        mainTabBar.addCenterView(tabLayoutView, layoutParams);
        View rightView = mainTabBar.getRightView().getEntranceView("editfriendinfo");
        if (rightView != null) {
            // This replaces whatever the entrance did by default: enterprise mode shows a toast
            // instead of opening the editor.
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterpriseType != 1) {
                        openEditPersonInfo();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }


    @Override
    public void scrollToTop() {
        if (pagerAdapter != null) {
            // Only the page that is currently selected is scrolled.
            pagerAdapter.scrollToTop(currentPage);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (pagerAdapter != null) {
            pagerAdapter.scrollToTopAndRefresh(currentPage);
        }
    }

    /**
     * The arguments read in init are "IsFromPaiFragment", "isFromAppContext", "pagettitle" and
     * "isFromActivity".
     */
    public static PaiFriendFragment newInstance(Bundle args) {
        PaiFriendFragment fragment = new PaiFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestLocation() {
        // The provider is fetched on every call, so each retry uses the current one.
        locationHelper = LocationManager2.getLocationProvider();
        // Until the disclaimer is acknowledged, the location flow waits for the dialog's OK button
        // instead of running here.
        if (CacheManager.getInstance().getBoolean("show_friend_alert", true)) {
            showDisclaimer();
        } else {
            Permissions.checkLocationPermission(getActivity(), new Permissions.PermissionCallback() {
                @Override
                public void hasPermission() {
                    locationHelper.requestLocation(context, new LocationListener() {
                        @Override
                        public void locationSuccess(LocationResultEntity locationResult) {
                            // Coordinates are sent as strings built by concatenation, longitude
                            // first.
                            loadNotice(locationResult.getLongitude() + "", locationResult.getLatitude() + "");
                        }

                        @Override
                        public void locationError(String errStr) {
                            // A location failure still loads the notice, with empty coordinates.
                            loadNotice("", "");
                        }
                    });
                }

                @Override
                public void noPermission() {
                    loadNotice("", "");
                }
            });
        }
    }

    private void loadNotice(String lng, String lat) {
        ApiClient.getInstance().create(MeetApi2.class).getNotice(lng, lat).enqueue(new ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onSuc(BaseEntity<NoticeEntity.NoticeEntityData> entity) {
                // Hidden when the number is 0, the text is empty, or the user dismissed tips
                // before, unless the number is 2. Number 2 is shown even then, and its text may be
                // empty.
                if (entity.getData().getNumber() == 0 || TextUtils.isEmpty(entity.getData().getTxt())
                        || !CacheManager.getInstance().getBoolean("friend_tips", true)) {
                    if (entity.getData().getNumber() != 2) {
                        tipsLayout.setVisibility(View.GONE);
                        return;
                    }
                    tipsLayout.setVisibility(View.VISIBLE);
                }
                ImageView imageView = tipsLayout.findViewById(R.id.iv_delete);
                // Number 2 hides the delete icon, so that banner cannot be dismissed by the user.
                if (entity.getData().getNumber() == 2) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(entity.getData().getTxt());

                tipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Numbers 1 and 2 open the profile editor, 3 opens system location
                        // settings, and any other number makes the tap do nothing.
                        switch (entity.getData().getNumber()) {
                            case 1:
                                openEditPersonInfo();
                                break;
                            case 2:
                                openEditPersonInfo();
                                break;
                            case 3:
                                openLocationSettings();
                                break;
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissal persists: later loads hide the banner unless the number is 2.
                        CacheManager.getInstance().putBoolean("friend_tips", false);
                        tipsLayout.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> entity, int ret) {
                // A non-success return code hides the banner; onFail leaves it as it was.
                tipsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    public void openEditPersonInfo() {
        // Logged-out users go to login instead of the editor.
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            // SINGLE_TOP reuses an editor that is already at the top of the stack rather than
            // stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    private void openLocationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The result brings the flow back through onActivityResult, which asks for the
            // location again.
            startActivityForResult(intent, REQUEST_CODE_LOCATION);
        } catch (Exception ex) {
            // If the settings screen cannot be opened, the location is requested again directly.
            requestLocation();
        }
    }

    private void showDisclaimer() {
        // The dialog is created once and reused on later calls.
        if (alertDialog == null) {
            alertDialog = new DisclaimerDialog(context);
        }
        alertDialog.showTexts(
                "免责声明", getResources().getString(R.string.pai_friend_alert), "我知道了");
        alertDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The flag is cleared only on OK, so dismissing the dialog any other way shows it
                // again on the next requestLocation.
                CacheManager.getInstance().putBoolean("show_friend_alert", false);
                Permissions.checkLocationPermission(getActivity(), new Permissions.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        locationHelper.requestLocation(context, new LocationListener() {
                            @Override
                            public void locationSuccess(LocationResultEntity locationResult) {
                                loadNotice(locationResult.getLongitude() + "", locationResult.getLatitude() + "");
                            }

                            @Override
                            public void locationError(String errStr) {
                                loadNotice("", "");
                            }
                        });
                    }

                    @Override
                    public void noPermission() {
                        loadNotice("", "");
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled here: a grant restarts the whole flow, and a denial
        // loads the notice without coordinates.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                loadNotice("", "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.floatButton) {
            startActivity(new Intent(context, PaiFriendMeetActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION://从系统定位设置页面返回
                requestLocation();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // The guide is removed before the fragment goes away; a failure there is printed and
            // does not stop the bus unregister.
            if (guideView != null) {
                guideView.remove();
                guideView = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void initTipsViews() {
        // Both views are looked up in the fragment's root view, so this needs the layout to be
        // inflated first.
        tipsLayout = getRootView().findViewById(R.id.rl_tips);
        tipsText = getRootView().findViewById(R.id.tv_tips);
    }

}
