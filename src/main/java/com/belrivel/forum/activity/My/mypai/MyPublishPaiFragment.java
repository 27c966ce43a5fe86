/*
 * Shows the user's own pai posts as a paged list with pull-to-refresh and loading when scrolling
 * reaches the end. initView sets up the list and makes the first request. requestLoad fetches page
 * pageNum, and its callbacks fill the adapter, advance pageNum through updatePageState and report
 * failures through loadingView. The loading flag is set when a request starts and cleared on a
 * success or error-code reply, so the scroll listener does not start a second fetch meanwhile. On
 * a successful first page, a local camera item is placed before the server items.
 */
package com.belrivel.forum.activity.My.mypai;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.MyPaiPublishAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity;
import com.qianfanyun.base.entity.my.PaiImageEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyPublishPaiFragment extends BaseFragment {
    public static final int MSG_REFRESH = 1;
    /**
     * Created on the thread that builds the fragment and passed to the adapter. A MSG_REFRESH
     * message posted to it re-requests the current pageNum. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH) {
                requestLoad();
            }
            return false;
        }
    });

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private MyPaiPublishAdapter adapter;

    /**
     * The next page to request, starting at 1. Pull-to-refresh resets it to 1, and each non-empty
     * page moves it up by one.
     */
    public int pageNum = 1;
    private static final int pageSize = 10;
    private boolean firstLoad = true;
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page one, the success path clears the adapter, so a refresh rebuilds the
                // list from the top.
                MyPublishPaiFragment.this.pageNum = 1;
                requestLoad();
            }
        });


        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                // Fires when scrolling stops with the last adapter position visible. For example,
                // with 11 items, position 10 must be the last one visible.
                if (state == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!loading) {
                        adapter.setFooterState(1);
                        requestLoad();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        requestLoad();
    }

    private void requestLoad() {
        loading = true;
        // Only the first call shows the full-page loader. Later calls, refreshes included, set
        // footer state 1 instead.
        if (firstLoad) {
            loadingView.showLoading(false);
            firstLoad = false;
        } else {
            adapter.setFooterState(1);
        }

        UserApi userApi = ApiClient.getInstance().create(UserApi.class);

        // The first argument is 0 here and 1 in the reply list. pageNum selects the page.
        userApi.getMySides(0, pageNum).enqueue(new ApiCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        // Stops the refresh spinner in onAfter. The null check skips this when the
                        // bound views are gone.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int code) {
                try {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    }
                    adapter.setFooterState(3);
                    // Only a failed first page swaps in the full failure view, with a retry that
                    // calls requestLoad again. Later pages just get footer state 3.
                    if (pageNum == 1) {
                        loadingView.showFailed(false, code);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestLoad();
                            }
                        });
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> data, int ret) {
                loadingView.dismissLoading();
                // A non-zero result code is handled like a failed request. loading is cleared so a
                // later scroll can try again.
                adapter.setFooterState(3);
                if (pageNum == 1) {
                    loadingView.showFailed(false, ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestLoad();
                        }
                    });
                }
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> data) {
                loadingView.dismissLoading();
                int ret = data.getRet();

                if (ret == 0) {

                    // count is read before the placeholder is inserted, so it counts only server
                    // items. For example, an empty first page gives count 0 and footer state 2,
                    // yet the adapter still receives the single camera item.
                    int count = data.getData().getFeed().size();
                    if (pageNum == 1) {
                        adapter.clear();
                        // Insert a placeholder item at the top of the first page
                        NewMyPublishOrReplyEntity.FeedEntity feedEntity = new NewMyPublishOrReplyEntity.FeedEntity();
                        NewMyPublishOrReplyEntity.DataEntity dataEntity = new NewMyPublishOrReplyEntity.DataEntity();
                        List<PaiImageEntity> imagesList = new ArrayList<>();
                        PaiImageEntity paiImageEntity = new PaiImageEntity();
                        // The image URL holds the drawable resource id as text. The size is 111 by
                        // 111, and the date is the current Unix time in seconds.
                        paiImageEntity.setUrl(String.valueOf(R.mipmap.icon_camera_pai));
                        paiImageEntity.setH("111");
                        paiImageEntity.setW("111");
                        imagesList.add(paiImageEntity);
                        dataEntity.setImages(imagesList);
                        dataEntity.setDateline(System.currentTimeMillis() / 1000 + "");
                        dataEntity.setContent("");
                        feedEntity.setData(dataEntity);
                        // Inserting at index 0 of the server list puts the placeholder first when
                        // the whole list is appended.
                        data.getData().getFeed().add(0, feedEntity);
                    }


                    adapter.addData(data.getData().getFeed());

                    updatePageState(count);
                }

                loading = false;
            }
        });
    }

    private void updatePageState(int count) {
        // Any non-empty page advances pageNum. For example, ten items on page 1 set pageNum to 2
        // and footer state 4, while an empty page leaves pageNum unchanged and sets state 2.
        if (count != 0) {
            pageNum += 1;
            adapter.setFooterState(4);
        } else {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter before the base fragment's own teardown runs.
        adapter.release();
        super.onDestroy();
    }
}
