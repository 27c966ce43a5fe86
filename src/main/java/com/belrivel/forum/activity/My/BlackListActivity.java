/*
 * Shows the user's block list as a paged, pull-to-refresh RecyclerView backed by BlackListAdapter.
 * init inflates the layout, binds the views, builds the adapter around the handler, wires the list
 * and then asks for page 1. getData is the only loader, and it is called by four triggers:
 * scroll-to-end, pull-to-refresh, the failed-view retry and the handler message. The fields page,
 * firstLoad and loadEnabled are shared between those triggers and the response callbacks. page
 * moves forward after responses, firstLoad chooses between the full-screen LoadingView and the
 * adapter footer, and loadEnabled holds back the scroll trigger while a request is running.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.BlackListAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.BlackListEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import app.api.UserApi;
import app.network.ApiClient;
import app.net.callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    public RelativeLayout btnBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    public LinearLayoutManager layoutManager;
    public BlackListAdapter adapter;
    /**
     * Cleared by the first response with ret 0 and set again when page 1 comes back empty, so the
     * next load goes through the full-screen loading and failed views instead of the footer.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request, starting at 1; pull-to-refresh puts it back to 1, and a page-1
     * response clears the adapter before appending.
     */
    private int page = 1;
    /**
     * False from the start of getData until onAfter, and read only by the scroll listener, so
     * refresh and handler reloads do not check it.
     */
    private boolean loadEnabled = true;

    /**
     * Only finishes; the toolbar back button also calls this method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        setSlideBack();
        // The handler field is already set here, because instance field initializers run at
        // construction, before init is called.
        adapter = new BlackListAdapter(this,handler);
        initView();
        getData();
    }


    private void getData() {
        loadEnabled = false;
        if (firstLoad){
            // Later pages skip the spinner and rely on the footer state that their caller set
            // before calling getData.
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserApi.class).getBlackList(page).enqueue(new ApiCallback<BaseEntity<List<BlackListEntity.BadMan>>>() {
            @Override
            public void onSuc(BaseEntity<List<BlackListEntity.BadMan>> data) {
                if (data.getRet() == 0){
                    if (firstLoad){
                        mLoadingView.dismissLoading();
                        firstLoad = false;
                    }
                    if (data.getData().size() > 0){
                        // Page 1 replaces the list, which is how a refresh discards old rows: with
                        // 30 rows shown, a refresh that returns 10 leaves 10 rows and page 2.
                        if (page == 1){
                            adapter.clear();
                            adapter.appendData(data.getData());
                            page++;
                        }else{
                            adapter.appendData(data.getData());
                            page++;
                        }
                        adapter.setState(6);
                    }else{
                        // An empty page 1 shows the empty view and re-arms firstLoad, while an
                        // empty later page still increments page, so the next scroll to the end
                        // asks for the page after it.
                        if (page == 1){
                            mLoadingView.showEmpty(R.mipmap.icon_empty,
                                    "还没有被您拉黑的用户", true);
                            firstLoad = true;
                        }else{
                            adapter.setState(7);
                            page++;
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<BlackListEntity.BadMan>> data, int code) {
                // Until a first response succeeds, a rejected ret replaces the screen with a retry
                // view that reloads the same page, because page is unchanged on failure; after
                // that only the footer state changes.
                if (firstLoad){
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            getData();
                        }
                    });
                }else {
                    adapter.setState(8);
                }
            }

            @Override
            public void onAfter() {
                // Re-enables scroll-triggered loading and ends a pull-to-refresh spinner if one is
                // showing.
                loadEnabled = true;
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()){
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<BlackListEntity.BadMan>>> call, Throwable throwable, int code) {
                // Any exception thrown while switching to the failed view or the footer is printed
                // and not passed on.
                try {
                    if (firstLoad){
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading();
                                getData();
                            }
                        });
                    }else {
                        adapter.setState(8);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is fully visible and scrolling has stopped
                int lastItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                // lastItem counts the rows up to the last fully visible one, so the two values are
                // equal only when the final item is fully on screen: a last fully visible position
                // of 19 gives 20, which matches a 20-item adapter.
                if (lastItem == adapter.getItemCount()) {
                    // Loading starts only once scrolling has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (loadEnabled) {
                            // Skips while the full-screen loading view is up, so a scroll does not
                            // start a second copy of the first load.
                            if (!mLoadingView.isShowing()) {
                                adapter.setState(5);
                                getData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the response clear the adapter; this path does not
                // check loadEnabled.
                adapter.setState(5);
                page = 1;
                getData();
            }
        });
    }

    // lets the adapter's footer request a reload
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // Only the FootView_GET_DATA_AGAIN code reloads the current page, and any other
            // message code does nothing.
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setState(5);
                getData();
            }
        }
    };

    public static final int FootView_GET_DATA_AGAIN = 1204;

    @Override
    public void setAppTheme() {
    }
}
