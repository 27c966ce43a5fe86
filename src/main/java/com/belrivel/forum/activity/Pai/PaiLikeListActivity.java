/*
 * Shows a paged list of users who liked a post, with the post id taken from the intent's "side_id"
 * string extra. The pull-refresh list keeps the page number. Each refresh or load-more calls
 * getData, which asks SideApi.getLikeUserList for that page. getData then hands the response, or
 * the failure code, back to the list.
 */
package com.belrivel.forum.activity.Pai;

import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The users who liked a post of the pai (extra "side_id"), page by page.
 */
public class PaiLikeListActivity extends BaseActivity {

    private QfPullRefreshRecycleView recyclerView;
    private String sideId;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_like_list);
        setSlideBack();
        ((TitleBar) findViewById(R.id.title_bar)).setCenterTitle("点赞的人");
        recyclerView = findViewById(R.id.recyclerView);
        // Null when the extra is absent; it is passed to the request unchanged.
        sideId = getIntent().getStringExtra("side_id");
        recyclerView
                .setLoadingView(mLoadingView)
                .setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
                    @Override
                    public void refrishOrLoadMore(int i) {
                        // The int argument is not used: getData reads the page from
                        // recyclerView.getmPage() instead, so which page loads depends on the
                        // list's own page state.
                        getData();
                    }
                })
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    // Adds no adapters for any module item here.
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {
                    }
                });
        // The loading view is shown before the first request, and onSuc dismisses it once data
        // arrives.
        mLoadingView.showLoading(true);
        getData();
    }

    private void getData() {
        ApiClient.getInstance().create(SideApi.class).getLikeUserList(recyclerView.getmPage(), sideId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Only success dismisses the loading view here; both failure paths leave it to the
                // list's onLoadFailed.
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(entity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                recyclerView.onLoadFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
