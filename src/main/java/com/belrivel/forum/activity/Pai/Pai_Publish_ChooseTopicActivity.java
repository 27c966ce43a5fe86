/*
 * Lets the user pick a topic by showing it in one RecyclerView that switches between two modes.
 * The default mode is a paged list of pinned (head) and ordinary (feed) topics with sticky
 * headers. The search mode is a paged result list that appears once the input box holds text. Each
 * mode loads its next page when the user scrolls to the last item, and a flag that is true while
 * loading is blocked stops repeated requests. Failures show a retry view on the first page and
 * footer state 3 on later pages. navToActivity stores the callback statically before starting the
 * activity, and init must bind the views and set up the default list before the first request.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_DefaultAdapter;
import com.belrivel.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_SearchAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import app.api.SideApi;
import app.common.DataCallback;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题的页面
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Activity reference handed to both adapters along with the handler.
     */
    private Pai_Publish_ChooseTopicActivity self = this;

    //-----UI-----
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    //-----刷新SwipeRefreshLayout-----
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    //-----RecyclerView相关-----
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Each mode has its own layout manager, and each scroll listener reads only its own manager
     * for the last visible position.
     */
    private LinearLayoutManager defaultLayoutManager;
    private LinearLayoutManager searchLayoutManager;

    //-----默认数据列表相关-----
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 1, is incremented by the default scroll listener and is reset to 1 by
     * pull-to-refresh; page 1 replaces the list instead of appending.
     */
    private int page = 1;//默认数据列表页码
    /**
     * Only the first successful default response installs the sticky-header touch listener, so
     * tapping a header never gets a second listener.
     */
    private boolean headFirst = true;//是否首次加载默认数据
    /**
     * Pinned count from the first response, used as the scroll target for the ordinary-topics
     * header.
     */
    private int headCount = 0;//默认数据置顶帖数量
    private Pai_Publish_ChooseTopic_DefaultAdapter defaultAdapter;
    private List<InfoFlowTopicEntity> defaultList = new ArrayList<>();
    private StickyRecyclerHeadersDecoration headersDecoration;
    /**
     * Starts true so no load-more can fire before the first page arrives; a non-empty page sets it
     * back to false.
     */
    private boolean defaultLoadingMore = true;//默认数据列表加载更多变量，true表示不可加载

    //-----查询数据列表相关-----
    public static final int TRYAGAIN = 1;
    /**
     * Message code that reruns the search for the current text and searchPage.
     */
    public static final int SEARCHTRYAGAIN = 2;

    @BindView(R.id.imv_clear)////输入框清空按钮
    public ImageView imv_clear;
    @BindView(R.id.et_searchornewtopic)//输入框
    public EditText et_searchornewtopic;
    @BindView(R.id.tv_cancle)//取消按钮
    public TextView tv_cancle;
    private int searchPage = 1;//查询数据列表页码
    private Pai_Publish_ChooseTopic_SearchAdapter searchAdapter;
    private List<InfoFlowTopicEntity> searchList = new ArrayList<>();
    /**
     * Same meaning as defaultLoadingMore; it stays true after a short page, which ends search
     * paging.
     */
    private boolean searchLoadingMore = true;
    /**
     * Assigned in initDefaultList and read by the search scroll listener, so initDefaultList must
     * run before any search list is built.
     */
    private InputMethodManager imm;


    // ------------ 获取数据相关 ------------

    private Handler handler = new Handler() {
        // Handles retry messages from the handler, which is passed to both adapters; each retry
        // re-requests the current page number rather than the next one.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    requestTopics(page);
                    break;
                case SEARCHTRYAGAIN:
                    String searchText = et_searchornewtopic.getText().toString();
                    searchTopics(searchPage, searchText);
                    break;
            }
        }
    };

    //---------- 加载模块数据entity ----------
    private void requestTopics(int requestPage) {

        // Loads one page of the default list asynchronously; requestPage decides whether the
        // result replaces or extends the list.
        ApiClient.getInstance().create(SideApi.class).getPostTopicList(requestPage).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Both sizes stay 0 when the data, head or feed is missing, because the exception
                // from size() is swallowed.
                int topListSize = 0;
                int nomalListSize = 0;
                try {
                    topListSize = data.getData().getHead().size();
                } catch (Exception e) {

                }
                try {
                    nomalListSize = data.getData().getFeed().size();
                } catch (Exception e) {

                }
                int dataCount = topListSize + nomalListSize;
                // The first page replaces everything. An empty first page shows the empty view,
                // and its click reloads the current page.
                if (requestPage == 1) {
                    defaultAdapter.clear();
                    defaultList.clear();
                    if (dataCount == 0) {
                        mLoadingView.showEmpty("");
                        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading();
                                requestTopics(page);
                            }
                        });
                    }
                }
                // 置顶列表
                List<InfoFlowTopicEntity> topicList = new ArrayList<>();
                // A missing head list is replaced by an empty one. Type 1 marks a pinned topic and
                // type 2 an ordinary one.
                for (ModuleItemEntity entity : data.getData().getHead() != null ? data.getData().getHead() : new ArrayList<ModuleItemEntity>()) {
                    InfoFlowTopicEntity topicEntity = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                    topicEntity.setType(1);
                    topicList.add(topicEntity);
                }
                // 普通列表
                List<InfoFlowTopicEntity> feedList = new ArrayList<>();
                for (ModuleItemEntity entity : data.getData().getFeed()) {
                    InfoFlowTopicEntity topicEntity = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                    topicEntity.setType(2);
                    feedList.add(topicEntity);
                }
                // New items go after everything already in the adapter.
                defaultAdapter.addTopics(topicList, feedList, defaultAdapter.getItemCount());
                /*
                如果置顶帖子列表或者普通帖子列表数量小于5，直接显示没有更多数据。
                 */
                if (topListSize < PAGE_SIZE / 2 || nomalListSize < PAGE_SIZE / 2) {
                    defaultAdapter.setFooterState(2);
                }
                //数据
                if (dataCount > 0) {
                    defaultLoadingMore = false;
                    defaultAdapter.setFooterState(1);
                } else {
                    defaultLoadingMore = true;
                    defaultAdapter.setFooterState(2);

                }
                // Header id 1 scrolls to the top and any other header to headCount. With 3 pinned
                // topics the second header scrolls to position 3, the first ordinary topic.
                // headersDecoration must already exist, which init guarantees by calling
                // initDefaultList first.
                if (headFirst) {
                    headFirst = false;
                    headCount = topListSize;
                    StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecoration);
                    touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(View header, int position, long headerId) {
                            if (headerId == 1) {
                                recyclerView.smoothScrollToPosition(0);
                            } else {
                                recyclerView.smoothScrollToPosition(headCount);
                            }
                        }
                    });
                    recyclerView.addOnItemTouchListener(touchListener);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                // A first-page failure covers the page with a retry view. A later page only shows
                // footer 3, and defaultLoadingMore stays true, so scrolling does not retry.
                if (requestPage == 1) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            requestTopics(page);
                        }
                    });
                } else {
                    defaultAdapter.setFooterState(3);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
                defaultAdapter.setFooterState(3);
                // Uses the field page rather than requestPage to decide whether to cover the whole
                // page with the failure view carrying the server's ret code.
                if (page == 1) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            requestTopics(page);
                        }
                    });
                }
            }
        });

    }

    @SuppressWarnings("unchecked")
    public static <T> T getInfoFlowEntity(Object data, Class tClass) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), tClass);
        } catch (ClassCastException classCastException) {
            return null;
        }
    }

    //---------- 查询帖子列表 ----------
    private void searchTopics(final int pageInfoLoad, String searchText) {
        // Empty text sends nothing and leaves the current results as they are.
        if (StringUtils2.isEmpty(searchText)) {
            return;
        }
        ApiClient.getInstance().create(SideApi.class).searchTopic(pageInfoLoad, searchText).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            // Search mode does not use the pull-to-refresh spinner, so there is nothing to stop
            // here.
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // The search answers module data, as the topic list does; its feed items are the
                // found topics.
                List<InfoFlowTopicEntity> found = new ArrayList<>();
                for (ModuleItemEntity entity : data.getData().getFeed()) {
                    found.add(getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class));
                }
                int searchListSize = found.size();
                // The first page clears the old results before adding new ones, and no results
                // shows the empty view over the refresh layout.
                if (pageInfoLoad == 1) {
                    searchList.clear();
                    searchAdapter.clear();
                    if (searchListSize == 0)
                        mLoadingView.showEmptyOnView(swiperefreshlayout, "");

                }
                searchAdapter.addData(found);

                //不足一页时不再加载更多
                searchLoadingMore = searchListSize < PAGE_SIZE;
                updateSearchFooter(searchListSize);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                if (pageInfoLoad == 1) {
                    mLoadingView.showEmptyOnView(swiperefreshlayout, "");
                } else {
                    searchAdapter.setFooterState(3);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                searchAdapter.setFooterState(3);
                if (pageInfoLoad == 1) {
                    mLoadingView.showEmptyOnView(swiperefreshlayout, "");
                }
            }
        });
    }

    /**
     * Switches the shared RecyclerView into search mode with a new layout manager, its own scroll
     * listener and a new adapter over searchList. It drops the sticky header decoration. It runs
     * on every non-empty text change.
     */
    private void initSearchList() {

        toolbar.setContentInsetsAbsolute(0, 0);
        searchLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchLayoutManager.setSmoothScrollbarEnabled(true);
        searchLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(searchLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.removeItemDecoration(headersDecoration);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // lastVisible + 1 equal to the item count means the last adapter position is on
                // screen once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisible + 1 == searchAdapter.getItemCount()) {

                    if (!searchLoadingMore) {
                        searchLoadingMore = true;
                        searchPage++;
                        // The query is read from the input box when the scroll ends, so later
                        // pages use whatever text is showing then.
                        String searchText = "" + et_searchornewtopic.getText().toString();
                        searchTopics(searchPage, searchText);
                        Logger.e("onScrollStateChanged==》", "到底啦");
                    }
                }

                // Any scroll state change hides the keyboard while the input method is active.
                if (imm.isActive()) {
                    hideKeyboard();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisible = searchLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Built over the same searchList each time, so results survive switching adapters until
        // they are cleared.
        searchAdapter = new Pai_Publish_ChooseTopic_SearchAdapter(this, searchList, handler, self);
        recyclerView.setAdapter(searchAdapter);

    }


    //---------- 为默认数据recyclerview初始化数据 ----------
    private void initDefaultList() {
        // Puts the RecyclerView into default mode; it runs from init and again from the clear
        // button, each time with a new layout manager, adapter and header decoration.
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.requestFocus();

        //设置提示text
        String topicName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        // The hint text uses the configured topic name.
        et_searchornewtopic.setHint("输入关键词即可创建新" + topicName + "哦");

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //-----SwipeRefreshLayout设置颜色-----
        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //-----SwipeRefreshLayout刷新调用接口-----
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response clear the list before adding to it.
                page = 1;
                requestTopics(page);
            }
        });

        //---------- 预让列表的配置 ----------
        defaultLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        defaultLayoutManager.setSmoothScrollbarEnabled(true);
        defaultLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(defaultLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        //设置滑动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more fires only when scrolling stops with the last item visible and no
                // request is pending; the flag is set before the request so a second stop cannot
                // start another.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisible + 1 == defaultAdapter.getItemCount()) {

                    if (!defaultLoadingMore) {
                        defaultLoadingMore = true;
                        page++;
                        requestTopics(page);
                        Logger.e("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisible = defaultLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Any touch on the list hides the keyboard; returning false lets the RecyclerView still
        // handle the touch as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        defaultAdapter = new Pai_Publish_ChooseTopic_DefaultAdapter(this, defaultList, handler, self);
        recyclerView.setAdapter(defaultAdapter);
        // The decoration is built from the adapter, and requestTopics uses it for the header touch
        // listener.
        headersDecoration = new StickyRecyclerHeadersDecoration(defaultAdapter);
        recyclerView.addItemDecoration(headersDecoration);

    }


    private void updateSearchFooter(int resultSize) {
        // Ten or more results show footer 1 and 0 to 9 show footer 2; a negative size leaves the
        // footer unchanged.
        if (resultSize >= PAGE_SIZE) {
            searchAdapter.setFooterState(1);
        } else if (resultSize >= 0 && resultSize < PAGE_SIZE) {
            searchAdapter.setFooterState(2);
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initDefaultList uses them, and the default adapter must exist
        // before requestTopics fills it.
        setContentView(R.layout.activity_pai_publish_choosetopic);
        ButterKnife.bind(this);
        setSlideBack();
        initDefaultList();
        initListeners();
        mLoadingView.showLoadingView(false);
        requestTopics(page);
    }

    //---------- 数据回调接口DataCallback ----------
    public static DataCallback<InfoFlowTopicEntity> dataListener;

    //---------- 页面跳转 ----------
    public static void navToActivity(Context mContext, DataCallback<InfoFlowTopicEntity> cb) {
        Intent intent = new Intent(mContext, Pai_Publish_ChooseTopicActivity.class);
        dataListener = cb;
        mContext.startActivity(intent);
    }

    //-----弹出软键盘-----
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //-----收起软键盘-----
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input box's window token, so it works even when the keyboard was opened from
        // that box.
        imm.hideSoftInputFromWindow(et_searchornewtopic.getWindowToken(), 0);
    }

    //-----返回键关闭页面-----
    @Override
    public void onBackPressed() {
        // Closes the page directly.
        finish();
    }

    //-----为UI对象设置监听器-----
    private void initListeners() {
        //-----取消按钮-----
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        et_searchornewtopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }


            @Override
            public void afterTextChanged(final Editable s) {
                // Non-empty text switches to search mode and schedules a page-1 search 500 ms
                // later. Earlier scheduled runs are not removed, so three quick keystrokes send
                // three searches. Each reads the Editable's text when it runs.
                if (!TextUtils.isEmpty(s.toString())) {
                    initSearchList();
                    imv_clear.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchPage = 1;
                            searchTopics(searchPage, "" + s.toString());
                        }
                    }, 500);

                }
            }
        });

        imv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged with an empty string, which does
                // nothing; the search results are then emptied and default mode rebuilt.
                et_searchornewtopic.setText("");
                mLoadingView.dismissLoadingView();
                searchList.clear();
                searchAdapter.setFooterState(2);
                searchAdapter.clear();
                initDefaultList();

            }
        });

    }

}
