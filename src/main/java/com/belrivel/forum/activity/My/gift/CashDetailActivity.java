/*
 * Shows a paged list of cash or coin conversion records, with a total in the header, fetched from
 * the user API. init binds the views, builds the adapter, reads the cash_type extra and sends the
 * first request. After that, pull-to-refresh resets page to 1, and stopping the scroll on the last
 * item asks for the next page. The page counter and the noMoreData flag link these listeners to
 * the response handler. Page 1 sets the total and unit and replaces the list, and later pages are
 * appended. A page with fewer than 10 records ends paging and sets the footer to its no-more
 * state.
 */
package com.belrivel.forum.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.CashDetailAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util2.Logger;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.List;

public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    public TextView tv_total_num;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;

    /**
     * One-based page number sent with each request; refresh and the retry click both set it back
     * to 1.
     */
    private int page = 1;
    /**
     * Also acts as an in-flight guard: it is set true before a next-page request and cleared only
     * when a response brings 10 or more records.
     */
    private boolean noMoreData = false;
    private CashDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sent to the API as is. A value of 1 picks the currency unit label, and any other value shows
     * the configured gold name. It stays 0 if the intent has no extra.
     */
    private int cashType;//1为现金 2为金币

    /**
     * Footer state codes passed to the adapter; this class itself only sets Type_Load_More and
     * Type_No_More.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;


    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // initView has to run before requestCashDetail, because it creates the adapter the
        // callback fills and reads cashType, which the request sends.
        initView();
        requestCashDetail();
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestCashDetail();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so the idle check below uses the most recent last
            // visible position.
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops with the final adapter item visible; for
                // example, if the adapter reports 11 items, position 10 must be the last visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!noMoreData) {
                        // Set before the request so that more idle events at the bottom do not ask
                        // for the same page again while it is pending.
                        noMoreData = true;
                        page++;
                        requestCashDetail();
                        Logger.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        if(getIntent()!=null){
            cashType = getIntent().getIntExtra("cash_type",0);
        }
        // The loading view stays until a successful response dismisses it, or until a failure or
        // another ret code replaces it.
        mLoadingView.showLoading();
    }

    private void requestCashDetail() {
        ApiClient.getInstance().create(UserApi.class).getConvertList(cashType, page).enqueue(new ApiCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> data) {
                // Every callback stops the refresh spinner, whatever the outcome.
                srf_refresh.setRefreshing(false);
                try {
                    // The screen changes only for a ret of 0 with non-null data; other successful
                    // responses leave it as it was.
                    if (0 == data.getRet()) {
                        if (data.getData() != null) {
                            mLoadingView.dismissLoadingView();
                            GiftCashDetailEntity.DataEntity dataEntity = data.getData();
                            // The first page resets the header and replaces the list, so a refresh
                            // drops earlier pages; if the first page is empty, the empty view is
                            // shown instead.
                            if(page == 1){
                                tv_total_num.setText(dataEntity.getTotal());
                                if(cashType==1){
                                    tv_unit.setText(getResources().getString(R.string.rmb_unit));
                                }else{
                                    tv_unit.setText(AppSettings.getInstance().getGoldName());
                                }
                                List<GiftCashDetailEntity.DataEntity.CashDetailData> cashList = dataEntity.getList();
                                if(cashList!=null && cashList.size()>0){
                                    adapter.setData(cashList);
                                }else{
                                    mLoadingView.showEmpty(true,getResources().getString(R.string.cash_detail_no_data));
                                }
                            }else{
                                List<GiftCashDetailEntity.DataEntity.CashDetailData> cashList = dataEntity.getList();
                                if(cashList!=null){
                                    adapter.addData(cashList);
                                }
                            }
                            // The size decides both the footer and the end flag. With 10 records
                            // the footer is Load_More and noMoreData false, so the next scroll
                            // fetches page+1. With 7 records the footer is No_More and paging
                            // stops.
                            int size = data.getData().getList().size();
                            setFooterByCount(size);
                            if (size < 10) {
                                //加载完了
                                noMoreData = true;
                            } else {
                                noMoreData = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while updating the views is printed here and goes no further.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable cause, int code) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(code);
                // Retrying starts again from page 1 rather than the page that failed.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestCashDetail();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> t, int ret) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showEmpty(true,getResources().getString(R.string.cash_detail_no_data));
            }
        });
    }

    /**
     * 10 is the full-page size, the same threshold onSuc uses; a negative count leaves the footer
     * as it is.
     */
    private void setFooterByCount(int count) {
        if (count >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (count >= 0 && count < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }
}
