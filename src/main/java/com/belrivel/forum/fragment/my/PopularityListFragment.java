/*
 * Shows one popularity ranking list page by page, with swipe-to-refresh and loading the next page
 * at the end of the scroll, and passes the viewing user's own rank to other bus subscribers. init
 * reads the list type and user id from the arguments, requests page 1 and wires the listeners.
 * Every later load goes through fetchList, which fills or appends to the adapter according to the
 * shared page counter. The scroll listener and the response handler share the loadingMore flag.
 * The latest hot-king text and user-send entity are kept so that a later IdHolder event can post
 * them again.
 */
package com.belrivel.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.fragment.adapter.GiftListAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftHotListEntity;
import com.qianfanyun.base.entity.gift.HotListEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util2.Logger;
import app.event.PaiRefreshEvent;
import app.model.core.IdHolder;
import app.model.core.ItemInfo;

import app.network.ApiClient;
import app.database.user.UserManager;

import retrofit2.Call;

public class PopularityListFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    private GiftListAdapter giftAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request; refresh, retry after failure and PaiRefreshEvent reset it to 1, and
     * only the scroll listener increments it.
     */
    private int page = 1;
    private GiftHotListEntity hotEntity;
    private String hotKing;
    /**
     * Blocks scroll paging while true. It is set before a page request and left true after any
     * response with fewer than 10 ranks, so a short page stops paging until a refresh returns a
     * full one.
     */
    private boolean loadingMore = false;
    private int listType;
    private int uid;
    /**
     * Set by a PaiRefreshEvent and not cleared afterwards. From then on, the rank post in onSuc
     * depends on eventType instead of on listType being 0.
     */
    private boolean isEventReload;
    /**
     * List type named by the most recent IdHolder event; 0 until one arrives.
     */
    private int eventType;
    public static final String UID_KEY = "uid";
    public static final String LIST_TYPE_KEY = "list_type";
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    @Override
    public void init() {
        // initViews must run first because it reads listType and uid from the arguments, and
        // fetchList sends both.
        initViews();
        fetchList();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_week_list;
    }

    private void fetchList() {
        // listType, uid and page are read when the call is made, so callers must set page before
        // calling.
        ApiClient.getInstance().create(UserApi.class).getHotList(listType, uid, page).enqueue(new ApiCallback<BaseEntity<HotListEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<HotListEntity.DataEntity> baseEntity, int code) {
                srf_refresh.setRefreshing(false);
                updateTitle();
            }

            @Override
            public void onSuc(BaseEntity<HotListEntity.DataEntity> baseEntity) {
                srf_refresh.setRefreshing(false);
                try {
                    // For any other ret or null data, only the refresh spinner changes; the list
                    // and loading view are left as they were.
                    if (baseEntity.getRet() == 0 && baseEntity.getData() != null) {
                        loadingView.dismissLoadingView();
                        // Page 1 replaces the adapter contents. An empty page 1 shows the empty
                        // view without calling setData, so earlier rows stay in the adapter.
                        if (page == 1) {
                            if (baseEntity.getData().getRank() != null && baseEntity.getData().getRank().size() > 0) {
                                giftAdapter.setData(baseEntity.getData().getRank());
                            } else {
                                updateTitle();
                            }
                        } else {
                            giftAdapter.addData(baseEntity.getData().getRank());
                        }
                        // A null rank list throws here (or in addData on later pages). The catch
                        // below then skips the footer, flag and rank updates.
                        int size = baseEntity.getData().getRank().size();
                        updateFooterState(size);
                        // Ten ranks count as a full page. For example, a page of 7 sets
                        // loadingMore, so reaching the bottom no longer requests page+1.
                        if (size < 10) {
                            loadingMore = true;
                        } else {
                            loadingMore = false;
                        }
                        hotKing = baseEntity.getData().getHot_king();
                        hotEntity = baseEntity.getData().getUser_send();
                        //发送用户排名信息
                        if (!isEventReload) {
                            if (listType == 0) {
                                MyApplication.getBus().post(new ItemInfo(hotEntity.getRank(), hotEntity.getAvatar(), hotEntity.getHot(), hotEntity.getIs_vip(), hotKing));
                            }
                        } else {
                            if (eventType == listType) {
                                MyApplication.getBus().post(new ItemInfo(hotEntity.getRank(), hotEntity.getAvatar(), hotEntity.getHot(), hotEntity.getIs_vip(), hotKing));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<HotListEntity.DataEntity>> call, Throwable error, int errorCode) {
                srf_refresh.setRefreshing(false);
                // Shows the failed view on any page; tapping it restarts from page 1.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        fetchList();
                    }
                });
            }
        });
    }

    private void initViews() {
        // The guard keeps a repeated init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        giftAdapter = new GiftListAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(giftAdapter);
        // getArguments must be non-null; a missing key reads as 0.
        listType = getArguments().getInt(LIST_TYPE_KEY);
        uid = getArguments().getInt(UID_KEY);
        loadingView.showLoading(false);

    }

    private void bindListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fetchList();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // lastVisiblePosition is updated in onScrolled, so paging fires when the list
                // stops with its last item visible. For example, with 11 items, stopping at
                // position 10 while loadingMore is false requests the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == giftAdapter.getItemCount() &&
                        !loadingMore) {
                    loadingMore = true;
                    page++;
                    fetchList();
                    Logger.e("onScrollStateChanged==》", "到底啦");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The adapter's retry asks for the current page again and leaves page unchanged.
        giftAdapter.setRetryListener(new GiftListAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                fetchList();
            }
        });
    }

    private void updateFooterState(int size) {
        // Ten or more ranks set footer state 4, and 0 to 9 set state 2; a negative size leaves the
        // footer unchanged.
        if (size >= 10) {
            giftAdapter.setFooterState(4);
        } else if (size >= 0 && size < 10) {
            giftAdapter.setFooterState(2);
        }
    }

    private void updateTitle() {
        // The empty-view text differs when the shown uid belongs to the logged-in user.
        if (uid == UserManager.getInstance().getUid()) {
            loadingView.showEmpty(false, mContext.getResources().getString(R.string.text_popularity));
        } else {
            loadingView.showEmpty(false, mContext.getResources().getString(R.string.text_other_popularity));
        }
        loadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Records the list type named by the event. If it matches this fragment's list and a response
     * has already arrived, the stored rank is posted again without a new request.
     */
    public void onEvent(IdHolder idHolder) {
        eventType = idHolder.getValue();
        if (hotEntity != null && idHolder.getValue() == listType) {
            MyApplication.getBus().post(new ItemInfo(hotEntity.getRank(), hotEntity.getAvatar(), hotEntity.getHot(), hotEntity.getIs_vip(), hotKing));
        }
    }

    /**
     * Reloads from page 1, and from then on onSuc posts the rank under the eventType rule.
     */
    public void onEvent(PaiRefreshEvent event) {
        isEventReload = true;
        page = 1;
        fetchList();
    }
}
