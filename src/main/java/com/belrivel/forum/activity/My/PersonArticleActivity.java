/*
 * Shows the list that getPostPayList returns for the user id passed in the intent, with a header
 * showing that user's avatar and name, and a title bar that turns opaque as the list scrolls. init
 * binds the views, builds a VirtualLayoutManager and PersonArticleAdapter, registers the scroll,
 * footer and refresh listeners, then makes the first getData call. getData sends the shared page
 * and cursor fields, and its callback updates cursor, hasMore and the footer state. Scrolling to
 * the end raises page and calls getData again, swipe-to-refresh puts page back to 1, and failures
 * go through showLoadError, whose footer state lets a footer click retry the same page.
 */
package com.belrivel.forum.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.adapter.PersonArticleAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.util2.ColorUtils;
import app.network.ApiClient;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    public ImageView backIv;
    @BindView(R.id.sw_article)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    public RecyclerView rv;
    @BindView(R.id.rl_title_article)
    public RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    public RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    public LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    public ImageView avatarIv;
    @BindView(R.id.username_article)
    public TextView nameTv;
    /**
     * One-based page number; page 1 is the only case that fills the header, shows the empty view
     * or shows the full-screen failure view.
     */
    private int page = 1;
    /**
     * Cursor from the last successful response, sent with the next request so the server can
     * continue the feed.
     */
    private int cursor;
    /**
     * Overwritten in init from the "uid" intent extra and sent with each request.
     */
    private String uid = "";
    private PersonArticleAdapter adapter;
    /**
     * Gates loading the next page on scroll; it is set only from a response or a refresh and
     * cleared before each scroll-triggered request.
     */
    private boolean hasMore = false;
    private VirtualLayoutManager layoutManager;
    @Override
    public void setAppTheme() {
    }

    private void getData() {
        ApiClient.getInstance().create(UserApi.class).getPostPayList(uid, page,cursor).enqueue(new ApiCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable throwable, int code) {
                showLoadError(code);
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> entity, int code) {
                showLoadError(code);
            }

            @Override
            public void onAfter() {
                // The null check skips the refresh view when its field has been cleared; the
                // spinner only needs stopping if a pull-to-refresh started it.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> entity) {
                // A cursor is stored from every non-null response, so the next page continues from
                // this one.
                if (entity.getData() != null) {
                    cursor = entity.getData().getCursor();
                    // On page 1 the data is added even if its feed is empty, because the header
                    // still needs the user info from getExt.
                    if (page == 1) {
                        adapter.addData(entity.getData());
                        PayListEntity.DataEntity.UserEntity ext = entity.getData().getExt();
                        ImageLoader.INSTANCE.loadUrlWithOptions(avatarIv, ext.getIcon()+"", ImageOptions.Companion.circleCrop().error(R.mipmap.icon_default_avatar).placeholder(R.mipmap.icon_default_avatar).build());
                        nameTv.setText(ext.getUsername()+"的内容作品");
                    } else if (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0) {
                        adapter.addData(entity.getData());
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    // A null payload shows the empty view only on page 1; on later pages the
                    // footer update below is the only change.
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // Whether more pages exist comes from hasModuleData, not from the feed size, and
                // the footer state follows the same test.
                if (entity.getData() != null && entity.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        // With no intent none of the views, adapter or listeners are set up and nothing is loaded.
        if (getIntent() != null) {
            mLoadingView.showLoading(false);
            uid = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            // The divider is given the adapter's sub-adapters so it can space items by module.
            ModuleDivider moduleDivider = new ModuleDivider(mContext, adapter.getAdapters());
            rv.addItemDecoration(moduleDivider);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Written in onScrolled and read when scrolling stops, so the idle check sees the
                // latest position.
                private int lastVisibleItem;
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Load the next page once scrolling stops on the last item
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && hasMore) {
                        // hasMore is cleared before the request so further idle events cannot ask
                        // for the same page again before the response arrives.
                        hasMore = false;
                        adapter.setFooterState(1103);
                        ++page;
                        getData();
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Title bar fade: at a scroll distance of 0 it is transparent, at 175 the
                    // alpha is 175 / 350 = 0.5, and past 350 it is solid white and the info row is
                    // shown.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        float alpha = (float) getScollYDistance() / 350;
                        rl_title.setBackgroundColor(ColorUtils.INSTANCE.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int status) {
                    // Only the footer state that showLoadError sets leads to a retry; page is not
                    // changed, so the page that failed is requested again.
                    if (status == 1106) {
                        getData();
                    }
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh resets page to 1 so the callback reloads the header, and turns on
                    // hasMore so scroll loading can resume.
                    hasMore = true;
                    page = 1;
                    getData();
                }
            });
            getData();
        }
    }

    /**
     * Estimates the vertical scroll offset by assuming every row above the first visible one is as
     * tall as that row: position 2, height 200 and top -50 give 2 * 200 + 50 = 450. With no
     * visible child it returns 0, which keeps the title bar transparent.
     */
    public int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    /**
     * The footer is always switched to the retry state; the full-screen failure view with its own
     * retry is shown only when the first page failed.
     */
    private void showLoadError(int errorCode) {
        adapter.setFooterState(1106);
        if (page == 1) {
            mLoadingView.showFailed(true, errorCode);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }
}
