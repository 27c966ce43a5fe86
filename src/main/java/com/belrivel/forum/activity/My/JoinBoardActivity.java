/*
 * Shows, in a vertical list, the items that a single UserApi.joinForum request returns for the uid
 * passed in the intent extra "uid". init binds the views, builds the JoinBoardAdapter and starts
 * the first load, while getData issues the request and feeds the result into the adapter. The
 * adapter is given a Handler that calls getData again whenever it receives a message with what
 * equal to 1. Any failure sets the adapter footer to state 3 and shows the loading view's failed
 * state, and tapping that state retries the request.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.JoinBoardAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.JoinForumEntity;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public class JoinBoardActivity extends BaseActivity {

    /**
     * Built in init and used by every callback, so getData must not run before init has created
     * it.
     */
    private JoinBoardAdapter adapter;
    @BindView(R.id.iv_back_joinboard)
    public ImageView backIv;
    @BindView(R.id.rv_joinboard)
    public RecyclerView rv;
    /**
     * getStringExtra returns null when the extra is missing, so this empty default can be replaced
     * by null before the request is made.
     */
    private String uid = "";

    /**
     * Runs on the thread that created the activity, because the no-Looper Handler constructor uses
     * the current thread's looper.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                getData();
            }
            // Returning false lets the Handler's own handleMessage run too, and that method does
            // nothing by default.
            return false;
        }
    });

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_joinboard);
        setSlideBack();
        // Binding must follow setContentView, because the binding searches the decor view for
        // iv_back_joinboard and rv_joinboard.
        ButterKnife.bind(this);
        // All list setup and the first load happen only inside this branch, so a null intent
        // leaves the screen empty.
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("uid");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(mLayoutManager);
            adapter = new JoinBoardAdapter(this, handler);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The loading view is shown once here; a retry from the failed state calls getData
            // without showing it again.
            mLoadingView.showLoading(true);
            getData();
        }
    }
    private void getData() {
        ApiClient.getInstance().create(UserApi.class)
                .joinForum(uid)
                .enqueue(new ApiCallback<BaseEntity<JoinForumEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<JoinForumEntity>> call, Throwable t, int responseCode) {
                        showLoadFailed(responseCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JoinForumEntity> data, int ret) {
                        showLoadFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<JoinForumEntity> data) {
                        // Any exception thrown while handling a successful response is printed and
                        // swallowed, which leaves the loading view in its current state.
                        try {
                            if (data.getData() != null) {
                                List<JoinForumEntity.JoinListEntity> list = data.getData().getList();
                                // Each successful load appends to the adapter, so a reload
                                // triggered through the handler adds the new list after the
                                // existing items.
                                adapter.appendData(list);
                                setFooterLoaded(0);
                                // Dismisses the loading view only when it is actually showing.
                                if (mLoadingView != null) {
                                    if (mLoadingView.isShowing())
                                        mLoadingView.dismissLoadingView();
                                }

                            } else {
                                // A success response with no data body is treated as a failure,
                                // using the server's ret code.
                                showLoadFailed(data.getRet());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * The total argument is ignored; the footer is set to state 2 in every case.
     */
    private void setFooterLoaded(int total) {
        adapter.setFooterState(2);
    }

    private void showLoadFailed(int responseCode) {
        adapter.setFooterState(3);
        mLoadingView.showFailed(true, responseCode);
        // The listener is attached again on every failure, and each tap issues a fresh getData.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * Left empty, so this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }
}
