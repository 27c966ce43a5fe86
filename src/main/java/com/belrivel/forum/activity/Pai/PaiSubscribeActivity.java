/*
 * Shows the topics the user follows as tabs over a pager. init binds the views, decides how back
 * should behave, sets up the title and close button, then loads the tab list with
 * SideApi.getMyFollowedTopics. A successful load builds a page adapter from the returned tabs. A
 * failure shows an error view, and tapping it runs the load again. When the screen was opened by
 * an ACTION_VIEW intent as the root of its task, back leads to the main screen instead of just
 * closing.
 */
package com.belrivel.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.PaiSubscribePageAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

public class PaiSubscribeActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    public ImageView iv_finish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    private int currentPage = 0;
    /**
     * Set only for ACTION_VIEW launches where this activity is the task root, since finishing it
     * then would leave the task without a screen of the app.
     */
    private boolean goToMainOnBack = false;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.subscribe_tabLayout)
    public TabLayout subscribe_tabLayout;
    private PaiSubscribePageAdapter pageAdapter;
    /**
     * Kept so onDestroy can undo the bindings.
     */
    private Unbinder unbinder;

    public boolean loaded = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_subscribe);
        unbinder = ButterKnife.bind(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        setSlideBack();

        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                goToMainOnBack = true;
            } else {
                goToMainOnBack = false;
            }
        }
        initView();
        loadData();
    }

    @Override
    public void onBackPressed() {
        if (goToMainOnBack) {
            this.finishAndGoToMain();
        } else {
            finish();
        }
    }

    private void initView() {
        setUniversalTitle(tvTitle);
        // The close icon goes through onBackPressed, so it follows the same main-screen rule as
        // the back key.
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadData() {
        // The loading view shown here is dismissed by onFail, onOtherRet and onSuc; onAfter does
        // nothing.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().createService(SideApi.class).getMyFollowedTopics(0, 0).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int err_code) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showError(err_code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showRetryLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                mLoadingView.dismissLoadingView();
                mLoadingView.showError(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showRetryLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // A null viewpager means the views are no longer bound, as after onDestroy's
                // unbind, so the response is dropped without touching any view.
                if (viewpager == null) {
                    return;
                }
                mLoadingView.dismissLoadingView();
                // Tabs are built only when ext exists and holds at least one tab; otherwise the
                // empty view is shown.
                if (entity.getData().getExt() != null && entity.getData().getExt().getTabs().size()>0) {
                    int size = entity.getData().getExt().getTabs().size();
                    // Keeps every page alive off screen: with 4 tabs, up to 4 pages on each side
                    // stay loaded, so switching tabs does not rebuild a page.
                    viewpager.setOffscreenPageLimit(size);
                    pageAdapter = new PaiSubscribePageAdapter(getSupportFragmentManager(), entity.getData().getExt().getTabs());
                    viewpager.setAdapter(pageAdapter);
                    // The tab titles come from the page adapter set on the pager just above.
                    subscribe_tabLayout.setupWithViewPager(viewpager);
                } else {
                    mLoadingView.showEmpty("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding runs after the superclass's onDestroy; a response that arrives later must rely
        // on the null check in onSuc.
        unbinder.unbind();
    }
}
