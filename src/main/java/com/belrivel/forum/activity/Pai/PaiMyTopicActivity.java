/*
 * Lists the topics a user follows, one page at a time, into an info-flow delegate adapter. Three
 * listeners share the page counter and the loading flag: the scroll listener, pull-to-refresh and
 * the retry button. Each sets page and then calls loadData, which keeps loading set until onAfter.
 * onSuc clears the list on page 1 and shows an empty state when nothing came back. showFailure
 * shows the full-screen failure on page 1 and a footer state on later pages.
 */
package com.belrivel.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaimytopicBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SideApi;
import app.database.user.UserManager;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The topics a user follows (extra "uid"), page by page from side/my-followed-topics, shown as the
 * info-flow modules the backend sends; pull to refresh, scroll to the end for the next page.
 */
public class PaiMyTopicActivity extends BaseActivity {

    private ActivityPaimytopicBinding binding;
    private InfoFlowDelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private int uid;
    /**
     * 1-based page to request next; pull-to-refresh resets it to 1 and the scroll listener
     * increments it.
     */
    private int page = 1;
    /**
     * True from the start of loadData until onAfter, so a second load-more cannot start while one
     * request is running.
     */
    private boolean loading;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaimytopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        // With no "uid" extra this is 0, which picks the other-user title unless getUid() also
        // returns 0.
        uid = getIntent().getIntExtra("uid", 0);
        binding.tvName.setText(uid == UserManager.getInstance().getUid() ? R.string.pai_my_topic_title : R.string.pai_user_topic_title);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(this, binding.recyclerView.getRecycledViewPool(), layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling has stopped, no request is running, the
                // adapter allows more and the last item is visible. For example, with 20 items
                // findLastVisibleItemPosition() must return 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        loading = true;
        ApiClient.getInstance().create(SideApi.class).getMyFollowedTopics(page, uid).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = entity.getData();
                // The feed alone decides whether more pages exist: an empty or missing feed sets
                // footer state 1105, even when top or head modules arrived.
                boolean hasMore = data != null && data.getFeed() != null && data.getFeed().size() > 0;
                adapter.setFooterState(hasMore ? 1104 : 1105);
                if (page == 1) {
                    adapter.cleanDataWithNotify();
                    // Page 1 counts as empty only when data is null, or when top, head and feed
                    // are all null or empty. For example, top=[] with head=null and an empty feed
                    // shows the empty message and adds nothing.
                    if (data == null || ((data.getTop() == null || data.getTop().isEmpty()) && (data.getHead() == null || data.getHead().isEmpty()) && !hasMore)) {
                        mLoadingView.showEmpty(getString(R.string.pai_topic_empty));
                        return;
                    }
                }
                if (data != null) {
                    adapter.addData(data);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                showFailure(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                showFailure(code);
            }

            @Override
            public void onAfter() {
                // Clears the flag that gates the scroll listener and stops the swipe spinner.
                loading = false;
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    private void showFailure(int code) {
        // On page 1 there are no items to keep, so the whole screen shows the failure with its
        // code. On later pages the loaded items stay and only the footer changes, to state 1106.
        if (page == 1) {
            mLoadingView.showFailed(code);
        } else {
            adapter.setFooterState(1106);
        }
    }
}
