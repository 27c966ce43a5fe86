/*
 * Shows a paged list of users taking part in one topic, fetched with SideApi.getTopicUserList
 * using the topic id from the launching intent. init binds the views, reads the id, sets up the
 * list in initView and starts the first getData call. Later fetches come from pull-to-refresh,
 * from reaching the list end while scrolling is idle, and from messages posted to the handler. The
 * callbacks and listeners share three fields: page picks the page to request and whether results
 * replace or extend the adapter, firstLoad sends results to the full-screen loading view, and
 * canLoadMore stops scroll-triggered fetches while a request is pending.
 */
package com.belrivel.forum.activity.Pai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.PaiParticipateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.List;

public class PaiParticipateListActivity extends BaseActivity {

    /**
     * Extra key the caller must put in the intent bundle; its value is sent as the topic id in
     * every request.
     */
    public final static String TOPIC_ID = "topicId";

    /**
     * The handler below reacts to this code by setting the footer to state 5 and fetching the
     * current page again.
     */
    public final static int FootView_GET_DATA_AGAIN = 1204;//FOOTVIEW从新获取数据的message码

    @BindView(R.id.swiperefreshlayout_participate_list)
    public SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.recyclerView_participate_list)
    public RecyclerView recyclerView;

    @BindView(R.id.pai_participate_title)
    public TextView tx_title;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    private String topicId;//上面传递的数据

    private PaiParticipateAdapter adapter;
    private LinearLayoutManager layoutManager;//布局类型

    private String className;//当前类名
    /**
     * Cleared only by the first successful response, so a failed first load keeps using the
     * full-screen failure view for its retries.
     */
    private boolean firstLoad = true;//第一次加载控制位
    /**
     * Next page to request, starting at 1; each successful response increments it and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * getData sets this to false when a request starts and onAfter sets it back to true; the
     * scroll listener checks it so requests do not pile up.
     */
    private boolean canLoadMore = true;//当前是否可以进行加载“更多的数据”的控制位

    private List<List<PaiParticipateActivityEntity>> dataList;


    /**
     * The adapter receives this handler in initView, so it can post messages that are handled here
     * on the looper of the thread that created the activity.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case FootView_GET_DATA_AGAIN:
                    adapter.setFooterState(5);
                    PaiParticipateListActivity.this.getData();
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pai_participate_list);
        // Must follow setContentView, since the bindings look the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        setSlideBack();

        className = this.getClass().getName();
        // getExtras() returns null when the intent has no extras, which throws here; the toast,
        // finish and return then stop init before any view setup or request. A bundle that lacks
        // the key gives a null topicId without reaching the catch.
        try {//防止“内部数据传意外情况”，导致崩溃
            topicId = this.getIntent().getExtras().getString(TOPIC_ID);
        }catch (Exception e){
            Toast.makeText(mContext,"话题不能为空哦……", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initView();//初始化试图数据
        getData();//调用“加载数据”方法
    }

    //页面风格
    @Override
    public void setAppTheme() {

    }

    private void initView() {
        tx_title.setText("参与活跃榜");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);//刷新图标颜色

        // The adapter gets the handler so it can post back to this activity; 20 is passed through
        // as given.
        adapter = new PaiParticipateAdapter(this, handler,20);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    //加载数据
    private void getData() {
        try {
            // Set before the request so that reaching the list end while this call is pending does
            // not start a second one.
            canLoadMore = false;
            if (firstLoad) {//第一次加载
                mLoadingView.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SideApi sideApi = ApiClient.getInstance().create(SideApi.class);
        // page is sent as a string, for example "1" for the first request after launch or after a
        // refresh.
        Call<BaseEntity<List<PaiParticipateActivityEntity>>> call = sideApi.getTopicUserList(topicId,"" + page);
        call.enqueue(new ApiCallback<BaseEntity<List<PaiParticipateActivityEntity>>>() {
            @Override
            public void onAfter() {
                try {
                    PaiParticipateListActivity.this.canLoadMore = true;
                    if (PaiParticipateListActivity.this.swiperefreshlayout.isRefreshing()) {//完成刷新
                        PaiParticipateListActivity.this.swiperefreshlayout.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiParticipateActivityEntity>>> call, Throwable e, int errorCode) {
                try {
                    // If the first load fails, the full-screen failure view is shown and a click
                    // on it calls getData again with the same page; later failures only set the
                    // footer to state 8.
                    if (PaiParticipateListActivity.this.firstLoad) {//如果第一次加载就刷新失败了
                        PaiParticipateListActivity.this.mLoadingView.showFailed(errorCode);
                        //点击失败界面即可重新加载
                        PaiParticipateListActivity.this.mLoadingView.setOnFailedClickListener(v -> getData());
                    } else {
                        PaiParticipateListActivity.this.adapter.setFooterState(8);
                    }
                }catch (Exception ec){
                    ec.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiParticipateActivityEntity>> data, int ret) {
                try {
                    // A non-success return code is routed the same way as a network failure, with
                    // the code taken from data.getRet().
                    if (PaiParticipateListActivity.this.firstLoad) {
                        PaiParticipateListActivity.this.mLoadingView.showFailed(data.getRet());
                        PaiParticipateListActivity.this.mLoadingView.setOnFailedClickListener(v -> getData());
                    } else {
                        PaiParticipateListActivity.this.adapter.setFooterState(8);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<PaiParticipateActivityEntity>> data) {
                try {
                    if (PaiParticipateListActivity.this.firstLoad) {//第一次加载完毕，不再需要展示LoadingView
                        PaiParticipateListActivity.this.mLoadingView.dismissLoadingView();
                        PaiParticipateListActivity.this.firstLoad = false;
                    }
                    // A non-empty page is shown and page moves forward. With page 1 the adapter is
                    // cleared first, so a refresh replaces the old rows. After launch page goes
                    // from 1 to 2, the next load-more requests "2" and appends, and page becomes
                    // 3.
                    if (data.getData().size() > 0) {//获取数据后，防止报错处理
                        if (PaiParticipateListActivity.this.page == 1) {//只有page为第一页的时候，是全新加载
                            PaiParticipateListActivity.this.adapter.clear();
                            PaiParticipateListActivity.this.adapter.addData(data.getData());
                            PaiParticipateListActivity.this.page++;
                        } else {//否则就是“加载更多”
                            PaiParticipateListActivity.this.adapter.addData(data.getData());
                            PaiParticipateListActivity.this.page++;
                        }
                        PaiParticipateListActivity.this.adapter.setFooterState(6);
                    } else {
                        PaiParticipateListActivity.this.adapter.setFooterState(7);//这是已经没有更多数据了
                        PaiParticipateListActivity.this.page++;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                page = 1;
                PaiParticipateListActivity.this.getData();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    /*
                     * 滑动到底部并停止滚动时“加载更多”
                     * */
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//监听是否为正在滚动状态，然后就是判断是否可以进行加载“更多”
                        if(canLoadMore){
                            PaiParticipateListActivity.this.adapter.setFooterState(5);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //返回键直接关闭页面
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued FootView_GET_DATA_AGAIN messages are removed before the handler reference is
        // cleared.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        layoutManager = null;
        dataList = null;
        adapter = null;
        handler = null;
    }
}
