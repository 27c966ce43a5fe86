/*
 * Shows the stored drafts in a pull-to-refresh list, loading them lazily the first time the
 * fragment is displayed and again each later time it becomes visible. loadDrafts reads drafts from
 * DraftDao with argument 0, wraps each one in a delegate entity and builds a new adapter.
 * onLazyLoad syncs before the first read. onReVisible resets the list before reloading, while
 * refreshDrafts reloads without a reset. Two flags carry state between these calls: isStarted and
 * spacingDecorationAdded.
 */
package com.belrivel.forum.activity.My.fragment;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.adapter.NewDraftListAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.draft.NewDraftDelegateEntity;
import com.belrivel.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.draft.DraftDao;
import app.util2.ScreenUtils2;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

public class WaitForPublishDraftFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    private NewDraftListAdapter adapter;
    private List<NewDraftEntity> drafts;
    private List<NewDraftDelegateEntity> delegates;
    /**
     * RecyclerView decorations stack up, so without this flag every reload would add another 14dp
     * bottom gap.
     */
    private boolean spacingDecorationAdded = false;
    public boolean isStarted = false; // 针对非第一次可见的时候

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void initViews() {
    }

    /**
     * Each call replaces drafts, delegates and the adapter instead of updating the old adapter. An
     * empty result shows the empty view; otherwise the loading view is dismissed.
     */
    private void loadDrafts() {
        drafts = DraftDao.getDrafts(0);
        if (drafts.size() == 0) {
            mLoadingView.showEmpty(false, "取消发送或发送失败的内容可以被存为草稿");
        } else {
            mLoadingView.dismissLoadingView();
        }
        delegates = new ArrayList<>();
        for (NewDraftEntity draft : drafts) {
            NewDraftDelegateEntity entity = new NewDraftDelegateEntity(draft);
            delegates.add(entity);
        }
        // Casts the host to MyDraftActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        adapter = new NewDraftListAdapter(((MyDraftActivity) getActivity()), delegates);

        // The 14dp bottom spacing decoration is added only once, on the first load.
        if (!spacingDecorationAdded) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(ScreenUtils2.dp2px(getActivity(), 14.0F), true));
            spacingDecorationAdded = true;
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setmPageSize(999);
    }

    @Override
    public void onLazyLoad() {
        // The sync runs before the loading view is shown and the drafts are read, so the first
        // read comes after it.
        DraftDao.syncDrafts(0);
        mLoadingView.showLoading(false);
        loadDrafts();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // isStarted becomes true only after the fragment has been visible once, and it gates the
        // reload in onReVisible.
        isStarted = true;
    }

    @Override
    public void onReVisible() {
        if (isStarted) {
            // Clears the list's current data before loadDrafts rebuilds the adapter.
            pullRecyclerView.resetData();
            loadDrafts();
        }
    }

    /**
     * Unlike onReVisible, this reloads without calling resetData first.
     */
    public void refreshDrafts() {
        loadDrafts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }
}
