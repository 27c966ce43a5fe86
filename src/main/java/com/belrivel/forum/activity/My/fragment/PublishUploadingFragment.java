/*
 * The fragment lists the drafts whose state is DraftDao.STATE_PUBLISHING. Each time it becomes
 * visible, it queries DraftDao again, wraps every draft in a delegate entity and sets a new
 * adapter. The loading view shows an empty message when nothing is publishing.
 */
package com.belrivel.forum.activity.My.fragment;

import butterknife.BindView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.My.adapter.NewDraftListAdapter;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import app.draft.DraftDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts whose publishing is still running (DraftDao.STATE_PUBLISHING), reloaded each time the
 * page is shown.
 */
public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void onVisible() {
        // This runs on every visibility, so the list always reflects DraftDao at that moment
        // rather than a kept copy.
        loadDrafts();
    }

    private void loadDrafts() {
        List<NewDraftDelegateEntity> delegates = new ArrayList<>();
        for (NewDraftEntity draft : DraftDao.getDrafts(DraftDao.STATE_PUBLISHING)) {
            delegates.add(new NewDraftDelegateEntity(draft));
        }
        if (delegates.isEmpty()) {
            mLoadingView.showEmpty("没有正在发送的内容");
        } else {
            mLoadingView.dismissLoadingView();
        }
        // A fresh adapter replaces the old one each time. The cast requires the host activity to
        // be MyDraftActivity and throws ClassCastException otherwise.
        pullRecyclerView.setAdapter(new NewDraftListAdapter((MyDraftActivity) getActivity(), delegates));
        pullRecyclerView.setmPageSize(999);
    }
}
