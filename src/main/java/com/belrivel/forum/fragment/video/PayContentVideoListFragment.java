/*
 * Shows the videos of one video tag in a list that loads itself page by page. newInstance puts the
 * tag in the arguments, and onCreateView builds the list and its adapter in code. initData reads
 * the tag back and asks for the first page, and reaching the bottom of the list asks for the next.
 * loading, hasMore and cursor carry the paging state between requests, and the adapter's footer
 * state follows each step.
 */
package com.belrivel.forum.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.VideoListDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.VideoApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * One tag's page of the paid videos: the videos of the tag, a page at a time by cursor, the next
 * page asked for when the list reaches its end.
 */
public class PayContentVideoListFragment extends BaseFragment {

    private static final String KEY_TAG = "tag";

    private ModuleDataEntity.DataEntity.ExtEntity.VideoTag tag;
    private VideoListDelegateAdapter adapter;
    /**
     * Cursor for the next request: "0" for the first page, then the value the last page returned;
     * a page returning "20" makes the next request send "20".
     */
    private String cursor = "0";
    /**
     * Set while a request is out, so the repeated onScrolled calls at the bottom start only one
     * request.
     */
    private boolean loading;
    private boolean hasMore = true;

    public static PayContentVideoListFragment newInstance(ModuleDataEntity.DataEntity.ExtEntity.VideoTag tag) {
        PayContentVideoListFragment fragment = new PayContentVideoListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListDelegateAdapter(inflater.getContext(), recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down, that is,
                // once its end is on screen; the guards in loadVideos keep this from stacking
                // requests.
                if (!view.canScrollVertically(1)) {
                    loadVideos();
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            tag = (ModuleDataEntity.DataEntity.ExtEntity.VideoTag) getArguments().getSerializable(KEY_TAG);
        }
        // loadVideos needs adapter, which exists only after onCreateView; with no tag in the
        // arguments, it returns without loading.
        loadVideos();
    }

    private void loadVideos() {
        if (loading || !hasMore || tag == null) {
            return;
        }
        loading = true;
        // Footer state 1103 is set before each request; the outcomes below set 1104 while more
        // pages remain, 1105 once none do, and 1106 on a failure.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(VideoApi.class).getVideoListByTag(tag.getId(), cursor).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                ModuleDataEntity.DataEntity data = response.getData();
                // An empty or missing feed ends paging, even if the response carried a cursor.
                if (data == null || data.getFeed() == null || data.getFeed().isEmpty()) {
                    hasMore = false;
                    adapter.setFooterState(1105);
                    return;
                }
                adapter.addData(data);
                adapter.notifyDataSetChanged();
                // A null cursor means no next page. The old cursor is then kept, but it is never
                // sent, because hasMore now stops loadVideos.
                hasMore = data.getCursors() != null;
                cursor = hasMore ? data.getCursors() : cursor;
                adapter.setFooterState(hasMore ? 1104 : 1105);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                // A failure leaves hasMore and cursor as they were, so once onAfter has cleared
                // loading, the next scroll to the end asks for the same page again.
                adapter.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }
}
