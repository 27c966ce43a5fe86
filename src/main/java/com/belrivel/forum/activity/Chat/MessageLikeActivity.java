/*
 * Shows a paged list of "like" chat messages from ChatApi, with pull-to-refresh, load-more at the
 * bottom of the list, a time-range filter popup and a clear-all action. Paging uses lastMessageId
 * as a cursor: 0 asks for the first page, and each non-empty page moves it to the id of that
 * page's last item. requestGeneration is captured by each request and bumped by resetPage, so
 * callbacks of requests sent before a refresh or range change do nothing. showLoading decides
 * whether load status goes to the full-screen loading view or to the adapter's footer. canLoadMore
 * is cleared when a request starts and set again in onAfter, which gates the bottom-of-list scroll
 * trigger.
 */
package com.belrivel.forum.activity.Chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.belrivel.forum.activity.Chat.adapter.MessageLikeAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.TimeChooseEntity;
import com.belrivel.forum.entity.chat.ChatMessageEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.net.callback.ApiCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.util2.ScreenUtils2;
import app.api2.ChatApi;
import app.chat.core.manager.BlackListManager;
import app.network.ApiClient;
import lib.popup.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageLikeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rl_clean)
    public RelativeLayout rl_clean;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tv_choose_time)
    public TextView tv_choose_time;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    @BindView(R.id.zhezhao)
    public View zhezhao;

    public List<TimeChooseEntity> timeChooseList;//发布时间数据集
    public CustomPopWindow timePopup;//发布时间选项框

    /**
     * True while the full-screen loading view owns the load status; the first non-empty page sets
     * it false, and an empty first page sets it true again so the next load shows the full loading
     * view.
     */
    private boolean showLoading = true;
    private MessageLikeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Custom2btnDialog dialog;
    private static String localClassName;
    /**
     * Sent as the first argument of getMessageList and parsed with Integer.parseInt for
     * clearMessages, so it must stay a numeric string or deleting throws NumberFormatException.
     */
    private static final String defaultRequestId = "0";
    private List<ChatMessageEntity.ChatMessageData> messageList;
    /**
     * Paging cursor: 0 means no page is loaded since start, a reset or a clear; otherwise it holds
     * the id of the last item received.
     */
    private int lastMessageId = 0;
    /**
     * Bumped by resetPage so responses to requests sent before a refresh or range change are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Read only by the scroll listener, so a second bottom settle while a request is in flight
     * sends no duplicate request for the same cursor.
     */
    private boolean canLoadMore = true;
    /**
     * Recorded once in init and read by onBackPressed to pick how the screen closes.
     */
    private boolean isTaskRoot = false;
    public final static int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public final static int FOOTVIEW_GET_MORE = 1104;
    /**
     * Given to the adapter; both footer codes lead to getData, which reuses the current cursor, so
     * the same message serves as retry and as next page.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_DATA_AGAIN:
                case FOOTVIEW_GET_MORE:
                    getData();
                    break;
            }
        }
    };
    public int time_type = 0;//0：30天内；1：半年内；2：1年内

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_like);
        if (isTaskRoot()) {
            isTaskRoot = true;
        } else {
            isTaskRoot = false;
        }
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this);
        setSlideBack();
        localClassName = getLocalClassName();
        // Created before initView because the adapter is built on this list.
        messageList = new ArrayList<>();
        initView();
        // Marks every message in the "like" chat conversation as read, passing true so the
        // conversation is created if it does not exist.
        EMClient.getInstance().chatManager().getConversation("like", EMConversation.EMConversationType.Chat, true).markAllMessagesAsRead();
        BlackListManager.getInstance().getStore().refresh();
        // The first request runs with cursor 0 and time_type 0, the same range initTimePopup marks
        // as selected.
        getData();
        initTimePopup();
    }

    private void initView() {
        updateTipText();
        toolbar.setContentInsetsAbsolute(0, 0);
        // Stays hidden until a non-empty page arrives, when onSuc makes it visible.
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        adapter = new MessageLikeAdapter(MessageLikeActivity.this, messageList, handler);
        layoutManager = new LinearLayoutManager(MessageLikeActivity.this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
    }

    public void initListener() {
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showInfo("确定清空？", "确定", "取消");
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cursor of 0 is taken to mean nothing is listed, so no clear request is sent
                // and only a toast is shown.
                if (lastMessageId != 0) {
                    deleteLikes();
                } else {
                    Toast.makeText(MessageLikeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the request use cursor 0 and makes responses from older
                // requests be ignored.
                resetPage();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Refreshed on every onScrolled so the idle check below sees the latest last visible
            // position.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 判断是否滚动到底部
                        if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                            if (canLoadMore) {
                                adapter.setFooterState(FOOTVIEW_GET_DATA_AGAIN);
                                getData();
                            }
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageLikeActivity.this.finish();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        tv_choose_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //显示发布时间的下拉选项框
                showTimePopup();
            }
        });
    }

    /**
     * Requests one page for the current cursor and time_type. Each callback first compares the
     * captured generation with the current one and returns at once if a reset happened since, so
     * late responses cannot add rows or move the cursor.
     */
    private void getData() {
        // Cleared before sending and restored only in onAfter of the current generation.
        canLoadMore = false;
        final int generation = requestGeneration;
        if (showLoading) {
            mLoadingView.showLoading();
        }
        // The cursor is sent as a string, so a first page sends "0".
        ApiClient.getInstance().create(ChatApi.class).getMessageList(defaultRequestId, "" + lastMessageId, time_type).enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    // A first page (cursor 0) also clears the empty view left by clear-all.
                    if (showLoading == true || lastMessageId == 0) {
                        mLoadingView.dismissLoadingView();
                        showLoading = false;
                    }
                    // An empty page at cursor 0 means the list itself is empty, so the empty view
                    // is shown and the next load starts with the full loading view again.
                    if (entity.getData().isEmpty() && lastMessageId == 0) {
                        mLoadingView.showEmpty(true, "暂无内容");
                        showLoading = true;
                    }
                    if (entity.getData().size() != 0) {
                        //处理数据
                        rl_clean.setVisibility(View.VISIBLE);
                        // A first page replaces all rows and scrolls to the top; a later page is
                        // appended. If the page ends with an item whose id is 31, the next request
                        // sends "31".
                        if (lastMessageId == 0) {
                            adapter.clearData();
                            adapter.addData(entity.getData());
                            lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(entity.getData());
                            lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                        }
                        adapter.setFooterState(FOOTVIEW_GET_MORE);
                    } else {
                        // An empty page that is not the first leaves rows and cursor as they are
                        // and sets footer state 1105.
                        adapter.setFooterState(1105);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int reqId) {
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    // Before the first page, failure shows the full failed view whose click
                    // retries getData; after it, only the footer switches to state 1106.
                    if (showLoading == true) {
                        mLoadingView.showFailed(reqId);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> data, int ret) {
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    if (showLoading == true) {
                        // The code shown comes from the response entity's own ret value.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // A superseded request returns before this, so only the newest request reopens
                // paging and stops the refresh spinner.
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same steps as onAfter in getData, with no generation check.
     */
    private void onLoadFinished() {
        try {
            canLoadMore = true;
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same start steps as getData, with no request sent.
     */
    private void onLoadStart() {
        try {
            canLoadMore = false;
            if (showLoading) {
                mLoadingView.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same failure handling as onFail in getData: full failed view with retry while showLoading,
     * footer state 1106 otherwise.
     */
    private void onLoadFailed(int code) {
        try {
            if (showLoading) {
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one page the way onSuc in getData does, but reads the status from the entity's ret
     * first, has no generation check and does not scroll to the top.
     */
    private void handleResult(ChatMessageEntity entity) {
        try {
            if (entity.getRet() != 0) {
                if (showLoading) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            } else {
                if (showLoading) {
                    mLoadingView.dismissLoadingView();
                    showLoading = false;
                }
                if (entity.getData().isEmpty() && lastMessageId == 0) {
                    mLoadingView.showEmpty(true, "暂无内容");
                    showLoading = true;
                }
                if (entity.getData().size() != 0) {
                    rl_clean.setVisibility(View.VISIBLE);
                    if (lastMessageId == 0) {
                        adapter.clearData();
                        adapter.addData(entity.getData());
                        lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                    } else {
                        adapter.addData(entity.getData());
                        lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                    }
                    adapter.setFooterState(FOOTVIEW_GET_MORE);
                } else {
                    adapter.setFooterState(1105);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to clear the list; failures only show a toast and leave rows and cursor as
     * they were.
     */
    private void deleteLikes() {
        ApiClient.getInstance().create(ChatApi.class).clearMessages(Integer.parseInt(defaultRequestId)).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    Toast.makeText(MessageLikeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    mLoadingView.showEmpty("");
                    // With the cursor back at 0, the next load is a first page and a second clear
                    // press shows the empty-list toast.
                    lastMessageId = 0;
                    adapter.clearData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int reqId) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Builds three options whose codes 0, 1 and 2 match time_type and updateTipText; the first is
     * marked selected to match the default time_type 0.
     */
    private void initTimePopup() {
        timeChooseList = new ArrayList<>();
        TimeChooseEntity t1 = new TimeChooseEntity("30天内", 0);
        t1.setSelected(true);
        TimeChooseEntity t2 = new TimeChooseEntity("半年内", 1);
        TimeChooseEntity t3 = new TimeChooseEntity("1年内", 2);
        timeChooseList.add(t1);
        timeChooseList.add(t2);
        timeChooseList.add(t3);
        timePopup = CustomPopWindow.create()
                .setContentView(mContext, R.layout.popwindow_time)
                .setOutsideTouchable(true)
                .setWidth(ScreenUtils2.getScreenWidth(mContext))
                .setViewInitializer(new CustomPopWindow.ViewInitializer() {
                    @Override
                    public void initViews(View view, CustomPopWindow mPopupWindow) {
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        BaseQuickAdapter<TimeChooseEntity, BaseView> timeAdapter = new BaseQuickAdapter<TimeChooseEntity, BaseView>(R.layout.popup_time_item, timeChooseList) {
                            @Override
                            public void convert(@NonNull BaseView viewHolder, final TimeChooseEntity item) {
                                final TextView tv_time = viewHolder.getView(R.id.tv_time);
                                tv_time.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // Clearing every flag before setting the tapped one keeps
                                        // exactly one option selected.
                                        for (TimeChooseEntity temp : timeChooseList) {
                                            temp.setSelected(false);
                                        }
                                        item.setSelected(true);
                                        notifyDataSetChanged();
                                        timePopup.dismiss();
                                        // The order matters: time_type must be set before getData
                                        // sends it, and resetPage must run first so the request
                                        // uses cursor 0 and drops responses for the old range.
                                        // setRefreshing(true) shows the spinner that onAfter
                                        // stops.
                                        time_type = item.gettime_type();
                                        updateTipText();
                                        resetPage();
                                        swiperefreshlayout.setRefreshing(true);
                                        getData();
                                    }
                                });
                                viewHolder.setText(R.id.tv_time, item.getName());
                                if (item.isSelected()) {
                                    tv_time.setTextColor(Color.parseColor("#2DA4FF"));
                                } else {
                                    tv_time.setTextColor(Color.parseColor("#666666"));
                                }
                            }
                        };
                        recyclerView.setAdapter(timeAdapter);
                    }
                })
                .apply();
        // Hides the dim overlay that showTimePopup makes visible, whether the popup closes by a
        // choice or by an outside touch.
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zhezhao.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 重置页码
     */
    private void resetPage() {
        // Together these make the next getData fetch a first page and make callbacks of earlier
        // requests return early.
        lastMessageId = 0;
        requestGeneration++;
    }

    /**
     * 显示筛选下拉框
     */
    private void showTimePopup() {
        // The overlay is shown before the popup drops down below the top bar.
        zhezhao.setVisibility(View.VISIBLE);
        timePopup.showAsDropDown(rl_top);
    }

    /**
     * 更新tiptext
     */
    private void updateTipText() {
        // Maps time_type 0, 1 and 2 to the tip text for 30 days, half a year and one year; any
        // other value clears the tip.
        if (time_type == 0) {
            tv_tip.setText("近30天收获的赞");
        } else if (time_type == 1) {
            tv_tip.setText("近半年收获的赞");
        } else if (time_type == 2) {
            tv_tip.setText("近一年收获的赞");
        } else {
            tv_tip.setText("");
        }
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // When this screen is the root of its task, finishAndGoToMain is used instead of a plain
        // finish.
        if (isTaskRoot) {
            finishAndGoToMain();
        } else {

            finish();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued FOOTVIEW_GET_DATA_AGAIN messages so they do not call getData after the
        // screen is destroyed.
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        messageList = null;
        adapter = null;
        layoutManager = null;
    }


}
