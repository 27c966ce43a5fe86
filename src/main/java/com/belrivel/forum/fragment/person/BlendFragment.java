/*
 * Shows one user's mixed feed in a RecyclerView, laid out by a VirtualLayoutManager through a
 * delegate adapter, and pages through it using one of three endpoints chosen by the type argument.
 * newInstance packs uid and type into the arguments. initView reads them back, builds the adapter,
 * sends the first request and attaches scroll-based paging. Every response goes through
 * dataCallback, which replaces or appends adapter data depending on whether the paging state still
 * holds its initial values, and then stores the position of the next page. The loading flag is set
 * when a request starts and cleared in onAfter, so the scroll listener cannot start overlapping
 * requests.
 */
package com.belrivel.forum.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseScrollFragment;
import com.belrivel.forum.fragment.adapter.BlendDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.net.callback.ApiCallback;
import app.util2.StringUtils2;
import app.api2.UserApi2;
import app.network.ApiClient;

import retrofit2.Call;

public class BlendFragment extends BaseScrollFragment {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private VirtualLayoutManager layoutManager;
    private BlendDelegateAdapter adapter;


    /**
     * Read from the arguments in initView and sent with every request; the adapter also receives
     * it through setPosition.
     */
    private int uid;
    /**
     * Picks the endpoint in loadData; any value other than 4 or 5 goes through getUserList with
     * the year/side/post keys.
     */
    private int type;
    private static final String UID_ARG = "uid";
    private static final String TYPE_ARG = "type";
    // pages by last year / side id / post id
    private static final int TYPE_BLEND = 1;
    // loads everything in a single request
    private static final int TYPE_SINGLE_PAGE = 4;
    // pages by cursor
    private static final int TYPE_CURSOR = 5;
    /**
     * True from the moment a request is started, by loadData or by the scroll listener, until
     * dataCallback.onAfter runs.
     */
    private boolean loading = false;
    /**
     * Paging keys for TYPE_BLEND; while all three are still empty or zero, the next response is
     * treated as the first page and replaces the adapter data.
     */
    private String lastYear;
    private int lastSideId;
    private int lastPostId;
    /**
     * The value "0" marks the first cursor page; after each TYPE_CURSOR response it is overwritten
     * with the server's cursors value.
     */
    private String cursor = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blend;
    }

    /**
     * Values go into the argument Bundle rather than fields so the framework restores them when it
     * recreates the fragment.
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt(UID_ARG, uid);
        args.putInt(TYPE_ARG, type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Arguments must be read before loadData because its switch and request use type and uid, and
     * the adapter must exist before any response reaches dataCallback.
     */
    @Override
    public void initView() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        if (getArguments() != null) {
            uid = getArguments().getInt(UID_ARG, 0);
            type = getArguments().getInt(TYPE_ARG, 0);
        }
        initAdapter();
        loadData();
        adapter.setPosition(uid);
        initLoadMore();

    }

    /**
     * The isRegistered guard keeps a repeated call from registering twice; onDestroy holds the
     * matching unregister.
     */
    public void initAdapter() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        layoutManager = new VirtualLayoutManager(context);
        adapter = new BlendDelegateAdapter(context, mRecyclerView.getRecycledViewPool(), layoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            // A zero change duration makes in-place updates, such as like-state changes from
            // onEvent, redraw without the default change animation.
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The divider is given the adapter's sub-adapter list, so it can only be added after the
        // adapter exists.
        mRecyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Resetting the keys makes the first TYPE_BLEND response take the replace path instead of
        // the append path.
        lastYear = "";
        lastPostId = 0;
        lastSideId = 0;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void onSkinChanged(Module module) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    public void onRelease() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Builds the call from the current paging state: for example, a first TYPE_BLEND load requests
     * getUserList(uid, "", 0, 0), and a first TYPE_CURSOR load requests getUserInfoes("0", uid).
     */
    private void loadData() {
        loading = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
        switch (type) {
            case TYPE_CURSOR:
                call = ApiClient.getInstance().create(UserApi2.class).getUserInfoes(cursor, uid);
                break;
            case TYPE_SINGLE_PAGE:
                call = ApiClient.getInstance().create(UserApi2.class).getUserProfile(uid);
                break;
            case TYPE_BLEND:
            default:
                call = ApiClient.getInstance().create(UserApi2.class).getUserList(uid, lastYear, lastSideId, lastPostId);
                break;
        }
        call.enqueue(dataCallback);
    }

    public ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> dataCallback = new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

        @Override
        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {

            // Footer state 1104 is set first, and the branches below may override it; a response
            // with null data shows the empty view and leaves the adapter untouched.
            if (data.getData() != null) {
                adapter.setFooterState(1104);
                if (type == TYPE_BLEND) {
                    // The keys are updated further down, so this test still reflects the request
                    // just answered: with ext last_post_id 30 on the first response, setData runs
                    // and lastPostId becomes 30, and the next response is appended.
                    if (!StringUtils2.isEmpty(lastYear) || lastSideId != 0 || lastPostId != 0) {
                        adapter.setFootState(data);
                        adapter.addData(data.getData());
                    } else {
                        adapter.setData(data.getData());
                    }
                } else if (type == TYPE_CURSOR) {
                    // Same first-page test for cursor paging: "0" replaces the data and any later
                    // cursor appends.
                    if (cursor.equals("0")) {
                        adapter.setData(data.getData());
                    } else {
                        adapter.setFootState(data);
                        adapter.addData(data.getData());
                    }
                } else if (type == TYPE_SINGLE_PAGE) {
                    // The single-page mode appends once and sets footer 1107 at once, since no
                    // further request follows.
                    adapter.addData(data.getData());
                    adapter.setFooterState(1107);
                }
                // Only TYPE_BLEND takes its next keys from ext. With all keys zero or empty and no
                // text, the footer becomes 1107; when text is present it is shown with footer
                // 1105; otherwise 1104 stays.
                if (data.getData().getExt() != null && type == TYPE_BLEND) {
                    lastPostId = data.getData().getExt().getLast_post_id();
                    lastSideId = data.getData().getExt().getLast_side_id();
                    lastYear = data.getData().getExt().getLast_year();
                    String text = data.getData().getExt().getText();
                    if (lastPostId == 0 && lastSideId == 0 && StringUtils2.isEmpty(lastYear) && StringUtils2.isEmpty(text)) {
                        adapter.setFooterState(1107);
                    } else if (!StringUtils2.isEmpty(text)) {
                        adapter.setFootEmptyText(text);
                        adapter.setFooterState(1105);
                    }
                }
                if (type == TYPE_CURSOR) {
                    cursor = data.getData().getCursors();
                }
                loadingView.dismissLoadingView();

            } else {
                loadingView.showEmpty(false);
            }
        }

        @Override
        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int errCode) {
            try {
                loadingView.showFailed(errCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAfter() {
            loading = false;
        }


        @Override
        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errNo) {
            try {
                loadingView.showFailed(errNo);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    /**
     * Bus callbacks: a like toggled elsewhere updates the matching item here, keyed by side id for
     * this event and by fid for PaiPostLikeEvent.
     */
    public void onEvent(PaiNewLikeEvent event) {
        adapter.updateLikeState(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiPostLikeEvent event) {
        adapter.updateLikeState(event.getFid(), event.isLike());
    }

    /**
     * Loads more once scrolling stops with the last item visible: with 20 items and last visible
     * position 19, 19 + 1 == 20 passes, as long as the adapter allows more and no request is
     * running.
     */
    private void initLoadMore() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() &&
                        adapter.canLoadMore() && !loading) {
                    // The flag is set before the request so another idle event cannot start a
                    // second one.
                    loading = true;
                    adapter.setFooterState(1103);
                    if (type == TYPE_BLEND) {
                        // lastYear is not checked here; when both ids are zero, footer 1105 is set
                        // and no request is sent.
                        if (lastPostId != 0 || lastSideId != 0) {
                            loadData();
                        } else {
                            adapter.setFooterState(1105);
                        }
                    } else {
                        loadData();
                    }

                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
