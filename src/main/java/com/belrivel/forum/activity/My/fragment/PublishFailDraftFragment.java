/*
 * Shows one list of unsent drafts, built from drafts the server reports as failed followed by
 * drafts stored on the device. lazyLoad sets up the list and its adapter, registers with the app
 * event bus and makes the first call to loadDrafts. loadDrafts rebuilds the shared drafts list
 * when a request succeeds. The onInvisible and onVisible pair reloads the list when the page is
 * shown again, and onDestroy undoes the bus registration.
 */
package com.belrivel.forum.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.adapter.NewDraftListAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.draft.NewDraftDelegateEntity;
import com.belrivel.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.draft.DraftDao;
import app.network.ApiClient;
import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishFailDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    // Set when the page is hidden so the list is reloaded once it becomes visible again
    public boolean needReload = false;
    public NewDraftListAdapter adapter;

    @Override
    public void init() {

    }

    /**
     * The list is cleared only inside onSuc, so a failed request leaves the previous items
     * untouched and shows the failed view instead.
     */
    private void loadDrafts() {
        ApiClient.getInstance().createApi(ForumApi.class).getFailedDrafts(1).enqueue(new ApiCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> entity) {
                drafts.clear();
                // A null or empty server list is skipped and only local drafts are added; the
                // empty view appears only when both sources return nothing.
                if (entity.getData().list != null && entity.getData().list.size() > 0) {
                    for (PublishFailDraftEntity draftEntity : entity.getData().list) {
                        drafts.add(new NewDraftDelegateEntity(draftEntity));
                    }
                }

                // Local drafts are appended after the server ones, so two server drafts and one
                // local draft give three rows in that order.
                List<NewDraftEntity> localDrafts = DraftDao.queryDrafts(3);
                for (NewDraftEntity ld : localDrafts) {
                    drafts.add(new NewDraftDelegateEntity(ld));
                }


                loadingView.dismissLoadingView();
                if (drafts.size() == 0) {
                    loadingView.showEmpty(false, "取消发送或发送失败的内容可以被存为草稿");
                }
                pullRecyclerView.setData(drafts);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int code) {
                // Network errors and non-success replies both show the failed view; clicking it
                // calls loadDrafts again through the listener set in lazyLoad.
                loadingView.showFailed(false, code);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> bean, int code) {
                loadingView.showFailed(false, code);
            }
        });
    }

    public List<NewDraftDelegateEntity> drafts = new ArrayList<>();

    @Override
    public void lazyLoad() {
        // Pairs with the unregister call in onDestroy; from here on FileEntity events reach
        // onEvent.
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(ScreenUtils2.dp2px(getActivity(), 14), true));

        // The adapter gets the same drafts list that loadDrafts refills and passes to setData.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), drafts);
        // With pull-to-refresh off, the list reloads only when the page becomes visible again or
        // when the failed view is clicked.
        pullRecyclerView.setRefreshEnabled(false);
        pullRecyclerView.setAdapter(adapter);

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrafts();
            }
        });

        loadingView.showLoading(false);
        loadDrafts();
    }

    /**
     * A FileEntity event only redraws the current rows and does not fetch drafts again.
     */
    public void onEvent(FileEntity entity) {
        pullRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // needReload is never set back to false, so after the first hide every return to visible
        // reloads.
        needReload = true;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (needReload) {
            // The list is reset before the new load fills it.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
