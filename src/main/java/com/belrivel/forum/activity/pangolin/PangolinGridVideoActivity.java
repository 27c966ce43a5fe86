/*
 * Shows a grid of videos built by the video card provider below a toolbar with a close control,
 * with a loading view until the first list result arrives. init binds views, configures the
 * toolbar, shows the loading view, creates the fragment with a listener and places it in the
 * frame. The listener turns list results and errors into the loading view's state; its other
 * callbacks are empty apart from logging in onDataReceived. onDestroy asks the provider, under the
 * tag used at creation, to destroy what it made for this screen.
 */
package com.belrivel.forum.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import app.util2.Logger;
import app.video.provider.VideoCardListener;
import app.video.provider.VideoCardProviderHolder;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {

    @BindView(R.id.title_grid_video)
    public TextView titleTv;

    @BindView(R.id.tool_bar_grid_video)
    public Toolbar toolbar;

    @BindView(R.id.finish_grid_video)
    public RelativeLayout rl_finish;

    /**
     * Passed to createGridFragment and again to setVideoMethod in onDestroy, so both calls name
     * the same screen.
     */
    private String activityTag = "PangolinGridVideoActivity";


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        // Needs the content set just before, since the bound views are found in the window.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //加载动画
        mLoadingView.showLoading(false);

        //创建fragment
        Fragment fragment = VideoCardProviderHolder.getProvider().createGridFragment(activityTag, new VideoCardListener() {
            @Override
            public void onListLoaded(List<Map<String, Object>> list) {
                //加载提示变化
                if (mLoadingView!=null&&mLoadingView.isLoading()) {
                    // This is only reached while the loading view is still showing, so later list
                    // results leave it alone. A null or empty list, for example a first result of
                    // zero items, shows the empty state. A list with at least one item dismisses
                    // the loading view.
                    if (list != null && list.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onItemClick(Map<String, Object> data) {

            }

            @Override
            public void onItemShow(Map<String, Object> data) {

            }

            @Override
            public void onLike(Map<String, Object> data) {

            }

            @Override
            public void onCollect(Map<String, Object> data) {

            }

            @Override
            public void onShare(Map<String, Object> data) {

            }

            @Override
            public void onDetail(@Nullable Map<String, Object> data) {

            }

            @Override
            public void onPlay(Map<String, Object> data) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onDataReceived(Map<String, Object> data) {
                Logger.log("===", data.toString());
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable Map<String, Object> data) {
                // Unlike onListLoaded, this does not check whether loading is still showing.
                // showFailed is therefore called for every error with its code, even after the
                // grid has appeared.
                mLoadingView.showFailed(false, errorCode);
            }

            @Override
            public void onFollow(boolean isSelect, Map<String, Object> data) {

            }

            @Override
            public void onLoadingChanged(boolean pullToRefresh) {

            }

            @Override
            public void onItemChanged(int index, Map<String, Object> data) {

            }

            @Override
            public void onPageChanged(int index) {

            }

            @Override
            public void onPageStart() {

            }

            @Override
            public void onComment(Map<String, Object> data) {

            }

            @Override
            public void onPause(Map<String, Object> data) {

            }

            @Override
            public void onResume(Map<String, Object> data) {

            }

            @Override
            public void onSelected(boolean isVisible, Map<String, Object> data) {

            }

            @Override
            public void onDownload(Map<String, Object> data) {

            }
        });
        // replace clears any fragment already in grid_frame. commitAllowingStateLoss commits even
        // after state was saved, at the cost of losing the change if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and passes the same activityTag that
        // createGridFragment received, together with the destroy method type.
        VideoCardProviderHolder.getProvider().setVideoMethod(VideoMethodType.MethodType_Destroy, activityTag, false);
    }


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
