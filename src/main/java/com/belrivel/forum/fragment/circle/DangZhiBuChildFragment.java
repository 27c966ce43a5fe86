/*
 * Loads a paged list of modules for one tab of a tribe into a pull-refresh recycler view, fetching
 * data only once the fragment is first shown. initViews reads the ids from the arguments that
 * newInstance stored. After that, the first lazy load, each load-more and refresh() all go through
 * loadData. loadData sends the recycler view's current page and the cursors field, and success
 * replaces cursors with the server's value for the next request.
 */
package com.belrivel.forum.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.api2.TribeApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    /**
     * Both ids are -1 until initViews reads them from the arguments.
     */
    public int tabId = -1;
    public int tribeId = -1;
    // Paging cursor returned by the server, reset to "0" on refresh
    public String cursors = "0";

    /**
     * The ids and the page number are sent as strings. The response goes to the recycler view,
     * which shows success or the error type.
     */
    private void loadData() {
        ApiClient.getInstance().create(TribeApi.class).getTribeIndex(tribeId, tabId + "", recyclerView.getmPage() + "", cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                recyclerView.onLoadFailed(errorType);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(data);
                // A response with null data keeps the old cursor, so the next request repeats it.
                if (data.getData() != null) {
                    cursors = data.getData().getCursors();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> datas, int ret_code) {
                // A reply with a non-success ret code is shown as a load failure with that code.
                recyclerView.onLoadFailed(ret_code);
            }

            @Override
            public void onAfter() {
            }
        });

    }

    /**
     * The page argument is not used, because loadData reads the page from recyclerView.getmPage()
     * itself.
     */
    private void loadMore(int mPage) {
        loadData();
    }

    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment content = new DangZhiBuChildFragment();
        Bundle args = new Bundle();
        // The keys "tabid" and "tribe_id" must match the ones initViews reads.
        args.putInt("tabid", tabId);
        args.putInt("tribe_id", tribeId);
        content.setArguments(args);
        return content;
    }

    @Override
    public void onLazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }


    /**
     * The cursor is reset to "0" before loading, so the request does not carry the last page's
     * cursor.
     */
    public void refresh() {
        recyclerView.prepareRefresh();
        cursors = "0";
        loadData();
    }

    @Override
    public void initViews() {
        // The cast unboxes the stored Integer, so arguments that do not come from newInstance
        // would fail here.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of 0 turns off the change animation when items are updated.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Pull-to-refresh is turned off, so only refresh() reloads the list, and scrolling to the
        // end calls loadMore. The adapter adds no extra single items.
        recyclerView.setLoadingView(loadingView).setEmptyText(context.getString(R.string.loading_empty)).setPullRefreshEnable(false)
                .setOnLoadListener(recyclePage -> loadMore(recyclePage))
                .setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> items, ModuleItemEntity itemEntity) {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }
}
