/*
 * Shows the members of one chat group in a fast-scrolling indexable list. `init` reads the group
 * id from the launching intent, binds the views and sets up the adapter and pull-to-refresh, then
 * calls `getData`. `getData` fetches the member list with `getAtUserList` and hands it to the
 * adapter. The same `getData` is re-run by pull-to-refresh and by the loading view's retry tap,
 * and each response path first clears the refresh spinner.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.adapter.PickAtUserAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.chat.GroupSelectContactsEntity;
import com.belrivel.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;

import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.api2.ChatApi;

import java.util.List;

import retrofit2.Call;

/**
 * @Description 选择群成员-Activity
 */
public class PickAtUserActivity extends BaseActivity {

    public static final String TAG = PickAtUserActivity.class.getSimpleName();
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IndexableListView listView;
    private PickAtUserAdapter adapter;
    //用户所在的群id
    private int groupId;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before `bindViews`, because its `findViewById` calls look up
        // views in this layout.
        setContentView(R.layout.activity_pick_at_user);
        if (getIntent() != null) {
            // If the extra is missing, `groupId` stays 0 and is sent to the request as it is.
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        //设置全局滑动返回
        setSlideBack();
        // `bindViews` must run before `initView`, which configures `listView` and
        // `swipeRefreshLayout`. `initView` must run before `getData`, because the success callback
        // writes into `adapter`.
        bindViews();
        initView();
        getData();//请求接口获取群组成员信息
    }

    private void initView() {
        // The loading view stays up until a successful response dismisses it or a failure replaces
        // it.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        setBaseBackToolbar(toolbar, "我的聊天室");
        adapter = new PickAtUserAdapter(this);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull-to-refresh runs the same request again; the callbacks stop the spinner when it
        // returns.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        listView = (IndexableListView) findViewById(R.id.listView);
    }

    public void back(View view){
        finish();
    }

    public void getData() {
        // The request is asynchronous; its outcome arrives in `onFail` for transport errors,
        // `onSuc` for a normal result, or `onOtherRet` for other return codes.
        ApiClient.getInstance().create(ChatApi.class).getAtUserList(groupId).enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t, int errorType) {
                try {
                    // The spinner is stopped only when it was started by a pull, so the first load
                    // is not affected.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mLoadingView != null) {

                        // `errorType` selects the failure display, and the retry listener makes a
                        // tap re-run the whole request.
                        mLoadingView.showFailed(errorType);

                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> listBaseEntity) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a non-null body with non-null data replaces the adapter's contents and
                // hides the loading view; otherwise the screen is left as it was.
                if (listBaseEntity != null && listBaseEntity.getData() != null) {
                    adapter.setContacts(listBaseEntity.getData());
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> listBaseEntity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // The failure display uses the return code from the response body.
                    mLoadingView.showFailed(listBaseEntity.getRet());

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
