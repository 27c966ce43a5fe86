/*
 * Shows the groups returned by getMyGroup in a paged list with pull-to-refresh and load-more on
 * scroll. init binds the views, wires the adapter and listeners, shows the loading view and
 * requests page 1. getData is the one request path, called by refresh, scroll-to-end, retry
 * clicks, bus events and handler messages. The fields page, loadable, hasMore and pageFailed are
 * shared between the scroll listener and the request callbacks and decide whether a load may start
 * and which page it asks for.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.MyGroupAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.MyGroupEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.chat.GroupAvatarEvent;
import com.qianfanyun.base.entity.event.chat.GroupDestroyEvent;

import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.api2.ChatApi;

import retrofit2.Call;

public class MyGroupActivity extends BaseActivity {

    public static final String TAG = "GroupsActivity";

    private Toolbar toolbar;


    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyGroupAdapter adapter;

    /**
     * Cleared by getData when a request starts and set again in onAfter; the scroll listener
     * starts a load-more only while it is true, so two loads do not overlap.
     */
    private boolean loadable = true;
    /**
     * Set only by a successful response with ret 0: true when that page held at least one item,
     * false when it was empty, which stops further scroll loads.
     */
    private boolean hasMore = false;
    /**
     * Page that getData asks for; refresh and a matching GroupAvatarEvent reset it to 1, which
     * makes onSuc replace the list instead of appending.
     */
    private int page = 1;
    /**
     * Set by onFail and cleared by onSuc; the scroll listener reads it to decide whether to
     * advance page.
     */
    private boolean pageFailed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        setSlideBack();
        // Registering here lets the application bus deliver events to the onEvent methods;
        // onDestroy unregisters, and the two calls must stay paired.
        MyApplication.getBus().register(this);
        bindViews();
        initView();
        // mLoadingView comes from BaseActivity and is null-checked everywhere it is used in this
        // class.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "我的聊天室");
        // The adapter is given this activity's handler, so messages it sends reach handleMessage
        // at the end of this class.
        adapter = new MyGroupAdapter(this, handler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset so the response replaces the current list through setData rather
                // than being appended.
                loadable = false;
                page = 1;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastDy = 0;
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load starts only once scrolling stops and the last adapter position is
                // visible, for example 21 items with the last visible position 20 gives 20 + 1 ==
                // 21. It also needs no request in flight and a non-empty previous page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && loadable && hasMore) {
                    loadable = false;
                    // The footer is put into state 1103 before the request goes out.
                    adapter.setFooterState(1103);
                    // The page is advanced before the request, unless the last load failed, in
                    // which case the same page is asked for again.
                    if (!pageFailed) {
                        page++;
                    }
                    getData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 获取最后一个可见view的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void back(View view) {
        finish();
    }


    /**
     * Handles group-avatar events posted on the bus.
     */
    public void onEvent(GroupAvatarEvent event) {
        // A gid of 0 is skipped because NewGroupActivity always posts 0, which matches no listed
        // group. A matching group is marked with status 3, and the list is then reloaded from
        // page 1.
        if (event.isSuccess() && event.getGid() != 0) {
            for (MyGroupEntity.MyGroupList.MyGroupData data : adapter.getData()) {
                if (data.getGid() == event.getGid()) {
                    data.setStatus(3);
                    break;
                }
            }
            // Redraws the list so the status change shows before the reload answers.
            adapter.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }

    /**
     * Removes the group with the event's gid from the list without any request; when no gid
     * matches, only a redraw happens.
     */
    public void onEvent(GroupDestroyEvent event) {
        for (MyGroupEntity.MyGroupList.MyGroupData data : adapter.getData()) {
            if (data.getGid() == event.getGid()) {
                // The loop breaks right after this removal, so the for-each iterator is not
                // advanced over the list it just changed.
                adapter.getData().remove(data);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the request for the current page asynchronously; the list, footer, loading view and
     * the loadable, hasMore and pageFailed flags are only updated later in the callbacks below.
     */
    public void getData() {
        loadable = false;
        ApiClient.getInstance().create(ChatApi.class).getMyGroup(page).enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int id) {
                // Marks the failure so that the next scroll-to-end asks for the same page again
                // instead of skipping it.
                pageFailed = true;
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    // With a loading view, the error is shown there and its retry click calls
                    // getData for the unchanged page; without one, the footer switches to state
                    // 1106.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(id);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                // Re-enables scroll loading once the request has finished.
                loadable = true;
            }

            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> entity) {
                pageFailed = false;
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }

                    // Only a ret of 0 changes the list, the footer or hasMore.
                    if (entity.getRet() == 0) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        // On page 1 a non-empty list replaces the adapter data. An empty one shows
                        // the empty message and leaves the adapter data as it was.
                        if (page == 1) {
                            if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                adapter.setData(entity.getData().getList());
                            } else if (mLoadingView != null) {
                                mLoadingView.showEmpty("你尚未加入任何群聊\n可以自己创建群聊\n或者去聊天室列表找点感兴趣的");
                            }
                        } else {
                            adapter.addData(entity.getData().getList());
                        }

                        // Any non-empty page counts as possibly followed by more. For example,
                        // page 3 with 10 items gives footer 1104 and hasMore true, and page 4 with
                        // 0 items gives footer 1105 and hasMore false.
                        if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> entity, int id) {
                try {
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(id);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. Every message
     * stops the refresh spinner, and only what 1103 also reloads the current page.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            refreshLayout.setRefreshing(false);
            if (msg.what == 1103) {
                getData();
            }
        }
    };
}
