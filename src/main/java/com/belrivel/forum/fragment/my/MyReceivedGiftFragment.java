/*
 * Lists gift records fetched page by page from the received-gifts endpoint, with a summary header,
 * pull-to-refresh and loading of the next page when the list is scrolled to its end. initData
 * builds the adapter and layout manager, fires the first request and then wires the listeners.
 * Refresh, the error view, bus events, the adapter's retry and the scroll-to-end check all lead
 * into loadData, which reads and writes the shared page and loading fields. The first page fills
 * the header and replaces the rows, later pages append, and each page's row count decides the
 * footer state and whether another page may be fetched. The fragment registers itself on the app
 * bus in initPageView and unregisters in onDestroy.
 */
package com.belrivel.forum.fragment.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.gift.GiftIncomeActivity;
import com.belrivel.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftReceiveEntity;
import com.qianfanyun.base.entity.gift.GiftRecordEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.setting.base.AppSettings;
import app.util2.Logger;
import lib.app.forum.event.gift.GiftRefreshEvent;
import app.network.ApiClient;
import retrofit2.Call;

import java.util.List;

public class MyReceivedGiftFragment extends BaseFragment {

    /**
     * Footer states handed to the adapter; setFooterState below passes STATE_SECOND or
     * STATE_FOURTH.
     */
    public static final int STATE_FIRST = 0x01;

    public static final int STATE_SECOND = 0x02;


    public static final int STATE_THIRD = 0x03;

    public static final int STATE_FOURTH = 0x04;

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    /**
     * Page number for the next request; reset to 1 by refresh, error retry and bus events, and
     * advanced by the scroll listener.
     */
    private int page = 1;
    private GiftReceivedAndSendAdapter adapter;
    /**
     * When true, reaching the end of the list requests nothing. It is set while a scroll-triggered
     * request is pending and after a page shorter than 10 rows, and cleared after a full page.
     */
    private boolean loading = false;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rl_layout)
    public RelativeLayout rl_layout;
    @BindView(R.id.tv_alone_num)
    public TextView tv_alone_num;
    @BindView(R.id.tv_all_num)
    public TextView tv_all_num;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_money_text)
    public TextView tv_money_text;
    @BindView(R.id.tv_gold)
    public TextView tv_gold;
    @BindView(R.id.tv_gold_text)
    public TextView tv_gold_text;
    @BindView(R.id.ll_alone_num)
    public LinearLayout ll_alone_num;

    /**
     * 获取礼物接口 分页加载数据
     */
    private void loadData() {
        // Every callback stops the refresh spinner, then chooses between the error view, the empty
        // view, or replacing or appending rows.
        ApiClient.getInstance().create(UserApi.class).getReceivedGifts(page).enqueue(new ApiCallback<BaseEntity<GiftReceiveEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftReceiveEntity.DataEntity>> call, Throwable err, int code) {
                srf_refresh.setRefreshing(false);
                loadingView.showError(code);
                // The error view's retry resets page to 1, so a failed later page is retried as a
                // full reload from the start.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftReceiveEntity.DataEntity> data, int ret) {
                srf_refresh.setRefreshing(false);
                // A non-zero ret delivered here shows the empty-state message on a white
                // background instead of an error.
                loadingView.showEmpty(false, mContext.getResources().getString(R.string.received_gift_no_data));
                loadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            @Override
            public void onSuc(BaseEntity<GiftReceiveEntity.DataEntity> data) {
                srf_refresh.setRefreshing(false);

                try {
                    // A non-zero ret reaching onSuc changes nothing beyond the spinner already
                    // stopped above.
                    if (data.getRet() != 0) {
                        return;
                    }

                    if (data.getData() != null) {
                        loadingView.dismissLoadingView();
                        GiftReceiveEntity.DataEntity entity = data.getData();

                        // Only page 1 updates the header and replaces the adapter rows; later
                        // pages just append.
                        if (page == 1) {
                            // The income header appears when either conversion value is non-zero.
                            // For example, cash_convert 0 with gold_convert 3 shows rl_layout and
                            // hides the plain count, while both at zero show only tv_alone_num
                            // with the gift count.
                            if (entity.getCash_convert() != 0 || entity.getGold_convert() != 0) {
                                rl_layout.setVisibility(View.VISIBLE);
                                ll_alone_num.setVisibility(View.GONE);
                                tv_all_num.setText(getResources().getString(R.string.my_received_gift_num, entity.getGifts_num()));
                                // With pay_enable 1 the header shows cash plus the currency unit
                                // and gold plus the configured gold name. Any other value moves
                                // the gold amount into the tv_money slot and hides the tv_gold
                                // pair.
                                if (entity.getPay_enable() == 1) {
                                    tv_gold.setVisibility(View.VISIBLE);
                                    tv_gold_text.setVisibility(View.VISIBLE);
                                    tv_money.setText(entity.getCash());
                                    tv_money_text.setText(getResources().getString(R.string.rmb_unit));
                                    tv_gold.setText(entity.getGold());
                                    tv_gold_text.setText(AppSettings.getInstance().getGoldName());
                                } else {
                                    tv_money.setText(entity.getGold());
                                    tv_money_text.setText(AppSettings.getInstance().getGoldName());
                                    tv_gold.setVisibility(View.GONE);
                                    tv_gold_text.setVisibility(View.GONE);
                                }
                            } else {
                                rl_layout.setVisibility(View.GONE);
                                ll_alone_num.setVisibility(View.VISIBLE);
                                tv_alone_num.setText(entity.getGifts_num());
                            }

                            List<GiftRecordEntity> list = entity.getLog();
                            // A null or empty first page shows the empty-state view instead of
                            // calling setData.
                            if (list != null && list.size() > 0) {
                                adapter.setData(list);
                            } else {
                                loadingView.showEmpty(false, mContext.getResources().getString(R.string.received_gift_no_data));
                                loadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                            }
                        } else {
                            List<GiftRecordEntity> list = entity.getLog();
                            // Later pages append only when the log list is present.
                            if (list != null) {
                                adapter.addData(list);
                            }
                        }
                        // Ten rows is the paging threshold. A page of 10 gives STATE_FOURTH and
                        // leaves loading false, so the next scroll to the end fetches another
                        // page. A page of 7 gives STATE_SECOND and sets loading true, stopping
                        // further scroll requests.
                        int size = data.getData().getLog().size();
                        setFooterState(size);
                        if (size < 10) {
                            loading = true;
                        } else {
                            loading = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Must run after initPageView, since the scroll and retry listeners dereference adapter and
     * layoutManager.
     */
    private void initListeners() {
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GiftIncomeActivity.class));
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response rebuild the header and replace the rows.
                page = 1;
                loadData();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated from the layout manager on every scroll and read once the scroll settles.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging triggers only when scrolling stops with the last adapter item visible.
                // For example, with 11 items the last visible position must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount()) {

                    if (!loading) {
                        // Setting loading before advancing page blocks a second trigger until the
                        // response decides whether more pages exist.
                        loading = true;
                        page++;
                        loadData();
                        Logger.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });

        // The adapter's retry calls loadData with page unchanged, so it requests the same page
        // number again.
        adapter.setRetryListener(new GiftReceivedAndSendAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }


    private void initPageView() {
        // The guard avoids a second bus registration if the view is initialised again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new GiftReceivedAndSendAdapter(mContext, 0);
        layoutManager = new LinearLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);

        // The loading view stays until the first response dismisses it or replaces it with an
        // error or empty state.
        loadingView.showLoading(false);
    }

    /**
     * Maps a page's row count to a footer state: 10 or more gives STATE_FOURTH and 0 to 9 gives
     * STATE_SECOND. A negative count leaves the footer unchanged.
     */
    private void setFooterState(int size) {
        if (size >= 10) {
            adapter.setFooterState(STATE_FOURTH);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(STATE_SECOND);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 更新数据
     */
    public void onEvent(GiftRefreshEvent entity) {
        // A bus event of this type reloads from page 1, replacing the list and header.
        page = 1;
        loadData();
    }

    @Override
    public void initData() {
        // initPageView must come first because loadData's callbacks and initListeners use the
        // adapter and layout manager it creates.
        initPageView();
        loadData();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_received_gift;
    }

}
