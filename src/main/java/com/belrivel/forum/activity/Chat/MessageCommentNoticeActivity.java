/*
 * Shows the list of comment notices the user has received, filtered by a chosen time range, with
 * pull-to-refresh, scroll-to-bottom paging and a clear-all action. init binds the views and builds
 * the adapter and listeners, marks the local "comment" chat conversation as read, loads the first
 * page and then builds the time-range popup. Every load goes through getData, which pages with the
 * lastId cursor and the time_type filter. Refresh, a new time range and a successful clear all
 * reset lastId to 0, so the next load replaces the list instead of appending to it.
 */
package com.belrivel.forum.activity.Chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
import com.belrivel.forum.activity.Chat.adapter.NewMessageCommentAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.TimeChooseEntity;
import com.belrivel.forum.entity.chat.ChatCommentMessageEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import app.net.callback.ApiCallback;
import app.base.core.ui.click.NoDoubleClickListener;
import app.api2.ChatApi;
import app.util2.ScreenUtils2;
import app.network.ApiClient;
import app.chat.core.manager.BlackListManager;
import lib.popup.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageCommentNoticeActivity extends BaseActivity {
    /**
     * Parsed to the integer 1 and sent as the only argument of the clear-all request.
     */
    private static final String defaultId = "1";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public LinearLayout rl_finish;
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
    /**
     * Backing list handed to the adapter at construction; later loads change the shown items
     * through adapter.clear and adapter.addData.
     */
    private List<ChatCommentMessageEntity.ChatCommentMessageData> commentList;
    private NewMessageCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public static final int FOOTVIEW_GET_MORE = 1104;//获取更多通知
    private Custom2btnDialog clearDialog; //清空确认对话框
    /**
     * Stays true only until the first successful load, so the full-screen loading and failure
     * views are used for the first page only; after that, errors go to the adapter footer instead.
     */
    private boolean showLoading = true;
    /**
     * Paging cursor holding the id of the last item received; 0 means the next request asks for
     * the first page.
     */
    private int lastId = 0; //偏移量
    /**
     * Set false while a request is in flight and true again in onAfter, so the idle-scroll trigger
     * cannot start a second overlapping load. Refresh, the footer messages and the failure retry
     * do not check it.
     */
    private boolean canLoadMore = true;
    /**
     * Records whether this activity was the root of its task when created; onBackPressed uses it
     * to choose between finishAndGoToMain and finish.
     */
    private boolean finishToMain = false;

    public List<TimeChooseEntity> timeChooseList;
    public CustomPopWindow timePopup;
    /**
     * Time-range filter sent with each list request; 0, 1 and 2 match the three popup entries and
     * the three tip texts.
     */
    public int time_type = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_comment);
        // Checked once at creation, so the back behaviour is fixed for the life of this instance.
        if (isTaskRoot()) finishToMain = true;
        else finishToMain = false;
        // Must run before initView, which reads the bound views and would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        setSlideBack();
        commentList = new ArrayList<>();
        initView();
        //标记已读
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("comment", EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        BlackListManager.getInstance().getHelper().refresh();
        //获取列表
        getData();

        // Built after the first request is sent; the time label's click listener set in initView
        // only uses timePopup later, when the user taps it.
        initTimePopup();
    }

    /**
     * Called from initView after clearDialog is created, because it attaches listeners to that
     * dialog's buttons.
     */
    public void initListener() {
        //清空按钮
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.showInfo("确定清空？", "确定", "取消");
            }
        });
        //清空对话框点击监听
        clearDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the clear request only when the adapter holds comments; otherwise a toast
                // is shown. The dialog is dismissed in both cases.
                if (adapter.getComments().size() > 0) {
                    deleteAllComments();
                } else {
                    Toast.makeText(MessageCommentNoticeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                clearDialog.dismiss();
            }
        });
        clearDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });
        //退出按钮
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting lastId to 0 makes the following getData replace the list rather than
                // append to it.
                resetPaging();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView滑动监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Despite the variable name, this is the last completely visible position;
                    // position + 1 equals the item count exactly when the final adapter item is
                    // fully on screen (for example, position 10 with 11 items).
                    int firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (firstVisibleItemPosition + 1 == adapter.getItemCount()) {
                        //如果当前的newState==0则说明没有滑动，RecyclerView已经停止了滑动
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //判断recyclerView滑动到极限了之后，才可以加载数据
                            if (canLoadMore) {
                                // Sets the footer to its reload state before the request goes out.
                                adapter.setFooterState(FOOTVIEW_GET_DATA_AGAIN);
                                getData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // Hidden until a load returns at least one item, so clearing an empty list is not offered.
        rl_clean.setVisibility(View.INVISIBLE);
        //清空dialog
        clearDialog = new Custom2btnDialog(this, R.style.DialogTheme);
        //获取适配器
        adapter = new NewMessageCommentAdapter(this, commentList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
        updateTipText();

        tv_choose_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTimePopup();
            }
        });
    }

    private void initTimePopup() {
        timeChooseList = new ArrayList<>();
        // The first entry, with time type 0, starts selected to match the default value of
        // time_type.
        TimeChooseEntity timeChooseEntity1 = new TimeChooseEntity("30天内",0);
        timeChooseEntity1.setSelected(true);
        TimeChooseEntity timeChooseEntity2 = new TimeChooseEntity("半年内",1);
        TimeChooseEntity timeChooseEntity3 = new TimeChooseEntity("1年内",2);
        timeChooseList.add(timeChooseEntity1);
        timeChooseList.add(timeChooseEntity2);
        timeChooseList.add(timeChooseEntity3);

        timePopup = CustomPopWindow.create().setContentView(mContext, R.layout.popwindow_time)
                .setOutsideTouchable(true).setWidth(ScreenUtils2.getScreenWidth(mContext))
                .setViewInitializer(new CustomPopWindow.ViewInitializer() {
                    @Override
                    public void initViews(View view, CustomPopWindow popWindow) {
                        RecyclerView rv = view.findViewById(R.id.recyclerView);
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        rv.setAdapter(new BaseQuickAdapter<TimeChooseEntity, BaseView>(R.layout.popup_time_item, timeChooseList) {
                            @Override
                            public void convert(@NonNull BaseView baseViewHolder, TimeChooseEntity item) {
                                TextView tv_time = baseViewHolder.getView(R.id.tv_time);
                                tv_time.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // Clears every selection before marking the tapped item,
                                        // so exactly one entry is highlighted after
                                        // notifyDataSetChanged.
                                        for (TimeChooseEntity entity : timeChooseList){
                                            entity.setSelected(false);
                                        }
                                        item.setSelected(true);
                                        notifyDataSetChanged();
                                        timePopup.dismiss();
                                        // The filter and the cursor change before getData, so the
                                        // new request asks for the first page of the chosen range;
                                        // the spinner started here is stopped in getData's
                                        // onAfter.
                                        time_type = item.gettime_type();
                                        updateTipText();
                                        resetPaging();
                                        swiperefreshlayout.setRefreshing(true);
                                        getData();
                                    }
                                });
                                baseViewHolder.setText(R.id.tv_time,item.getName());
                                if (item.isSelected()){
                                    tv_time.setTextColor(Color.parseColor("#2DA4FF"));
                                }else {
                                    tv_time.setTextColor(Color.parseColor("#666666"));
                                }
                            }
                        });
                    }
                }).apply();
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dimming view shown by showTimePopup is hidden on every dismissal, whether
                // from an item tap or an outside touch.
                zhezhao.setVisibility(View.GONE);
            }
        });
    }

    private void showTimePopup(){
        zhezhao.setVisibility(View.VISIBLE);
        // Anchors the popup below the top bar; the popup's width is set to the full screen width.
        timePopup.showAsDropDown(rl_top);
    }

    private void updateTipText(){
        // Any value other than 0, 1 or 2 leaves the tip empty.
        if (time_type == 0){
            tv_tip.setText("近30天收获的评论");
        }else if (time_type == 1){
            tv_tip.setText("近半年收获的评论");
        }else if (time_type == 2){
            tv_tip.setText("近一年收获的评论");
        }else {
            tv_tip.setText("");
        }
    }

    /**
     * Routes the adapter's footer messages to getData; any other message code is ignored.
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

    private void resetPaging() {
        lastId = 0;
    }

    private void getData() {
        // Blocks the scroll trigger until onAfter sets the flag back, whatever the outcome of the
        // request.
        canLoadMore = false;
        if (showLoading) mLoadingView.showLoadingView();
        ApiClient.getInstance().create(ChatApi.class).getReplyNoticeList(lastId,time_type).enqueue(new ApiCallback<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>>() {
            @Override
            public void onAfter() {
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> call, Throwable throwable, int code) {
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
                        // 错误啦
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> t, int code) {
                try {
                    if (showLoading) {
                        mLoadingView.showFailed(t.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        // 错误啦
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> t) {
                try {
                    // A first page (lastId 0) also clears an empty view left by an earlier load.
                    if (showLoading || lastId == 0) {
                        mLoadingView.dismissLoadingView();
                        //展示过就不显示了 下拉刷新就更新内容
                        showLoading = false;
                    }
                    // A null data list would throw inside this try block and only be printed,
                    // leaving the list as it was.
                    if (t.getData().size() != 0) {
                        rl_clean.setVisibility(View.VISIBLE);
                        if (lastId == 0) {
                            adapter.clear();
                            adapter.addData(t.getData());
                            // The next page starts after this id; for example, a page with ids 50
                            // down to 41 leaves lastId at 41.
                            lastId = t.getData().get(t.getData().size() - 1).getId();
                            // A first page replaces the old contents, so the list is scrolled back
                            // to the top.
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(t.getData());
                            lastId = t.getData().get(t.getData().size() - 1).getId();
                        }
                        //设置底部view
                        adapter.setFooterState(FOOTVIEW_GET_MORE);
                    } else {
                        // An empty page sets the footer to 1105. Only when it is also the first
                        // page is the list cleared and the empty view shown.
                        adapter.setFooterState(1105);
                        if (lastId == 0) {
                            adapter.clear();
                            rl_clean.setVisibility(View.INVISIBLE);
                            mLoadingView.showEmpty("");
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void deleteAllComments() {
        // Sends a single clear request with the value 1; the local list is reset only in onSuc, so
        // a failure leaves the shown comments untouched.
        ApiClient.getInstance().create(ChatApi.class).clearMessages(Integer.parseInt(defaultId)).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> t, int code) {
                Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> t) {
                //重置数据
                try {
                    Toast.makeText(MessageCommentNoticeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // After a successful clear, the empty view is shown, the cursor is reset and
                    // the adapter is emptied, so the next load starts from the first page.
                    mLoadingView.showEmpty("");
                    resetPaging();
                    adapter.clear();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When this activity was the task root, there is no screen behind it, so leaving goes to
        // the main screen instead of closing the task.
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending FOOTVIEW_GET_DATA_AGAIN messages and releases the list, adapter and layout
        // manager; exceptions raised in the load callbacks after this point are caught and printed
        // inside their try blocks.
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        commentList = null;
        adapter = null;
        layoutManager = null;
    }

    @Override
    public void setAppTheme() {

    }
}
