/*
 * Shows the gifts the user has sent: a horizontal strip of gift items and a vertical, paged log of
 * send records, both taken from `UserApi.getSentGifts(page)`. `init` must build the adapters
 * before fetching and attaching listeners, since both use them. A page-1 response fills the gift
 * strip and replaces the log, while later pages only append to the log. The fields `page` and
 * `isEnd` are shared by refresh, the bottom-of-list scroll listener and the response callback, and
 * a page with fewer than 10 log entries stops further scroll loading.
 */
package com.belrivel.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.GiftAdapter;
import com.belrivel.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftDataEntity;
import com.qianfanyun.base.entity.gift.GiftRecordEntity;
import com.qianfanyun.base.entity.gift.GiftSendEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;

import java.util.List;

import retrofit2.Call;

public class MySentGiftFragment extends BaseFragment {
    /**
     * Of these four constants, only `TYPE_GIFT` is used in this class, as the log adapter's mode.
     */
    public final static int TYPE_GIFT = 1;
    public final static int TYPE_RECORD = 2;
    public final static int TYPE_RECEIVED = 3;
    public final static int TYPE_SENT = 4;
    /**
     * These three public fields are assigned by `MySentGiftFragment_ViewBinding` and cleared by
     * its `unbind`.
     */
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    public RecyclerView rv_gift;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    private LinearLayoutManager layoutManager;
    private GiftReceivedAndSendAdapter logAdapter;
    private GiftAdapter giftAdapter;
    /**
     * Page number for the next request. Unlike refresh, the scroll listener advances it before the
     * request is sent.
     */
    private int page = 1;
    /**
     * When true, scrolling to the bottom does not load. It is set during a scroll-triggered
     * request and after any page with fewer than 10 log entries.
     */
    private boolean isEnd = false;

    @Override
    public void init() {
        initAdapters();
        loadingView.showLoading(false);
        fetchGiftLog();
        initListeners();
    }


    private void initListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // `isEnd` is left as it is here; the success callback recomputes it from the
                // returned count.
                page = 1;
                fetchGiftLog();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == logAdapter.getItemCount()){
                    if(!isEnd){
                        // Blocks further triggers before the request goes out. For example, if
                        // page 1 returned 10 entries, `isEnd` is false, so reaching the bottom
                        // sets page 2 and fetches it.
                        isEnd=true;
                        page++;
                        fetchGiftLog();
                        Logger.logTaggedInfo("onScrollStateChanged==》","到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check uses the latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Retrying from the adapter re-requests the current `page` unchanged.
        logAdapter.setRetryListener(new GiftReceivedAndSendAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                fetchGiftLog();//重载
            }
        });
    }

    private void initAdapters() {
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The gift strip gets its own horizontal manager; the vertical one is kept in a field
        // because the scroll listener reads it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(context);
        rv_gift.setLayoutManager(linearLayoutManager);
        rv_gift.setAdapter(giftAdapter);

        logAdapter = new GiftReceivedAndSendAdapter(context, TYPE_GIFT);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(logAdapter);

    }

    private void fetchGiftLog() {
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        Call<BaseEntity<GiftSendEntity.DataEntity>> call = api.getSentGifts(page);
        call.enqueue(new ApiCallback<BaseEntity<GiftSendEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                srf_refresh.setRefreshing(false);
                // A failure shows the error view, and clicking it restarts from page 1.
                loadingView.showError(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        fetchGiftLog();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftSendEntity.DataEntity> entity, int errorCode) {
                srf_refresh.setRefreshing(false);
                // Any non-success `ret` is presented as an empty list on a white background.
                loadingView.showEmpty(false,context.getResources().getString(R.string.send_gift_no_data));
                loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            @Override
            public void onSuc(BaseEntity<GiftSendEntity.DataEntity> entity) {

                srf_refresh.setRefreshing(false);
                try {
                    // Only a response with `ret` 0 and non-null data is processed; anything else
                    // leaves the views as they were, apart from the stopped spinner.
                    if (entity.getRet() == 0 && entity.getData() != null) {

                        GiftSendEntity.DataEntity data = entity.getData();
                        loadingView.dismissLoadingView();

                        // Only the first page refreshes the gift strip; an empty first-page log
                        // shows the empty state instead of the list.
                        if (page == 1) {
                            List<GiftDataEntity> dataEntities = data.getItems();
                            giftAdapter.updateGifts(dataEntities);
                            List<GiftRecordEntity> log = data.getLog();
                            if (log != null && log.size() > 0) {
                                logAdapter.setData(log);
                            } else {
                                loadingView.showEmpty(false,context.getResources().getString(R.string.send_gift_no_data));
                                loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            }
                        } else {
                            List<GiftRecordEntity> log = data.getLog();
                            if (log != null) {
                                logAdapter.addData(log);
                            }
                        }

                        // The log size drives both the footer and paging. For example, 10 entries
                        // gives footer 4 with `isEnd` false, and 7 entries gives footer 2 with
                        // `isEnd` true.
                        int count = entity.getData().getLog().size();
                        updateFooterState(count);
                        if(count<10){
                            isEnd = true;
                        }else{
                            isEnd = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Ten or more entries sets footer state 4, and 0 to 9 entries sets state 2; a negative count
     * leaves the footer unchanged.
     */
    private void updateFooterState(int count) {
        if(count>=10){
            //默认10条数据时，存在下一页数据
            logAdapter.setFooterState(4);
        }else if(count>=0 && count<10){
            logAdapter.setFooterState(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sent_gift;
    }

}
