/*
 * Lists the latest topics in a pull-to-refresh list, titled with "最新" plus the topic name from the
 * remote config. init builds the views, shows the loading view, registers on the app event bus and
 * requests the list's current page. Later refresh or load-more requests come back through
 * refrishOrLoadMore and reuse the same request method. Success hides the loading view and hands
 * the response to the list; both failure paths hand over the error code instead. Follow-state
 * events from the bus update a single row in the adapter, and the activity unregisters from the
 * bus in onDestroy.
 */
package com.belrivel.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiNewTopicFollowEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

public class PaiNewTopicActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.pai_newtopic_imb_back)
    public RelativeLayout pai_newtopic_imb_back;

    @BindView(R.id.pai_newtopic_toolbar)
    public Toolbar toolbar;
    private PaiTopicDelegateAdapter topicAdapter;
    public final static int TRYAGAIN = 1;


    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        initContent();
    }

    /**
     * Binding must come before setupViews, which uses the bound fields, and bus registration
     * before any event can reach onEvent.
     */
    private void initContent() {
        setContentView(R.layout.fragment_pai_newtopic);
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
        //开始载入loading
        mLoadingView.showLoading(true);
        MyApplication.getBus().register(this);
        loadTopics(recyclerView.getmPage());
    }

    private void setupViews() {
        String topicName = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        tvTitle.setText("最新" + topicName);
        toolbar.setContentInsetsAbsolute(0, 0);
        pai_newtopic_imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A zero change duration makes changed rows redraw immediately instead of cross-fading;
        // the null check covers a list with no item animator.
        if (this.recyclerView.getRecycleView().getItemAnimator() != null) {
            this.recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        QfPullRefreshRecycleView qfPullRefreshRecycleView = this.recyclerView;
        // The adapter shares the inner RecyclerView's view pool and the list's layout manager.
        PaiTopicDelegateAdapter paiTopicDelegateAdapter = new PaiTopicDelegateAdapter(mContext, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), 1);
        topicAdapter = paiTopicDelegateAdapter;
        qfPullRefreshRecycleView.setAdapter(paiTopicDelegateAdapter);
        this.recyclerView.setRefreshListener(this);
        // Handing over the loading view lets the list control it when results or failures arrive.
        this.recyclerView.setLoadingView(this.mLoadingView);
        setUniversalTitle(tvTitle);
    }

    //下载最新话题列表
    private void loadTopics(int pageSize) {
        ApiClient.getInstance().create(SideApi.class).getLatestTopics(pageSize).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {


            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // Both failure callbacks delegate to the list with the error code, and only
                // success dismisses the loading view here.
                recyclerView.handleFailure(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                recyclerView.handleFailure(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                mLoadingView.dismissLoadingView();
                recyclerView.handleSuccess(baseEntity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void refrishOrLoadMore(int pageSize) {
        loadTopics(pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called by the app bus for each PaiNewTopicFollowEvent and applies the event's follow value
     * to the row at the event's position.
     */
    public void onEvent(PaiNewTopicFollowEvent paiNewTopicFollowEvent) {
        if (null != paiNewTopicFollowEvent) {
            topicAdapter.setFollowState(paiNewTopicFollowEvent.getPosition(), paiNewTopicFollowEvent.getFollow());
        }
    }
}
