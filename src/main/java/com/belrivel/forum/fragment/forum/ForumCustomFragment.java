/*
 * Shows the forum index as a list of modules under a titled bar. It loads page 1 when the view is
 * set up and again on a pull, and it loads later pages when the list is scrolled to its end.
 * initViews wires the views and listeners and starts the first load. loadData is the only path to
 * the network, and page, loading, hasMore and requestSeq are the state shared between the
 * listeners and its callbacks. Each request takes a new sequence number, so only the latest
 * request's answer touches the list, the loading view or the flags.
 */
package com.belrivel.forum.fragment.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.databinding.FragmentForumCustomBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The forum's own page (the community opened outside the main tabs): a title bar with the page's
 * name and the modules of the forum index, reloaded on a pull and paged at the end of the list.
 * Arguments: top_tab_name, pagettitle (wins over the tab name when set) and fromActivity (shows
 * the back button).
 */
public class ForumCustomFragment extends BaseHomeFragment {

    private FragmentForumCustomBinding binding;
    private BaseQfDelegateAdapter adapter;
    /**
     * Next page to ask for. A pull sets it back to 1, and it is raised only after a page that had
     * feed items.
     */
    private int page = 1;
    /**
     * Set while a request is out and cleared in the latest request's onAfter; it keeps the scroll
     * listener from starting a second page load.
     */
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Raised by every loadData call. Callbacks compare their own copy with it and drop the answers
     * of requests that were overtaken, e.g. a page 3 load still out when the user pulls to
     * refresh.
     */
    private int requestSeq;

    public static ForumCustomFragment newInstance(Bundle args) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void initViews() {
        binding = FragmentForumCustomBinding.bind(viewRoot);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString("pagettitle");
        binding.mainTabBar.setTitle(TextUtils.isEmpty(title) ? args.getString("top_tab_name") : title);
        View back = binding.mainTabBar.getBackView();
        // The tab bar may have no back view, in which case neither visibility nor click is set.
        if (back != null) {
            back.setVisibility(args.getBoolean("fromActivity") ? View.VISIBLE : View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // addExtraSingleData is left empty, so no extra adapters are added for a module item
        // beyond what the base adapter builds.
        adapter = new BaseQfDelegateAdapter(context, binding.recyclerView.getRecycledViewPool(), layoutManager) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before loading makes the answer replace the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads only on a downward scroll that has reached the bottom
                // (canScrollVertically(1) is false), while more pages are expected and no request
                // is out.
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loadData();
                }
            }
        });
        loadingView.showLoading(true);
        loadData();
    }

    /** Page 1 replaces the modules, a later page is added below; an empty page ends the paging. */
    private void loadData() {
        loading = true;
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(ForumApi.class).getForumIndex(0, page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                if (seq != requestSeq) {
                    return;
                }
                loadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity data = entity.getData();
                if (page == 1) {
                    adapter.cleanData();
                }
                // A page counts as having more only if its feed list is non-empty. For example,
                // page 2 answered with an empty feed sets hasMore false and leaves page at 2, and
                // scroll loads stop until a pull; any other data in that page is still added.
                hasMore = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
                if (data != null) {
                    adapter.addData(data);
                }
                if (hasMore) {
                    page++;
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                if (seq != requestSeq) {
                    return;
                }
                // Only a failed first page shows the failed view. A failed later page shows
                // nothing, and because loading is cleared in onAfter, the next scroll to the
                // bottom asks for the same page again.
                if (page == 1) {
                    loadingView.showFailed(code);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                if (page == 1) {
                    loadingView.showFailed(ret);
                }
            }

            @Override
            public void onAfter() {
                // Skipped for stale requests, so an old answer cannot clear loading or stop the
                // refresh spinner while the newest request is still out.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
