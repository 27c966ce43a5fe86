/*
 * Shows a two-column staggered grid of hot items for a day, week or month range, which the user
 * picks from a dropdown under a title in the top bar. The range and tab type come from arguments
 * written by newInstance. init reads them, sets up the list and sends the first request through
 * loadFeed, whose callback replaces the adapter data when the list's page is 1 and appends it
 * otherwise. Picking a range in showPopup clears the adapter, resets the page to 1, stores the new
 * dateType and reloads. The fragment registers on the application bus in init and unregisters in
 * onDestroy, and like events from the bus update items in place.
 */
package com.belrivel.forum.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.PaiHotVedioAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.util.StaticUtil;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.core.bus.event.LikeStateEvent;
import app.util2.ResourceUtils;
import app.net.url.media.DrawableTinter;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    /**
     * These indices are also the dateType values sent with the hot-list request and the positions
     * in TAB_TITLES, so the three must stay aligned.
     */
    private static final int TAB_DAY = 0;
    private static final int TAB_WEEK = 1;
    private static final int TAB_MONTH = 2;
    public static final int DEFAULT_TAB = TAB_WEEK;
    public static final String TYPE_KEY = "type";
    /**
     * Day, week and month titles, indexed by the TAB_ constants above.
     */
    private static final String[] TAB_TITLES = new String[]{"今日热门", "本周热门", "本月热门"};

    @BindView(R.id.recyclerView)
    public PullRefreshRecycleView refreshRecycleView;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    public TextView titleView;
    private PaiHotVedioAdapter adapter;
    /**
     * Starts as HOME_TAB and is replaced by the value in the arguments when init runs.
     */
    public StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE tabType = StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB;
    /**
     * The range currently shown. It is 0 (day) until init reads the arguments and changes when a
     * popup entry is picked. The title text, the title click handler and onLoadMore all read it.
     */
    private int dateType;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai__weekor_month_hot_with_choose;
    }

    @Override
    public void init() {

        // Registration lets onEvent and onEventMainThread receive bus events; onDestroy undoes it.
        MyApplication.getBus().register(this);
        initRecyclerView();
        // The loading view stays until onSuc dismisses it, or until a first-page failure replaces
        // it.
        loadingView.showLoading(true);


        if (getArguments() != null) {
            // Both keys are expected to be present, as newInstance writes them; the stored Integer
            // is unboxed to int here.
            dateType = (int) getArguments().getSerializable("dateType");
            tabType = (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE) getArguments().getSerializable("tabType");
        }
        // The list's page was set to 1 in initRecyclerView, so the callback treats this response
        // as a fresh load.
        loadFeed(dateType);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onFragmentShow() {

    }

    @Override
    public void onFragmentHide() {

    }

    @Override
    public void setupMainTabBar(Module module) {
        // Nothing is set up while the tab bar is not bound.
        if (mainTabBar != null) {
            // Inflated with no parent so that it can be added below as the tab bar's center view.
            titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_pai_hot_top, null, false);

            // Black applies only when no module is configured; otherwise the module's center title
            // color is used.
            int color = Color.BLACK;
            // 未配置时使用默认的返回按钮和发布入口
            if (module == null) {
                module = new Module();

                Left left = new Left();
                left.setLeft_option(100);
                module.setLeft(left);
                // With no configuration, the back view closes the hosting activity; context is
                // cast to Activity for that.
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).finish();
                    }
                });
                Right right = new Right();
                List<Entrance> list = new ArrayList<Entrance>();
                Entrance entrance = new Entrance();
                entrance.setIcon("ic_pai_photo");
                entrance.setTintColor("#666666");
                // The publish entrance links to a scheme built from the app's pinyin name string
                // followed by "://paipublish".
                entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://paipublish");
                list.add(entrance);
                right.setFlat_entrances(list);
                module.setRight(right);
            } else {
                // Color.parseColor throws IllegalArgumentException if the configured title color
                // string cannot be parsed.
                color = Color.parseColor(module.getCenter().getTitle_color());
            }
            titleView.setTextColor(color);
            // The down arrow is tinted to the text color. setBounds is needed because
            // setCompoundDrawables draws using the drawable's own bounds.
            Drawable drawable = DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.icon_arrow_below), color);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, drawable, null);

            // A dateType outside 0..2 leaves the title with whatever text the layout gives it.
            switch (dateType) {
                case TAB_DAY:
                    titleView.setText(TAB_TITLES[TAB_DAY]);
                    break;
                case TAB_WEEK:
                    titleView.setText(TAB_TITLES[TAB_WEEK]);
                    break;
                case TAB_MONTH:
                    titleView.setText(TAB_TITLES[TAB_MONTH]);
                    break;
            }

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup offers the two ranges not shown now; for example, on week (1) it
                    // lists day (0) and month (2).
                    switch (dateType) {
                        case TAB_DAY:
                            showPopup(titleView, TAB_WEEK, TAB_MONTH);

                            break;
                        case TAB_WEEK:
                            showPopup(titleView, TAB_DAY, TAB_MONTH);

                            break;
                        case TAB_MONTH:
                            showPopup(titleView, TAB_DAY, TAB_WEEK);

                            break;
                    }
                }
            });


            mainTabBar.setConfig(module);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The title is centered at its wrapped size inside the tab bar.
            mainTabBar.addCenterView(titleView, layoutParams);


        }
    }

    /**
     * page and pageSize are not passed on, because loadFeed reads the page from the list itself.
     */
    private void onLoadMore(int page, int pageSize) {
        loadFeed(dateType);
    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {


        //初始化瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved between the two columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecycleView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled by loadFeed's callback.
        adapter = new PaiHotVedioAdapter(R.layout.item_home_fragment_topic_content, new ArrayList<>());

        // requireNonNull throws if the fragment is not attached to a context when this runs.
        refreshRecycleView.getRecycleView().setBackgroundColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.color_f2f2f2));

        // Pull-to-refresh is off, so new data comes only from load-more and popup picks; each page
        // holds 20 items.
        refreshRecycleView.setRefreshEnable(false).setAdapterAndLoadMore(adapter, (page, pageSize) -> {

            onLoadMore(page, pageSize);
        })
                .setmPageSize(20);
        refreshRecycleView.setmPage(1);


    }


    @Override
    public void onLazyLoad() {

    }


    private void loadFeed(int dateType) {
        // The request carries the list's current page and the given range. onAfter ends the list's
        // loading state.
        ApiClient.getInstance().create(SideApi.class).getHotList(refreshRecycleView.getmPage(), dateType).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                refreshRecycleView.finishLoad();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorType) {
                // Only a failed first page shows the full failure view; on later pages the items
                // already shown stay.
                if (refreshRecycleView.getmPage() == 1) {
                    loadingView.showFailed(errorType);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int errorType) {
                if (refreshRecycleView.getmPage() == 1) {
                    loadingView.showFailed(errorType);
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {

                loadingView.dismissLoadingView();

                if (refreshRecycleView.getmPage() == 1) {
                    // A null or empty first page shows the empty view with a blank message, and
                    // the feed is still passed to setData.
                    if (data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                        loadingView.showEmpty("");
                    }
                    adapter.setData(data.getData().getFeed());

                } else {
                    // Any page after the first is appended to the items already shown.
                    adapter.addData(data.getData().getFeed());
                }


            }
        });
    }


    /**
     * Both values are stored as Serializable under the keys that init reads back.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int dateType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE type) {
        Pai_WeekorMonthHotWithChooseFragment topicDetailFragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putSerializable("dateType", dateType);
        args.putSerializable("tabType", type);
        topicDetailFragment.setArguments(args);
        return topicDetailFragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiNewLikeEvent event) {
        if(adapter!=null) {
            // Sets the liked state of the item with the event's side id; skipped before the
            // adapter exists.
            adapter.updateLiked(event.getSideId(), event.isLike());
        }
    }


    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserState();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // On every resume the tab bar's user state is refreshed and all items are redrawn, so
        // changes made while paused show up.
        refreshTabBar();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    public void onEventMainThread(LikeStateEvent event) {
        int sideId = event.getSideId();
        int isLike = event.getIsLike();
        // Passes the side id and an int like flag to the adapter.
        adapter.setIsLiked(sideId, isLike);
    }

    /**
     * a and b are indices into TAB_TITLES. The popup spans the full width under v and is focusable
     * with a transparent background, so a touch outside dismisses it.
     */
    private void showPopup(TextView v, int a, int b) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_hot_with_choose, null);
        TextView tv_a = popupView.findViewById(R.id.tv_first);
        TextView tv_b = popupView.findViewById(R.id.tv_second);
        tv_a.setText(TAB_TITLES[a]);
        tv_b.setText(TAB_TITLES[b]);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(v);
        tv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared and the page reset to 1 before loadFeed, so onSuc replaces
                // the data. dateType changes so that later load-more and title clicks use the new
                // range.
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = a;
                loadingView.showLoading(true);
                loadFeed(a);
                titleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();

            }
        });
        tv_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the first entry, using range b.
                adapter.clear();
                refreshRecycleView.setmPage(1);
                dateType = b;
                loadingView.showLoading(true);
                loadFeed(b);
                titleView.setText(TAB_TITLES[dateType]);
                popupWindow.dismiss();

            }
        });


    }


}
