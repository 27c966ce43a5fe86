/*
 * Shows a service account's profile header and its paged message history in a RecyclerView, with a
 * top-right menu of actions on that account. The service id comes from a deep link or an intent
 * extra; init binds the views, wires up the list, then calls refresh to load page 1. loadPage
 * fills the adapter: page 1 replaces the header data and the items, later pages append, and the
 * page, hasMore and loading fields gate the scroll loader. Menu actions call the network and patch
 * the adapter's header data in place, then redraw position 0. DividerDecoration reads each
 * flattened item's divider type to space and paint the separators.
 */
package com.belrivel.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.ServiceDetailAdapter;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.BottomListDialog;
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.belrivel.forum.wedgit.ServiceDetailBottomDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import com.qianfanyun.base.entity.chat.service.ServiceItemEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMessageEntity;
import com.qianfanyun.base.entity.chat.service.ServiceNoticeStatusEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util.BelongRequests;
import app.dialog.ProgressDialogs;
import app.database.user.UserManager;
import app.network.ApiClient;
import retrofit2.Call;
import app.util2.ScreenUtils2;
import app.chat.notify.UrlRouter;
import lib.forum.app.widget.preload.LoadMoreCallback;
import app.api2.ChatApi;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity {
    private ServiceDetailBottomDialog bottomDialog;
    /**
     * Created on the first menu open and reused after that; its items are reset on every open.
     */
    private BottomListDialog bottomListDialog;
    /**
     * Set once in init: 0 if the deep link's sid is missing or not a number, -1 if the service_id
     * extra is absent.
     */
    private int serviceId;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.rl_expand)
    public RelativeLayout rlExpand;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Next page to request; reload resets it to 1, and it only advances when a page returns items.
     */
    private int page = 1;
    /**
     * True while a page request is in flight, so the scroll loader does not start a second one;
     * onAfter clears it whatever the outcome.
     */
    private boolean loading = false;
    /**
     * Becomes false once a page comes back empty, which stops further load-more calls until a
     * reload.
     */
    private boolean hasMore = true;
    private LinearLayoutManager layoutManager;
    private ServiceDetailAdapter adapter;
    /**
     * Created lazily by showProgress and reused for every later request.
     */
    private ProgressDialog progressDialog;
    /**
     * Owner's user id, taken from the page 1 response; the follow, report and profile actions use
     * it, so they see 0 until the first page succeeds.
     */
    private int uid;

    /**
     * Sends followUser with 0 for this uid. On ret 0 it clears the follow flag and lowers the
     * header's follower count by one (120 becomes 119), then redraws position 0. A failure changes
     * nothing, and onAfter closes the spinner in every case.
     */
    private void cancelFollow() {
        showProgress("取消中...");
        ApiClient.getInstance().create(UserApi.class).followUser(uid + "", 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    ServiceDetailEntity.DataEntity data = adapter.getData();
                    data.setIsFollow(0);
                    int followers = data.getFollowers() - 1;
                    adapter.getData().setFollowers(followers);
                    adapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onAfter() {
                dismissProgress();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int id) {
            }
        });
    }

    /**
     * Calls the notice endpoint without sending a target state, and the response carries the new
     * ignoreNotice value, so the open and close menu items both call this. On ret 0 the value is
     * stored in the header data, so the next menu shows the opposite label.
     */
    private void loadNoticeStatus() {
        showProgress("加载中...");
        ApiClient.getInstance().create(UserApi.class).changeServiceNoticeStatus(serviceId).enqueue(new ApiCallback<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceNoticeStatusEntity.DataEntity> baseEntity) {
                if (baseEntity.getRet() == 0) {
                    adapter.getData().setIgnoreNotice(baseEntity.getData().getIgnoreNotice());
                    adapter.notifyItemChanged(0);
                }
            }

            @Override
            public void onAfter() {
                dismissProgress();
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> call, Throwable error, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceNoticeStatusEntity.DataEntity> t, int id) {
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the spinner dialog once and afterwards only updates its title, so overlapping
     * requests share one dialog and the first onAfter closes it.
     */
    private void showProgress(String text) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(text);
        progressDialog.show();
    }

    /**
     * Requests one page and merges it into the adapter. On page 1 the footer state is 1107 when
     * there are no messages and 1104 otherwise; the loading view is closed, the menu button is
     * shown, uid and the header data are stored, and all items are added with a full refresh. On
     * later pages an empty result sets footer 1105 and hasMore false; otherwise the items are
     * appended and only the inserted range is notified. Exceptions while handling the response are
     * printed and swallowed.
     */
    private void loadPage(final int currentPage) {
        loading = true;
        ApiClient.getInstance().create(ChatApi.class).getServiceAccountInfo(serviceId, currentPage).enqueue(new ApiCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> entity) {
                try {
                    if (currentPage == 1) {
                        if (entity.getData().getMessage() == null || entity.getData().getMessage().size() == 0) {
                            adapter.setFooterState(1107);
                            hasMore = false;
                        } else {
                            adapter.setFooterState(1104);
                            page++;
                            hasMore = true;
                        }
                        mLoadingView.dismissLoadingView();
                        rlExpand.setVisibility(View.VISIBLE);
                        uid = entity.getData().getUid();
                        adapter.setData(entity.getData());
                        List<ServiceItemEntity> serviceItemEntityList = flattenItems(entity.getData().getMessage());
                        adapter.addItems(serviceItemEntityList);
                        adapter.notifyDataSetChanged();
                    } else {
                        List<ServiceItemEntity> serviceItemEntityList = flattenItems(entity.getData().getMessage());
                        if (serviceItemEntityList == null || serviceItemEntityList.size() == 0) {
                            adapter.setFooterState(1105);
                            hasMore = false;
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        } else {
                            adapter.setFooterState(1104);
                            page++;
                            hasMore = true;
                            // Taken before adding, so the insert starts at the old last position:
                            // with 12 positions and 5 new items, positions 11 to 15 are reported
                            // as inserted.
                            int start = adapter.getItemCount() - 1;
                            adapter.addItems(serviceItemEntityList);
                            adapter.notifyItemRangeInserted(start, serviceItemEntityList.size());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Runs after both success and failure, so the swipe spinner stops and the loading
                // flag clears either way.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable error, int id) {
                // A failure on any page, not only page 1, switches to the failed view, and tapping
                // that view calls refresh.
                mLoadingView.showFailed(true, id);
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> t, int id) {
                mLoadingView.showFailed(true, t.getRet());
            }
        });
    }

    private void refresh() {
        reload(true);
    }

    /**
     * Clears the adapter and restarts from page 1. showLoading selects the full-screen loading
     * view; swipe-to-refresh passes false because the swipe spinner already shows progress.
     */
    private void reload(boolean showLoading) {
        if (showLoading) {
            mLoadingView.showLoading(true);
        }
        adapter.cleanData();
        page = 1;
        loadPage(1);
    }

    /**
     * Submits a report for the account's uid when the user is logged in, and opens the login
     * screen otherwise; any exception is printed and swallowed.
     */
    private void openReport() {
        try {
            if (UserManager.getInstance().isLogin()) {
                BelongRequests.submitBelongThree(mContext, uid);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Flattens the messages into one list of items; the last item of each message gets the group divider.
    private List<ServiceItemEntity> flattenItems(List<ServiceMessageEntity> serviceMessageEntityList) {
        // Items keep their order, and each one also takes its message's type and push time. A null
        // message list yields an empty list, which loadPage treats the same as an empty page.
        List<ServiceItemEntity> serviceItemEntityList = new ArrayList<>();
        if (serviceMessageEntityList == null) {
            return serviceItemEntityList;
        }
        for (ServiceMessageEntity serviceMessageEntity : serviceMessageEntityList) {
            for (ServiceItemEntity serviceItemEntity : serviceMessageEntity.getItems()) {
                // The item's position is found with indexOf, so a message with three items gets
                // divider types 1, 1, 0; the 0 marks the last item of a group.
                if (serviceMessageEntity.getItems().indexOf(serviceItemEntity) == (serviceMessageEntity.getItems().size() - 1)) {
                    serviceItemEntity.setDividerType(0);
                } else {
                    serviceItemEntity.setDividerType(1);
                }
                serviceItemEntity.setType(serviceMessageEntity.getType());
                serviceItemEntity.setPushAt(serviceMessageEntity.getPushAt());
                serviceItemEntityList.add(serviceItemEntity);
            }
        }
        return serviceItemEntityList;
    }

    /**
     * Spaces and paints the separators below list rows. It reads the activity's recyclerView and
     * adapter fields rather than the parent argument, so it only fits this activity's list. Only
     * positions strictly between the first and last are decorated, and position i uses item i-1 of
     * the adapter's items. Divider type 0 gives a full-width groupHeight band in groupColor; any
     * other type gives a 1-pixel line in dividerColor that starts dividerInset from the left edge.
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {
        private int dividerColor = Color.parseColor("#E5E5E5");
        private int groupColor = Color.parseColor("#F7F7F7");
        private int dividerHeight;
        private int groupHeight;
        private int dividerInset;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DividerDecoration(Context context) {
            paint.setColor(groupColor);
            dividerHeight = 1;
            // 5 dp and 20 dp are converted to pixels once, for this context.
            groupHeight = ScreenUtils2.dp2px(context, 5.0F);
            dividerInset = ScreenUtils2.dp2px(context, 20.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int i = recyclerView.getChildAdapterPosition(view);
            // These offsets must match the heights drawn in onDraw, or the painted band would
            // overlap the next row or leave a gap.
            if (i > 0 && i < adapter.getItemCount() - 1) {
                List<ServiceItemEntity> list = adapter.getItems();
                if (list.get(i - 1).getDividerType() == 0) {
                    outRect.bottom = groupHeight;
                } else {
                    outRect.bottom = dividerHeight;
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
                int top;
                int bottom;
                int left;
                int right;
                if (childAdapterPosition > 0 && childAdapterPosition < adapter.getItemCount() - 1) {
                    List<ServiceItemEntity> list = adapter.getItems();
                    if (list.get(childAdapterPosition - 1).getDividerType() == 0) {
                        top = child.getBottom();
                        bottom = top + groupHeight;
                        left = 0;
                        right = parent.getWidth();
                        // Both branches share one Paint, so its color is set before every
                        // rectangle is drawn.
                        paint.setColor(groupColor);
                        c.drawRect(left, top, right, bottom, paint);
                    } else {
                        top = child.getBottom();
                        bottom = top + dividerHeight;
                        left = dividerInset;
                        right = parent.getWidth();
                        paint.setColor(dividerColor);
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(false);
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        // The adapter receives the handler so it can post message 1103 back here. It must exist
        // before the decoration and the scroll loader, since both read it.
        adapter = new ServiceDetailAdapter(mContext, handler, serviceId);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(mContext));
        // Load-more fires at threshold 0, and only when no request is running and hasMore is true.
        // It first sets footer state 1103 on the last position, then requests the current page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public int getThreshold() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isDisabled() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                adapter.setFooterState(1103);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                loadPage(page);
            }
        }));
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * The generated view binding forwards both header clicks here.
     */
    @OnClick({R.id.rl_finish, R.id.rl_expand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_expand:
                // The menu is rebuilt on each open from the header data: the profile item, then
                // close or open notice depending on whether ignoreNotice is 0, cancel follow only
                // when isFollow is 1, and finally report.
                if (UserManager.getInstance().isLogin()) {
                    final List<String> menuItems = new ArrayList<>();
                    menuItems.add(getString(R.string.view_person_home));
                    if (adapter.getData().getIgnoreNotice() == 0) {
                        menuItems.add(getString(R.string.close_service_notice));
                    } else {
                        menuItems.add(getString(R.string.open_service_notice));
                    }
                    if (adapter.getData().getIsFollow() == 1) {
                        menuItems.add(getString(R.string.cancel_follow));
                    }
                    menuItems.add(getString(R.string.report));
                    if (bottomListDialog == null) {
                        bottomListDialog = new BottomListDialog(mContext, menuItems);
                    }
                    bottomListDialog.setItems(menuItems);
                    // The action is chosen by comparing the tapped label with string resources, so
                    // the labels must stay distinct; the dialog closes after any choice.
                    bottomListDialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            if (menuItems.get(index).equals(getString(R.string.view_person_home))) {
                                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                                intent.putExtra("uid", uid + "");
                                mContext.startActivity(intent);
                            } else if (menuItems.get(index).equals(getString(R.string.close_service_notice))) {
                                loadNoticeStatus();
                            } else if (menuItems.get(index).equals(getString(R.string.open_service_notice))) {
                                loadNoticeStatus();
                            } else if (menuItems.get(index).equals(getString(R.string.report))) {
                                openReport();
                            } else if (menuItems.get(index).equals(getString(R.string.cancel_follow))) {
                                cancelFollow();
                            }
                            bottomListDialog.dismiss();
                        }
                    });
                    bottomListDialog.show();
                } else {
                    UrlRouter.openUrlNoExtras(mContext, "", true);
                }
                break;
        }
    }

    // The adapter posts 1103 to ask for a reload.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1103:
                    refresh();
                    break;
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        // A view intent reads the sid query parameter. A missing or non-numeric value throws
        // NumberFormatException, which is printed and leaves serviceId at 0. Other intents read
        // the service_id extra, defaulting to -1.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    String serviceIdUrlStr = uri.getQueryParameter("sid");
                    serviceId = Integer.parseInt(serviceIdUrlStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            serviceId = getIntent().getIntExtra("service_id", -1);
        }
        setSlideBack();
        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        // Starts the first load with the full-screen loading view.
        refresh();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
