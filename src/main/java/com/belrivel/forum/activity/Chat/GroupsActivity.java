/*
 * Shows a paged list of chat groups and a separate search panel over them, both fed from ChatApi
 * calls. The first page loads when the screen opens. Later pages load when the user scrolls down
 * to the last row, and pull-to-refresh starts again from page 1. The fields page, loading and
 * hasMore are shared between the scroll listener, the refresh listener and the response callbacks.
 * A failure on an empty first page fills the screen with a retry view; any other failure goes to
 * the list footer. Search results replace the search panel's list in a single request and are
 * never paged.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.activity.Chat.adapter.GroupsAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityGroupsBinding;
import com.belrivel.forum.entity.chat.GroupsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api2.ChatApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The chat groups one can join (chatgroup/list, paged), with a search over them (chatgroup/search). A
 * row opens JoinGroupConfirmActivity; its join button joins at once.
 */
public class GroupsActivity extends BaseActivity {

    private ActivityGroupsBinding binding;
    private GroupsAdapter adapter;
    private GroupsAdapter searchAdapter;
    /**
     * Next page to request. It starts at 1, pull-to-refresh sets it back to 1, and it only moves
     * forward after a page comes back non-empty.
     */
    private int page = 1;
    /**
     * Set when a page request starts and cleared in onAfter, so the scroll listener cannot start a
     * second page while one is in flight.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page returns no groups, which stops scroll-triggered loading until a
     * refresh loads page 1 again.
     */
    private boolean hasMore = true;

    /** The list's footer asks for the page again (1103) when its retry text is tapped. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1103) {
                loadPage();
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        setBaseBackToolbar(binding.toolbar, "聊天室列表");
        // The adapter gets the handler so its footer can post message 1103 to retry the page load.
        adapter = new GroupsAdapter(this, handler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A page is requested only when scrolling downwards, with no request pending, more
                // pages possible, and the last row in view.
                if (dy > 0 && !loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        // The search list has its own adapter, so searching never disturbs the paged list. It
        // shares the same handler.
        searchAdapter = new GroupsAdapter(this, handler);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecyclerView.setAdapter(searchAdapter);
        binding.rlSearchGroup.setVisibility(View.GONE);
        // Refresh resets page before loading, so the response is treated as page 1 and replaces
        // the list instead of appending to it.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadPage();
        });
        binding.tvSearch.setOnClickListener(v -> search());
        binding.imvSearch.setOnClickListener(v -> search());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        binding.imvClear.setOnClickListener(v -> {
            binding.etSearch.setText("");
            searchAdapter.clear();
            binding.rlSearchGroup.setVisibility(View.GONE);
        });
        // The loading view covers the screen only for this first load; a successful response
        // dismisses it.
        mLoadingView.showLoading();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // The page number is captured now, so the response is applied to the page that was
        // actually requested, even if page changes meanwhile.
        final int currentPage = page;
        ApiClient.getInstance().create(ChatApi.class).getGroupList(currentPage).enqueue(new ApiCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                mLoadingView.dismissLoadingView();
                List<GroupsEntity.GroupsList.GroupsData> groups = entity.getData() == null ? null : entity.getData().getList();
                // A null data object or an empty list both count as the end. For example, if page
                // 3 returns 0 groups, hasMore becomes false and page stays 3.
                hasMore = groups != null && !groups.isEmpty();
                if (currentPage == 1) {
                    adapter.setData(groups);
                } else {
                    adapter.addData(groups);
                }
                // The empty view appears only when the very first page has nothing; an empty later
                // page just ends the list.
                if (currentPage == 1 && !hasMore) {
                    mLoadingView.showEmpty(true);
                }
                if (hasMore) {
                    page = currentPage + 1;
                }
                // The footer shows state 1104 while more pages may follow and 1105 once the list
                // has ended.
                adapter.setFooterState(hasMore ? 1104 : 1105);
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int ret) {
                showFailure(currentPage, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                showFailure(currentPage, code);
            }

            @Override
            public void onAfter() {
                // This runs for success and failure alike, so the loading flag and the refresh
                // spinner are always reset.
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showFailure(int currentPage, int code) {
        // The full-screen failure view is used only when page 1 fails with at most one row in the
        // adapter. Otherwise the rows already shown stay, and the footer switches to state 1106.
        if (currentPage == 1 && adapter.getItemCount() <= 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading();
                loadPage();
            });
        } else {
            adapter.setFooterState(1106);
        }
    }

    private void search() {
        final String text = binding.etSearch.getText().toString().trim();
        // Blank or whitespace-only input does nothing and leaves the keyboard open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        hideSoftKeyboard();
        // Search always asks for page 1 with the trimmed text.
        ApiClient.getInstance().create(ChatApi.class).searchGroups(1, text).enqueue(new ApiCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                // Each search replaces the earlier results. Footer state 1105 is set because
                // search results are never paged, and the panel is revealed only once results
                // arrive.
                searchAdapter.setData(entity.getData() == null ? null : entity.getData().getList());
                searchAdapter.setFooterState(1105);
                binding.rlSearchGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int ret) {
                // A non-success return code shows the server's message text as a toast.
                showToast(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
