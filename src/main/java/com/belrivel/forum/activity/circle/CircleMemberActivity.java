/*
 * Shows a paged list of members for one activity, fetched from TribeApi and rendered through a
 * module-based delegate adapter. init binds the views and wires the pull-refresh list to the
 * loading view, a refresh callback and the adapter. It then reads the activity id from the intent
 * and fires the first request. Every load goes through getData, which asks the list widget for its
 * current page and hands the response or error code back to it. naveToActivity builds the intent
 * that supplies the id init expects.
 */
package com.belrivel.forum.activity.circle;

import android.content.Context;
import android.content.Intent;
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
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * 成员页
 */
public class CircleMemberActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;


    /**
     * Read once in init from the "activityId" extra. It is -1 when the extra is absent, and that
     * value is then sent as "-1".
     */
    public int activityId;

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        // The page number comes from the list widget, so the widget's own page state decides which
        // page is requested.
        ApiClient.getInstance().create(TribeApi.class).getActivityUserList(activityId + "", recyclerView.getmPage()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                // Network failures and non-success responses both go to onLoadFailed with the
                // error code, leaving the widget to show the error state.
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                // The full-screen loading view is dismissed only on success, and the widget
                // receives the whole response.
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(moduleDataEntityBaseEntity);
            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();
        // A change duration of 0 makes item updates apply at once instead of animating. The null
        // check covers lists that have no item animator.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView
                .setLoadingView(mLoadingView)
                .setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
                    @Override
                    public void refrishOrLoadMore(int i) {
                        // The refresh argument is ignored because getData reads the page from the
                        // widget itself.
                        getData();
                    }
                })
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity moduleItemEntity) {

                    }
                });
        mLoadingView.showLoading(true);
        // activityId must be set before getData runs, because the request is built from it.
        activityId = getIntent().getIntExtra("activityId", -1);
        getData();

    }


    public static void naveToActivity(Context context, int activityId) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

}
