/*
 * Shows a paged list of activities, filtered by tribe, category and a "me" flag taken from the
 * launching intent's data URI, and sets the title bar from the same URI. init prepares the
 * pull-refresh list with a loading view, empty-state text, a refresh callback and a delegate
 * adapter. It then fills the filter fields and starts the first request. Every load goes through
 * getData, which sends the filters plus the widget's current page to TribeApi and passes the
 * result or error code back to the widget.
 */
package com.belrivel.forum.activity.circle;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.api2.TribeApi;
import app.net.callback.ApiCallback;
import app.util2.StringUtils2;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class PartyActivity extends BaseActivity {

    @BindView(R.id.top_view)
    public TitleBar topView;
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;

    /**
     * The three filter fields are never null once init has run, because missing query parameters
     * become empty strings.
     */
    public String cateId;
    public String tribeId;
    public String mineFilter;
    public String title;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView
                .setLoadingView(mLoadingView)
                .setEmptyText("暂无内容", true)
                .setRefreshListener(i -> this.reload(i))
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {

                    }
                });
        // Colours the inner list behind its items with the color_f7f7f7 resource.
        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        Uri uri = getIntent().getData();
        if (uri != null) {
            // For example, a URI with ?tribe_id=5&title=Events sets tribeId to "5" and the title
            // to Events. It leaves cateId and mineFilter null until the lines below turn them into
            // "".
            cateId = uri.getQueryParameter("cate_id");
            tribeId = uri.getQueryParameter("tribe_id");
            mineFilter = uri.getQueryParameter("me");
            title = uri.getQueryParameter("title");
            cateId = cateId == null ? "" : cateId;
            tribeId = tribeId == null ? "" : tribeId;
            mineFilter = mineFilter == null ? "" : mineFilter;
            // A missing or empty title falls back to the same default title used when there is no
            // URI.
            if (StringUtils2.isEmpty(title)) {
                topView.setCenterTitle("精彩活动");
            } else {
                topView.setCenterTitle(title);
            }
        } else {
            // Without a data URI, all filters are empty and the default title is shown.
            cateId = "";
            tribeId = "";
            mineFilter = "";
            topView.setCenterTitle("精彩活动");
        }

        // The loading view is shown before the first request and is hidden only in onSuc.
        mLoadingView.showLoading(true);
        getData();

    }

    private void reload(int index) {
        getData();
    }

    private void getData() {
        // The page number is converted to a string and sent along with the three filters.
        ApiClient.getInstance().create(TribeApi.class).getHomeActivities(tribeId, cateId, mineFilter, recyclerView.getmPage() + "").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                // Transport failures and non-success responses both go to onLoadFailed with the
                // error code.
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(moduleDataEntityBaseEntity);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
