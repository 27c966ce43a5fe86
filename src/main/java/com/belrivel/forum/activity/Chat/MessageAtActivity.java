/*
 * Shows a paged server list of chat messages of one type (atMessageType), fetched through
 * ChatApi.getMessageList with the id of the last loaded item as a cursor. init binds views, builds
 * the adapter and listeners, marks a local chat conversation as read, refreshes the blacklist
 * cache and requests the first page. Pull-to-refresh resets the cursor to 0 so the next response
 * replaces the rows, while stopping at the end of the list appends the following page. The request
 * paths share canLoadMore, which blocks overlapping scroll loads, and firstLoad, which decides
 * whether errors go to the full-screen loading view or to the adapter footer. The clean button
 * asks for confirmation and then deletes all messages of that type on the server.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.MessageAtAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.ChatMessageEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.api2.ChatApi;
import app.chat.core.manager.BlackListManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageAtActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_clean)
    public TextView tvClean;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    private MessageAtAdapter adapter;
    /**
     * Message code the adapter can post through handler to request another page; it is also set as
     * the footer state just before a scroll-triggered load.
     */
    public static final int FootView_GET_DATA_AGAIN = 1103;
    private Custom2btnDialog confirmDialog;
    private static String localClassName;
    /**
     * Sent as the list type to getMessageList and, parsed to the int 2, to clearMessages, so
     * loading and clearing address the same list.
     */
    private static final String atMessageType = "2";
    /**
     * Created in init before initView, so the adapter receives a non-null list.
     */
    private List<ChatMessageEntity.ChatMessageData> messages;
    private LinearLayoutManager layoutManager;
    /**
     * True until the first successful response; while true, loading and failure are shown in
     * mLoadingView instead of in the footer.
     */
    private boolean firstLoad = true;
    //存储最后一条数据的id
    private int lastMessageId = 0;
    //是否可以加载更多数据
    private boolean canLoadMore = true;

    /**
     * Bound to the thread that creates the activity; only FootView_GET_DATA_AGAIN is acted on, and
     * any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    getData();
                    break;
            }
        }
    };

    /**
     * A cursor of 0 makes the next non-empty response replace the rows instead of appending, so
     * both refresh and a successful clear reset it.
     */
    private void resetLastMessageId() {
        lastMessageId = 0;
    }

    /**
     * Fetches the page after lastMessageId and merges it into the adapter. canLoadMore stays false
     * until onAfter runs, which the scroll listener relies on so that it does not start a second
     * request while one is running.
     */
    private void getData() {
        canLoadMore = false;
        if (firstLoad) {
            mLoadingView.showLoading();
        }
        // The cursor is sent as a string: after a page whose last item has id 57, the next call
        // asks for "57".
        ApiClient.getInstance().create(ChatApi.class).getMessageList(atMessageType, lastMessageId + "", -1).enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onAfter() {
                // Runs once the request has completed, restoring canLoadMore and stopping the
                // pull-to-refresh spinner if it is showing.
                canLoadMore = true;
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable e, int ret) {
                try {
                    // Before any success, a failure replaces the screen with a retry view whose
                    // click calls getData again; later failures only set the footer to state 1106.
                    if (firstLoad) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> data, int code) {
                try {
                    // A response with a non-success code is handled like a network failure, except
                    // that showFailed receives the ret taken from the response body.
                    if (firstLoad) {
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> data) {
                try {
                    // firstLoad flips to false only on success, so a failed first load keeps
                    // retrying through the full-screen view. A refresh also clears any empty view.
                    if (firstLoad || lastMessageId == 0) {
                        mLoadingView.dismissLoadingView();
                        firstLoad = false;
                    }
                    // A non-empty page shows the clean button and moves the cursor to the id of
                    // the page's last item, so ids 90, 75, 61 leave lastMessageId at 61.
                    if (data.getData().size() != 0) {
                        tvClean.setVisibility(View.VISIBLE);
                        // Cursor 0 means a first load or a refresh, so old rows are dropped before
                        // the new page is added.
                        if (lastMessageId == 0) {
                            adapter.clearData();
                            adapter.addData(data.getData());
                            lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                        } else {
                            adapter.addData(data.getData());
                            lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                        }
                        adapter.setFooterState(1104);
                    } else {
                        // An empty page with cursor 0 means there is nothing to show, so the empty
                        // view covers the list; with a non-zero cursor the existing rows stay and
                        // only the footer changes to 1105.
                        if (lastMessageId == 0) {
                            tvClean.setVisibility(View.GONE);
                            mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind and after messages is created, because it uses the bound
     * views and hands messages and handler to the adapter. It ends with initListener, which needs
     * the confirmDialog and layoutManager built here.
     */
    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        confirmDialog = new Custom2btnDialog(this, R.style.DialogTheme);
        adapter = new MessageAtAdapter(this, messages, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        initListener();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_at);
        ButterKnife.bind(this);
        setSlideBack();
        localClassName = getLocalClassName();
        messages = new ArrayList<>();
        initView();
        //取消该会话中未读的@信息
        EMClient.getInstance().chatManager().getConversation("quadalio_at", EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
        BlackListManager.getInstance().getCache().refresh();
        // The first call runs with firstLoad true and cursor 0, so the full-screen loading view is
        // shown.
        getData();
    }

    public void initListener() {
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.showInfo("确定清空所有消息？","确定","取消");
            }
        });
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-zero cursor shows that at least one non-empty page has loaded; otherwise
                // no request is sent and a toast reports the list as empty.
                if (lastMessageId != 0) {
                    requestDeleteAll();
                } else {
                    Toast.makeText(MessageAtActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before getData so the response replaces the rows instead of being appended
                // to them.
                resetLastMessageId();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires when the last adapter position is completely visible (with 21 items,
                // position 20 fully shown gives 20 + 1 == 21), and a load starts only once
                // scrolling has come to rest.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // canLoadMore is false while a request runs, so repeated idle events at
                        // the end of the list do not stack requests.
                        if (canLoadMore) {
                            adapter.setFooterState(FootView_GET_DATA_AGAIN);
                            getData();
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void requestDeleteAll() {
        // clearMessages takes the type as an int, so "2" is parsed to 2.
        ApiClient.getInstance().create(ChatApi.class).clearMessages(Integer.parseInt(atMessageType)).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int ret) {
                // The same failure toast is shown for a network failure and for a non-success
                // code.
                Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Only ret 0 changes the screen: the empty view is shown, the clean button is
                    // hidden, and the cursor and rows are cleared so that the next load starts
                    // from the beginning.
                    if (data.getRet() == 0) {
                        Toast.makeText(MessageAtActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                        tvClean.setVisibility(View.GONE);
                        resetLastMessageId();
                        adapter.clearData();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Applies a whole ChatMessageEntity response by the same rules as getData's callbacks: a
     * non-zero ret is handled as a failure, and otherwise the page is merged according to the
     * cursor. Unlike onSuc, it dismisses the loading view only while firstLoad is true.
     */
    private void handleData(ChatMessageEntity data) {
        if (data.getRet() != 0) {
            if (firstLoad) {
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
            }

            return;
        } else {
            if (firstLoad) {
                mLoadingView.dismissLoadingView();
                firstLoad = false;
            }
            if (data.getData().size() != 0) {
                tvClean.setVisibility(View.VISIBLE);
                if (lastMessageId == 0) {
                    adapter.clearData();
                    adapter.addData(data.getData());
                    lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                } else {
                    adapter.addData(data.getData());
                    lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                }
                adapter.setFooterState(1104);
            } else {
                if (lastMessageId == 0) {
                    tvClean.setVisibility(View.GONE);
                    mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                } else {
                    adapter.setFooterState(1105);
                }
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued FootView_GET_DATA_AGAIN messages so that a page request does not run
        // after the activity is destroyed.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        messages = null;
        layoutManager = null;
    }

}
