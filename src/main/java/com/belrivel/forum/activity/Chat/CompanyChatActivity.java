/*
 * Shows a list of chat groups loaded from the chat API and lets the user choose which one is
 * related. init builds the list, wires the listeners and starts the first load behind a
 * full-screen loading view. Pull-to-refresh and the failure view's retry both call loadData again.
 * Tapping an item's relate control shows a shared progress dialog and calls requestRelate, which
 * on success marks only the tapped row as related and redraws the list. The adapter and progress
 * dialog are fields shared by these callbacks.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.belrivel.forum.entity.chat.RelateEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import app.net.callback.ApiCallback;
import app.dialog.ProgressDialogs;
import app.api2.ChatApi;
import app.network.ApiClient;

import retrofit2.Call;

public class CompanyChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_group_chat_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager layoutManager;
    private ChatGroupConnectedHomePageAdapter adapter;
    /**
     * Page index sent with each loadData request; it starts at 0.
     */
    private int page = 0;
    /**
     * Created on the first relate tap and reused afterwards; onDestroy dismisses it so it does not
     * outlive the window.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.tv_chat_group_name)
    public TextView TvChatGroupName;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_chat);
        // Binding has to happen before the field uses below, since recyclerView and
        // swipeRefreshLayout are null until then.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Must run before initListener, because the relate listener is attached only when adapter
        // is non-null; swapping these calls would leave relate taps with no handler.
        initRecyclerView();
        initListener();
        // The loading view stays up until the first response: onSuc dismisses it or turns it into
        // the empty state, and the failure callbacks turn it into a retry view.
        mLoadingView.showLoading();
        loadData();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        if (adapter != null) {
            adapter.setListener(new ChatGroupConnectedHomePageAdapter.OnRelateClickListener() {
                @Override
                public void onRelateClick(int position, int groupId) {
                    // The dialog is built once and only shown again on later taps, so its message
                    // and spinner style are set a single time.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialogs.createProgressDialog(mContext);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在关联...");
                    }
                    progressDialog.show();
                    requestRelate(position, groupId);
                }
            });
        }
    }



    @OnClick({R.id.rl_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ChatGroupConnectedHomePageAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        ChatApi chatApi = ApiClient.getInstance().create(ChatApi.class);
        chatApi.getProfileChatGroup(this.page).enqueue(new ApiCallback<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> call, Throwable t, int rspCode) {
                try {
                    if (mLoadingView != null) {
                        // The retry listener reissues the same request, so tapping the failed view
                        // repeats loadData with the current page.
                        mLoadingView.showFailed(false, rspCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> dataEntityBaseEntity, int rspCode) {
                try {
                    if (mLoadingView != null) {
                        // Unlike onFail, this passes the server's own ret code from the response
                        // body rather than rspCode.
                        mLoadingView.showFailed(false, dataEntityBaseEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                try {
                    // A null data block and an empty list are handled alike: both show the empty
                    // placeholder, and the adapter is left unchanged.
                    if (entity.getData() != null && entity.getData().getList().size() > 0) {
                        adapter.updateData(entity.getData().getList(), false);
                    } else {
                        //页面没有数据，显示暂无数据占位图
                        mLoadingView.showEmpty("");
                    }
                } catch (Exception e) {
                    // Any exception in this branch is only logged, and the loading view has
                    // already been dismissed above it.
                    e.printStackTrace();
                }

            }


            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner once this request's callbacks are done.
                    swipeRefreshLayout.setRefreshing(false);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
    }

        private void requestRelate (int position, int groupId){
            final ChatApi chatApi = ApiClient.getInstance().create(ChatApi.class);
            // Only groupId is sent to the server; position is kept to update the local list once
            // the reply arrives.
            chatApi.getProfileChatGroupSwitch(groupId).enqueue(new ApiCallback<BaseEntity<RelateEntity.DataBean>>() {

                @Override
                public void onSuc(BaseEntity<RelateEntity.DataBean> entity) {
                    try {
                        // onSuc, onFail and onOtherRet each dismiss the dialog shown by the tap,
                        // so it does not stay open after a reply.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (entity.getData() != null) {
                            // Only a relate value of 1 changes the list; any other value leaves
                            // every row as it was.
                            if (entity.getData().getRelate() == 1) {
                                // Makes the relation exclusive: with three groups and position 1,
                                // the flags become 0, 1, 0, clearing whichever group was related
                                // before.
                                for (int i = 0; i < adapter.getGroups().size(); i++) {
                                    if (position == i) {
                                        adapter.getGroups().get(i).setRelate(1);
                                    } else {
                                        adapter.getGroups().get(i).setRelate(0);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<RelateEntity.DataBean>> call, Throwable t, int rspCode) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Transport failures show a fixed network-error toast, while onOtherRet below
                    // shows the server's text instead.
                    Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onOtherRet(BaseEntity<RelateEntity.DataBean> dataEntityBaseEntity, int rspCode) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, dataEntityBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {

                }
            });
        }
}
