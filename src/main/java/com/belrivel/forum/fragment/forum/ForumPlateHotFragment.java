/*
 * Shows one forum board's feed tab as a paged list. initData reads the board id, entry type and
 * tab id from the arguments and builds the adapter; lazyLoad shows the loading view and requests
 * the current page, and later pages come through the list's load listener. Every request goes
 * through loadData, which asks ForumApi for a feed page, hands the result to the list, then posts
 * a ModuleItemList on the application bus. Bus events scroll the list to the top, reload a
 * matching tab from page 1, or switch the entry type. The fragment is registered from initData or
 * onResume until the next onPause, onStop or onDestroy, and it detaches shown ad containers on
 * destroy and before a tab reload.
 */
package com.belrivel.forum.fragment.forum;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.ForumPlateScrollTopEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.forum.publish.ErrorInfo2;
import app.forum.publish.IndexHolder;
import app.forum.publish.ModuleItemList;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.AdLoader;
import app.network.ApiClient;
import retrofit2.Call;

public class ForumPlateHotFragment extends BaseLazyFragment {
    @BindView(R.id.rv_content)
    public QfPullRefreshRecycleView rv_content;
    /**
     * Board id read from the "fid" argument and sent with every feed request.
     */
    private String forumId;
    private ForumPlateDelegateAdapter adapter;
    /**
     * Feed API created once per fragment instance from the shared client.
     */
    private ForumApi plateApi = ApiClient.getInstance().create(ForumApi.class);
    private int typeId = -1; // 入口类型 默认-1
    private int tabId = -1; // Tab id

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_reply;
    }

    private void loadData() {
        // Requests the page that rv_content currently tracks, with sort type fixed at 0 and no
        // filter id; callers that want page 1 again call resetPage before this.
        plateApi.getForumFeed(rv_content.getmPage(), typeId, forumId, tabId, 0, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable exception, int httpCode) {
                // A network failure only reports the HTTP code to the list; unlike the other two
                // result paths it posts no ModuleItemList.
                rv_content.onLoadFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                rv_content.onLoadFailed(ret);
                // Both a success and a non-success code post a new ModuleItemList, so bus
                // listeners hear that this load has ended.
                ModuleItemList moduleItemList = new ModuleItemList();
                MyApplication.getBus().post(moduleItemList);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // The loading view is dismissed before the list takes the data.
                mLoadingView.dismissLoadingView();
                rv_content.onLoadSuccess(response);

                ModuleItemList moduleItemList = new ModuleItemList();
                MyApplication.getBus().post(moduleItemList);
            }
        });
    }

    private void initRecycler() {
        // The adapter shares the list's view pool and layout manager; tab index 2 is the same
        // value that onEvent(ForumPlateScrollTopEvent) checks.
        adapter = new ForumPlateDelegateAdapter(mContext, rv_content.getRecycleView().getRecycledViewPool(), rv_content.getmLayoutManager());
        adapter.setTabIndex(2);
        if (rv_content.getRecycleView().getItemAnimator() != null){
            // A zero change duration makes updated rows redraw at once instead of cross-fading.
            rv_content.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Pull-to-refresh is off, so new pages are requested only through the load listener.
        rv_content.setLoadingView(mLoadingView).setEnableRefresh(false).setAdapter(adapter).setLoadingView(mLoadingView).setOnLoadListener(page -> onRefresh(page));
    }

    private void onRefresh(int page) {
        // The page argument is unused; loadData reads the page from rv_content.
        loadData();
    }

    /**
     *  懒加载
     */
    @Override
    public void lazyLoad() {
        mLoadingView.showLoading(false);
        loadData();
    }

    public void releaseAdViews(ForumPlateDelegateAdapter adapter) {
        // Returns at once when no adapter has been built yet, e.g. destroy before initData ran.
        if (adapter==null||adapter.getAdapters()==null) return;
        for (int i = 0; i < adapter.getAdapters().size(); i++) {
            if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter){
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                if (infoFlowGdtAdapter!=null&&infoFlowGdtAdapter.getAdEntity() !=null&&infoFlowGdtAdapter.getAdEntity().getViewGroup() !=null){
                    ViewGroup viewGroup = infoFlowGdtAdapter.getAdEntity().getViewGroup();
                    if (viewGroup!=null){
                        // Only a container that is still showing is removed, and its reference is
                        // cleared so a later call skips this adapter.
                        if (AdLoader.isAdShowing(viewGroup)){
                            AdLoader.removeContainer(viewGroup);
                            infoFlowGdtAdapter.getAdEntity().setViewGroup(null);
                        }
                    }
                }

            }

        }
    }

    public void setRefreshing(boolean refreshing) {
        // rv_content is null before binding and after unbind, so the call is dropped then.
        if (rv_content == null) return;
        rv_content.scrollToTop(refreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads are detached after the base destroy, then the bus listener is dropped.
        releaseAdViews(adapter);
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ForumPlateScrollTopEvent event) {
        // Only events for tab 2, the index given to the adapter, scroll this list.
        if (event.getCurrentTab() == 2){
            setRefreshing(event.isNeedReflesh());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop both unregister; onResume registers again.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids a second register when initData has already registered.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MyApplication.getBus().unregister(this);

    }

    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Expects arguments to be set; a missing "typeid" or "tabid" falls back to -1.
        Bundle bundle =  getArguments();
        forumId = bundle.getString("fid");
        typeId = bundle.getInt("typeid", -1);
        tabId = bundle.getInt("tabid", -1);
        initRecycler();
    }

    public void onEvent(IndexHolder indexHolder) {
        // Ignores reloads meant for another tab; a matching one drops shown ads, rewinds to page 1
        // and loads it.
        if (indexHolder.getIndex() != tabId) {
            return;
        }
        releaseAdViews(adapter);
        rv_content.resetPage();
        loadData();
    }


    public void onEvent(ErrorInfo2 errorInfo2) {
        // Reacts to every ErrorInfo2 with no tab check; its code becomes the new entry type.
        rv_content.resetPage();
        typeId = errorInfo2.getCode();
        // Runs initData again, which rebuilds the adapter and re-reads the arguments, so the
        // arguments keep the typeId just taken from the event; then loads the first page.
        getArguments().putInt("typeid", typeId);
        initData();
        loadData();
    }
}
