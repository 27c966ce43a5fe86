/*
 * Shows the feed for one tag, loading it page by page from HomeApi.getTagFeeds with the tag id and
 * content type read from the launching intent. init binds the views, connects a TagDetailAdapter
 * to a VirtualLayoutManager-backed RecyclerView and sends the first request. Pull-to-refresh, the
 * failed-view retry, the scroll loader and the footer retry all call getData. The fields page,
 * isLoading and hasMore carry state between those callers and the response callback. The response
 * callback uses page to choose between the full-screen loading view and the adapter footer, and
 * between replacing and appending adapter data.
 */
package com.belrivel.forum.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.adapter.TagDetailAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.api.HomeApi;
import app.net.callback.ApiCallback;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.network.ApiClient;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.back_tag_detail)
    public ImageView backIv;
    @BindView(R.id.title_tag_detail)
    public TextView titleTv;
    @BindView(R.id.share_tag_detail)
    public ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    public RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    public SwipeRefreshLayout swipeRefreshLayout;

    private VirtualLayoutManager layoutManager;
    private TagDetailAdapter adapter;
    /**
     * Both come from the extras "tag_id" and "type" and are passed to every request unchanged;
     * either stays null if the extra is missing or the lookup throws.
     */
    private String tagId;
    private String contentType;

    /**
     * isLoading and hasMore are what the scroll loader's callback reports; page is sent with each
     * request, and page 1 also makes a successful response replace the adapter data instead of
     * appending to it.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    private int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        try {
            tagId = getIntent().getStringExtra("tag_id");
            contentType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // The adapter is built with the RecyclerView's own recycled view pool and layout manager,
        // and the divider is given the adapter's sub-adapter list, so the adapter must exist
        // before the decoration is added.
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The failed view's click listener below shows the loading state again and repeats getData
        // with whatever page is current.
        mLoadingView.showLoading(true);
        getData();
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuc clear the old items before adding the new ones, so a
                // refresh replaces the list rather than extending it.
                page = 1;
                getData();
            }
        });
        // The loader reads isLoading and hasMore through this callback, so no further page is
        // requested while one is in flight or after an empty page has set hasMore to false.
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // isLoading is raised before the request so that repeated scroll events do not
                // start a second one; onAfter clears it again.
                isLoading = true;
                adapter.setFooterState(1103);
                // The page number is advanced before the request, so after the first page the next
                // call asks for page 2.
                page++;
                getData();
            }

            @Override
            public int getThreshold() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // Only state 1106 retries, which is the state a failed later page sets; page is
                // left unchanged, so the same page is requested again.
                if (footerState == 1106) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        ApiClient.getInstance().create(HomeApi.class)
                .getTagFeeds(tagId, page, contentType)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onAfter() {
                        // The view may already be cleared by the binding's unbind when a response
                        // arrives, hence the null check.
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        // Clearing the flag here lets the scroll loader ask for the next page
                        // after any outcome.
                        isLoading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int errCode) {
                        // A failure on page 1 takes over the whole screen, with the failed view's
                        // click listener as retry; on later pages the items already loaded stay
                        // visible and only the footer changes.
                        if (page == 1) {
                            mLoadingView.showFailed(true, errCode);
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int errCode) {
                        if (page == 1) {
                            mLoadingView.showFailed(true, errCode);
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                        mLoadingView.dismiss();
                        // hasMore follows this response alone: a page without module data sets
                        // footer 1105 and stops further loading.
                        if (ret.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(1105);
                        }
                        if (page == 1) {
                            // An empty first page shows the empty view, and the adapter is still
                            // cleared, so stale items from before a refresh disappear.
                            if (!ret.getData().hasModuleData()) {
                                mLoadingView.showEmpty(true);
                            }
                            adapter.cleanDataWithNotify();
                        }
                        adapter.addData(ret.getData());
                        // The title changes only when the response carries a non-empty tag name;
                        // otherwise it keeps its previous text.
                        if (!TextUtils.isEmpty(ret.getData().getExt().getTag_name())) {
                            titleTv.setText("" + ret.getData().getExt().getTag_name());
                        }
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }
}
