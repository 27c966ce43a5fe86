/*
 * Shows a pull-to-refresh list of service accounts fetched from the chat API. init sets the layout
 * and binds views, then builds the RecyclerView and refresh listener, and only after that shows
 * the loading view and starts the first request. That order matters because the refresh listener
 * and the request callbacks both use adapter and swipeRefreshLayout. The shared mLoadingView
 * carries each request's outcome: success dismisses it and hands the data to the adapter, while a
 * failure or a non-success reply shows a failed state whose click retries. An inner item
 * decoration draws a thin gray line under each row, inset from the left.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ServiceAccountListAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.EnterServiceListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.util2.ScreenUtils2;
import app.api2.ChatApi;

import retrofit2.Call;

import java.util.List;

public class ServiceAccountListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    public ServiceAccountListAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_account_list);
        // Binding has to follow setContentView so the @BindView ids exist in the hierarchy, and
        // the bound fields stay null until this call.
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Removes the toolbar's default content insets so its children can start at the very edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Must run before initListener and requestList, since their callbacks dereference adapter.
        setupRecyclerView();
        initListener();
        mLoadingView.showLoading();
        requestList();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重新请求数据，重置列表
                requestList();
                // enqueue returns without waiting for the reply, so the list is emptied before any
                // result of this refresh arrives.
                adapter.clear();
            }
        });
    }

    private void requestList() {
        // The request is asynchronous, and the callback methods below handle its outcome on
        // return.
        ApiClient.getInstance().createApi(ChatApi.class).getServiceAccountList().enqueue(new ApiCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>>() {
            @Override
            public void onAfter() {
                // Ends the pull-to-refresh spinner once a reply or failure has been handled.
                swipeRefreshLayout.setRefreshing(false);// 结束刷新
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> call, Throwable error, int tag) {
                try {
                    // The tag from the callback selects the failed state, and the click listener
                    // restores the loading state and calls requestList again, so a retry follows
                    // the same path as the first load.
                    mLoadingView.showFailed(tag);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            requestList();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<EnterServiceListEntity.DataEntity>> t, int tag) {
                try {
                    // A reply that the callback does not count as success is shown the same way as
                    // a network failure, with the same retry.
                    mLoadingView.showFailed(tag);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            requestList();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<EnterServiceListEntity.DataEntity>> baseEntity) {
                // The loading overlay is dismissed before the data goes to the adapter.
                mLoadingView.dismissLoadingView();
                adapter.updateData(baseEntity.getData(), true);
                String response_str = "" + baseEntity.getData().toString();
            }
        });
    }

    private void setupRecyclerView() {
        // LinearLayoutManager defaults to vertical orientation, so rows stack top to bottom.
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ServiceAccountListAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        // Only rl_finish closes the screen, and the id check keeps any other view routed here from
        // doing so.
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back always just finishes this activity.
        finish();
    }

    /**
     * Reserves dividerHeight pixels below every item and paints a rectangle in that gap, running
     * from dividerStart to the parent's right edge.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Paint paint;
        private int dividerStart;
        private int dividerHeight;

        public DividerItemDecoration(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // The height is a raw pixel count rather than dp, so the line stays one pixel tall at
            // any screen density.
            dividerHeight = 1;
            // The left inset is 15 dp converted to pixels, so the line does not run under the
            // start of each row.
            dividerStart = ScreenUtils2.dp2px(context, 15.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The bottom offset opens a gap for the line so it does not overlap the next row.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // For a child whose bottom is at y = 200, this fills x from dividerStart to the
                // parent width and y from 200 to 201, which is exactly the gap opened by
                // getItemOffsets.
                c.drawRect(dividerStart, child.getBottom(), parent.getWidth(), child.getBottom() + dividerHeight, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }
}
