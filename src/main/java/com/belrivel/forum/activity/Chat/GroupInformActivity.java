/*
 * Shows a paged list of group notices and fetches further pages as the user scrolls to the end.
 * The fields page, loading and hasMore are shared by the scroll listener, loadPage and the
 * adapter. loadPage blocks overlapping requests and moves page forward only when a non-empty page
 * arrives, while hasMore controls both further loading and the footer row. Join-application rows
 * open a review screen for a result, and RESULT_OK restarts the list from page 1. The adapter
 * reads notices directly, so every change to it is followed by notifyDataSetChanged.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.databinding.ActivityGroupInformBinding;
import com.belrivel.forum.databinding.ItemGroupInformClickBinding;
import com.belrivel.forum.databinding.ItemGroupInformFooterBinding;
import com.belrivel.forum.databinding.ItemGroupInformNoClickBinding;
import com.belrivel.forum.entity.chat.GroupInformEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api2.ChatApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The group notices (chatgroup/group-notice, paged): what happened in the user's groups. An application
 * to join one of them (type 1) opens AddGroupCheckActivity to accept or refuse it; the list is read again after a decision.
 */
public class GroupInformActivity extends BaseActivity {

    private static final int REQUEST_CHECK = 1;

    private ActivityGroupInformBinding binding;
    /**
     * Rows in the order the server sends them; the list is cleared only when page 1 is loaded
     * again.
     */
    private final List<GroupInformEntity.DataEntity.InformEntity> notices = new ArrayList<>();
    private final InformAdapter adapter = new InformAdapter();
    private int page = 1;
    /**
     * True from the start of a request until onAfter, which keeps the scroll listener from
     * starting a second request.
     */
    private boolean loading;
    /**
     * Set to false by the first empty page; this stops scroll loading and hides the footer row.
     */
    private boolean hasMore = true;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityGroupInformBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.btnBack.setOnClickListener(v -> finish());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll, with no request running, more pages expected,
                // and the last item visible; for example, 20 notices plus the footer make 21
                // items, so loading starts once position 20 shows.
                if (dy > 0 && !loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        // The full-screen loading state is used only for the first load.
        mLoadingView.showLoading();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // Captured so the callback knows which page it answered, even if page is reset before the
        // response arrives.
        final int currentPage = page;
        ApiClient.getInstance().create(ChatApi.class).getGroupNotice(currentPage).enqueue(new ApiCallback<BaseEntity<GroupInformEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupInformEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                // A missing data object or list is treated as an empty page.
                List<GroupInformEntity.DataEntity.InformEntity> list = entity.getData() == null ? null : entity.getData().getList();
                // Only an empty page ends the list, with no page-size check, so a last full page
                // is always followed by one more request that returns nothing.
                hasMore = list != null && !list.isEmpty();
                // Clearing on page 1 makes a reload replace the rows instead of appending to them.
                if (currentPage == 1) {
                    notices.clear();
                }
                if (hasMore) {
                    notices.addAll(list);
                    // Counted from the page answered; an empty or failed page leaves page
                    // unchanged.
                    page = currentPage + 1;
                }
                if (notices.isEmpty()) {
                    // Notices can only be empty here when page 1 itself came back empty.
                    mLoadingView.showEmpty(true, "暂无群通知");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInformEntity.DataEntity> entity, int ret) {
                // A non-success return code from the server is handled the same way as a network
                // failure.
                showFailure(currentPage, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<GroupInformEntity.DataEntity>> call, Throwable t, int code) {
                showFailure(currentPage, code);
            }

            @Override
            public void onAfter() {
                // Runs after both success and failure, so loading is always released.
                loading = false;
            }
        });
    }

    /** Back from a decided application (AddGroupCheckActivity's RESULT_OK): the list is read again from its first page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK && resultCode == RESULT_OK) {
            // Resetting to 1 makes loadPage clear the old rows and reload from the top.
            page = 1;
            loadPage();
        }
    }

    private void showFailure(int currentPage, int code) {
        // A failure on a later page shows nothing, and page stays where it was, so another
        // downward scroll at the end requests it again.
        if (currentPage == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading();
                loadPage();
            });
        }
    }

    private class InformAdapter extends RecyclerView.Adapter<InformAdapter.Holder> {

        private static final int TYPE_PLAIN = 0;
        private static final int TYPE_APPLY = 1;
        private static final int TYPE_FOOTER = 2;

        @Override
        public int getItemCount() {
            // Adds one footer row only while more pages may exist and some notices are shown; for
            // example, 15 notices give 16 items, and an empty list gives 0.
            return notices.size() + (hasMore && !notices.isEmpty() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The position one past the last notice can only be the footer, because getItemCount
            // adds that position only for it.
            if (position == notices.size()) {
                return TYPE_FOOTER;
            }
            // Notices of type 1 are join applications and get the clickable layout.
            return notices.get(position).getType() == 1 ? TYPE_APPLY : TYPE_PLAIN;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_APPLY) {
                return new Holder(ItemGroupInformClickBinding.inflate(inflater, parent, false));
            }
            if (viewType == TYPE_FOOTER) {
                return new Holder(ItemGroupInformFooterBinding.inflate(inflater, parent, false));
            }
            return new Holder(ItemGroupInformNoClickBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Branches on the binding class chosen in onCreateViewHolder; the footer binding
            // matches neither branch and needs no data.
            if (holder.binding instanceof ItemGroupInformClickBinding) {
                final GroupInformEntity.DataEntity.InformEntity notice = notices.get(position);
                ItemGroupInformClickBinding row = (ItemGroupInformClickBinding) holder.binding;
                row.tvContent.setText(notice.getContent());
                row.tvTime.setText(notice.getTime());
                row.tvAction.setText(notice.getAction());
                row.llClick.setOnClickListener(v -> {
                    Intent intent = new Intent(GroupInformActivity.this, AddGroupCheckActivity.class);
                    // The apply id identifies which application AddGroupCheckActivity should
                    // decide.
                    intent.putExtra("APPLY_ID", notice.getApply_id());
                    startActivityForResult(intent, REQUEST_CHECK);
                });
            } else if (holder.binding instanceof ItemGroupInformNoClickBinding) {
                GroupInformEntity.DataEntity.InformEntity notice = notices.get(position);
                ItemGroupInformNoClickBinding row = (ItemGroupInformNoClickBinding) holder.binding;
                row.msg.setText(notice.getContent());
                row.time.setText(notice.getTime());
            }
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Kept as a general ViewBinding so one holder class serves all three layouts;
             * onBindViewHolder casts it back to the specific type.
             */
            final ViewBinding binding;

            Holder(ViewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
