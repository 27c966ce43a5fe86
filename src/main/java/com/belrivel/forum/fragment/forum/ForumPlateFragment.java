/*
 * Shows one forum board: a header list of modules, a pager of thread tabs, a type picker on the
 * title, a sort filter popup, a publish button and a share action. initData reads the board id
 * from the fragment arguments, or from the host activity's intent or a VIEW link when not embedded
 * in a module, and only for a non-empty id runs setupViews, bindListeners and loadForumData in
 * that order. The request is enqueued asynchronously, so its callback fills typeList, forumPopup
 * and filterPopup, which initData creates after starting the load. loadForumData builds the pager
 * once and stores the filter, type, sort, share and board data that the click handlers read later.
 * Event-bus handlers change the selected type, show or hide the publish button and stop the
 * refresh spinner.
 */
package com.belrivel.forum.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPublishActivity;
import com.belrivel.forum.activity.Forum.SelectTypeActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.adapter.ForumPlatePagerAdapter;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.wedgit.AlphaMaskLayout;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.AdLoader;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.UrlBuilder;
import app.net.url.media.DrawableTinter;
import app.forum.publish.ErrorInfo2;
import app.forum.publish.IndexHolder;
import app.forum.publish.ModuleItemList;
import app.forum.publish.SelectionHolder;
import app.chat.notify.UrlRouter;
import app.forum.popup.FilterPopup;
import app.forum.popup.ThemePopup;
import app.dialog2.ShareDialog;
import app.callback3.Callback;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumPlateFragment extends BaseHomeFragment {
    /**
     * Both extras are read from the host activity's intent in initData and are only passed on to
     * the LocalShareEntity built in showShareDialog.
     */
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String EXTRA_F_CHILD_PLAT_INDEX = "f_child_plat_index";
    private boolean fromAllPlat = false;//true:来自全部板块
    private int childPlatIndex = -1;//来自某个全部板块的子版块的index
    private static final String TAG = "ForumPlateActivity";
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_FNAME = "FNAME";
    private String[] cachedStrings = new String[3];
    /**
     * Board id as a string. When it is empty after initData, the page shows its empty state and no
     * data is loaded. It feeds the search URL, the share entities and the publish screens.
     */
    private String fid = null;
    /**
     * Starts as the intent's FNAME extra, or as "" for a VIEW link. updateForumName then replaces
     * it with the server's name, and the type-0 branch of the ErrorInfo2 handler restores the
     * title from it.
     */
    private String forumName = null;
    private boolean taskRoot = false;
    /**
     * One Retrofit service, created when the fragment is constructed and reused by every
     * loadForumData call.
     */
    private ForumApi forumService = ApiClient.getInstance().create(ForumApi.class);
    /**
     * Server id of the tab on screen. It stays -1 until the pager is built, then follows
     * onPageSelected, and it is posted on the bus by a pull-to-refresh.
     */
    private int tabId = -1;
    @BindView(R.id.viewpager)
    public NoHScrollFixedViewPager viewpager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    /**
     * Set by the swipe-refresh listener. While it is true, loadForumData does not push new sort
     * options into filterPopup.
     */
    private boolean refreshing = false;
    @BindView(R.id.appBar)
    public AppBarLayout barLayout;
    @BindView(R.id.srf_refresh)
    public QFSwipeRefreshLayout srf_refresh;
    /**
     * Mirrors whether the filter popup is open, so one icon can both open and close it. The
     * popup's dismiss listener clears it.
     */
    private boolean filterShown;
    @BindView(R.id.imv_filter)
    public ImageView imv_filter;
    @BindView(R.id.rl_toolbar)
    public DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;
    @BindView(R.id.iv_forward)
    public ImageView iv_forward;
    private FilterPopup filterPopup;
    /**
     * The pager and its tab fragments are created only on the first successful load. Later loads
     * refresh the header, filters, types and share data but keep the tabs.
     */
    private boolean tabsInitialized = false;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    /**
     * Selected theme type, where 0 means the whole board. A VIEW link's typeid can set it, and so
     * can the ErrorInfo2 event. It is sent with each feed request and decides whether
     * updateForumName may overwrite the title.
     */
    private int typeId = 0;
    @BindView(R.id.iv_publish)
    public FloatingActionButton iv_publish;
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.aml_layout)
    public AlphaMaskLayout aml_layout;
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;
    @BindView(R.id.icon_share)
    public LinearLayout icon_share;
    @BindView(R.id.imv_search)
    public ImageView imvSearch;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    private ThemePopup forumPopup;
    private VirtualLayoutManager layoutManager;
    private ForumPlateHeadDelegateAdapter headAdapter;
    /**
     * Type data from the last load. The publish click strips its type-0 entry before passing it to
     * ForumPublishActivity.
     */
    private ThemeTypeEntity themeType;



    /**
     * Creates typeList here, so it must run before the enqueued load's callback fills it. The
     * title and the arrow both open the type popup centred on the title. The arrow is visible, and
     * the title enabled, only when the board has types.
     */
    private void bindForumPopupClicks() {
        typeList = new ArrayList<>();

        forumPopup = new ThemePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!forumPopup.isShowing()) {
                    forumPopup.showAtCenter(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!forumPopup.isShowing()) {
                    forumPopup.showAtCenter(tv_forum_name);
                }
            }
        });
    }

    /**
     * Runs once in initData, before bindListeners and loadForumData. The publish button appears
     * only when the bbs_publish string resource is "1", and the same value gates SelectionHolder
     * events later.
     */
    private void setupViews() {
        resetMainTabBar();

        publishSwitch = ResourceUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishSwitch)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        // 刷新控件
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // toolbar
        toolbar.setContentInsetsAbsolute(0, 0);
        // First title; setPageTitle below and the loaded board name can replace it.
        tv_forum_name.setText(forumName + "");
        // 默认filter
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);

        // infoflow search
        if (AppSettings.getInstance().getSearchMode() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("type", "thread");
                    params.put("category_id", fid);
                    String url = UrlBuilder.INSTANCE.buildUrlWithParams(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    UrlRouter.openUrlNoExtras(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }


        // The header list uses a virtual layout manager shared with ForumPlateHeadDelegateAdapter,
        // which also reuses the RecyclerView's view pool for its child adapters.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        // A change duration of 0 makes item updates from the header adapter redraw at once,
        // without the default cross-fade.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);

        // verticalOffset is 0 only when the app bar is fully expanded. At any negative offset, for
        // example -120 while it is partly collapsed, swipe refresh is disabled, so a downward pull
        // scrolls the bar back before a refresh can start.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name, pageTitle);
    }

    /**
     * The keys written here are read back in initData; "pagettitle" must be spelled the same in
     * both places.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FID, fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pageTitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called from onResume, a logout event and a user info update. The null check covers calls
     * made while the bound view is not set.
     */
    private void resetMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshTabs();
        }
    }

    private List<TypesBean> typeList;
    private int isSort;
    private InfoFlowForumExtEntity forumExt;
    private List<ForumPlateFilterEntity> filterList;
    private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private InfoFlowForumExtEntity forumDetail;
    private ForumPlateShareEntity shareInfo;
    private ForumPlatePagerAdapter pagerAdapter;
    private ShareDialog shareDialog;
    private boolean loading;
    private boolean fromModule;

    private String publishSwitch = "1";
    private String pageTitle = "";

    /**
     * While a load is in flight it only shows a toast. With no share data, either not loaded yet
     * or not sent, it does nothing. The dialog is built on first use and reused, and forumDetail
     * supplies the board's favourite state.
     */
    private void showShareDialog() {

        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareInfo != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.ShareDialogBuilder(context, 6).build();
            }
            ShareEntity shareEntity = new ShareEntity(fid, shareInfo.getTitle(), shareInfo.getUrl(), shareInfo.getDesc(), shareInfo.getImage(), 6, 0, 0, 1, shareInfo.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareInfo.getUrl(), 6, forumDetail.getIsfavor(), fromAllPlat, childPlatIndex, forumDetail);
            shareDialog.showShare(shareEntity, localShareEntity, null);
        }


    }

    /**
     * Requests page 1 of the board feed for fid and typeId. loading stays true until onAfter. On
     * success the header adapter is cleared before new head data is set, so a refresh replaces the
     * modules instead of adding to them.
     */
    private void loadForumData() {
        loading = true;
        forumService.getForumFeed(1, typeId, fid, 0, 0, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                stateLayout.dismissLoadingView();
                if (data.getData() != null) {
                    headAdapter.cleanData();
                    headAdapter.setData(data.getData().getHead());
                    // The top ad is placed in flAd only while the ad loader's banner flag is on;
                    // onDestroy removes it.
                    if (AdLoader.bannerVisible) {
                        //顶部广告
                        AdLoader.showModuleAd(getActivity(), data.getData().getTop(), flAd, "8_3");
                    }

                    ModuleDataEntity.DataEntity.ExtEntity getExt = data.getData().getExt();
                    if (getExt != null) {
                        String tabIdText = "getTab_id: " + getExt.getTab_id();
                        tabs = getExt.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            String tabNameText = "getTab_name: " + tabs.get(i).getTab_name();
                            String itemTabIdText = "getTab_id: " + tabs.get(i).getTab_id();
                        }

                        // When embedded in a module the pager uses the child fragment manager,
                        // because its fragments nest inside this one. Otherwise it uses this
                        // fragment's manager, falling back to the activity's. With no activity the
                        // whole success handler returns, so tabsInitialized stays false and the
                        // next load tries again.
                        if (!tabsInitialized) {
                            viewpager.removeAllViews();
                            FragmentManager fragmentManager;
                            if (fromModule) {
                                //信息流的fragment使用的是嵌套
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (fragmentManager == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, fid, typeId, tabs);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive, so
                            // switching tabs does not rebuild their lists.
                            viewpager.setOffscreenPageLimit(3);
                            //获取固定tab的位置
                            int index = 0;
                            // No break, so the last tab whose id matches the server's fixed tab id
                            // wins. If none match, the first tab is used.
                            for (int i = 0; i < tabs.size(); i++) {
                                if (getExt.getTabid() == tabs.get(i).getTab_id()) {
                                    index = i;
                                }
                            }
                            // With tabs whose ids are 10, 20, 30 and a fixed tab id of 20, index
                            // becomes 1, page 1 opens and tabId becomes 20.
                            viewpager.setCurrentItem(index);
                            tabId = tabs.get(index).getTab_id();
                            tabsInitialized = true;
                        }
                        forumExt = getExt.getForum();
                        if (forumExt != null) {
                            filterList = forumExt.getSort();
                            // The filter icon shows only for a non-empty sort list, and
                            // onPageSelected repeats this check for each page except index 2.
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!refreshing) {
                                    filterPopup.setFilterData(filterList);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            // Every non-empty type list gets an entry with type id 0 inserted at
                            // the front. For typeId 5 and types 3 and 5, type 5 is selected and
                            // becomes the title, giving 0, 3, 5 with 0 unselected. For typeId 7,
                            // nothing matches, so entry 0 is selected and the title reverts to the
                            // board name.
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> typesBeans = themeType.getTypes();
                                if (typesBeans != null && typesBeans.size() > 0) {
                                    if (typeId > 0) {
                                        boolean selected = false;
                                        for (TypesBean typesBean : typesBeans) {
                                            if (typesBean.getTypeid() == typeId) {
                                                typesBean.setSelect(true);
                                                tv_forum_name.setText(typesBean.getTypename() + "");
                                                selected = true;
                                                break;
                                            }
                                        }
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(!selected);
                                        typesBeans.add(0, typesBean);
                                        if (!selected) {
                                            tv_forum_name.setText(getExt.getForum().getName() + "");
                                        }
                                    } else {
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(true);
                                        typesBeans.add(0, typesBean);
                                    }
                                    // addAll copies the entries into typeList, the list the popup
                                    // and the ErrorInfo2 handler use. Later removals from
                                    // themeType's own list therefore leave typeList unchanged.
                                    typeList.clear();
                                    typeList.addAll(typesBeans);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    forumPopup.setTypes(typeList);
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            // isSort == 1 sends the publish button to SelectTypeActivity instead
                            // of the publish screens.
                            isSort = forumExt.getIs_sort();
                        }
                        shareInfo = getExt.getShare();

                        // updateForumName sets the title only when typeId is 0, so a selected
                        // type's name written above stays on screen.
                        if (getExt.getForum() != null) {
                            updateForumName(getExt.getForum());
                        }
                        forumDetail = getExt.getForum();

                    }
                }
            }

            // Shows the failed state with the error code, and a tap on it reruns the whole load.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                stateLayout.showFailed(code);
                stateLayout.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumData();
                    }
                });
            }

            // A response with a non-success ret shows the failed state with that ret and attaches
            // no retry listener.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                stateLayout.showFailed(data.getRet());
            }

            // Clears loading after the request ends, which lets showShareDialog proceed.
            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }


    /**
     * Runs once, after setupViews has created the adapters and views these listeners use.
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in leads to LoginActivity. A logged-in user without a bound phone is
                // stopped. With isSort 1 the user goes to SelectTypeActivity. Otherwise publish
                // mode 0 opens ForumPublishActivity, mode 1 opens NewForumPublish2Activity, and
                // any other mode does nothing.
                if (UserManager.getInstance().isLogin()) {
                    if (!PhoneBindGuard.checkPhoneBound(context, 1)) {
                        return;
                    }
                    if (isSort == 1) {
                        //同城版点亮的话就跳到选择类型页面
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra("fid", fid + "");
                        context.startActivity(intent);
                    } else {
                        if (AppSettings.getInstance().getPublishMode() == 0) {
                            // 人脸识别限制
                            if (FaceAuthLimitUtil.Companion.isLimited(0)) {
                                return;
                            }

                            // Takes out the type-0 entry that loadForumData inserted, so types 0,
                            // 3, 5 become 3, 5 for the publish screen. This changes themeType's
                            // list in place; typeList keeps its own copy of the entry.
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    TypesBean removeItem = null;
                                    for (int i = 0; i < types.size(); i++) {
                                        TypesBean typesBean = types.get(i);
                                        if (typesBean.getTypeid() == 0) {
                                            removeItem = typesBean;
                                            break;
                                        }
                                    }
                                    if (removeItem != null) {
                                        types.remove(removeItem);
                                    }
                                }
                            }

                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", forumName + "");
                            intent.putExtra("fid", fid + "");
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("f_is_sort", isSort);
                            context.startActivity(intent);

                        } else if (AppSettings.getInstance().getPublishMode() == 1) {

                            // fid is parsed as an integer here. A non-numeric board id from a deep
                            // link cannot be parsed, and the click then does nothing.
                            try {
                                NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        //双击回顶部刷新
        rl_toolbar.setCallback(new Callback() {
            @Override
            public void invoke() {
                if(pagerAdapter != null){
                    pagerAdapter.refreshFragment(viewpager.getCurrentItem());
                }
            }
        });

        // Reloads the board data and posts an IndexHolder with the current tabId on the app bus.
        // The spinner is stopped by the ModuleItemList event handler, not by loadForumData.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadForumData();
                IndexHolder indexHolder = new IndexHolder();
                indexHolder.setIndex(tabId);
                MyApplication.getBus().post(indexHolder);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page index 2 always hides the filter icon. Any other page shows it when sort options
            // exist and hands its index to the popup, so page 1 calls setKindId(1). tabId follows
            // the page's tab.
            @Override
            public void onPageSelected(int position) {
                if (position == 2){
                    imv_filter.setVisibility(View.GONE);
                }else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setKindId(position);
                    }
                }
                if (tabs != null) {
                    tabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * Builds the single filter popup for this fragment. initData runs this after starting the
     * load, which works because the enqueued callback that calls setFilterData arrives later.
     */
    private void setupFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles between the selected and normal tint. The mask is shown when
                // the popup opens, and the popup's dismiss listener hides it and resets the icon
                // state.
                if (!filterShown) {
                    imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context
                            , R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShown = true;
                    filterPopup.show(toolbar);
                    aml_layout.showMask();
                } else {
                    filterShown = false;
                    imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context
                            , R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.closePopup();
                    }
                }
            }
        });
        // Runs on every dismissal of the popup, including the closePopup call in the click
        // handler, and is the only place the mask is hidden.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShown = false;
                imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context
                        , R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }




    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void scrollToTop() {

    }

    /**
     * A non-null module swaps the toolbar for the main tab bar and hides the publish button. A
     * double tap on the bar's centre reloads the current page. With a null module the toolbar
     * layout stays.
     */
    @Override
    public void setModule(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.initModule(module);
            iv_publish.hide();
            mainTabBar.setOnCenterDoubleClickListener(new Callback() {
                @Override
                public void invoke() {
                    if (pagerAdapter != null) {
                        pagerAdapter.refreshFragment(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }


    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    /**
     * Registration is guarded because the bus would reject a second register of the same
     * subscriber.
     */
    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(EXTRA_FID);
            pageTitle = getArguments().getString("pagettitle");
        }
        // Only a standalone page reads the activity intent. A VIEW link takes fid and typeid from
        // its query, and a typeid that does not parse leaves typeId at 0. A plain intent uses the
        // fid and FNAME extras. When the intent has no extras, getExtras() returns null; the
        // exception is caught and fid keeps the value already read.
        if (!fromModule) {
            try {
                if ("android.intent.action.VIEW".equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        fid = uri.getQueryParameter(EXTRA_FID) + "";

                        String typeId = uri.getQueryParameter("typeid");
                        try {
                            if (!TextUtils.isEmpty(typeId)) {
                                this.typeId = Integer.parseInt(typeId);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    fid = getActivity().getIntent().getStringExtra(EXTRA_FID);
                    forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no board id, the views, listeners and request are skipped, yet both popups are
        // still created below.
        if (!StringUtils2.isEmpty(fid)) {
            this.stateLayout.showLoading(true);
            setupViews();
            bindListeners();
            loadForumData();
        } else {
            this.stateLayout.showEmpty(true);
        }
        // Read from the activity intent whether or not the page is embedded; used only when
        // sharing.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_F_CHILD_PLAT_INDEX, -1);


        bindForumPopupClicks();

        setupFilterPopup();
        // Starts the popup at kind index 0, the index onPageSelected passes for the first page.
        filterPopup.setKindId(0);
    }


    /**
     * Hands the ad view back to the ad loader, leaves the bus, and closes and clears the popup, so
     * onPageSelected's null check skips it afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdLoader.removeView(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.closePopup();
            filterPopup = null;
        }
    }


    /**
     * Selection 0 hides the publish button and selection 1 shows it only when bbs_publish is "1".
     * Other values change nothing, and the null checks cover events that arrive while the view is
     * not bound.
     */
    public void onEvent(SelectionHolder selectionHolder) {
        if (selectionHolder.getSelection() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else {
            if (selectionHolder.getSelection() == 1) {
                if (iv_publish != null && "1".equals(publishSwitch)) {
                    iv_publish.show();
                }
            }
        }
    }


    /**
     * forumName is always updated, even when a type's name is on the title, so picking type 0
     * later can restore the board name.
     */
    public void updateForumName(InfoFlowForumExtEntity forumExt) {
        if (typeId == 0) {
            tv_forum_name.setText(forumExt.getName());
        }
        forumName = forumExt.getName() + "";

    }

    public void onEventMainThread(LoginOutEvent event){
        resetMainTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetMainTabBar();
    }

    /**
     * A user info update redraws the main tab bar, the same as a logout or a resume.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        resetMainTabBar();
    }
    /**
     * The event code is the chosen type id. With entries 0, 3, 5 and code 3, only 3 is marked
     * selected, its name becomes the title and typeId becomes 3. When no entry matches, all are
     * unselected and typeId keeps its value. No reload starts here, and any exception is ignored.
     */
    public void onEvent(ErrorInfo2 errorInfo2) {
        forumPopup.hide();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean item = typeList.get(i);
                if (item.getTypeid() == errorInfo2.getCode()) {
                    item.setSelect(true);
                    if (item.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(item.getTypename());
                    }
                    typeId = errorInfo2.getCode();
                } else {
                    item.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A ModuleItemList posted on the bus ends the pull-to-refresh spinner.
     */
    public void onEvent(ModuleItemList moduleItemList) {
        srf_refresh.setRefreshing(false);
    }

    /** A page title handed in (a column or a link's title) replaces the board's name. */
    private void setPageTitle(TextView view, String title) {
        // A null or empty title leaves the current text in place.
        if (!TextUtils.isEmpty(title)) {
            view.setText(title);
        }
    }
}
