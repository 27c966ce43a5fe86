/*
 * Shows a paged list of chat entries fetched from ChatApi, with pull-to-refresh, loading on scroll
 * to the end, and a confirm dialog that deletes them all. getData is the single fetch path: lastId
 * is the paging cursor, 0 meaning the first page, and each non-empty page moves it to the id of
 * its last entry. The shared dataList is owned here and handed to ChatFriendAdapter, so changes to
 * it are followed by notifyDataSetChanged. mLoadingView from BaseActivity covers the list area and
 * carries the loading, failed and empty states, each with a click listener that tries again.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.ChatApi;
import app.net.callback.ApiCallback;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatFriendAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.ChatFriendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.network.ApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChatFriendActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView ivFinish;
    /**
     * Captured once in init; decides whether leaving goes through finishAndGoToMain or a plain
     * finish.
     */
    private boolean taskRoot = false;
    /**
     * Paging cursor sent to getJiaoyouMessageList; 0 asks for the first page and makes the next
     * successful response replace the list instead of appending to it.
     */
    private int lastId = 0;
    /**
     * Given to the adapter at construction; a message whose what is 1103 makes it fetch the next
     * page.
     */
    private LoadMoreHandler handler = new LoadMoreHandler(this);
    /**
     * Gate for loading on scroll, checked together with the end-of-list position.
     */
    private boolean hasMore = true;
    private TextView tvClear;
    private Custom2btnDialog dialog;
    private ChatFriendAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; this activity changes it and then notifies the
     * adapter.
     */
    private List<ChatFriendEntity.ChatFriendData> dataList;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_friend);

        // Read at start so the back key and the close button know whether this activity is the
        // first one in its task.
        taskRoot = isTaskRoot();
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        tvClear = findViewById(R.id.tv_clear);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The state layer covers the list's frame, below the title bar, so 返回 stays usable with no greetings.
        ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        ((ViewGroup) swipeRefreshLayout.getParent()).addView(mLoadingView);

        toolBar.setContentInsetsAbsolute(0, 0);  //解决导航icon右端有空隙的问题

        setSlideBack();    //侧滑返回

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The list must exist before the adapter is built, since the adapter receives this same
        // instance.
        dataList = new ArrayList<>();
        adapter = new ChatFriendAdapter(this, dataList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        initListener();
        // The first page is requested with lastId 0, and the loading state covers the list until a
        // callback replaces it.
        getData();
        if (mLoadingView!=null){
            mLoadingView.showLoading();
        }
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next success clear dataList before adding, so a
                // refresh replaces rather than appends.
                lastId = 0;
                reloadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling stops with the last adapter position visible;
                // e.g. with 21 items, position 20 visible gives 20 + 1 == 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore) {
                    // Footer is set to 1103 before the request, the same code the handler reacts
                    // to.
                    adapter.setFooterState(1103);
                    reloadData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Stored on every scroll so the idle callback can compare it with the item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void clearChatList() {
        ApiClient.getInstance().create(ChatApi.class).deleteJiaoyouMessage(0).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int errorCode) {
                // A transport failure or an unexpected ret both show the failed state, and tapping
                // it repeats the delete, not a list fetch.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearChatList();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearChatList();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {

                try {
                    Toast.makeText(ChatFriendActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // After a delete succeeds, the empty state replaces the list and the clear
                    // button is hidden; tapping the empty state refetches from the first page
                    // because lastId is reset just below.
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～",true);
                    lastId = 0;
                    tvClear.setVisibility(View.GONE);
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
        // Runs right after the request is queued, before any callback, so the rows leave the
        // screen whatever the server answers.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        // Requests the page after lastId; each outcome is handled in the callbacks below.
        ApiClient.getInstance().create(ChatApi.class).getJiaoyouMessageList(lastId).enqueue(new ApiCallback<BaseEntity<List<ChatFriendEntity.ChatFriendData>>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if one is showing.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> call, Throwable throwable, int errorCode) {
                // With a loading view, failure shows its failed state with a retry that refetches
                // using the current lastId; without one, only the adapter footer changes to 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                }else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatFriendEntity.ChatFriendData>> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                }else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<ChatFriendEntity.ChatFriendData>> data) {
                try {
                    if (mLoadingView != null) {
                        // Hidden on each success, so later pages leave no overlay behind.
                        mLoadingView.dismissLoadingView();
                    }
                    if (data.getData() != null && data.getData().size() > 0) {
                        // A first-page response replaces the old entries, e.g. after a
                        // pull-to-refresh.
                        if (lastId == 0) {
                            dataList.clear();
                        }
                        tvClear.setVisibility(View.VISIBLE);
                        dataList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                        // Advances the cursor: if the page's last entry has id 48, the next load
                        // calls getJiaoyouMessageList(48).
                        lastId = data.getData().get(data.getData().size() - 1).getId();
                    }else {
                        // An empty first page also clears stale entries; an empty later page
                        // leaves the list as it is.
                        if (lastId == 0) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setFooterState(1105);
                        // When the adapter reports a single row of view type 1203, the empty state
                        // is shown in place of the list.
                        if (adapter.getItemCount()==1&&adapter.getItemViewType(0)== 1203){
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～",true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is printed and not rethrown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handler given to the adapter; it refers to the activity through a weak reference and, for
     * what 1103, triggers a fetch with the current cursor.
     */
    public class LoadMoreHandler extends Handler {
        private WeakReference<ChatFriendActivity> activityRef;

        public LoadMoreHandler(ChatFriendActivity ref) {
            activityRef = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                switch (msg.what) {
                    case 1103:
                        reloadData();
                        break;
                }
            }
        }
    }

    /**
     * Single entry point for refetching; it uses whatever lastId holds, so callers that want the
     * first page reset it first.
     */
    private void reloadData() {
        getData();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the close button: the task's first activity goes through finishAndGoToMain
        // instead of only finishing.
        if (taskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                if (taskRoot) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
                break;
            case R.id.tv_clear:
                // The dialog is built once and reused; its button listeners are set again each
                // time it opens.
                if (dialog == null) {
                    dialog = new Custom2btnDialog(this);
                }
                dialog.showInfo("确定清空？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is sent before the dialog closes.
                        clearChatList();
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter so the RecyclerView releases it along with its view holders.
        recyclerView.setAdapter(null);
    }
}
