package com.belrivel.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityPaimytopicBinding;
import com.belrivel.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The topics a user follows (UrlRouter host paimytopic, extra uid), page by page: pull to
 * refresh, the next page when the list is scrolled to its end.
 */
public class PaiMyTopicActivity extends BaseActivity {

    private ActivityPaimytopicBinding binding;
    private PaiTopicDelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private int uid;
    private int page = 1;
    private boolean loading;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPaimytopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        uid = getIntent().getIntExtra("uid", 0);
        binding.tvName.setText("我的" + ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name());
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PaiTopicDelegateAdapter(this, binding.recyclerView.getRecycledViewPool(), layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.canLoadMore()
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    loadTopics(page + 1);
                }
            }
        });
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopics(1);
            }
        });
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        loadTopics(1);
    }

    private void loadTopics(final int nextPage) {
        loading = true;
        ApiClient.getInstance().create(SideApi.class).getMyFollowedTopics(nextPage, uid).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                page = nextPage;
                if (nextPage == 1) {
                    adapter.cleanData();
                }
                ModuleDataEntity.DataEntity data = response.getData();
                adapter.addData(data);
                boolean empty = data == null || data.getFeed() == null || data.getFeed().isEmpty();
                adapter.setFooterState(empty ? BaseQfDelegateAdapter.FOOTER_NO_MORE : BaseQfDelegateAdapter.FOOTER_LOAD_MORE);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_ERROR);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_ERROR);
            }

            @Override
            public void onAfter() {
                loading = false;
                binding.swiperefreshlayout.setRefreshing(false);
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
